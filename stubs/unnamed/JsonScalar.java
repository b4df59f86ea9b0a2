// Stand-in for the kotlinx.serialization JSON tree.
package unnamed;
public class JsonScalar extends JsonNode {
    public final Object value;
    public JsonScalar(Object value) { this.value = value; }
}
