// Stand-in for the React Native paywall view manager.
package com.revenuecat.purchases.react.ui;
import android.view.View;
import java.util.*;
import kotlin.Unit;
import unnamed.ViewOptions;
/** Keeps the options last applied to each paywall view. */
public class BasePaywallViewManager {
    public final Map<View, ViewOptions> applied = new HashMap<>();
    public static Object c(View view, BasePaywallViewManager manager, ViewOptions options) { manager.applied.put(view, options); return Unit.INSTANCE; }
}
