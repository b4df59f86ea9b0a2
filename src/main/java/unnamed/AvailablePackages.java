/*
 * Immutable value holding package entries split into those outside tabs, lists keyed by tab id,
 * and a list of tab scopes. hasUnresolvedPackages scans every entry across both groupings for
 * missing details. mergeWith builds a new instance that appends another instance's data after this
 * one's, tab by tab. equals, hashCode and toString cover all three fields, so two instances built
 * from equal lists and maps compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AvailablePackages {
    public final List packagesOutsideTabs;
    public final Map packagesByTab;
    public final List tabsScopes;

    public AvailablePackages(
            List packagesOutsideTabs,
            Map packagesByTab,
            List tabsScopes) {
        this.packagesOutsideTabs = packagesOutsideTabs;
        this.packagesByTab = packagesByTab;
        this.tabsScopes = tabsScopes;
    }

    /**
     * Joins the per-tab lists and the outside-tab list into one list and stops at the first entry
     * whose details is null; an empty list yields false.
     */
    public final boolean hasUnresolvedPackages() {
        List allPackages = IterableUtils.flatten((Iterable) packagesByTab.values());
        allPackages = ListUtils.plus(packagesOutsideTabs, allPackages);
        // Every element must be a PackageEntry, or the loop throws ClassCastException.
        for (PackageEntry packageInfo : (List<PackageEntry>) allPackages) {
            if (packageInfo.details == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Never changes either input; a null argument is treated as empty, so merging with null
     * returns a copy of this instance's contents.
     */
    public final AvailablePackages mergeWith(AvailablePackages availablePackages) {
        List emptyList = EmptyListHolder.INSTANCE;
        List otherOutsideTabs = availablePackages != null ? availablePackages.packagesOutsideTabs : null;
        // This instance's entries come first, then the other's.
        ArrayList appendedTabsPackages = ListUtils.plus(packagesOutsideTabs,
                        otherOutsideTabs == null ? emptyList : otherOutsideTabs);

        Set ownTabIds = packagesByTab.keySet();
        Map otherPackagesByTab = availablePackages != null ? availablePackages.packagesByTab : null;
        // Tab ids from both maps are joined, this instance's keys first, so a tab present in
        // either map appears in the result.
        Iterable tabIds = SetUtils.plus(ownTabIds,
                        (Iterable) (otherPackagesByTab == null ? EmptyMapHolder.INSTANCE : otherPackagesByTab).keySet());
        // Sizes the map from the id count, falling back to 10 when the size is not known, and
        // never goes below 16.
        int capacity = MapBuilders.mapCapacity(IterableUtils.collectionSizeOrDefault(tabIds, 10));
        Map mergedPackagesMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object tabId : tabIds) {
            // Keys must be Numbers; the lookups below box this int back to an Integer, so they
            // only match maps keyed by Integer.
            int id = ((Number) tabId).intValue();
            List ownPackages = (List) packagesByTab.get(id);
            if (ownPackages == null) {
                ownPackages = emptyList;
            }
            List otherPackages;
            if (availablePackages != null && availablePackages.packagesByTab != null) {
                otherPackages = (List) availablePackages.packagesByTab.get(id);
            } else {
                otherPackages = null;
            }
            if (otherPackages == null) {
                otherPackages = emptyList;
            }
            // Stores under the original key object, with own packages before the other's; a tab
            // missing on one side contributes an empty list.
            mergedPackagesMap.put(tabId, ListUtils.plus(ownPackages, otherPackages));
        }

        List otherTabsScopes = availablePackages != null ? availablePackages.tabsScopes : null;
        // Tab scopes are appended in the same order, own first.
        ArrayList appendedTabPackages = ListUtils.plus(tabsScopes, otherTabsScopes != null ? otherTabsScopes : emptyList);

        return new AvailablePackages(appendedTabsPackages, mergedPackagesMap, appendedTabPackages);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (object instanceof AvailablePackages) {
            AvailablePackages other = (AvailablePackages) object;
            if (!Checks.areEqual(packagesOutsideTabs, other.packagesOutsideTabs))
                return false;
            if (!Checks.areEqual(packagesByTab, other.packagesByTab))
                return false;
            if (!Checks.areEqual(tabsScopes, other.tabsScopes))
                return false;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // All three fields take part; packagesOutsideTabs and tabsScopes are dereferenced, so they
        // must not be null.
        int result = ObjectFormatting.combineHash(packagesOutsideTabs.hashCode() * 31, 31, packagesByTab);
        return tabsScopes.hashCode() + result;
    }

    @Override
    public final String toString() {
        return ObjectFormatting.appendTail(new StringBuilder("AvailablePackages(packagesOutsideTabs=").append(packagesOutsideTabs)
                .append(", packagesByTab=").append(packagesByTab).append(", tabsScopes="), tabsScopes, ')');
    }
}
