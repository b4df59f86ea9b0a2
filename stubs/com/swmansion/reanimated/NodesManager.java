// Stand-in for Reanimated's nodes manager.
package com.swmansion.reanimated;

public class NodesManager {}
