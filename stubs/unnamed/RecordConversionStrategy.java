// Stand-in for Expo record conversion.
package unnamed;
public class RecordConversionStrategy extends ConversionStrategy {
    public RecordConversionStrategy(TypeDescriptor typeInfo) { super(typeInfo); }
}
