package unnamed;

/** Source of the mode-20 MultiModeHandler. */
public interface ModeSource {}
