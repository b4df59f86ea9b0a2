/*
 * Holds three observable slots for error, sheet and workflow, each starting null, plus listener
 * options. showWorkflow packs its six arguments into one list in workflowState, and clearWorkflow
 * resets it to null. dismissSheet records a result on a sheet.
 */
package unnamed;
public class PaywallViewModel {
    public static final class Options { public PaywallListener listener; }
    public final Options options = new Options();
    public final MutableValueState errorState = StateUtils.mutableState(null), sheetState = StateUtils.mutableState(null),
            workflowState = StateUtils.mutableState(null);
    /** Gives the sheet its result and closes it when it is the open one. */
    public void dismissSheet(BottomSheet sheet, PaywallResult result) {
        sheet.result = result;
        // Identity check: dismissing a sheet that was already replaced still records its result
        // but leaves the newer sheet open.
        if (sheetState.getValue() == sheet) sheetState.setValue(null);
    }
    public void clearWorkflow() { workflowState.setValue(null); }
    public void showWorkflow(Object workflow, Object assets, Object catalog, Object paywallData, Object text, OfferingInfo source) {
        workflowState.setValue(ListUtils.listOf(workflow, assets, catalog, paywallData, text, source));
    }
}
