// Stand-in for SoLoader's library source.
package unnamed;

public abstract class LibrarySource {}
