// Stand-in for the kotlinx.serialization JSON tree.
package unnamed;
import java.util.*;
public class JsonMapBuilder {
    private final Map<String, JsonNode> content = new LinkedHashMap<>();
    public JsonMapBuilder(int flags) {}
    public JsonNode put(JsonNode value, String key) { return content.put(key, value); }
    public JsonMap build() { return new JsonMap(content); }
}
