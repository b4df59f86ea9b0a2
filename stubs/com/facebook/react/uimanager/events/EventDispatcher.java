// Stand-in for React Native's event dispatcher contract (only the members this app implements).
package com.facebook.react.uimanager.events;

import unnamed.DebugEvent;
import unnamed.DispatchedEvent;

public interface EventDispatcher {
    void logDroppedEvent(DispatchedEvent a);
    void onDebugEvent(DebugEvent a);
}
