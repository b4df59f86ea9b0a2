/*
 * Bundles many two-argument callbacks into one Function2, with the kind fixed at construction
 * selecting the branch in invoke. Each branch casts both arguments to the types that kind expects.
 * Some build pairs or join strings, and several are UI composition bodies that run or skip based
 * on the flags integer. Others merge execution-context elements, read a value from a ReadableMap
 * by name, build font assets, move files or apply modifiers. Kinds 29 and above take the default
 * style branch.
 */
package unnamed;

import com.facebook.react.bridge.DynamicFromMap;
import com.facebook.react.bridge.ReadableMap;
import com.menunz.restaurant.R;

import java.nio.file.CopyOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiActionFunction implements Function2 {
    public final int kind;
    public MultiActionFunction(int kind) {
        this.kind = kind;
    }
    /**
     * The first int is not stored; both constructors set only kind.
     */
    public MultiActionFunction(int unused, int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke(Object a, Object b) {
    switch (this.kind) {
    case 0:
    {
        ActivityProvider source = (ActivityProvider) a;
        ErrorPresenter presenter = (ErrorPresenter) b;
        return new PresenterBinding(source, presenter);
    }
    case 1:
    {
        // Fold step joining element names with ", ": an empty accumulator takes the element alone,
        // so "" then A then B gives "A, B".
        String acc = (String) a;
        ContextElement key = (ContextElement) b;
        if (acc.length() != 0)
            acc += ", " + key;
        else
            acc = key.toString();
        return acc;
    }
    case 2:
    {
        UiComposer composer = (UiComposer) a;
        int flags = ((Integer) b).intValue();
        // cond is false only when the low two flag bits are exactly 2, so flags 2 gives false
        // while 0, 1 or 3 give true; shouldExecute gets bit 0 and cond, and false skips the group.
        boolean cond = (flags & 3) != 2 ? true : false;
        if (!composer.shouldExecute(flags & 1, cond)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    case 3:
    {
        UiComposer composer = (UiComposer) a;
        int flags = ((Integer) b).intValue();
        boolean cond = (flags & 3) != 2 ? true : false;
        if (!composer.shouldExecute(flags & 1, cond)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    case 4:
    {
        UiComposer composer = (UiComposer) a;
        int flags = ((Integer) b).intValue();
        boolean cond = (flags & 3) != 2 ? true : false;
        // When shouldExecute is true, the error drawable is drawn as an icon; otherwise the group
        // is skipped.
        if (composer.shouldExecute(flags & 1, cond))
            IconComposables.icon(ResourceUtils.painterResource(R.drawable.error, composer), null, null, 0L, composer, 56, 12);
        else
            composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
    case 5:
    {
        UiComposer composer = (UiComposer) a;
        int flags = ((Integer) b).intValue();
        boolean cond = (flags & 3) != 2 ? true : false;
        if (!composer.shouldExecute(flags & 1, cond)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    case 6:
    {
        UiComposer composer = (UiComposer) a;
        int flags = ((Integer) b).intValue();
        boolean cond = (flags & 3) != 2 ? true : false;
        if (composer.shouldExecute(flags & 1, cond)) {
            Sizing sizing = Sizing.VERTICAL;
            UiModifier modifier = ModifierFactory.create(sizing, 1.0F);
            AlignmentSpec alignment = AlignmentSpecs.CENTER;
            LayoutPolicy policy = MeasurePolicies.measurePolicy(LayoutUtils.DEFAULT_ARRANGEMENT, alignment, composer, 54);
            long cid = composer.compositionId;
            // Long.hashCode folds the 64-bit id to an int by XOR of its upper and lower halves.
            int cidInt = Long.hashCode(cid);
            LocalValueMap map = composer.getCurrentCompositionLocalMap();
            UiModifier material = ModifierSupport.materialize(composer, modifier);
            NodeFactory applier = NodeOps.Constructor;
            // Emits one layout node: it is created when inserting and reused otherwise. Then the
            // measure policy, locals, key hash, metadata and modifier are set in that order, a
            // circular progress indicator is emitted inside, and the node ends.
            composer.startReusableNode();
            if (composer.inserting)
                composer.createNode(applier);
            else
                composer.useNode();
            NodeUpdater.setUpdate(composer, policy, NodeOps.SetMeasurePolicy);
            NodeUpdater.setUpdate(composer, map, NodeOps.SetResolvedCompositionLocals);
            NodeUpdater.setUpdate(composer, cidInt, NodeOps.SetCompositeKeyHash);
            NodeUpdater.runEffect(composer, NodeOps.SetCompositionMetadata);
            NodeUpdater.setUpdate(composer, material, NodeOps.SetModifier);
            ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
            composer.endNode(true);
        }
        else
            composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
    case 7:
    {
        UiComposer composer = (UiComposer) a;
        int flags = ((Integer) b).intValue();
        boolean cond = (flags & 3) != 2 ? true : false;
        if (!composer.shouldExecute(flags & 1, cond)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    case 8:
    {
        ExecutionContext ctx = (ExecutionContext) a;
        ContextElement key = (ContextElement) b;
        // Removes key's own entry first. If nothing remains, key stands alone; with no
        // interceptor, key pairs with the rest; otherwise the interceptor is pulled out and placed
        // first, ahead of key and any remainder.
        ExecutionContext left = ctx.minusKey(key.getKey());
        if (left == EmptyContext.INSTANCE)
            return key;
        ContextKey typekey = ContextKey.INTERCEPTOR;
        ContextInterceptor prev = (ContextInterceptor) left.get(typekey);
        if (prev == null)
            return new ContextPair(key, left);
        ExecutionContext rest = left.minusKey(typekey);
        if (rest == EmptyContext.INSTANCE)
            return new ContextPair(prev, key);
        return new ContextPair(prev, new ContextPair(key, rest));
    }
    case 9:
    {
        Boolean acc = (Boolean) a;
        // Returns the accumulator unchanged and ignores the element.
        return acc;
    }
    case 10:
    {
        ExecutionContext ctx = (ExecutionContext) a;
        ContextElement el = (ContextElement) b;
        return ctx.plus(el);
    }
    case 11:
    {
        ExecutionContext ctx = (ExecutionContext) a;
        ContextElement el = (ContextElement) b;
        return ctx.plus(el);
    }
    case 12:
    {
        UiComposer composer = (UiComposer) a;
        ProgressIndicatorLineWidth.Content(ChangeKeys.of(1), composer);
        return Unit.INSTANCE;
    }
    case 13:
    {
        Scope original = (Scope) a;
        Position pos = (Position) b;
        Object[] arr = new Object[3];
        arr[0] = pos.getX();
        // Only y is clamped to [-0.5, 0.5] and the scope is unused, so position (2, 0.9, -3)
        // becomes the list [2, 0.5, -3].
        arr[1] = MathUtils.clamp(pos.getY(), -0.5F, 0.5F);
        arr[2] = pos.getZ();
        return ListUtils.listOf(arr);
    }
    case 14:
    {
        FileLike src = (FileLike) a;
        FileLike dst = (FileLike) b;
        PathProvider psrc = (PathProvider) src;
        Path psrcPath = psrc.toPath();
        PathProvider pdst = (PathProvider) dst;
        Path pdstPath = pdst.toPath();
        CopyOption flagSet[] = new CopyOption[1];
        flagSet[0] = StandardCopyOption.REPLACE_EXISTING;
        // Both ends are converted to Path and moved with the single option REPLACE_EXISTING.
        FileUtils.moveReplacing(psrcPath, pdstPath, flagSet);
        return Unit.INSTANCE;
    }
    case 15:
    {
        ReadableMap map = (ReadableMap) a;
        String name = (String) b;
        // Kinds 15 to 22 each call a different DynamicFromMap accessor with the map and key name.
        return DynamicFromMap.b(map, name);
    }
    case 16:
    {
        ReadableMap map = (ReadableMap) a;
        String name = (String) b;
        return DynamicFromMap.g(map, name);
    }
    case 17:
    {
        ReadableMap map = (ReadableMap) a;
        String name = (String) b;
        return DynamicFromMap.c(map, name);
    }
    case 18:
    {
        ReadableMap map = (ReadableMap) a;
        String name = (String) b;
        return DynamicFromMap.f(map, name);
    }
    case 19:
    {
        ReadableMap map = (ReadableMap) a;
        String name = (String) b;
        return DynamicFromMap.d(map, name);
    }
    case 20:
    {
        ReadableMap map = (ReadableMap) a;
        String name = (String) b;
        return DynamicFromMap.e(map, name);
    }
    case 21:
    {
        ReadableMap map = (ReadableMap) a;
        String name = (String) b;
        return DynamicFromMap.a(map, name);
    }
    case 22:
    {
        ReadableMap map = (ReadableMap) a;
        String name = (String) b;
        return DynamicFromMap.h(map, name);
    }
    case 23:
    {
        String key = (String) a;
        FontSpec spec = (FontSpec) b;
        // A key of "x.ttf" becomes the asset path "fonts/x.ttf", with weight and style copied from
        // the spec.
        String requested = "fonts/".concat(key);
        return new FontAsset(requested, spec.getWeight(), spec.getStyle());
    }
    case 24:
    {
        UiModifier mod = (UiModifier) a;
        ModifierSpec spec = (ModifierSpec) b;
        return LocaleUtils.apply(mod, spec);
    }
    case 25:
    {
        UiModifier mod = (UiModifier) a;
        ModifierSpec spec = (ModifierSpec) b;
        return LocaleUtils.apply(mod, spec);
    }
    case 26:
    {
        UiModifier mod = (UiModifier) a;
        DensityInfo density = (DensityInfo) b;
        return LayoutUtils.sizeWith(mod, density);
    }
    case 27:
    {
        UiComposer composer = (UiComposer) a;
        LayoutUtils.Hierarchy(ChangeKeys.of(1), composer);
        return Unit.INSTANCE;
    }
    case 28:
    {
        UiComposer composer = (UiComposer) a;
        LayoutUtils.Orientation(ChangeKeys.of(1), composer);
        return Unit.INSTANCE;
    }
    default:
    {
        // Every kind not matched above lands here and applies spec.style to the modifier.
        UiModifier mod = (UiModifier) a;
        StyleSpec spec = (StyleSpec) b;
        return ModifierUtils.applyStyle(mod, spec.style, null);
    }
    }
}
}
