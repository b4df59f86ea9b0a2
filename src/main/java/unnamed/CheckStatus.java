package unnamed;
/** Where the customer stands at a checkpoint. */
public enum CheckStatus { PASSED, NOT_PASSED, NOT_APPLICABLE }
