/*
 * Builds and maintains the background of a MaterialButton as a RippleDrawable. The RippleDrawable
 * wraps an InsetDrawable around a two-layer LayerDrawable and uses a separate white shape as its
 * mask. rebuildBackground creates that whole structure from the fields. getContentLayer,
 * updateShapeAppearance and updateColors reach back into the existing layers by position and
 * change them in place, so they rely on the exact layer order rebuildBackground produces. The
 * fields act as configuration: set them before calling rebuildBackground, or call the matching
 * update method afterwards. updatePadding changes the top and bottom insets and adjusts the view's
 * padding to match.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.menunz.restaurant.R;

public final class ButtonBackgroundHelper {
    public final MaterialButton button;
    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public int cornerRadius;
    public int strokeWidth;
    public int insetLeft;
    /**
     * Current background; null until rebuildBackground runs, and every lookup method then returns
     * null or does nothing.
     */
    public RippleDrawable rippleDrawable;
    public int elevation;
    public StateAnimator stateAnimator;

    /** 
     *  When set, padding updates do not rebuild the background.
     */
    public boolean isBackgroundSet = false;
    public int insetRight;
    public int insetBottom;
    public int insetTop;
    public boolean pendingUpdate = false;
    public boolean checked;
    public boolean useSurfaceColor = false;
    /**
     * Optional styling applied on top of shapeAppearanceModel to each layer; when null the layers
     * use the model alone.
     */
    public ShapeAppearance shapeAppearance;
    public ShapeAppearanceOverlay shapeAppearanceOverlay;
    public boolean shouldAutoTint = true;
    public ShapeModel shapeAppearanceModel;
    /**
     * White shape that bounds the ripple; RippleDrawable draws the ripple only where the mask is
     * opaque.
     */
    public StyledShapeDrawable rippleMask;
    public ButtonBackgroundHelper(MaterialButton button, ShapeModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }
    // only returns one of the two content layers - never the ripple mask
    public final StyledShapeDrawable getContentLayer(boolean stateful) {
        // Layer 0 of the RippleDrawable is the InsetDrawable content built in rebuildBackground;
        // the casts below assume that structure.
        LayerDrawable rd = rippleDrawable;
        StyledShapeDrawable layer = null;
        if (rd != null && rd.getNumberOfLayers() > 0) {
            InsetDrawable insetDrawable = (InsetDrawable) rd.getDrawable(0);
            LayerDrawable contentLayer = (LayerDrawable) insetDrawable.getDrawable();
            // Index 0 is the transparent layer that carries the surface-colour stroke; index 1 is
            // the filled content layer.
            layer = (StyledShapeDrawable) contentLayer.getDrawable(stateful ? 0 : 1);
        }
        return layer;
    }
    /**
     *  Set the background inset - sets the background and change view padding to achieve this.
     */
    public final void updatePadding(int top, int bottom) {
        View v = button;
        int paddingStart = v.getPaddingStart();
        int paddingTop = v.getPaddingTop();
        int paddingEnd = v.getPaddingEnd();
        int paddingBottom = v.getPaddingBottom();
        // store former top and bottom inset offsets
        int oldTop = insetTop;
        int oldBottom = insetBottom;
        // store new top and bottom inset offsets
        insetBottom = bottom;
        insetTop = top;
        // When isBackgroundSet is true, the insets are stored but only take effect at the next
        // rebuild.
        if (!isBackgroundSet) {
            rebuildBackground();
        }
        // change padding to achieve the same visual result
        v.setPaddingRelative(paddingStart, paddingTop + top - oldTop, paddingEnd, paddingBottom + bottom - oldBottom);
    }
    /*
     *  Rebuilds the background, effectively erasing old settings in background
     */
    public final void rebuildBackground() {
        // Filled layer: carries the tint, tint mode, stroke, state animator and elevation.
        StyledShapeDrawable contentLayer = new StyledShapeDrawable(shapeAppearanceModel);
        ShapeAppearance customShapeAppearance = shapeAppearance;
        if (customShapeAppearance != null) {
            contentLayer.applyAppearance(customShapeAppearance);
        }
        ShapeAppearanceOverlay customShapeAppearanceOverlay = shapeAppearanceOverlay;
        if (customShapeAppearanceOverlay != null) {
            contentLayer.applyOverlay(customShapeAppearanceOverlay);
        }
        // add stateAnimator if set in this button
        StateAnimator stateAnimator = this.stateAnimator;
        if (stateAnimator != null) {
            contentLayer.stateAnimator = stateAnimator;
        }
        // Initialized with the button's context before colours are applied, with any state
        // animator already attached.
        contentLayer.initialize(button.getContext());
        // set fill color
        contentLayer.setTintList(tintList);
        if (tintMode != null) {
            contentLayer.setTintMode(tintMode);
        }
        // apply stroke width and color
        float strokeWidth = this.strokeWidth;
        ColorStateList strokeColor = this.strokeColor;
        contentLayer.state.strokeWidth = strokeWidth;
        contentLayer.invalidateSelf();
        StyledShapeState drawableState = contentLayer.state;
        // The colour is swapped only when a different ColorStateList object is supplied, and
        // onStateChange then resolves it against the current drawable state.
        if (drawableState.strokeColor != strokeColor) {
            drawableState.strokeColor = strokeColor;
            contentLayer.onStateChange(contentLayer.getState());
        }
        // Transparent layer drawn beneath the content; its stroke carries the theme surface colour
        // when useSurfaceColor is set, and colour 0 (fully transparent) otherwise.
        StyledShapeDrawable rippleLayer = new StyledShapeDrawable(shapeAppearanceModel);
        if (shapeAppearance != null) {
            rippleLayer.applyAppearance(shapeAppearance);
        }
        if (shapeAppearanceOverlay != null) {
            rippleLayer.applyOverlay(shapeAppearanceOverlay);
        }
        rippleLayer.setTint(Color.TRANSPARENT);
        int strokeColor1 = 0;
        if (useSurfaceColor) {
            strokeColor1 = ThemeColors.resolveColor(button, R.attr.colorSurface);
        }
        // Uses the same stroke width as the content layer so both outlines line up.
        rippleLayer.state.strokeWidth = strokeWidth;
        rippleLayer.invalidateSelf();
        ColorStateList strokeStateList = ColorStateList.valueOf(strokeColor1);
        StyledShapeState rippleDrawableState = rippleLayer.state;
        if (rippleDrawableState.strokeColor != strokeStateList) {
            rippleDrawableState.strokeColor = strokeStateList;
            rippleLayer.onStateChange(rippleLayer.getState());
        }
        rippleMask = new StyledShapeDrawable(shapeAppearanceModel);
        if (shapeAppearance != null) {
            rippleMask.applyAppearance(shapeAppearance);
        }
        if (shapeAppearanceOverlay != null) {
            rippleMask.applyOverlay(shapeAppearanceOverlay);
        }
        // Only the mask's opacity matters, so an opaque white fill lets the ripple cover the whole
        // shape.
        rippleMask.setTint(Color.WHITE);
        ColorStateList effectiveRippleColor = RippleColors.toRippleColor(rippleColor);
        // Order matters: getContentLayer and the update methods find the transparent layer at
        // index 0 and the content layer at index 1.
        Drawable rippleContent = new LayerDrawable(new Drawable[] { rippleLayer, contentLayer });
        // The insets are applied here, so a change to any inset field needs a rebuild before it
        // shows.
        InsetDrawable insetRippleContent = new InsetDrawable(rippleContent, insetLeft, insetTop, insetRight, insetBottom);
        // The ripple wraps the inset layers and uses rippleMask as its mask.
        rippleDrawable = new RippleDrawable(effectiveRippleColor, insetRippleContent, rippleMask);
        button.setInternalBackground(rippleDrawable);
        // Fetches the content layer just created, so elevation and the button's current pressed or
        // checked state show immediately instead of on the next state change.
        StyledShapeDrawable ripple = getContentLayer(false);
        if (ripple != null) {
            ripple.setElevation(elevation);
            ripple.setState(button.getDrawableState());
        }
    }
    /**
     *  Updates the shape appearance values (i.e. corner styles) of content and ripple
     */
    public final void updateShapeAppearance() {
        // update content shape appearance
        StyledShapeDrawable contentDrawable = getContentLayer(false);
        // Without a custom appearance the layer is reset to the base model, which drops any
        // earlier custom styling.
        if (contentDrawable != null) {
            if (shapeAppearance != null) {
                contentDrawable.applyAppearance(shapeAppearance);
            } else {
                contentDrawable.setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (shapeAppearanceOverlay != null) {
                contentDrawable.applyOverlay(shapeAppearanceOverlay);
            }
        }
        // update ripple shape appearance
        StyledShapeDrawable rippleContent = getContentLayer(true);
        if (rippleContent != null) {
            if (shapeAppearance != null) {
                rippleContent.applyAppearance(shapeAppearance);
            } else {
                rippleContent.setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (shapeAppearanceOverlay != null) {
                rippleContent.applyOverlay(shapeAppearanceOverlay);
            }
        }
        // update mask shape appearance
        LayerDrawable rd = rippleDrawable;
        ShapeModelHolder rippleMaskShape = null;
        // With a mask, the RippleDrawable holds the content at index 0 and the mask after it, so
        // the mask is normally at index 1; index 2 is used when a further layer is present.
        if (rd != null && rd.getNumberOfLayers() > 1) {
            if (rd.getNumberOfLayers() > 2) {
                rippleMaskShape = (ShapeModelHolder) rd.getDrawable(2);
            } else {
                rippleMaskShape = (ShapeModelHolder) rd.getDrawable(1);
            }
        }
        if (rippleMaskShape != null) {
            // The base model is always applied to the mask first, then any custom appearance and
            // overlay, keeping the mask in step with the visible layers.
            rippleMaskShape.setShapeAppearanceModel(shapeAppearanceModel);
            if (rippleMaskShape instanceof StyledShapeDrawable) {
                StyledShapeDrawable rippleMaskDrawable = (StyledShapeDrawable) rippleMaskShape;
                if (shapeAppearance != null) {
                    rippleMaskDrawable.applyAppearance(shapeAppearance);
                }
                if (shapeAppearanceOverlay != null) {
                    rippleMaskDrawable.applyOverlay(shapeAppearanceOverlay);
                }
            }
        }
    }
    /** 
     *  Updates the stroke and surface colors of the content and ripple layers
     */
    public final void updateColors() {
        // color fill layer and ripple layer
        StyledShapeDrawable contentDrawable = getContentLayer(false);
        // This local refers to the transparent index-0 layer, not the rippleDrawable field it
        // shadows.
        StyledShapeDrawable rippleDrawable = getContentLayer(true);
        // Both layers are updated only when the content layer exists; the surface layer is skipped
        // otherwise.
        if (contentDrawable != null) {
            // update stroke and color
            float strokeWidth = this.strokeWidth;
            ColorStateList strokeColor = this.strokeColor;
            contentDrawable.state.strokeWidth = strokeWidth;
            contentDrawable.invalidateSelf();
            StyledShapeState contentDrawableState = contentDrawable.state;
            if (contentDrawableState.strokeColor != strokeColor) {
                contentDrawableState.strokeColor = strokeColor;
                contentDrawable.onStateChange(contentDrawable.getState());
            }
            if (rippleDrawable != null) {
                // We set the "surface color" by setting the stroke color in the ripple drawable
                int strokeColor1 = 0;
                if (useSurfaceColor) {
                    strokeColor1 = ThemeColors.resolveColor(button, R.attr.colorSurface);
                }
                // The surface layer takes the same stroke width as the content layer so the two
                // outlines overlap.
                float width = strokeWidth;
                rippleDrawable.state.strokeWidth = width;
                rippleDrawable.invalidateSelf();
                ColorStateList strokeColorStateList = ColorStateList.valueOf(strokeColor1);
                StyledShapeState rippleDrawableState = rippleDrawable.state;
                if (rippleDrawableState.strokeColor != strokeColorStateList) {
                    rippleDrawableState.strokeColor = strokeColorStateList;
                    rippleDrawable.onStateChange(rippleDrawable.getState());
                }
            }
        }
    }
}
