package unnamed;
/** Null-safe checks: areEqual is Equality's. */
public final class Checks extends Equality { }
