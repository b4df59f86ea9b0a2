package unnamed;
/** A package of a tabbed paywall; details stay null until the package is resolved. */
public final class PackageEntry {
    public final String identifier;
    public final Object details;
    public PackageEntry(String identifier, Object details) { this.identifier = identifier; this.details = details; }
    @Override public boolean equals(Object o) { return o instanceof PackageEntry && identifier.equals(((PackageEntry) o).identifier) && Checks.areEqual(details, ((PackageEntry) o).details); }
    @Override public int hashCode() { return ObjectFormatting.combineHash(identifier.hashCode() * 31, 1, details); }
    @Override public String toString() { return "PackageEntry(" + identifier + ", " + details + ")"; }
}
