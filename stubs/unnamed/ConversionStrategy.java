// Stand-in for Expo record conversion.
package unnamed;
public class ConversionStrategy {
    public final Object typeInfo;
    public ConversionStrategy(Object typeInfo) { this.typeInfo = typeInfo; }
}
