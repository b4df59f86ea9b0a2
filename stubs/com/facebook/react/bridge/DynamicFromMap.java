// Stand-in for React Native's DynamicFromMap: typed reads of one map entry,
// a array, b boolean, c double, d int, e map, f string, g type, h isNull.
package com.facebook.react.bridge;

import java.util.List;

public final class DynamicFromMap {
    public static List<?> a(ReadableMap m, String key) { return (List<?>) m.get(key); }
    public static boolean b(ReadableMap m, String key) { return (Boolean) m.get(key); }
    public static double c(ReadableMap m, String key) { return ((Number) m.get(key)).doubleValue(); }
    public static int d(ReadableMap m, String key) { return ((Number) m.get(key)).intValue(); }
    public static ReadableMap e(ReadableMap m, String key) { return (ReadableMap) m.get(key); }
    public static String f(ReadableMap m, String key) { return (String) m.get(key); }
    public static ReadableType g(ReadableMap m, String key) {
        Object v = m.get(key);
        return v == null ? ReadableType.Null : v instanceof Boolean ? ReadableType.Boolean : v instanceof Number ? ReadableType.Number
            : v instanceof String ? ReadableType.String : v instanceof ReadableMap ? ReadableType.Map : ReadableType.Array;
    }
    public static boolean h(ReadableMap m, String key) { return !m.hasKey(key) || m.get(key) == null; }
}
