/*
 * An item entry that carries only whether it is blocked.
 */
package unnamed;
public class ItemEntry {
    public final boolean blocked;
    public ItemEntry(boolean blocked) { this.blocked = blocked; }
}
