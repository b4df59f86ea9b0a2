package unnamed;
/** The package a PackageState describes. */
public final class PackageDescriptor {
    public final String identifier;
    public PackageDescriptor(String identifier) { this.identifier = identifier; }
}
