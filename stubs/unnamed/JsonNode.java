// Stand-in for the kotlinx.serialization JSON tree.
package unnamed;
public abstract class JsonNode {}
