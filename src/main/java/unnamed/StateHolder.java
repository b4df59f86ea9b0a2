package unnamed;
/** A readable state holder (StateFlow-like). */
public interface StateHolder { Object getValue(); }
