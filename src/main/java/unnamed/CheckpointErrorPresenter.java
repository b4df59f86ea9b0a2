/*
 * Shows a full-screen dialog describing a checkpoint failure on the currently started Activity,
 * and tears it down again. present dismisses any active checkpoint, records the new
 * CheckpointState and calls showCheckpointDialog. That method registers lifecycle callbacks on the
 * Application once, builds a locale-adjusted context, picks a message and installs the view from
 * viewFactory. dismiss and the failure path in present run the same cleanup, but only dismiss
 * notifies the state's DismissListener.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.menunz.restaurant.R;

import java.util.Locale;

public final class CheckpointErrorPresenter implements ErrorPresenter {
    public final ActivityProvider purchases;
    public final ViewFactory viewFactory;
    /**
     * The checkpoint whose dialog is showing; dismiss ignores any other state, so calls made for a
     * replaced state do nothing.
     */
    public CheckpointState activeCheckpoint;
    public boolean callbacksRegistered;
    /**
     * Non-null while activityCallbacks are registered on it; showCheckpointDialog registers only
     * when this is null, so a second dialog does not register again.
     */
    public Application application;
    public Activity activity;
    public final ActivityCallbacks activityCallbacks;

    public CheckpointErrorPresenter(ActivityProvider provider,
                                    ViewFactory factory) {
        this.purchases = provider;
        this.viewFactory = factory;
        this.activityCallbacks = new ActivityCallbacks(1, this);
    }

    public static void dismissDialog(CheckpointState state) {
        // state.dialog is cleared before dismissing, so a repeat call returns early; a failing
        // dismiss is logged rather than thrown.
        Dialog dialog = (CheckpointDialog) state.dialog;
        if (dialog == null) {
            return;
        }
        state.dialog = null;
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Log.w("[Purchases]", "Error dismissing checkpoint error dialog: " + e);
        }
    }

    @Override
    public final void present(CheckpointFailure failure, DismissListener listener) throws CheckpointException {
        Activity started = this.purchases.getStartedActivity();
        // With no started Activity to attach the dialog to, this throws before any state changes.
        if (started == null) {
            throw new CheckpointException(new CheckpointError(ErrorCode.ConfigurationError,
                    "Cannot present checkpoint error: no started Activity found."), null);
        }
        CheckpointState previous = this.activeCheckpoint;
        if (previous != null) {
            // Dismissing the previous state also calls its listener, so that caller learns its
            // dialog is gone.
            dismiss(previous);
        }
        CheckpointState state = new CheckpointState(failure, listener);
        this.activeCheckpoint = state;
        try {
            showCheckpointDialog(started, state);
        } catch (Exception e) {
            // Undo the setup so a failed show leaves no active state and no registered callbacks;
            // the listener is not called and the exception is rethrown.
            this.activeCheckpoint = null;
            dismissDialog(state);
            Application registered = this.application;
            if (registered != null) {
                registered.unregisterActivityLifecycleCallbacks(this.activityCallbacks);
            }
            this.application = null;
            this.activity = null;
            this.callbacksRegistered = false;
            throw e;
        }
    }

    public final void dismiss(CheckpointState state) {
        // Identity check: only the currently active state is torn down.
        if (this.activeCheckpoint != state) {
            return;
        }
        this.activeCheckpoint = null;
        dismissDialog(state);
        Application registered = this.application;
        if (registered != null) {
            registered.unregisterActivityLifecycleCallbacks(this.activityCallbacks);
        }
        this.application = null;
        this.activity = null;
        this.callbacksRegistered = false;
        ((DismissListener) state.listener).onDismissed();
    }

    public final void showCheckpointDialog(Activity e, CheckpointState i) {
        Context context;
        String string;
        int id;

        if (this.application == null) {
            Application application = e.getApplication();
            application.registerActivityLifecycleCallbacks(this.activityCallbacks);
            this.application = application;
        }

        this.activity = e;
        CheckpointDialog dialog = new CheckpointDialog(e, android.R.style.Theme_Translucent_NoTitleBar);
        Window window = dialog.getWindow();

        if (window != null) {
            WindowUtils.applyEdgeToEdge(window);
        }

        dialog.setOnCancelListener(new CancelListener(this, i));
        // A preferred locale that fails to parse is logged and the Activity itself is used as
        // context; a parsed one yields a configuration context, with the Activity as fallback if
        // that comes back null.
        String s = this.purchases.getPreferredLocale();

        if (s != null) {
            Locale locale;

            try {
                locale = LocaleUtils.parseLocale(s);
            } catch (IllegalArgumentException e1) {
                Log.e("[Purchases]", "Invalid preferred locale format: " + s + ". Using system default.", e1);
                locale = null;
            }

            if (locale != null) {
                Configuration configuration = new Configuration(e.getResources().getConfiguration());
                configuration.setLocale(locale);
                context = e.createConfigurationContext(configuration);

                if (context == null) {
                    context = e;
                }
            } else {
                context = e;
            }
        } else {
            context = e;
        }

        CheckpointFailure failure = (CheckpointFailure) i.failure;
        CheckpointError error = failure.error;
        ErrorCode code = error.code;

        // Simulated test-store errors show the code's own message. Otherwise a network error wins
        // over the source, then the LOAD and SYNC sources, then specific codes, else the generic
        // string; for example, a NetworkError from SYNC shows the network text.
        if (code != ErrorCode.TestStoreSimulatedPurchaseError) {
            ErrorSource source = failure.source;
            if (code == ErrorCode.NetworkError) {
                id = R.string.revenuecatui_checkpoint_error_network;
            } else if (source.equals(ErrorSource.LOAD)) {
                id = R.string.revenuecatui_checkpoint_error_load;
            } else if (source.equals(ErrorSource.SYNC)) {
                id = R.string.revenuecatui_checkpoint_error_sync;
            } else {
                switch (error.code) {
                    case StoreProblemError:
                        id = R.string.revenuecatui_checkpoint_error_store;
                        break;
                    case PurchaseNotAllowedError:
                        id = R.string.revenuecatui_checkpoint_error_purchase_not_allowed;
                        break;
                    case ProductNotAvailableForPurchaseError:
                        id = R.string.revenuecatui_checkpoint_error_product_unavailable;
                        break;
                    case ProductAlreadyPurchasedError:
                        id = R.string.revenuecatui_checkpoint_error_already_purchased;
                        break;
                    case PaymentPendingError:
                        id = R.string.revenuecatui_checkpoint_error_payment_pending;
                        break;
                    default:
                        id = R.string.revenuecatui_checkpoint_error_generic;
                        break;
                }
            }

            // Resolved through the locale-adjusted context so the preferred locale applies to the
            // text.
            string = context.getString(id);
        } else {
            string = code.getMessage();
        }

        RetryAction action = new RetryAction(this, 20, i);
        // The view receives both the Activity and the localized context, the chosen message and a
        // retry action bound to this presenter and state.
        dialog.setContentView((View) this.viewFactory.createView(e, context, string, action),
                new ViewGroup.LayoutParams(-1, -1));
        // Stored on the state before show so dismissDialog can reach it later.
        i.dialog = dialog;
        dialog.show();
    }
}
