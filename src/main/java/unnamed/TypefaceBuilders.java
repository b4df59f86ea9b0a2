package unnamed;

import android.graphics.Typeface;
import java.io.File;

public final class TypefaceBuilders {
    /** A typeface builder reading the font file; API 26+. */
    public static Typeface.Builder fromFile(File f) { return new Typeface.Builder(f); }
}
