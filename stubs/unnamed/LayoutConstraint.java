// Stand-in for Material slider anchors.
package unnamed;
public class LayoutConstraint {}
