// Stand-in for Yoga's JNI bridge: configs and nodes are Java maps of their set values, under non-zero handles.
package com.facebook.yoga;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class YogaNative {
    private static final AtomicLong lastHandle = new AtomicLong();
    /** Values set on each handle, by Yoga's property name (e.g. "alignItems"), for reading back. */
    public static final Map<Long, Map<String, Number>> values = new ConcurrentHashMap<>();
    private static long alloc() { long h = lastHandle.incrementAndGet(); values.put(h, new ConcurrentHashMap<>()); return h; }
    private static Map<String, Number> of(long h) {
        Map<String, Number> m = values.get(h);
        if (m == null) throw new IllegalArgumentException("No Yoga object with handle " + h);
        return m;
    }
    private static void set(long h, String key, Number v) { of(h).put(key, v); }
    public static long jni_YGConfigNewJNI() { return alloc(); }
    public static void jni_YGConfigSetPointScaleFactorJNI(long c, float f) { set(c, "pointScaleFactor", f); }
    public static void jni_YGConfigSetErrataJNI(long c, int e) { set(c, "errata", e); }
    public static long jni_YGNodeNewWithConfigJNI(long c) { of(c); long n = alloc(); set(n, "config", c); return n; }
    /**
     * These setters only record the value, whereas Yoga's native style setters also mark the node
     * dirty for its next layout.
     */
    public static void jni_YGNodeStyleSetPositionTypeJNI(long n, int v) { set(n, "positionType", v); }
    public static void jni_YGNodeStyleSetAlignItemsJNI(long n, int v) { set(n, "alignItems", v); }
    public static void jni_YGNodeStyleSetAlignSelfJNI(long n, int v) { set(n, "alignSelf", v); }
    public static void jni_YGNodeStyleSetAlignContentJNI(long n, int v) { set(n, "alignContent", v); }
    public static void jni_YGNodeStyleSetFlexDirectionJNI(long n, int v) { set(n, "flexDirection", v); }
    public static void jni_YGNodeStyleSetJustifyContentJNI(long n, int v) { set(n, "justifyContent", v); }
    public static void jni_YGNodeStyleSetFlexWrapJNI(long n, int v) { set(n, "flexWrap", v); }
    public static void jni_YGNodeStyleSetDisplayJNI(long n, int v) { set(n, "display", v); }
    public static void jni_YGNodeStyleSetOverflowJNI(long n, int v) { set(n, "overflow", v); }
}
