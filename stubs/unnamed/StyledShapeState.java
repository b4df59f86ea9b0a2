// Stand-in for Material's shape-drawable state: the stroke settings.
package unnamed;

import android.content.res.ColorStateList;

public final class StyledShapeState {
    public float strokeWidth;
    public ColorStateList strokeColor;
}
