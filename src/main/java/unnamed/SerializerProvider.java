/*
 * Every serializer call returns the shared ProvidedTypeSerializer instance.
 */
package unnamed;

public final class SerializerProvider {
    public final TypeSerializer serializer() {
        return ProvidedTypeSerializer.INSTANCE;
    }
}
