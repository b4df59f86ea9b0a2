// Stand-in for the Compose runtime's side-effect block, run after the changes are applied.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SideEffectAction extends Function0<Unit> {}
