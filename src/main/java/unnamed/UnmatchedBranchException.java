package unnamed;

/** A switch reached a branch that no case covers. */
public class UnmatchedBranchException extends RuntimeException {}
