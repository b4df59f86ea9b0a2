/*
 * Builds a PackageSelection from the option's package, details and package identifier, priced by
 * PriceCalculator, so a null packageInfo throws NullPointerException.
 */
package unnamed;
public final class SelectionFactory {
    public static PackageSelection fromOption(PackageOption o) {
        return new PackageSelection(o.packageInfo, o.details, o.packageInfo.identifier, PriceCalculator.compute(o.details, o.packageInfo));
    }
}
