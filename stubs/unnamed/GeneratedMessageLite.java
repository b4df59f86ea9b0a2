// Stand-in for protobuf-lite's GeneratedMessageLite: default-instance registry and the dynamicMethod(method) hook
// (1 memoized init, 3 message info, 4 new instance, 5 new builder, 6 default instance).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite {
    public static final Map<Class<?>, GeneratedMessageLite> defaultInstances = new ConcurrentHashMap<>();
    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) { defaultInstances.put(type, defaultInstance); }
    public abstract Object dynamicMethod(int method);
    /** A new builder for this message type. */
    public final Object createBuilder() { return dynamicMethod(5); }
}
