/*
 * Robolectric tests for CheckpointErrorPresenter, which shows a dialog for a CheckpointFailure on
 * the activity held by PurchasesFacade. The view factory passed to the presenter records the
 * message, context and retry action it is handed, so each test reads what the presenter chose. The
 * tests cover the text chosen for each error code and source, replacing an open dialog with a new
 * one, a locale override applied to the context, and the exception raised when no activity is set.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckpointErrorPresenterTest {
    /**
     * setup() drives the activity to the resumed state so the presenter's dialogs have a live
     * window to attach to.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final PurchasesFacade provider = new PurchasesFacade(new Backend(), "u");
    private String message;
    private Context context;
    private RetryAction retry;
    /**
     * Dismiss counters indexed by the listener argument of show, so a test can tell which present
     * call's callback fired.
     */
    private final int[] dismissed = new int[2];
    /**
     * The factory keeps what it receives instead of building real content and returns a plain
     * TextView on the context it was given.
     */
    private final CheckpointErrorPresenter presenter = new CheckpointErrorPresenter(provider, (a, c, m, r) -> {
        message = m; context = c; retry = r; return new TextView(c);
    });

    /**
     * Presents a failure with the given code and source and a dismiss callback that bumps
     * dismissed[listener], then returns the message the factory last received.
     */
    private String show(ErrorCode code, ErrorSource source, int listener) {
        presenter.present(new CheckpointFailure(new CheckpointError(code, "m"), "wf", null, source), () -> dismissed[listener]++);
        return message;
    }

    @Test public void j9_presentShowsTheMessageOfEachCodeAndSource() {
        provider.activity = activity;
        Object[][] cases = {{ErrorCode.NetworkError, ErrorSource.SYNC, "network"}, {ErrorCode.StoreProblemError, ErrorSource.LOAD, "load"},
            {ErrorCode.StoreProblemError, ErrorSource.SYNC, "sync"}, {ErrorCode.StoreProblemError, ErrorSource.PURCHASE, "store"},
            {ErrorCode.PurchaseNotAllowedError, ErrorSource.PURCHASE, "purchase_not_allowed"},
            {ErrorCode.ProductNotAvailableForPurchaseError, ErrorSource.PURCHASE, "product_unavailable"},
            {ErrorCode.ProductAlreadyPurchasedError, ErrorSource.PURCHASE, "already_purchased"},
            {ErrorCode.PaymentPendingError, ErrorSource.PURCHASE, "payment_pending"}, {ErrorCode.ConfigurationError, ErrorSource.PURCHASE, "generic"}};
        // Each expected text is looked up by resource name from the suffix in the third column, so
        // the presenter must pick that string for the code and source pair.
        for (Object[] c : cases) assertEquals(activity.getString(activity.getResources().getIdentifier("revenuecatui_checkpoint_error_" + c[2], "string",
            "com.menunz.restaurant")), show((ErrorCode) c[0], (ErrorSource) c[1], 0));
        assertEquals("You already own this product.", show(ErrorCode.ProductAlreadyPurchasedError, ErrorSource.PURCHASE, 0));
        // A simulated test-store error shows the code's own message rather than a resource string,
        // even with source LOAD.
        assertEquals(ErrorCode.TestStoreSimulatedPurchaseError.getMessage(), show(ErrorCode.TestStoreSimulatedPurchaseError, ErrorSource.LOAD, 0));
        assertSame(activity, context);
        // There were eleven presents: nine cases plus the two above. Each one after the first
        // dismissed the open dialog and fired its callback once, giving ten; the last dialog is
        // still open.
        assertEquals(cases.length + 1, dismissed[0]);
    }

    @Test public void j9_secondPresentDismissesTheFirstAndCancelNotifiesOnce() {
        provider.activity = activity;
        show(ErrorCode.NetworkError, ErrorSource.LOAD, 0);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        show(ErrorCode.NetworkError, ErrorSource.LOAD, 1);
        Dialog second = ShadowDialog.getLatestDialog();
        // Presenting again closes the first dialog and fires only the first callback.
        assertFalse(first.isShowing()); assertTrue(second.isShowing()); assertEquals(1, dismissed[0]);
        second.cancel(); shadowOf(Looper.getMainLooper()).idle(); retry.invoke();
        // After the cancel, a main-looper idle and the retry, the second callback has fired
        // exactly once and no checkpoint is left active.
        assertFalse(second.isShowing()); assertEquals(1, dismissed[1]); assertNull(presenter.activeCheckpoint);
    }

    @Test public void j9_preferredLocale() {
        provider.activity = activity;
        // A valid language tag makes the factory receive a new context whose first locale is that
        // tag.
        provider.localeOverride = "de-DE";
        show(ErrorCode.UnknownError, ErrorSource.PURCHASE, 0);
        assertEquals(Locale.GERMANY, context.getResources().getConfiguration().getLocales().get(0));
        // A tag that cannot be parsed leaves the activity itself as the context.
        provider.localeOverride = "!!";
        show(ErrorCode.UnknownError, ErrorSource.PURCHASE, 0);
        assertSame(activity, context);
    }

    @Test public void j9_noStartedActivityThrowsTheConfigurationError() {
        // Without provider.activity, present throws a CheckpointException carrying
        // ConfigurationError, and it neither records a checkpoint nor shows a dialog.
        CheckpointException e = assertThrows(CheckpointException.class, () -> show(ErrorCode.NetworkError, ErrorSource.LOAD, 0));
        assertEquals(ErrorCode.ConfigurationError, e.error.code);
        assertNull(presenter.activeCheckpoint); assertNull(ShadowDialog.getLatestDialog());
    }
}
