// Stand-in for the React Native customer-center view manager.
package com.revenuecat.purchases.react.ui;
import kotlin.Unit;
import unnamed.NativeViewHolder;
import unnamed.ViewOptions;
/** Hands the options to the native view holder. */
public class CustomerCenterViewManager {
    public static Object a(CustomerCenterViewManager manager, ViewOptions options, NativeViewHolder holder) { holder.options = options; return Unit.INSTANCE; }
}
