// Stand-in for React Native's ReadableMap: plain Java values by key (Boolean, Number, String, ReadableMap, List or null).
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public class ReadableMap {
    private final Map<String, Object> values = new HashMap<>();
    public ReadableMap put(String key, Object value) { values.put(key, value); return this; }
    public boolean hasKey(String key) { return values.containsKey(key); }
    public Object get(String key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("No such key: " + key);
        return values.get(key);
    }
}
