// Stand-in for the kotlinx.serialization JSON tree.
package unnamed;
public final class JsonBuilders {
    public static JsonNode putString(JsonMapBuilder b, String key, String value) { return b.put(JsonValues.ofString(value), key); }
    public static JsonNode putBoolean(JsonMapBuilder b, String key, Boolean value) { return b.put(JsonValues.ofBoolean(value), key); }
}
