/*
 * Marker interface for component hosts; it declares no methods.
 */
package unnamed;
public interface ComponentHost {}
