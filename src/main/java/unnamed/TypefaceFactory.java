package unnamed;

import android.graphics.Typeface;

public final class TypefaceFactory {
    /** The default family at this weight (1..1000) and slant; API 28+. */
    public static Typeface create(int weight, boolean italic) { return Typeface.create(Typeface.DEFAULT, weight, italic); }
}
