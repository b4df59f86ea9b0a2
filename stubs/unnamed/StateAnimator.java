// Stand-in for Material's state-list animator handed to a shape drawable.
package unnamed;

public final class StateAnimator {}
