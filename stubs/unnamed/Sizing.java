// Stand-in for Compose foundation's fill Direction.
package unnamed;

public enum Sizing { VERTICAL, HORIZONTAL, BOTH }
