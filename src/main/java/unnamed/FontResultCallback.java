/*
 * Bridges a platform font request back to a suspended caller. A retrieved Typeface resumes the
 * continuation with that Typeface. A failed request resumes it with an IllegalStateException
 * naming the font and the reason code.
 */
package unnamed;

import android.graphics.Typeface;

/** Hands a font request's result to the waiting continuation. */
public final class FontResultCallback {
    private final ContinuationHandle continuation;
    private final FontSpec font;

    public FontResultCallback(ContinuationHandle continuation, FontSpec font) { this.continuation = continuation; this.font = font; }

    public void onTypefaceRetrieved(Typeface t) { continuation.resumeWith(t); }

    public void onTypefaceRequestFailed(int reason) {
        continuation.resumeWith(kotlin.ResultKt.createFailure(new IllegalStateException("Unable to load font " + font + " (reason=" + reason + ")")));
    }
}
