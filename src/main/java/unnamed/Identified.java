/*
 * Anything that exposes an integer code through getCode.
 */
package unnamed;

public interface Identified { int getCode(); }
