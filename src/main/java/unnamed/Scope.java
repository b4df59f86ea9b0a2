package unnamed;

/** The scope a position is given in. */
public interface Scope {}
