/*
 * Immutable wrapper around one int slot number.
 */
package unnamed;
public final class SlotKey {
    public final int slot;
    public SlotKey(int slot) { this.slot = slot; }
}
