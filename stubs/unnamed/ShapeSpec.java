// Stand-in for Compose shape outlines.
package unnamed;
public class ShapeSpec {}
