// Stand-in for SoLoader's packed-library entry.
package unnamed;

public class LibraryEntry {
    public final String name;

    public LibraryEntry(String name) { this.name = name; }
}
