// Stand-in for the Compose runtime's change list.
package unnamed;

public final class ChangeList {
    public final Operations operations = new Operations();
}
