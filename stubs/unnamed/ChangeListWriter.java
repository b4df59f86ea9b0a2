// Stand-in for the Compose runtime's change-list writer.
package unnamed;

public final class ChangeListWriter {
    public final ChangeList changeList = new ChangeList();
}
