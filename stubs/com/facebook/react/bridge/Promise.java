// Stand-in for React Native's JS promise; nothing here settles it, so it keeps no members.
package com.facebook.react.bridge;
public interface Promise { }
