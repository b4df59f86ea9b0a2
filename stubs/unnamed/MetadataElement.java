// Stand-in for a Kotlin-metadata element and its flags.
package unnamed;

public class MetadataElement {
    public int flags;
    public MetadataElement(int flags) { this.flags = flags; }
}
