/*
 * Static helpers of several unrelated kinds share this class. URL strings are reduced to a
 * lowercased origin, which feeds a yes-or-no decision on loading a target URL against a base.
 * Composable helpers drive a snackbar host that keeps a remembered list of fading entries, resolve
 * which node of a paywall tree is selected, and write the result into the shared PaywallTreeState
 * records map, which getNodeInfo later reads. Other helpers build serial descriptors that reject
 * blank or clashing names, map a viewBox onto an element rectangle, find a touched horizontal
 * scroll view, read a Reader to a String and give a star-projected type for a type parameter.
 * Seven abstract compare-and-set and linking hooks for future state are left for subclasses to
 * supply.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.menunz.restaurant.R;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Only static helpers and seven abstract hooks are declared. Callers reach the helpers through the
 * class name, and the hooks need a subclass instance.
 */
public abstract class ComposeUtils {

    // Returns "scheme://host[:port]" with default ports left out, or null when scheme or host is missing.
    public static final String originOf(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return null;
        }
        // Locale.US keeps the lowercasing the same on every device, whatever the default locale,
        // so equal origins compare equal.
        scheme = scheme.toLowerCase(Locale.US);

        String host = uri.getHost();
        // A host that is present but blank counts as missing, so a URL of that kind has no origin.
        if (host == null || StringsKt.isBlank(host)) {
            return null;
        }
        host = host.toLowerCase(Locale.US);

        String origin = scheme + "://" + host;
        if (uri.getPort() != -1
                && !((scheme.equals("https") && uri.getPort() == 443)
                    || (scheme.equals("http") && uri.getPort() == 80))) {
            origin += ":" + uri.getPort();
        }
        return origin;
    }

    public static final String parseOrigin(String url) {
        // A string with no scheme, such as "example.com/a", parses with a null scheme, so the
        // result is null.
        return originOf(Uri.parse(url));
    }

    /**
     * Each of the three parameters has a two-bit slot in flags: mask 6 for the data, 48 for the
     * modifier and 384 for content. A slot still at 0 is filled by asking the composer. It gets 4,
     * 32 or 256 when the value changed, and 2, 16 or 128 when it did not. The original flags, not
     * the filled value, are kept for the restart lambda.
     */
    public static final void snackbarPane(final SnackbarData currentSnackbarData, final Modifier currentModifier, final Function3 content, Composer composer, final int flags) {

        int i = flags;
        composer.startRestartGroup(-977568115);

        if ((i & 6) == 0) {
            i |= composer.changed(currentSnackbarData) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i |= composer.changed(currentModifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i |= composer.changedInstance(content) ? 256 : 128;
        }
        // 147 keeps bit 1 and the three "unchanged" bits 2, 16 and 128, so the masked value equals
        // 146 only when no parameter changed and bit 1 is clear. In that case the second argument
        // is false and the body may be skipped.
        if (composer.shouldExecute(i & 1, ((i & 147) != 146))) {

            String contentDescription = ComposeStringResources.stringResource(R.string.m3c_snackbar_pane_title, composer);

            // The state is created once for this slot. current starts as a fresh Object that
            // equals no SnackbarData and not null, so the first pass always takes the rebuild
            // branch below.
            Object keyedStateObj = composer.rememberedValue();
            if (keyedStateObj == EmptySlot.marker) {
                FadeInFadeOutState newState = new FadeInFadeOutState();
                keyedStateObj = newState;
                newState.current = new Object();
                newState.items = new ArrayList<>();
                composer.updateRememberedValue(keyedStateObj);
            }
            final FadeInFadeOutState keyedState = (FadeInFadeOutState) keyedStateObj;
            Object previous = keyedState.current;

            ArrayList previousAnimations = keyedState.items;
            // The entry list is rebuilt only when the shown data differs from the last one seen.
            // Otherwise the existing entries and their remembered lambdas are reused as they are.
            if (!Intrinsics.areEqual(currentSnackbarData, previous)) {
                composer.startReplaceGroup(1154891761);
                keyedState.current = currentSnackbarData;

                // Keys of the existing entries are copied out first because the entry list is
                // cleared below. Without the copy, the old keys would be lost.
                ArrayList previousData = new ArrayList<>(previousAnimations.size());

                for (int i4 = 0, size = previousAnimations.size(); i4 < size; ++i4) {
                    previousData.add((SnackbarData) ((FadeInFadeOutItem) previousAnimations.get(i4)).key);
                }

                ArrayList updated = new ArrayList<>(previousData);

                // The contains check stops a duplicate entry for data that is already fading. Old
                // keys keep their order and new data goes last, so [A] with current B gives [A,
                // B].
                if (!updated.contains(currentSnackbarData)) {
                    updated.add(currentSnackbarData);
                }
                previousAnimations.clear();

                ArrayList allData = new ArrayList<>(updated.size());

                for (int i5 = 0, size = updated.size(); i5 < size; ++i5) {
                    Object data = updated.get(i5);
                    // A null current value gets no entry. With previous [A] and current null, only
                    // A keeps a slot, so the old snackbar can still animate.
                    if (data == null) {
                        continue;
                    }
                    allData.add(data);
                }

                // Every snackbar still known gets its own animated slot
                for (int i6 = 0, size = allData.size(); i6 < size; i6++) {
                    SnackbarData data = (SnackbarData) allData.get(i6);
                    // FadeItemContent receives the item's own data together with the current data,
                    // the shared state and the pane title. Each entry can therefore compare itself
                    // with the snackbar now shown.
                    previousAnimations.add(new FadeInFadeOutItem(
                            data,
                            RememberedLambdas.rememberComposableLambda(
                                    -1952400805,
                                    new FadeItemContent(
                                            data,
                                            currentSnackbarData,
                                            keyedState,
                                            contentDescription
                                    ),
                                    composer
                            )
                    ));
                }
                composer.end(false);
            } else {
                // An empty replace group with a different key keeps both branches at the same
                // group depth for the composer.
                composer.startReplaceGroup(1443908949);
                composer.end(false);
            }

            // The pane is a single layout node with a top-start box policy. It is created on first
            // insertion and reused on later passes.
            BoxMeasurePolicy measurePolicy = BoxMeasurePolicies.maybeCached(TopStartAlignment.alignment, false);

            int currentCompositeKeyHash = CompoundKeyHash.current(composer);

            CompositionLocalMap localMap = composer.currentLocalMap();

            Modifier materialized = ModifierMaterializer.materialize(composer, currentModifier);

            NodeCreator factory = NodeOps.Constructor;

            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            // Each setter runs only when its value differs from the one remembered in this slot,
            // so unchanged policies and locals are not re-applied to the node.
            updateIfChanged(composer, measurePolicy, NodeOps.SetMeasurePolicy);
            updateIfChanged(composer, localMap, NodeOps.SetResolvedCompositionLocals);

            LayoutNodeSetter ncg = NodeOps.SetCompositeKeyHash;

            // The key hash follows the same rule as updateIfChanged, but goes through
            // OutlinedSequences.setKeyHash.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                OutlinedSequences.setKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, ncg);
            }

            updateIfChanged(composer, materialized, NodeOps.SetModifier);

            RecomposeScope currentRecomposeScope = composer.currentRecomposeScope();

            if (currentRecomposeScope == null) {
                // A body with no recompose scope stops here after reporting the error, so the node
                // group opened above is left for that failure path.
                Errors.illegalState("no recompose scope found");
                return;
            }

            // Bit 1 is set on the scope, and the scope is stored in the shared state, so code
            // holding keyedState can reach this pane's scope.
            currentRecomposeScope.flags |= 1;
            keyedState.scope = currentRecomposeScope;

            composer.startReplaceGroup(-1888182177);

            // Each entry is wrapped in startMovableGroup, keyed by its data, and closed by end(false).
            for (int i0 = 0; i0 < previousAnimations.size(); i0++) {

                FadeInFadeOutItem animationEntry = (FadeInFadeOutItem) previousAnimations.get(i0);

                final SnackbarData key = (SnackbarData) animationEntry.key;
                RememberedComposable animation = animationEntry.content;

                composer.startMovableGroup(1325010085, key);

                // The entry's wrapper receives a remembered lambda that renders the caller's
                // content for this key. It is invoked with flags 6.
                animation.invoke(RememberedLambdas.rememberComposableLambda(-1893791890, new FadeItemChildren(content, 7, key), composer), composer, 6);
                composer.end(false);
            }
            composer.end(false);

            // end(true) closes the node opened by startReusableNode, after the replace group
            // closed just above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        // The restart lambda captures the incoming flags, so a restart repeats the change checks
        // from the same starting state.
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new SnackbarPaneRestartLambda(flags, 19, currentSnackbarData, currentModifier, content);
        }
    }

    /**
     * Bit 2 of i is the only default bit read. Each of its two checks tests it on its own, first
     * to fill the flag slot and then to swap in the default lambda.
     */
    public static final void snackbarHost(SnackbarHostState hostState, final Modifier currentModifier, Function3 snackbar, Composer composer, final int flags, int i) {

        int i1 = flags;
        int i2 = i;
        composer.startRestartGroup(-1077081618);
        // The modifier slot is filled from composer.changed on every call. Any bits already in
        // flags are combined in with OR.
        i1 |= (composer.changed(currentModifier) ? 32 : 16);

        // Bit 2 of i marks snackbar as defaulted. Its slot is forced to 384, and below it is
        // replaced by DefaultSnackbarContent.content.
        if ((i & 4) != 0) {
            i1 |= 384;
        } else {
            if ((flags & 384) == 0) {
                i1 |= composer.changedInstance(snackbar) ? 256 : 128;
            }
        }
        // The same 147/146 test as in snackbarPane decides whether the body runs.
        if (!composer.shouldExecute(i1 & 1, ((i1 & 147) != 146))) {
            composer.skipToGroupEnd();
        } else {

            if ((i2 & 4) != 0) {
                // The default content is chosen only when the body runs. On a skip, snackbar keeps
                // the argument value and the restart lambda still carries i2 with bit 2 set.
                snackbar = DefaultSnackbarContent.content;
            }

            SnackbarData snackbarData = (SnackbarData) hostState.currentSnackbarData.getValue();
            UiAccessibilityManager liveRegionMode = (UiAccessibilityManager) composer.consume(AccessibilityManagerLocal.local);

            // The single | makes both changed calls run even when the first already returned true,
            // so each keeps its own slot read.
            boolean changedLiveRegionMode = composer.changed(snackbarData) | composer.changedInstance(liveRegionMode);
            Object liveRegionModeObj = composer.rememberedValue();

            if (changedLiveRegionMode || liveRegionModeObj == EmptySlot.marker) {
                // The dismiss block is rebuilt when the data or the accessibility manager changes.
                // launchedEffect is keyed by snackbarData, so a new snackbar starts a new effect.
                liveRegionModeObj = new SnackbarAutoDismiss(snackbarData, liveRegionMode, null, 21);
                composer.updateRememberedValue(liveRegionModeObj);
            }
            LaunchedEffects.launchedEffect(composer, snackbarData, (Function2) liveRegionModeObj);
            // 1008 keeps bits 4 to 9, which are the modifier and content slots, and drops bits 0
            // to 3. The pane therefore asks the composer about the data itself. For example,
            // 32|384 = 416 stays 416.
            snackbarPane((SnackbarData) hostState.currentSnackbarData.getValue(), currentModifier, snackbar, composer, i1 & 1008);
        }

        // The chosen lambda, possibly the default, is what the restart lambda receives.
        Function3 currentSnackbar = snackbar;

        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new SnackbarHostRestartLambda(hostState, currentModifier, currentSnackbar, flags, i2, 5);
        }
    }

    public static final PrimitiveSerialDescriptor primitiveSerialDescriptor(String serialName, PrimitiveKind kind) {
        // Names rejected by StringsKt.isBlank are reported through ArgumentErrors.fail, which throws IllegalArgumentException;
        // the null return is never reached.
        if (StringsKt.isBlank(serialName)) {
            ArgumentErrors.fail("Blank serial names are prohibited");
            return null;
        }

        // The name must not clash with one of the built-in primitive serializers
        Iterator iterator = ((MapBuilderValues) BuiltinSerializers.map.values()).iterator();
        while (((MapBuilderIterator) iterator).hasNext()) {
            KSerializer serializer = (KSerializer) ((MapBuilderValuesIterator) iterator).next();
            // Names are compared exactly, case included. The first clash is reported through ArgumentErrors.fail
            // and throws.
            if (serialName.equals(serializer.descriptor().serialName())) {
                StringBuilder builder = OutlinedSequences.concat("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name ",
                        serialName, " there already exists ");
                // The message names the clashing serializer by its class's simple name, placed
                // after the requested serial name.
                Class serializerClass = serializer.getClass();
                ArgumentErrors.fail(StringsKt.trimIndent(builder.append(ClassReference.factory.of(serializerClass).simpleName())
                        .append(".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                        .toString()));
                return null;
            }
        }

        // A descriptor is returned only after the name passed both the blank check and the clash
        // check.
        return new PrimitiveSerialDescriptor(serialName, kind);
    }

    /**
     * builder.elementNames.size() is read after builderAction has run, so the count includes what the action
     * added. Reading it earlier would always give the fresh builder's count.
     */
    public static final SerialDescriptorImpl buildClassSerialDescriptor(String serialName, SerialDescriptor[] typeParameters, Function1 builderAction) {
        if (StringsKt.isBlank(serialName)) {
            ArgumentErrors.fail("Blank serial names are prohibited");
            return null;
        }

        // The builder starts with only the serial name. builderAction adds the elements, and the
        // same builder object is handed to SerialDescriptorImpl.
        ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
        builderAction.invoke(builder);
        // An empty typeParameters array becomes an empty list.
        return new SerialDescriptorImpl(serialName, StructureKind.CLASS, builder.elementNames.size(), ArraysKt.toList(typeParameters), builder);
    }

    public static final SerialDescriptorImpl buildSerialDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builderAction) {
        if (StringsKt.isBlank(serialName)) {
            ArgumentErrors.fail("Blank serial names are prohibited");
            return null;
        }
        // Kind StructureKind.CLASS is refused here. Such descriptors go through buildClassSerialDescriptor,
        // which always uses StructureKind.CLASS.
        if (kind.equals(StructureKind.CLASS)) {
            ArgumentErrors.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }

        // Apart from the kind check, the steps match buildClassSerialDescriptor, with the caller's
        // kind passed through.
        ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
        builderAction.invoke(builder);
        return new SerialDescriptorImpl(serialName, kind, builder.elementNames.size(), ArraysKt.toList(typeParameters), builder);
    }

    public static SerialDescriptorImpl buildEmptySerialDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters) {
        if (StringsKt.isBlank(serialName)) {
            ArgumentErrors.fail("Blank serial names are prohibited");
            return null;
        }
        if (kind.equals(StructureKind.CLASS)) {
            ArgumentErrors.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }

        // No builder action runs. The element count is whatever a fresh builder's elementNames
        // holds.
        ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
        return new SerialDescriptorImpl(serialName, kind, builder.elementNames.size(), ArraysKt.toList(typeParameters), builder);
    }

    public static final ContentScale resolveSpec(AppScaleMode aspectRatioSpec) {
        // A null spec maps to -1 and falls to the default, giving ContentScales.Fit, the same result as case
        // 2.
        switch (aspectRatioSpec == null ? -1 : AppScaleModeSwitchMap.$SwitchMap$unnamed$AppScaleMode[aspectRatioSpec.ordinal()]) {
            // Case numbers come from AppScaleModeSwitchMap, not from ordinals directly, so which
            // mode lands on which case is decided by that table.
            case 1:
                return ContentScales.FillWidth;
            case 2:
                return ContentScales.Fit;
            case 3:
                return ContentScales.Crop;
            case 4:
                return ContentScales.FillBounds;
            case 5:
                return ContentScales.FillHeight;
            case 6:
                return ContentScales.Inside;
            default:
                return ContentScales.Fit;
        }
    }

    /**
     * The search is depth first. It returns the first accepted HorizontalScrollView under the
     * touch point, or null.
     */
    public static HorizontalScrollView findHorizontalScrollView(View view, MotionEvent event, boolean isRecursive) {

        HorizontalScrollView result = null;

        if (view == null) {
            return null;
        }
        Rect viewSize = new Rect();
        // Raw coordinates are screen positions, and they are compared with the view's global
        // visible rectangle. A view not under the touch returns null and its whole subtree is
        // skipped.
        view.getGlobalVisibleRect(viewSize);
        if (!viewSize.contains((int) event.getRawX(), (int) event.getRawY())) {
            return null;
        }

        // isRecursive only affects the view passed in. When it is true, that view is never
        // returned itself, and only its descendants are searched, each with false.
        if (!isRecursive && (view instanceof HorizontalScrollView)) {

            WeakHashMap map = ViewWeakMap.map;
            // A HorizontalScrollView is returned only when it is also a HorizontalScrollContract with getScrollEnabled
            // true and nested scrolling enabled.
            if (view.isNestedScrollingEnabled()
                    && (view instanceof HorizontalScrollContract) && ((HorizontalScrollContract) view).getScrollEnabled()) {
                return (HorizontalScrollView) view;
            }
        }

        if (view instanceof ViewGroup) {

            ViewGroup parent = (ViewGroup) view;
            int count = parent.getChildCount();
            int i;

            // Children are tried in index order, and the first non-null result ends the loop.
            for (i = 0; i < count; i++) {
                result = findHorizontalScrollView(parent.getChildAt(i), event, false);
                if (result != null) {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Each node type goes through its own remembered state and returns a NodeSelection of the
     * node, or null when it is not shown. Only stacks recurse into children, and tab nodes also
     * record their picked stack in nodeToGroup.
     */
    public static final NodeSelection resolveNodeSelection(PaywallNode node, PaywallTreeState state, LinkedHashMap nodeToGroup, Composer composer) {

        // Each startReplaceGroup call in a branch is matched by an end(false) before it returns. The StackNode, BoxNode and ButtonNode
        // branches make two startReplaceGroup calls and close both.
        if (node instanceof StackNode) {

            composer.startReplaceGroup(309889399);

            StackNode group = (StackNode) node;

            composer.startReplaceGroup(1306276511);

            // The stack's remembered state supplies both presence and the child list iterated
            // below.
            StackState groupSelection = StackStateFactory.remember(group, state, composer, 0);

            NodeSelection resultSelection = null;

            if (groupSelection.isPresent()) {

                for (PaywallNode groupNode : (List<PaywallNode>) groupSelection.children) {

                    // Recursion shares one composer, so the nested groups opened follow the tree
                    // shape and each child's visibility.
                    NodeSelection selection = resolveNodeSelection(groupNode, state, nodeToGroup, composer);

                    if (selection == null) {
                        continue;
                    }

                    // The first non-null child selection is kept, with (group, child) appended to
                    // its path. The loop goes past it only while the group's mode is a SingleMatchGroupMode and
                    // that selection is final. A second non-null child then only rewrites the
                    // kept result through NodeSelection.copy(result, null, 5), and the loop ends.
                    int i = (resultSelection != null) ? 1 : 0;

                    resultSelection = (i == 0) ? NodeSelection.copy(selection, CollectionsKt.plus(selection.path, new Pair<>(group, groupNode)), 3) : NodeSelection.copy(resultSelection, null, 5);

                    // Only keep looking while the first match is not final
                    if (i != 0 || !((GroupMode) groupSelection.mode.getValue() instanceof SingleMatchGroupMode) || !selection.isFinal) {
                        break;
                    }
                }

                // A present group that gave no child selection still yields a non-final selection of
                // itself. A group that is not present yields null.
                if (resultSelection == null) {
                    resultSelection = new NodeSelection(group, false, CollectionsKt.emptyList());
                }
            }

            composer.end(false);
            composer.end(false);
            return resultSelection;
        }
        if (node instanceof ActionNode) {
            composer.startReplaceGroup(309893814);
            NodeVisibility state2 = ActionVisibilityFactory.remember((ActionNode) node, state, composer, 0);

            boolean canContain = ((Boolean) state2.visible.getValue()).booleanValue();
            // An action node is final only when its remembered action holds a FinalAction. Hidden
            // action nodes give null.
            NodeSelection selection = canContain ? new NodeSelection(node, ((ActionHolder) state2.action.getValue()).value instanceof FinalAction, CollectionsKt.emptyList()) : null;

            composer.end(false);
            return selection;
        }

        if (node instanceof TopActionNode) {

            composer.startReplaceGroup(309900182);

            TopActionVisibility topSelection = TopActionVisibilityFactory.remember((TopActionNode) node, state, composer, 0);

            boolean visible = ((Boolean) topSelection.visible.getValue()).booleanValue();
            // The same rule applies as for ActionNode, but through the top action's own remembered
            // state.
            NodeSelection selection = visible ? new NodeSelection(node, ((ActionHolder) topSelection.action.getValue()).value instanceof FinalAction, CollectionsKt.emptyList()) : null;

            composer.end(false);
            return selection;
        }
        if (node instanceof PollingActionNode) {
            composer.startReplaceGroup(309906681);
            PollingActionNode pollNode = (PollingActionNode) node;
            boolean pollingOn = ((Boolean) PollingVisibilityFactory.remember(pollNode, state, composer, 0).visible.getValue()).booleanValue();
            // Finality here is read from the node's own action field, not from remembered state.
            // Only visibility is remembered.
            NodeSelection selection = pollingOn ? new NodeSelection(node, pollNode.action.value instanceof FinalAction, CollectionsKt.emptyList()) : null;
            composer.end(false);
            return selection;
        }
        if (node instanceof ItemNode) {
            composer.startReplaceGroup(309913047);

            boolean booleanValue = ((Boolean) ItemVisibilityFactory.remember((ItemNode) node, state, composer, 0).visible.getValue()).booleanValue();
            // Item nodes are never final, so they can be selected only as a non-final match.
            NodeSelection selection = booleanValue ? new NodeSelection(node, false, CollectionsKt.emptyList()) : null;

            composer.end(false);
            return selection;
        }
        if (node instanceof BoxNode) {
            composer.startReplaceGroup(1017540553);

            BoxNode boxNode = (BoxNode) node;

            boolean visible = (Boolean) BoxVisibilityFactory.remember(boxNode, state, composer, 0).visible.getValue();

            NodeSelection resultSelection = null;

            if (visible) {
                composer.startReplaceGroup(1677909131);
                // A visible box yields a selection of the box itself when its content stack is
                // present. The content's children are not searched, and the result is never final.
                resultSelection = selectionOf(node, boxNode.content, state, composer, 0);
            } else {
                // Distinct keys for the visible and hidden branches keep their slot contents apart
                // when visibility flips.
                composer.startReplaceGroup(475643090);
            }
            composer.end(false);
            composer.end(false);
            return resultSelection;
        }

        if (node instanceof ChildListNode) {
            composer.startReplaceGroup(309925175);

            boolean visible = ((Boolean) ChildListVisibilityFactory.remember((ChildListNode) node, state, composer, 0).visible.getValue()).booleanValue();
            NodeSelection selection = visible ? new NodeSelection(node, false, CollectionsKt.emptyList()) : null;

            composer.end(false);
            return selection;
        }

        if (node instanceof HeaderNode) {
            composer.startReplaceGroup(309930487);

            boolean visible = ((Boolean) HeaderVisibilityFactory.remember((HeaderNode) node, state, composer, 0).visible.getValue()).booleanValue();
            NodeSelection selection = visible ? new NodeSelection(node, false, CollectionsKt.emptyList()) : null;

            composer.end(false);
            return selection;
        }

        if (node instanceof ButtonNode) {
            composer.startReplaceGroup(1018082185);

            ButtonNode buttonNode = (ButtonNode) node;

            boolean visible = (Boolean) ButtonVisibilityFactory.remember(buttonNode, state, composer, 0).visible.getValue();

            NodeSelection verifySelection = null;

            if (visible) {
                composer.startReplaceGroup(1868378133);
                verifySelection = selectionOf(node, buttonNode.content, state, composer, 0);
            } else {
                composer.startReplaceGroup(2085214856);
            }

            composer.end(false);
            composer.end(false);
            return verifySelection;
        }

        if (node instanceof AdaptiveTabsNode) {
            composer.startReplaceGroup(1018241494);

            AdaptiveTabsNode adaptiveTabsNode = (AdaptiveTabsNode) node;

            boolean stateChanged = composer.changed(state);

            Object windowSizeReader = composer.rememberedValue();
            if (stateChanged || windowSizeReader == EmptySlot.marker) {
                // The reader is rebuilt when state changes, so the picker always reads the current
                // state.
                windowSizeReader = new PaywallStateReader(state, 2);
                composer.updateRememberedValue(windowSizeReader);
            }

            // The picker returns one stack chosen among the tab variants, and that stack is what
            // gets checked for presence below.
            StackNode group = TabsStackPicker.pick(adaptiveTabsNode, (Function0) windowSizeReader, composer, 0);

            // The group built for the tabs node is recorded in nodeToGroup under its PaywallNodeKey key.
            // updateSelection passes that map on into SelectionRecord.
            PaywallNodeKey key = new PaywallNodeKey(node);
            // The picked stack is recorded before presence is checked, so it is stored even when
            // the selection turns out null.
            nodeToGroup.put(key, group);

            NodeSelection selection = selectionOf(node, group, state, composer, 0);

            composer.end(false);
            return selection;
        }
        if (node instanceof PagedNode) {

            composer.startReplaceGroup(309951095);

            PagedNodeState nodeState = rememberNodeState((PagedNode) node, state, composer, 0);

            // A paged node is present or absent through its remembered PagedNodeState, and its
            // selection is never final.
            NodeSelection pagedSelection = nodeState.isPresent() ? new NodeSelection(node, false, CollectionsKt.emptyList()) : null;

            composer.end(false);
            return pagedSelection;
        }

        if (node instanceof PlainLeafNode) {
            composer.startReplaceGroup(309956663);

            boolean visible = ((Boolean) PlainLeafVisibilityFactory.remember((PlainLeafNode) node, state, composer, 0).visible.getValue()).booleanValue();
            NodeSelection selection = visible ? new NodeSelection(node, false, CollectionsKt.emptyList()) : null;

            composer.end(false);
            return selection;
        }

        composer.startReplaceGroup(309959870);
        composer.end(false);

        // Unlisted node types get empty groups so the group count stays the same, and they fall
        // back to their own isPresent.
        return (node.isPresent()) ? new NodeSelection(node, false, CollectionsKt.emptyList()) : null;
    }

    /**
     * Masking with 126 keeps six bits of i after shifting right by 3, so i = 48 passes 6 to StackStateFactory.remember.
     */
    public static final NodeSelection selectionOf(PaywallNode node, StackNode group, PaywallTreeState state, Composer composer, int i) {
        // The result names node, not group, with an empty path and isFinal false. i = 0 passes 0.
        return StackStateFactory.remember(group, state, composer, (i >> 3) & 126).isPresent()
                ? new NodeSelection(node, false, CollectionsKt.emptyList())
                : null;
    }

    /**
     * The listener is created once and stored as a tag on the view, so later calls return the same
     * instance. That tag must only ever hold a PoolingContainerListenerHolder, or the cast fails.
     */
    public static final PoolingContainerListenerHolder getPoolingContainerListener(View $this$poolingContainerListener) {
        final PoolingContainerListenerHolder listener
                = (PoolingContainerListenerHolder) $this$poolingContainerListener.getTag(R.id.pooling_container_listener_holder_tag);
        // A missing tag reads as null on first use, which leads to creating and storing the
        // holder.
        if (listener != null) {
            return listener;
        }
        final PoolingContainerListenerHolder addListener = new PoolingContainerListenerHolder();
        $this$poolingContainerListener.setTag(R.id.pooling_container_listener_holder_tag, addListener);
        return addListener;
    }

    /**
     * The matrix maps viewBox coordinates into the element rectangle. scaleType 0 uses the smaller
     * ratio, 1 uses the larger, and 2 uses the smaller ratio with centring. The aspect string
     * picks alignment, and "none" stretches each axis on its own.
     */
    public static Matrix computeViewBoxMatrix(RectF vbRect, RectF eRect, String aspectRatio, int scaleType) {
        double vbX = vbRect.left;
        double vbY = vbRect.top;
        double vbWidth = vbRect.width();
        double vbHeight = vbRect.height();
        double eX = eRect.left;
        double eY = eRect.top;
        double eRectWidth = eRect.width();
        double eRectHeight = eRect.height();
        // These are double divisions, so a zero-width or zero-height viewBox gives an infinite or
        // NaN ratio instead of throwing.
        double widthRatio = eRectWidth / vbWidth;
        double heightRatio = eRectHeight / vbHeight;
        double X = eX - vbX * widthRatio;
        double Y = eY - vbY * heightRatio;
        // Take viewBox 0,0,100,50 and element 0,0,200,200. The ratios are 2 and 4, and the scale
        // is 2. Because 2 > 1, X = 0 - (100 - 100) / 2 = 0 and Y = 0 - (100 - 50) / 2 = -25.
        if (scaleType == 2) {
            double scale = Math.min(widthRatio, heightRatio);
            if (scale > 1.0d) {
                X -= ((eRectWidth / scale) - vbWidth) / 2.0d;
                Y -= ((eRectHeight / scale) - vbHeight) / 2.0d;
            } else {
                X -= (eRectWidth - (vbWidth * scale)) / 2.0d;
                Y -= (eRectHeight - (vbHeight * scale)) / 2.0d;
            }
            heightRatio = scale;
            widthRatio = scale;
        } else {
            // Uniform scaling applies only with a non-"none" aspect and scaleType 0 or 1. Any
            // other scaleType keeps separate ratios and stretches.
            if (!aspectRatio.equals("none") && scaleType == 0) {
                double scale2 = Math.min(widthRatio, heightRatio);
                widthRatio = scale2;
                heightRatio = scale2;
            } else if (!aspectRatio.equals("none") && scaleType == 1) {
                double scale3 = Math.max(widthRatio, heightRatio);
                widthRatio = scale3;
                heightRatio = scale3;
            }
            // The translation is recomputed with the final scale before aligning
            X = eX - vbX * widthRatio;
            Y = eY - vbY * heightRatio;
            // With the same rects, "xMidYMid" and scaleType 0, the scale is 2 and X stays 0, while
            // Y = (200 - 100) / 2 = 50. The match is case-sensitive: "xMid"/"xMax" use a lowercase
            // x and "YMid"/"YMax" an uppercase Y.
            if (aspectRatio.contains("xMid")) {
                X += (eRectWidth - (vbWidth * widthRatio)) / 2.0d;
            }
            if (aspectRatio.contains("xMax")) {
                X = (eRectWidth - (vbWidth * widthRatio)) + X;
            }
            if (aspectRatio.contains("YMid")) {
                Y = (eRectHeight - (vbHeight * heightRatio)) / 2.0d + Y;
            }
            if (aspectRatio.contains("YMax")) {
                Y = (eRectHeight - (vbHeight * heightRatio)) + Y;
            }
        }
        Matrix matrix = new Matrix();
        // Translation is post-applied and scale is pre-applied, so a point is scaled first and
        // then translated: (10,10) with scale 2 and offset (0,50) maps to (20,70).
        matrix.postTranslate((float) X, (float) Y);
        matrix.preScale((float) widthRatio, (float) heightRatio);
        return matrix;
    }

    public static final SelectionRecord getNodeInfo(PaywallTreeState state, PaywallNode node) {
        // Records are keyed by PaywallNodeKey wrappers built fresh here. A node never written by
        // updateSelection gives null.
        return (SelectionRecord) ((Map) state.records.getValue()).get(new PaywallNodeKey(node));
    }

    public static final void recordIfInspecting(Composer composer, Integer key, Function2 function2from) {
        // The block is applied only while the composer is inserting, so later recompositions do
        // not apply it again.
        if (composer.inserting) {
            composer.apply(key, function2from);
        }
    }

    public static final boolean matches(ElementFilter filter, FilterableElement element) {
        // Each getClass call throws NullPointerException on a null argument, before filter.matches
        // runs.
        filter.getClass();
        element.getClass();
        return filter.matches(element);
    }

    public static final void inlineObserveSnapshots(ModifierNode observeSnapshots, Function0 block) {
        // The observer scope is created on first use and cached on the node, so repeated calls
        // reuse one scope as the observation key.
        ObserverNodeScope observer = observeSnapshots.observerScope;
        if (observer == null) {
            observer = new ObserverNodeScope((ObserverNode) observeSnapshots);
            observeSnapshots.observerScope = observer;
        }
        OwnerSnapshotObserver snapshotObserver = ((NodeOwner) NodeOwnerLookup.requireOwner(observeSnapshots)).getSnapshotObserver();
        OnObservedReadsChanged onChanged = OnObservedReadsChanged.instance;
        // Reads made inside block are observed under this node's scope, and OnObservedReadsChanged
        // is the callback for later changes.
        snapshotObserver.observer.observeReads(observer, onChanged, block);
    }

    public static final String readText(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] buffer = new char[8192];
        // Text is copied in chunks of up to 8192 chars until read returns -1. A read of 0 chars
        // just loops again. The reader is not closed here, so the caller keeps ownership of it.
        for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
            writer.write(buffer, 0, read);
        }
        return writer.toString();
    }

    public static final void runEffect(Composer $this$runRecomposeScopeEffect, Function1 function1) {
        // The block is applied with Unit as its value, wrapped in a NodeEffectBlock built with 9.
        $this$runRecomposeScopeEffect.apply(Unit.INSTANCE, new NodeEffectBlock(9, function1));
    }

    // Records the info for the node and, recursively, for all of its children
    public static final void collectInto(PaywallNode nodeTree, SelectionRecord nodeInfo, LinkedHashMap map) {

        // Every node of the subtree is mapped to the same nodeInfo object. An equal key met twice
        // keeps the last put.
        map.put(new PaywallNodeKey(nodeTree), nodeInfo);

        Iterable nodes;

        if (nodeTree instanceof StackNode) {
            nodes = ((StackNode) nodeTree).children;
        } else if (nodeTree instanceof BoxNode) {
            nodes = CollectionsKt.listOf(((BoxNode) nodeTree).content);
        } else if (nodeTree instanceof ButtonNode) {
            nodes = CollectionsKt.listOf(((ButtonNode) nodeTree).content);
        } else if (nodeTree instanceof AdaptiveTabsNode) {
            final AdaptiveTabsNode tabsNode = (AdaptiveTabsNode) nodeTree;
            // All three tab variants are recorded, whichever of them the picker would choose.
            nodes = CollectionsKt.listOf(tabsNode.compact, tabsNode.medium, tabsNode.expanded);
        } else if (nodeTree instanceof ChildListNode) {
            nodes = ((ChildListNode) nodeTree).children;
        } else if (nodeTree instanceof PagedNode) {
            PagedNode lpSpec = (PagedNode) nodeTree;

            // The header comes first. It is followed by a PagedItemList built from each item's
            // node, in item order.
            List childNodes = CollectionsKt.listOf(lpSpec.header);

            PagedItemList itemProvider = lpSpec.items;

            ArrayList items = itemProvider.items;

            ArrayList itemNodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

            for (PagedItem spec : (ArrayList<PagedItem>) items) {
                itemNodes.add(spec.node);
            }
            nodes = CollectionsKt.plus(childNodes, new PagedItemList(itemNodes));
        } else if (nodeTree instanceof WrapperNode) {
            nodes = CollectionsKt.listOf(((WrapperNode) nodeTree).child);
        } else {
            // Types not matched above are treated as leaves, so the recursion stops there.
            nodes = (nodeTree instanceof SingleChildNode)
                    ? CollectionsKt.listOf(((SingleChildNode) nodeTree).child)
                    : (nodeTree instanceof ChildHolderNode)
                        ? CollectionsKt.listOf(((ChildHolderNode) nodeTree).child)
                        : CollectionsKt.emptyList();
        }

        for (PaywallNode child : (Iterable<PaywallNode>) nodes) {
            collectInto(child, nodeInfo, map);
        }
    }

    public static final SaveableStateHolder rememberState(Composer composer) {

        composer.startReplaceGroup(1967007413);

        // An empty key array means the saved holder is never reset by key changes.
        Object[] objArr = new Object[0];

        // The factory is remembered once per slot, so rememberSaveable always receives the same
        // Function0.
        Object obj = composer.rememberedValue();
        if (obj == EmptySlot.marker) {
            obj = new SaveableStateHolderFactory(13);
            composer.updateRememberedValue(obj);
        }
        Function0 factory = (Function0) obj;
        SaveableStateHolder state = (SaveableStateHolder) RememberedStates.rememberSaveable(objArr, SaveableStateHolder.saver, factory, composer, 384);
        // The parent registry is re-read from the composition local on every call and written onto
        // the holder, even when the holder is restored.
        state.parentRegistry = (SaveableStateRegistry) composer.consume(SaveableRegistryLocal.local);

        composer.end(false);
        return state;
    }

    public static final PagedNodeState rememberNodeState(PagedNode node, PaywallTreeState state, Composer composer, int i) {

        node.getClass();
        state.getClass();

        // The policy is read once and used twice: in a newly built holder and in the setter near
        // the end.
        InitializationPolicy stateInitializationPolicy = state.initializationPolicy();

        // With i & 112 equal to 0, the XOR gives 48 > 32 and composer.changed(state) decides. With 48 it
        // gives 0, and only (i & 48) == 32 can make it true. A value of 32 forces true without
        // calling composer.changed.
        boolean rootStateChanged = ((i & 112) ^ 48) > 32 && composer.changed(state) ||
                (i & 48) == 32;

        Object rootReader = composer.rememberedValue();

        if (rootStateChanged || rootReader == EmptySlot.marker) {
            // Both readers wrap the same state and differ only in the int passed, 7 here and 8
            // below. Each sits in its own remembered slot.
            rootReader = new PaywallStateReader(state, 7);
            composer.updateRememberedValue(rootReader);
        }

        Function0 rootProvider = (Function0) rootReader;

        boolean policyStateChanged = ((i & 112) ^ 48) > 32 && composer.changed(state) ||
                (i & 48) == 32;

        Object policyReader = composer.rememberedValue();

        if (policyStateChanged || policyReader == EmptySlot.marker) {
            policyReader = new PaywallStateReader(state, 8);
            composer.updateRememberedValue(policyReader);
        }

        Function0 policyProvider = (Function0) policyReader;
        // The coroutine scope is remembered by the composer and passed into a new holder, and it
        // is also re-set on the holder below.
        RememberedCoroutineScope coroutineScope = RememberedScopes.rememberCoroutineScope(composer);

        // The node uses the same scheme in the low slot. An i & 14 of 0 asks composer.changed(node), 4
        // forces true, and 6 gives false without asking.
        boolean nodeChanged = ((
                ((i & 14) ^ 6) > 4 &&
                        composer.changed(node)) ||
                (i & 6) == 4);

        Object remembered = composer.rememberedValue();

        // The holder is rebuilt only when the node changes or the slot is empty. Other calls reuse
        // it as it was remembered.
        if (nodeChanged || remembered == EmptySlot.marker) {

            remembered = new PagedNodeState(coroutineScope, stateInitializationPolicy, node, rootProvider, policyProvider);

            composer.updateRememberedValue(remembered);
        }
        PagedNodeState stateHolder = (PagedNodeState) remembered;
        // The coroutine scope is written on every call, even when the holder was reused. The policy is
        // written only when non-null, so a null keeps the previous value.
        stateHolder.coroutineScope.setValue(coroutineScope);

        if (stateInitializationPolicy != null) {
            stateHolder.initializationPolicy.setValue(stateInitializationPolicy);
        }

        return stateHolder;
    }

    public static final void updateSelection(PaywallNode node, PaywallTreeState state, Composer composer) {

        node.getClass();
        state.getClass();

        SnapshotMutableState selectedNodes = state.records;
        composer.startReplaceGroup(-1809822143);
        // Only a StackNode whose isRoot equals TRUE, and only while state.blocking is null, is processed. Any other
        // node just makes the startReplaceGroup and end(false) calls.
        if ((node instanceof StackNode) && Intrinsics.areEqual(((StackNode) node).isRoot, Boolean.TRUE) && state.blocking == null) {

            StackNode rootGroup = (StackNode) node;

            // This map is filled during resolution, by the AdaptiveTabsNode branch, with the stack
            // picked for each tabs node.
            LinkedHashMap nodeToGroup = new LinkedHashMap<>();

            NodeSelection selection = resolveNodeSelection(node, state, nodeToGroup, composer);

            // A null selection gives an empty path, so the record always carries a list.
            List hierarchy = selection != null ? selection.path : null;
            if (hierarchy == null) {
                hierarchy = CollectionsKt.emptyList();
            }

            // Only a final selection yields a selected node
            PaywallNode selectedNode = null;
            if (selection != null && selection.isFinal) {
                selectedNode = selection.node;
            }

            ArrayList groupNodes = new ArrayList<>();

            // groupNodes is filled only when there is a selected node, and only with path pairs
            // whose group's mode is a TrackedGroupMode.
            if (selectedNode != null) {
                composer.startReplaceGroup(-1691771902);

                // Each path pair is a (group, chosen child) pair added by the stack branch of
                // resolveNodeSelection.
                for (Pair pair : (List<Pair>) hierarchy) {

                    StackNode group = (StackNode) pair.getFirst();

                    PaywallNode groupNode = (PaywallNode) pair.getSecond();

                    // Remembering each group's state here adds composer groups that exist only
                    // while a node is selected, inside the -1691771902 group.
                    if ((GroupMode) StackStateFactory.remember(group, state, composer, 0).mode.getValue() instanceof TrackedGroupMode) {
                        groupNodes.add(new Pair(group, groupNode));
                    }
                }
            } else {
                composer.startReplaceGroup(-1691771903);
            }
            composer.end(false);
            // One record is built for the whole root, and collectInto shares it with every node
            // below.
            SelectionRecord nodeInfo = new SelectionRecord(rootGroup, selectedNode, groupNodes, hierarchy, nodeToGroup);

            LinkedHashMap nodeSelections = new LinkedHashMap<>();
            collectInto(node, nodeInfo, nodeSelections);
            // MapsKt.plus returns a new map in which entries for this subtree replace existing
            // ones with the same key. Records for other keys are kept.
            selectedNodes.setValue(MapsKt.plus((Map) selectedNodes.getValue(), nodeSelections));
            // state.hasSelection is updated only when this node is state.root.
            if (node == state.root) {
                boolean hasSelection = selectedNode != null;
                state.hasSelection.setValue(hasSelection);
            }
        }
        composer.end(false);
    }

    /**
     * The value is stored and block runs only when composer.inserting is set or the stored value differs
     * per Intrinsics.areEqual.
     */
    public static final void updateIfChanged(Composer composer, Object value, Function2 block) {
        // On first insertion the block always runs. Later it runs only for a changed value, and
        // the new value is stored before the block is applied.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static final boolean shouldLoadUrl(String targetUrl, String baseUrl, boolean httpsOnly) {

        if (targetUrl != null) {
            String origin = parseOrigin(targetUrl);
            if ((origin != null) && StringsKt.startsWith(origin, "https://", false)) {
                String baseOrigin = baseUrl != null ? parseOrigin(baseUrl) : null;
                // A null or unparseable base gives a null baseOrigin, which never equals an
                // origin, so with httpsOnly true the result is then true.
                if (!httpsOnly || origin.equals(baseOrigin)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static final KotlinType getStarProjectedType(TypeParameterDescriptor typeParameter) {
        // getClass serves as a null check here and on the values below, throwing
        // NullPointerException on null.
        typeParameter.getClass();

        DeclarationDescriptor containingDeclaration = typeParameter.getContainingDeclaration();
        containingDeclaration.getClass();
        Variance variance = Variance.OUT_VARIANCE;

        String description;
        if (containingDeclaration instanceof ClassifierDescriptor) {
            final ClassifierDescriptor classDescriptor = (ClassifierDescriptor) containingDeclaration;
            Iterable parameters = classDescriptor.getTypeConstructor().getParameters();
            parameters.getClass();

            // The type constructors of the class's own type parameters are collected in
            // declaration order for the substitution.
            List<TypeConstructor> arr = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters, 10));

            for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) parameters) {

                TypeConstructor arg = parameter.getTypeConstructor();
                arg.getClass();

                arr.add(arg);
            }

            List upperBounds = typeParameter.getUpperBounds();
            upperBounds.getClass();

            KotlinBuiltIns builtIns = DescriptorUtils.getBuiltIns(typeParameter);

            StarProjectionSubstitution substitutor = new StarProjectionSubstitution(0, arr);

            // CollectionsKt.first throws NoSuchElementException if the upper-bound list is empty.
            // Substitution is done with OUT_VARIANCE.
            KotlinType type1 = new TypeSubstitutor(substitutor).substitute((KotlinType) CollectionsKt.first(upperBounds), variance);

            // The result is the first upper bound, with the containing declaration's own
            // parameters substituted. A null result falls back to builtIns.getDefaultBound().
            return type1 == null ? builtIns.getDefaultBound() : type1;
        }

        // Only ClassifierDescriptor and FunctionDescriptor containers are handled. Anything else is reported through ArgumentErrors.fail and throws
        // IllegalArgumentException.
        if (!(containingDeclaration instanceof FunctionDescriptor)) {
            description = "Unsupported descriptor type to build star projection type based on type parameters of it";
            ArgumentErrors.fail(description);
            return null;
        }

        // For a function, the substitution is built from the function's own type parameters, and
        // the steps match the class branch.
        FunctionDescriptor newPpl = (FunctionDescriptor) containingDeclaration;
        Iterable typeParams = newPpl.getTypeParameters();
        typeParams.getClass();

        List arguments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeParams, 10));
        for (Object obj : typeParams) {
            final TypeConstructor arg = ((TypeParameterDescriptor) obj).getTypeConstructor();
            arg.getClass();
            arguments.add(arg);
        }

        List list = typeParameter.getUpperBounds();
        list.getClass();

        KotlinBuiltIns builtIns = DescriptorUtils.getBuiltIns(typeParameter);

        StarProjectionSubstitution substitutor = new StarProjectionSubstitution(0, arguments);

        KotlinType type2 = new TypeSubstitutor(substitutor).substitute((KotlinType) CollectionsKt.first(list), variance);

        return type2 == null ? builtIns.getDefaultBound() : type2;
    }

    public static final Pair pairOf(Object first, Object second) {
        // A Kotlin Pair is built from the two values in the order given.
        return new Pair<>(first, second);
    }

    /**
     * The seven abstract hooks below are never called by the static helpers in this class.
     * Subclasses supply them for creating listener and waiter nodes, linking them and swapping a
     * future's head, value and next fields.
     */
    public abstract FutureListenerNode createHandle(ListenableFutureState future);

    public abstract FutureWaiter createSlot(ListenableFutureState future);

    public abstract void linkNext(FutureWaiter node, FutureWaiter next);

    public abstract void setOwner(FutureWaiter node, Thread thread);

    public abstract boolean compareAndSetHead(ListenableFutureState future, FutureListenerNode expect, FutureListenerNode update);

    public abstract boolean compareAndSetValue(FutureState future, Object expect, Object update);

    public abstract boolean compareAndSetNext(FutureState future, FutureWaiter expect, FutureWaiter update);
}
