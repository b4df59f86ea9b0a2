// Stand-in for React Native's writable JS array, kept as a plain list.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableArray extends ArrayList<Object> {
    public void pushInt(int v) { add(v); }
}
