/*
 * Holds a paywall's package and tab selection and resolves package ids against the available
 * packages; subclasses supply loading, purchasing and lifecycle behaviour. The displayed id lives
 * in displayedPackageKey and falls back to the id of defaultSelection. currentSelection turns that
 * id into a PackageSelection through findPackage, which searches the packages outside tabs first
 * and then every tab's packages. Choosing a tab records it per TabScope and may move the displayed
 * package onto that tab. displayedPackageKey and defaultSelection must be set before any selection
 * method runs, because they are dereferenced without null checks.
 */
package unnamed;
import android.app.Activity;
import java.util.*;
/** Paywall state and package/tab selection; the view-model contract is left to subclasses. */
public abstract class PaywallController {
    public static final class OfferingsState { public Object result; }
    public AvailablePackages availablePackages;
    /** The package id picked in the selection sheet and not yet confirmed, or null. */
    public Object pendingSelection;
    /**
     * Observable holder of the displayed package id; selectPackage writes it and
     * displayedPackageId reads it.
     */
    public MutableValueState displayedPackageKey;
    /**
     * defaultSelection holds the PackageSelection used whenever no package id is displayed.
     */
    public ValueState defaultSelection, packages;
    public LinkedHashMap customVariables = new LinkedHashMap();
    public OfferingInfo offering;
    public WorkflowStep workflowStep;
    public final OfferingsState offeringsState = new OfferingsState();
    public String paywallId;
    public Locale locale = Locale.getDefault();
    public PaywallEventListener eventListener;
    /**
     * Tab index per scope; a scope that was never selected reads as 0 through tabIndexFor.
     */
    public final Map<TabScope, Integer> tabIndexes = new HashMap<>();
    /**
     * Only non-null tab ids are stored, so a scope can have an index but no id.
     */
    public final Map<TabScope, String> tabIds = new HashMap<>();

    public abstract void attachActivity(Activity a);
    public abstract void refresh();
    public abstract ObservableValue stateSource();
    public abstract void trackPlacement(String id, PlacementMetadata m);
    public abstract void close();
    public abstract String urlForContentLink(ContentLink l);
    public abstract StateHolder getState();
    public abstract MutableValueState loadingState();
    public abstract ValueState errorState();
    public abstract void applyPalette(ColorPalette p, boolean z);
    public abstract void updatePaywallInfo(PaywallInfo i);
    public abstract void onBackPressed();
    public abstract void restorePurchases();
    public abstract void closeWithResult(PaywallScreen s, PaywallResult r);
    public abstract Object purchase(Activity a, PackageOption o, PurchaseOptions p, CoroutineCallback c);
    public abstract void onShown();
    public abstract Object awaitReady(CoroutineCallback c);
    public abstract void onClosed();
    public abstract void setPurchaseHandler(PurchaseHandler h);
    public abstract void selectTab(int i);
    public abstract boolean isActionInProgress();
    public abstract void openUrl(String url);
    public abstract MutableValueState pendingState();
    public abstract void onRestoreStarted();
    public abstract void clearError();

    /** The displayed package id, else the default selection's. */
    public static String selectedPackageId(PaywallController c) {
        String id = c.displayedPackageId();
        // The default is read only when no id is displayed; if the default is null as well, the
        // result is null.
        PackageSelection d = id == null ? (PackageSelection) c.defaultSelection.getValue() : null;
        return d != null ? d.packageId : id;
    }
    /** Selects the target package; mask bit 1 defaults the third argument. */
    public static void selectWithDefaults(PaywallController c, Object target, Object extra, int mask) { c.selectPackage((String) target); }
    public PackageSelection currentSelection() {
        String id = selectedPackageId(this);
        PackageOption o = id != null ? findPackage(id) : null;
        // A displayed id that names no available package falls back to the default selection
        // instead of giving null.
        return o != null ? SelectionFactory.fromOption(o) : (PackageSelection) defaultSelection.getValue();
    }
    public String displayedPackageId() { return (String) displayedPackageKey.getValue(); }
    /** The pending id when it names an available package. */
    public String confirmedPackageId() {
        String id = (String) pendingSelection;
        // For example, a pending "annual" with no package of that id gives null, not "annual".
        return id != null && findPackage(id) != null ? id : null;
    }
    /** The available package with that id, its details taken as its product. */
    public PackageOption findPackage(String id) {
        // Null until available packages are set.
        if (availablePackages == null) return null;
        // Packages outside tabs come first, so they win over a tab package with the same id; the
        // first match returns.
        for (Object o : ListUtils.plus(availablePackages.packagesOutsideTabs, IterableUtils.flatten(availablePackages.packagesByTab.values()))) {
            PackageEntry e = (PackageEntry) o;
            // The entry's details serve both as the package's product and as the option's details.
            if (id.equals(e.identifier)) return new PackageOption(new PackageInfo(id, e.details), (ProductDetails) e.details);
        }
        return null;
    }
    public void selectPackage(String id) { displayedPackageKey.setValue(id); }
    public int tabIndexFor(TabScope scope) { return tabIndexes.getOrDefault(scope, 0); }
    /** Records the tab; if its package ids lack the displayed one, its first package is selected. */
    public void selectTab(int index, String tabId, List packageIds, TabScope scope) {
        tabIndexes.put(scope, index);
        if (tabId != null) tabIds.put(scope, tabId);
        // An empty id list leaves the selection alone; otherwise a displayed id that is missing or
        // null makes the tab's first id the selection. For example, ids [a, b] with c displayed
        // selects a.
        if (!packageIds.isEmpty() && !packageIds.contains(displayedPackageId())) selectPackage((String) packageIds.get(0));
    }
    public LocaleOverride localization() { return new LocaleOverride(locale); }
    public void trackComponentInteraction(EventComponent component, String name, String value, Object url) {
        // Nothing is tracked without a listener; apart from the four given values, every field of
        // the event is left empty.
        if (eventListener != null) eventListener.track(new ComponentEvent(component, name, value, url, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 0));
    }
}
