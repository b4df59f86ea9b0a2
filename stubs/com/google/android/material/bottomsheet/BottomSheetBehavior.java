// Stand-in for Material's BottomSheetBehavior (its obfuscated setters); it keeps the values they set.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior<V> {
    public boolean J = true;
    public int l = -1;
    public boolean n;
    public boolean fitToContents = true;
    public int state = 4;
    public int peekHeight = -1;
    public float halfExpandedRatio = 0.5f;
    public int expandedOffset;

    /** Sets fit-to-contents. */
    public void L(boolean fit) { fitToContents = fit; }

    /** Sets the state; dragging (1) and settling (2) are not settable. */
    public void P(int value) {
        if (value == 1 || value == 2) throw new IllegalArgumentException("STATE_" + (value == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        state = value;
    }

    /** Sets the peek height. */
    public void O(int height) { peekHeight = height; }

    /** Sets the half-expanded ratio, strictly between 0 and 1. */
    public void M(float ratio) {
        if (ratio <= 0 || ratio >= 1) throw new IllegalArgumentException("ratio must be a float value between 0 and 1");
        halfExpandedRatio = ratio;
    }

    /** Sets the expanded offset, at least 0. */
    public void K(int offset) {
        if (offset < 0) throw new IllegalArgumentException("offset must be greater than or equal to 0");
        expandedOffset = offset;
    }
}
