// Stand-in for androidx.core's FontsContract request and the device font provider; kotlin-stdlib intercepts.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import java.io.*;
import java.nio.file.*;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class AsyncHelpers {
    public static Continuation<Object> intercepted(ResumeCallback c) { return IntrinsicsKt.intercepted(c); }

    /** On a worker thread: reads the first query's font from content://authority/font?query, styles it, posts it or the failure to handler. */
    public static void requestFont(Context ctx, List<FontQuery> queries, int style, boolean blocking, int timeoutMs, Handler handler, FontResultCallback cb) {
        FontQuery q = queries.get(0);
        new Thread(() -> {
            try {
                File f = new File(ctx.getCacheDir(), "font-" + Integer.toHexString((q.authority + "?" + q.query).hashCode()) + ".ttf");
                try (InputStream in = ctx.getContentResolver().openInputStream(Uri.parse("content://" + q.authority + "/font?" + q.query))) {
                    Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                Typeface t = Typeface.create(Typeface.createFromFile(f), style);
                handler.post(() -> cb.onTypefaceRetrieved(t));
            } catch (Exception e) {
                handler.post(() -> cb.onTypefaceRequestFailed(-3)); // -3: font load error
            }
        }, "font-request").start();
    }
}
