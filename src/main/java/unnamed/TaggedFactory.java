package unnamed;

/** A shared default factory told apart by its tag. */
public final class TaggedFactory {
    public final int tag;
    public TaggedFactory(int tag) { this.tag = tag; }
}
