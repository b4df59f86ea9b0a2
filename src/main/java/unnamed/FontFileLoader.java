package unnamed;

/** The loader that owns a downloaded font; every FontLoader is one. */
public interface FontFileLoader {}
