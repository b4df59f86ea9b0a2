package unnamed;

/** A shared default object told apart by its tag. */
public final class TaggedProvider {
    public final int tag;
    public TaggedProvider(int tag) { this.tag = tag; }
}
