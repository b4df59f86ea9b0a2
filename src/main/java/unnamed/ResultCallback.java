package unnamed;

/** A completion that receives one result. */
public interface ResultCallback { void invoke(Object a); }
