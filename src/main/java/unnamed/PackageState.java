/*
 * Immutable holder pairing a package descriptor with selected and enabled flags; without equals
 * overrides, instances compare by identity.
 */
package unnamed;

public final class PackageState {
    public final PackageDescriptor packageInfo;
    public final boolean isSelected; public final boolean isEnabled;
    public PackageState(
        PackageDescriptor packageInfo,
        boolean isSelected,
        boolean isEnabled) {
        this.packageInfo = packageInfo;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
    }
}
