// Stand-in for a Kotlin-metadata element; a holds its flags.
package unnamed;

public class MetadataElement {
    public int a;
    public MetadataElement(int flags) { a = flags; }
}
