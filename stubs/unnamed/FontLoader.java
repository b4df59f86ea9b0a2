// Stand-in for Compose ui-text's platform font loader contract.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public interface FontLoader extends FontFileLoader {
    Typeface loadTypeface(Context a, FontSpec b);
    Object loadFontAsync(Context a, FontSpec b, ResumeCallback c);
}
