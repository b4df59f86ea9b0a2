package unnamed;
/** Marks an object that carries a JS promise for a later answer. */
public interface PromiseCallback { }
