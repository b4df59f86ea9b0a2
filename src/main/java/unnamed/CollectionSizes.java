package unnamed;

/** sizeOrDefault is IterableUtils'. */
public final class CollectionSizes extends IterableUtils {}
