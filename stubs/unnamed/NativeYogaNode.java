// Stand-in for Yoga's Java peer of a native node: c is the node handle, a its config.
package unnamed;

public final class NativeYogaNode {
    public long c;
    public YogaConfigHandle a;
}
