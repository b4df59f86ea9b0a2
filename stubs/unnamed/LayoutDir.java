// Stand-in for Compose's layout direction.
package unnamed;

public enum LayoutDir { Ltr, Rtl }
