package unnamed;
/** A package of an offering, as the paywall listener reports it. */
public final class StorePackage {
    public final String identifier, packageType, offeringIdentifier, productIdentifier;
    public StorePackage(String identifier, String packageType, String offeringIdentifier, String productIdentifier) {
        this.identifier = identifier; this.packageType = packageType; this.offeringIdentifier = offeringIdentifier; this.productIdentifier = productIdentifier;
    }
}
