package unnamed;
/** Data tracked with a placement. */
public final class PlacementMetadata { }
