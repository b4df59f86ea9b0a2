/*
 * Holds a TextDecoder, exposed only as a plain Object field.
 */
package unnamed;
public class DecoderContext {
    public final Object decoder;
    public DecoderContext(TextDecoder decoder) { this.decoder = decoder; }
}
