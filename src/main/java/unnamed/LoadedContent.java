/*
 * Bundles a content block with a one-argument resolver function and an integer code.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
public class LoadedContent {
    public final ContentBlock content;
    public final Function1 resolver;
    public final int code;
    public LoadedContent(ContentBlock content, Function1 resolver, int code) { this.content = content; this.resolver = resolver; this.code = code; }
}
