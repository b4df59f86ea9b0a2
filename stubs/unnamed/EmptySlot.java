// Stand-in for the Compose runtime's empty-slot marker.
package unnamed;

public final class EmptySlot {
    public static final Object marker = new Object() {
        @Override public String toString() { return "Empty"; }
    };
}
