// Stand-in for Material's RippleUtils: a null ripple colour becomes transparent (RippleDrawable needs one).
package unnamed;

import android.content.res.ColorStateList;

public final class RippleColors {
    public static ColorStateList toRippleColor(ColorStateList c) { return c != null ? c : ColorStateList.valueOf(0); }
}
