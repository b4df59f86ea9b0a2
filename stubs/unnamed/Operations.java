// Stand-in for the Compose runtime's change-list operation stack: recorded during composition, applied after it.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Operations {
    public static final String sideEffect = "sideEffect", apply = "apply", insert = "insert", remove = "remove",
        remember = "remember", forget = "forget", move = "move";
    public final ArrayList<Object[]> ops = new ArrayList<>();

    /** Pushes an operation of the given kind with up to three object arguments. */
    public void push(Object kind, Object... args) {
        Object[] op = new Object[4];
        op[0] = kind;
        System.arraycopy(args, 0, op, 1, args.length);
        ops.add(op);
    }

    /** Writes object argument index of the operation pushed last. */
    public void setObjectAt(int index, Object value) { ops.get(ops.size() - 1)[index + 1] = value; }

    /** Runs node changes and forgets in order, then remembers, then side effects; empties the stack. */
    public void execute() {
        ArrayList<Object[]> later = new ArrayList<>();
        for (Object[] o : ops) {
            if (o[0] == apply) ((Function2) o[3]).invoke(o[1], o[2]);
            else if (o[0] == insert) {
                List<Object> c = ((LayoutNode) o[1]).children;
                c.add(Math.min((Integer) o[2], c.size()), o[3]);
                ((LayoutNode) o[3]).parent = o[1];
            } else if (o[0] == move) {
                int[] m = (int[]) o[2];
                List<Object> c = ((LayoutNode) o[1]).children, part = c.subList(m[0], m[0] + m[2]), moved = new ArrayList<>(part);
                part.clear();
                c.addAll(m[1], moved);
            } else if (o[0] == remove) ((LayoutNode) o[1]).children.remove(o[2]);
            else if (o[0] == forget) ((RememberObserver) o[1]).onForgotten();
            else later.add(o);
        }
        ops.clear();
        for (Object[] o : later) if (o[0] == remember) ((RememberObserver) o[1]).onRemembered();
        for (Object[] o : later) if (o[0] == sideEffect) ((Function0) o[1]).invoke();
    }
}
