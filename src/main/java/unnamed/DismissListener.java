package unnamed;
/** Told once when a shown checkpoint error goes away. */
public interface DismissListener { void onDismissed(); }
