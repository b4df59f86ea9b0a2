// Stand-in for Compose bring-into-view geometry.
package unnamed;
public class OffsetHolder { public long offset; }
