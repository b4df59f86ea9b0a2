// Stand-in for the kotlinx.serialization JSON tree.
package unnamed;
import java.util.*;
public class JsonList extends JsonNode {
    public final List<JsonNode> content;
    public JsonList(List content) { this.content = content; }
}
