/*
 * A text span that draws characters with a shader and a fixed alpha fraction. On each draw-state
 * update it applies the fraction to the paint and sets the shader read from a derived state. That
 * derived state is built from a ShaderProvider bound to this span.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {
    public final ShaderSource shaderConfig;
    public final float fraction;
    public final MutableValueState sizeState;
    public final DerivedValueState shader;

    public ShaderTextStyle(ShaderSource shaderConfig, float fraction) {
        this.shaderConfig = shaderConfig;
        this.fraction = fraction;
        this.sizeState = StateUtils.mutableState(new PackedSize(9205357640488583168L));
        this.shader = StateUtils.derivedState(new ShaderProvider(4, this));
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        PaintUtils.setAlphaFraction(textPaint, this.fraction);
        // The shader is read from the derived state at every update, so the paint gets its current
        // value rather than one fixed at construction.
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
