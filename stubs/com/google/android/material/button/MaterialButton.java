// Stand-in for Material's MaterialButton: a Button whose background ButtonBackgroundHelper builds.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import unnamed.ButtonBackgroundHelper;
import unnamed.ShapeModel;

public class MaterialButton extends Button {
    public final ButtonBackgroundHelper helper;
    public MaterialButton(Context context) {
        super(context);
        helper = new ButtonBackgroundHelper(this, new ShapeModel(0f));
        helper.rebuildBackground();
    }
    /** Installs the helper's background without marking it as overwritten. */
    public void setInternalBackground(Drawable d) { super.setBackgroundDrawable(d); }
    @Override
    public void setBackgroundDrawable(Drawable d) {
        if (helper != null && d != getBackground()) helper.isBackgroundSet = true;
        super.setBackgroundDrawable(d);
    }
}
