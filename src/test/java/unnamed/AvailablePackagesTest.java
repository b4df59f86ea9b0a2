/*
 * Checks how AvailablePackages.mergeWith combines two package sets. Loose packages are
 * concatenated in order and per-tab lists are joined key by key. A null argument leaves the tabs
 * as they were, and a merged package with null details makes the result report unresolved
 * packages.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class AvailablePackagesTest {
    private static PackageEntry entry(String id, Object details) { return new PackageEntry(id, details); }

    @Test
    public void j12_availablePackages() {
        Map<Integer, List<PackageEntry>> mine = new LinkedHashMap<>();
        mine.put(1, Arrays.asList(entry("a", "1")));
        Map<Integer, List<PackageEntry>> theirs = new LinkedHashMap<>();
        theirs.put(1, Arrays.asList(entry("b", "2")));
        theirs.put(2, Arrays.asList(entry("c", "3")));
        AvailablePackages merged = new AvailablePackages(Arrays.asList(entry("m", "4")), mine, Collections.emptyList())
                .mergeWith(new AvailablePackages(Arrays.asList(entry("y", "5")), theirs, Collections.emptyList()));
        assertEquals(Arrays.asList(entry("m", "4"), entry("y", "5")), merged.packagesOutsideTabs);
        // Tab 1 is in both maps, so its lists are concatenated with this side's entries first; tab
        // 2 is only in the other map and is taken as it is.
        assertEquals("{1=[PackageEntry(a, 1), PackageEntry(b, 2)], 2=[PackageEntry(c, 3)]}", merged.packagesByTab.toString());
        assertFalse(merged.hasUnresolvedPackages());
        assertEquals(merged.packagesByTab, merged.mergeWith(null).packagesByTab);
        assertTrue(merged.mergeWith(new AvailablePackages(Arrays.asList(entry("z", null)), mine, Collections.emptyList())).hasUnresolvedPackages());
    }
}
