// Stand-in for Material's MaterialColors: resolves a colour attribute in a view's theme.
package unnamed;

import android.util.TypedValue;
import android.view.View;

public final class ThemeColors {
    public static int resolveColor(View v, int attr) {
        TypedValue tv = new TypedValue();
        if (!v.getContext().getTheme().resolveAttribute(attr, tv, true))
            throw new IllegalArgumentException("Theme has no value for attribute 0x" + Integer.toHexString(attr));
        return tv.resourceId != 0 ? v.getContext().getColor(tv.resourceId) : tv.data;
    }
}
