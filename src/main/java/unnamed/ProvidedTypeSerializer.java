package unnamed;

/** The one shared serializer that SerializerProvider hands out. */
public final class ProvidedTypeSerializer implements TypeSerializer {
    public static final ProvidedTypeSerializer INSTANCE = new ProvidedTypeSerializer();
    private ProvidedTypeSerializer() {}
}
