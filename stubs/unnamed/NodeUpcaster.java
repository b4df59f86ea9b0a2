// Stand-in for a node framework's upcast hook.
package unnamed;

public interface NodeUpcaster { BaseNode upcast(DerivedNode a); }
