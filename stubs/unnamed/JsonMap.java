// Stand-in for the kotlinx.serialization JSON tree.
package unnamed;
import java.util.*;
public class JsonMap extends JsonNode {
    public final Map<String, JsonNode> content;
    public JsonMap(Map content) { this.content = content; }
}
