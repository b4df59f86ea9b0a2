// Stand-in for Yoga's Java peer of a native config.
package unnamed;

public final class YogaConfigHandle {
    public long nativePointer;
}
