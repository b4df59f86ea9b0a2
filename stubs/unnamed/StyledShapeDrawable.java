// Stand-in for Material's MaterialShapeDrawable: a rounded shape with a tinted fill and a stroke.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class StyledShapeDrawable extends Drawable implements ShapeModelHolder {
    public final StyledShapeState state = new StyledShapeState();
    public StateAnimator stateAnimator;
    public ShapeModel model;
    public ColorStateList tint;
    public PorterDuff.Mode tintMode;
    public Context context;
    public float elevation;
    /** Colours resolved for the current drawable state. */
    public int fillColor, strokeColorNow;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StyledShapeDrawable(ShapeModel model) { this.model = model; }
    @Override public void setShapeAppearanceModel(ShapeModel m) { model = m; invalidateSelf(); }
    public void applyAppearance(ShapeAppearance a) { setShapeAppearanceModel(new ShapeModel(a.cornerRadius)); }
    public void applyOverlay(ShapeAppearanceOverlay o) { setShapeAppearanceModel(new ShapeModel(model.cornerRadius * o.cornerScale)); }
    public void initialize(Context c) { context = c; }
    public void setElevation(float e) { elevation = e; invalidateSelf(); }
    @Override public void setTintList(ColorStateList t) { tint = t; onStateChange(getState()); }
    /**
     * The mode is stored but never used: onStateChange makes the tint list's colour the fill
     * colour itself. MaterialShapeDrawable instead applies the tint to its paint as a colour
     * filter built from the tint list and this mode.
     */
    @Override public void setTintMode(PorterDuff.Mode m) { tintMode = m; invalidateSelf(); }
    @Override public boolean isStateful() {
        return (tint != null && tint.isStateful()) || (state.strokeColor != null && state.strokeColor.isStateful());
    }
    @Override public boolean onStateChange(int[] s) {
        int f = tint == null ? 0 : tint.getColorForState(s, tint.getDefaultColor());
        ColorStateList sc = state.strokeColor;
        int st = sc == null ? 0 : sc.getColorForState(s, sc.getDefaultColor());
        boolean changed = f != fillColor || st != strokeColorNow;
        fillColor = f;
        strokeColorNow = st;
        if (changed) invalidateSelf();
        return changed;
    }
    @Override public void draw(Canvas c) {
        RectF r = new RectF(getBounds());
        float rad = model.cornerRadius, w = state.strokeWidth;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        c.drawRoundRect(r, rad, rad, paint);
        if (w > 0) {
            r.inset(w / 2, w / 2);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(w);
            paint.setColor(strokeColorNow);
            c.drawRoundRect(r, rad, rad, paint);
        }
    }
    /**
     * draw() calls setColor with an opaque resolved colour, which replaces this alpha, so alpha
     * has no visible effect in this stub. MaterialShapeDrawable scales its fill and stroke by the
     * alpha it is given.
     */
    @Override public void setAlpha(int a) { paint.setAlpha(a); }
    @Override public void setColorFilter(ColorFilter f) { paint.setColorFilter(f); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
