package unnamed;
/** Where the customer stands at a checkpoint (Kotlin twin: un0). */
public enum CheckStatus { PASSED, NOT_PASSED, NOT_APPLICABLE }
