/*
 * Single-method interface whose release() takes nothing and returns nothing.
 */
package unnamed;
public interface ReleaseHandle { void release(); }
