// Stand-in for Expo record conversion.
package unnamed;
public final class ConverterFactory {
    public final int tag;
    public ConverterFactory(int tag) { this.tag = tag; }
}
