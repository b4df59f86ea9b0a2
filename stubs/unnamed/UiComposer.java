// Stand-in for the Compose runtime's composer: a tree of groups keeping remembered slots, change flags, nodes,
// restart scopes, composition locals and a change list; it draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class UiComposer extends Composer implements RecomposeHandle, CompositionRef {
    /** One group of the slot tree. */
    public static final class Group {
        public final int key;
        public final Object dataKey;
        public final ArrayList<Object> slots = new ArrayList<>();
        public final ArrayList<Group> children = new ArrayList<>();
        public Group parent;
        public Object node;
        public RecomposeScope scope;
        LocalValueMap locals;

        Group(int key, Object dataKey) { this.key = key; this.dataKey = dataKey; }
    }

    /** Where the composer stands inside one open group. */
    static final class Frame {
        final Group g;
        final Frame up;
        final boolean inserting;
        final int hash;
        int child, slot;
        /** Count of child nodes passed so far under parentNode, shared by the frames below that node. */
        int[] nodes = {0};
        boolean skipped;
        Object parentNode;
        RecomposeScope scope;
        LocalValueMap locals;

        Frame(Group g, Frame up, boolean inserting) {
            this.g = g;
            this.up = up;
            this.inserting = inserting;
            hash = up == null ? 0 : Integer.rotateLeft(up.hash, 3) ^ (g.dataKey != null ? g.dataKey.hashCode() : g.key);
            if (up != null) { parentNode = up.parentNode; nodes = up.nodes; scope = up.scope; locals = up.locals; }
        }
    }

    /** Compound key hash of the current group (the same value as getCompoundKeyHash()). */
    public long compositionId;
    public final ChangeListWriter changeListWriter = new ChangeListWriter();
    public final LayoutNode root = new LayoutNode();
    public final Group rootGroup = new Group(0, null);
    final LinkedHashSet<RecomposeScope> invalid = new LinkedHashSet<>();
    final CoroutineContext effectContext;
    Frame top;

    public UiComposer() { this(EmptyCoroutineContext.INSTANCE); }

    public UiComposer(CoroutineContext effectContext) {
        this.effectContext = effectContext;
        rootGroup.locals = LocalValueMap.EMPTY;
        reset();
    }

    void reset() {
        top = new Frame(rootGroup, null, false);
        top.parentNode = root;
        top.locals = LocalValueMap.EMPTY;
        sync();
    }

    void sync() {
        inserting = top.inserting;
        compositionId = top.hash;
    }

    /** Runs a composable from the root (content.invoke(composer, 0)), drops what it no longer emits, applies the changes. */
    public void compose(Function2 content) {
        reset();
        track(() -> content.invoke(this, 0));
        trim(top);
        applyChanges();
    }

    /** Re-runs the restart block of every invalidated scope at its own place in the tree, then applies the changes. */
    public void recompose() {
        ArrayList<RecomposeScope> list = new ArrayList<>(invalid);
        invalid.clear();
        for (RecomposeScope s : list) {
            if (!s.invalid || s.updateBlock == null || !attached(s.group)) continue;
            reset();
            runScope(top, 0, 0, s);
        }
        reset();
        applyChanges();
    }

    /** Runs s's restart block in place below base, whose group is passed up to child c0 with n0 nodes before it. */
    void runScope(Frame base, int c0, int n0, RecomposeScope s) {
        ArrayList<Group> chain = new ArrayList<>();
        for (Group g = s.group.parent; g != base.g; g = g.parent) chain.add(0, g);
        chain.add(0, base.g);
        base.nodes[0] = n0;
        for (int i = 0; i < chain.size(); i++) {
            Group g = chain.get(i), next = i + 1 < chain.size() ? chain.get(i + 1) : s.group;
            Frame f = i == 0 ? base : new Frame(g, top, false);
            if (i > 0) {
                if (g.node != null) { f.parentNode = g.node; f.nodes = new int[1]; }
                if (g.scope != null) f.scope = g.scope;
                f.locals = g.locals;
            }
            f.child = g.children.indexOf(next);
            for (int c = i == 0 ? c0 : 0; c < f.child; c++) f.nodes[0] += nodeCount(g.children.get(c));
            f.skipped = true;
            top = f;
        }
        sync();
        track(() -> s.updateBlock.invoke(this, 1));
        top = base;
        sync();
    }

    /** The invalid scopes under g, in tree order, not looking inside an invalid one. */
    static void invalidUnder(Group g, ArrayList<RecomposeScope> out) {
        if (g.scope != null && g.scope.invalid && g.scope.updateBlock != null) out.add(g.scope);
        else for (Group c : g.children) invalidUnder(c, out);
    }

    /** Runs body while every state read subscribes the current restart scope to that state. */
    void track(Function0 body) {
        StateUtils.observeReads(s -> {
            if (s instanceof SnapshotMutableState && top.scope != null) ((SnapshotMutableState) s).readers.add(top.scope);
            return Unit.INSTANCE;
        }, body);
    }

    boolean attached(Group g) {
        while (g.parent != null) {
            if (!g.parent.children.contains(g)) return false;
            g = g.parent;
        }
        return g == rootGroup;
    }

    static int nodeCount(Group g) {
        if (g.node != null) return 1;
        int n = 0;
        for (Group c : g.children) n += nodeCount(c);
        return n;
    }

    public void applyChanges() { changeListWriter.changeList.operations.execute(); }

    void record(Object kind, Object... args) { changeListWriter.changeList.operations.push(kind, args); }

    // Groups

    void start(int key, Object dataKey) {
        Frame p = top;
        Group g = null;
        if (!p.inserting) {
            ArrayList<Group> ch = p.g.children;
            for (int i = p.child; i < ch.size(); i++) {
                Group c = ch.get(i);
                if (c.key == key && Objects.equals(c.dataKey, dataKey)) {
                    g = c;
                    int n = nodeCount(g), from = p.nodes[0];
                    for (int j = p.child; j < i; j++) from += nodeCount(ch.get(j));
                    if (n > 0 && i > p.child) record(Operations.move, p.parentNode, new int[] {from, p.nodes[0], n});
                    ch.add(p.child, ch.remove(i));
                    break;
                }
            }
        }
        boolean fresh = g == null;
        if (fresh) {
            g = new Group(key, dataKey);
            g.parent = p.g;
            p.g.children.add(p.child, g);
        }
        p.child++;
        top = new Frame(g, p, p.inserting || fresh);
        g.locals = top.locals;
        sync();
    }

    /** Closes the current group; a group left before its end drops the slots and child groups it did not reach. */
    public void end(boolean node) {
        Frame f = top;
        if (!f.inserting && !f.skipped) trim(f);
        top = f.up;
        sync();
    }

    void trim(Frame f) {
        ArrayList<Object> s = f.g.slots;
        while (s.size() > f.slot) forget(s.remove(s.size() - 1));
        ArrayList<Group> ch = f.g.children;
        while (ch.size() > f.child) drop(ch.remove(ch.size() - 1), f.parentNode);
    }

    void drop(Group g, Object parentNode) {
        for (Object v : g.slots) forget(v);
        if (g.scope != null) invalid.remove(g.scope);
        if (g.node != null) record(Operations.remove, parentNode, g.node);
        for (Group c : g.children) drop(c, g.node != null ? g.node : parentNode);
        g.parent = null;
    }

    void forget(Object v) { if (v instanceof RememberObserver) record(Operations.forget, v); }

    public void startReplaceGroup(int key) { start(key, null); }
    public void startMovableGroup(int key, Object dataKey) { start(key, dataKey); }
    public void endNode(boolean node) { end(node); }
    public void startDefaults() { start(-127, null); }
    public void endDefaults() { end(false); }
    public boolean defaultsInvalid() { return !skipping(); }

    public void startRestartGroup(int key) {
        start(key, null);
        Group g = top.g;
        if (g.scope == null) g.scope = new RecomposeScope(this, g);
        top.scope = g.scope;
    }

    /** Closes the restart group and hands back its scope, which keeps the restart block set on it. */
    public RecomposeScope endRestartGroup() {
        RecomposeScope s = top.g.scope;
        end(false);
        s.invalid = false;
        return s;
    }

    public RecomposeScope currentRecomposeScope() { return top.scope; }

    boolean skipping() { return !top.inserting && (top.scope == null || !top.scope.invalid); }

    /** True when the parameters changed (the caller folds the force bit into changed) or the group cannot be skipped. */
    public boolean shouldExecute(int force, boolean changed) { return changed || !skipping(); }

    /** Skips the rest of the group, recomposing in place the invalid scopes inside it. */
    public void skipToGroupEnd() {
        Frame f = top;
        int c0 = f.child, n0 = f.nodes[0];
        ArrayList<RecomposeScope> list = new ArrayList<>();
        for (int c = c0; c < f.g.children.size(); c++) invalidUnder(f.g.children.get(c), list);
        for (RecomposeScope s : list) if (s.invalid) runScope(f, c0, n0, s);
        f.nodes[0] = n0;
        for (int c = c0; c < f.g.children.size(); c++) f.nodes[0] += nodeCount(f.g.children.get(c));
        f.child = f.g.children.size();
        f.slot = f.g.slots.size();
        f.skipped = true;
    }

    // Slots

    public Object rememberedValue() {
        Frame f = top;
        if (f.inserting) return EmptySlot.marker;
        Object v = f.slot < f.g.slots.size() ? f.g.slots.get(f.slot) : EmptySlot.marker;
        f.slot++;
        return v;
    }

    Object write(Object v) {
        Frame f = top;
        int i = f.inserting ? f.slot++ : f.slot - 1;
        while (f.g.slots.size() <= i) f.g.slots.add(EmptySlot.marker);
        return f.g.slots.set(i, v);
    }

    /** Stores v in the slot just read; a RememberObserver is told when it enters and when it is replaced. */
    public void updateRememberedValue(Object v) {
        Object old = write(v);
        if (old != v) {
            forget(old);
            if (v instanceof RememberObserver) record(Operations.remember, v);
        }
    }

    public boolean changed(Object v) {
        Object old = rememberedValue();
        if (old != EmptySlot.marker && Objects.equals(old, v)) return false;
        write(v);
        return true;
    }

    public boolean changedInstance(Object v) {
        if (rememberedValue() == v) return false;
        write(v);
        return true;
    }

    public boolean changedBoolean(boolean v) { return changed(v); }
    public boolean changedInt(int v) { return changed(v); }

    // Nodes

    public void startReusableNode() { start(125, null); }

    public void createNode(NodeCreator factory) {
        Object node = factory.invoke();
        Frame f = top;
        f.g.node = node;
        record(Operations.insert, f.parentNode, f.nodes[0]++, node);
        f.parentNode = node;
        f.nodes = new int[1];
    }

    public void useNode() {
        Frame f = top;
        f.nodes[0]++;
        f.parentNode = f.g.node;
        f.nodes = new int[1];
    }

    /** Records block(current node, value) on the change list. */
    public void apply(Object value, Function2 block) { record(Operations.apply, top.parentNode, value, block); }

    // Locals and context

    public int getCompoundKeyHash() { return top.hash; }
    public LocalValueMap currentLocalMap() { return top.locals; }
    public LocalValueMap getCurrentCompositionLocalMap() { return top.locals; }

    public Object consume(Object local) {
        LocalValueMap m = top.locals;
        return m.contains(local) ? m.get(local) : local instanceof CompositionLocal ? ((CompositionLocal) local).defaultValue : null;
    }

    /** Opens a group in which local reads value. */
    public void startProviders(Object local, Object value) {
        start(201, null);
        top.g.locals = top.locals = top.locals.with(local, value);
    }

    public void endProviders() { end(false); }

    public CoroutineContext getEffectContext() { return effectContext; }

    // RecomposeHandle

    @Override public boolean shouldRun(int force, boolean changed) { return shouldExecute(force, changed); }
    @Override public void skipRemaining() { skipToGroupEnd(); }
}
