// Stand-in for Expo record conversion.
package unnamed;
public interface ConverterProvider { ValueConverter obtainConverter(TypeDescriptor descriptor); }
