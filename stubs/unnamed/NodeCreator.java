// Stand-in for the Compose runtime's node factory: creates a layout node.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NodeCreator extends Function0<Object> {}
