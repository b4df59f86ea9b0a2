// Stand-in for the Compose UI node setters (measure policy, locals, key hash, modifier, create-time block).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutNodeSetter implements Function2<Object, Object, Object> {
    final int kind;
    LayoutNodeSetter(int kind) { this.kind = kind; }

    @Override public Object invoke(Object target, Object value) {
        LayoutNode n = (LayoutNode) target;
        switch (kind) {
            case 0: n.measurePolicy = value; break;
            case 1: n.localMap = value; break;
            case 2: n.keyHash = (Integer) value; break;
            case 3: n.modifier = value; break;
            default: n.inits++;
        }
        return Unit.INSTANCE;
    }
}
