// Stand-in for Material slider anchors.
package unnamed;
public interface AnchorProvider {}
