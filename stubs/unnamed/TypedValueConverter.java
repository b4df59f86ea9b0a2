// Stand-in for Expo modules' typed return-value converter.
package unnamed;

public interface TypedValueConverter {
    Object convertValue(Object a);
    ReturnKind getReturnType();
}
