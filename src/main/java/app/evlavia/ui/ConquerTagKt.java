/*
 * Two composables that each draw a fixed-size box centred on its content, with the shared
 * tagBackground brush added to its modifier chain, and put a lambda from ConquerTagSingletons
 * inside it through ContentWrapper. ConquerTag uses 50 and 20 dp with the first lambda;
 * ConquerSmallTag uses 32 and 13 dp with the second. Both take the same path: work out dirty flags
 * for the optional modifier, then either skip or build the Box node by hand in the composer. Last,
 * they register a restart lambda that calls the same function again with the captured modifier and
 * defaultBits.
 */
package app.evlavia.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import wrapper.ContentWrapperKt;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.Applier;
import g0.ComposablesKt;
import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;
import g0.SkippableUpdater;
import g0.Updater;

import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r0.Alignment;

import w0.Brush;
import w0.Color;

public final class ConquerTagKt {

    // Horizontal gradient: transparent edges, translucent black in the middle
    private static final w0.f1_2 tagBackground = Brush.Companion.b(Brush.Companion, CollectionsKt.listOf(Color.h(Color.Companion.e()), Color.h(Color.p(Color.Companion.a(), 0.8f, 0.0f, 0.0f, 0.0f, 14, (Object) null)), Color.h(Color.p(Color.Companion.a(), 0.8f, 0.0f, 0.0f, 0.0f, 14, (Object) null)), Color.h(Color.Companion.e())), 0.0f, 0.0f, 0, 14, (Object) null);

    /**
     * Only the modifier is tracked. Bit 1 of defaultBits means the caller left it out, and bits 2
     * and 4 of changed (mask 14) carry a change state the caller already knows; if neither is
     * given, the composer is asked.
     */
    public static final void ConquerSmallTag(Modifier modifier, Composer composer, int changed, int defaultBits) {
        int dirty;
        Composer current = composer.startRestartGroup(-1701136652);
        int modifierDefault = defaultBits & 1;
        // Example: defaultBits 1 gives dirty = changed | 6. If a modifier is passed and changed &
        // 14 is 0, a changed modifier adds 4 and an equal one adds 2.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (current.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Skip when the inputs are unchanged and recomposition may be skipped
        if ((dirty & 11) != 2 || !current.getSkipping()) {
            // A defaulted modifier resolves to the empty Modifier.Companion chain, which is why
            // callers may leave it out.
            Modifier resolved = modifierDefault != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1701136652, changed, -1, "com.fensalin.singlite.function.evlavia.ui.ConquerSmallTag (ConquerTag.kt:68)");
            }
            // The resolved modifier goes through m_2.q with 32 dp and then m_2.i with 13 dp before
            // the brush is added, so the caller's own modifiers come first in the chain.
            Modifier sized = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.q(resolved, d2.Dp.l(32)), d2.Dp.l(13));
            androidx.compose.foundation.layout.e_2 boxScopeInstance = androidx.compose.foundation.layout.e_2.a;
            Modifier background = androidx.compose.foundation.c_2.b(sized, tagBackground, null, 0.0f, 6, (Object) null);
            Alignment center = Alignment.Companion.e();
            current.startReplaceableGroup(733328855);
            // The Box measure policy uses centre alignment without passing minimum constraints on
            // to the child, and it is remembered so the same policy comes back while the alignment
            // is unchanged.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, current, 6);
            current.startReplaceableGroup(-1323940314);
            // The composite key hash marks this node's place in the composition. It is written to
            // the node further down, and only when it differs.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap localMap = current.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = node.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(background);
            // A node can only be built under an Applier-backed composer. Any other composer goes
            // to ComposablesKt.invalidApplier before a node is touched.
            if (!(current.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            // On first insertion a new ComposeUiNode comes from the constructor. On later passes
            // the existing node is reused, and only the updates that follow apply to it.
            if (current.getInserting()) {
                current.createNode(constructor);
            } else {
                current.useNode();
            }
            Composer updater = Updater.a(current);
            // Updater.c gets each value paired with its ComposeUiNode setter: first the measure
            // policy, then the resolved composition locals.
            Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setKeyHash = node.getSetCompositeKeyHash();
            // The hash is kept as a remembered value and applied only while inserting or when it
            // has changed, so a steady hash causes no setter call.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), (Object) Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            // Materializes the modifier chain onto the node. This has to run after the node exists
            // and before the child content is composed inside it.
            content.invoke(SkippableUpdater.a(SkippableUpdater.b(current)), current, 0);
            current.startReplaceableGroup(2058660585);
            // Composes the second singleton lambda inside the box through ContentWrapper;
            // ConquerTag passes the first one instead.
            ContentWrapperKt.ContentWrapper(ConquerTagSingletons.INSTANCE.getLambda2(), current, 6);
            // Groups close in reverse order of opening: the content group, then the node, then the
            // two replaceable groups.
            current.endReplaceableGroup();
            current.endNode();
            current.endReplaceableGroup();
            current.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Storing the resolved value here means the restart lambda captures it rather than the
            // raw argument.
            modifier = resolved;
        } else {
            // Skipping leaves the previous output and slot contents as they were.
            current.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed. Otherwise the lambda below
        // lets the runtime recompose this tag on its own.
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            Modifier captured = modifier;
            final class ConquerSmallTagContent extends Lambda implements Function2 {
                ConquerSmallTagContent() {
                    super(2);
                }

                public final void recompose(Composer composer2, int force) {
                    // Reruns with the captured modifier and the original defaultBits. The lowest
                    // bit is set on changed, which makes dirty & 11 odd, so the skip check cannot
                    // match on that rerun.
                    ConquerTagKt.ConquerSmallTag(captured, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    recompose((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new ConquerSmallTagContent());
        }
    }

    /**
     * The body matches ConquerSmallTag line for line and differs only in the group key, the two
     * sizes and which singleton lambda it uses. An edit to one usually has to be made in both.
     */
    public static final void ConquerTag(Modifier modifier, Composer composer, int changed, int defaultBits) {
        int dirty;
        // startRestartGroup is paired with endRestartGroup below on both the run path and the skip
        // path, which is why the skip branch still falls through to it.
        Composer current = composer.startRestartGroup(-1742584649);
        int modifierDefault = defaultBits & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // When the caller passes a modifier without known change bits, the composer compares
            // it with the last one: a different modifier sets 4, an equal one sets 2.
            dirty = changed | (current.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Skip when the inputs are unchanged and recomposition may be skipped
        if ((dirty & 11) != 2 || !current.getSkipping()) {
            Modifier resolved = modifierDefault != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1742584649, changed, -1, "com.fensalin.singlite.function.evlavia.ui.ConquerTag (ConquerTag.kt:38)");
            }
            // Here the two calls get 50 dp and 20 dp, and tagBackground is then added to the
            // chain.
            Modifier sized = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.q(resolved, d2.Dp.l(50)), d2.Dp.l(20));
            androidx.compose.foundation.layout.e_2 boxScopeInstance = androidx.compose.foundation.layout.e_2.a;
            Modifier background = androidx.compose.foundation.c_2.b(sized, tagBackground, null, 0.0f, 6, (Object) null);
            Alignment center = Alignment.Companion.e();
            current.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, current, 6);
            current.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap localMap = current.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = node.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(background);
            if (!(current.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode is closed by endNode after the content, so everything composed
            // between the two belongs to this box node.
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(constructor);
            } else {
                current.useNode();
            }
            Composer updater = Updater.a(current);
            Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setKeyHash = node.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), (Object) Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            content.invoke(SkippableUpdater.a(SkippableUpdater.b(current)), current, 0);
            current.startReplaceableGroup(2058660585);
            // The first singleton lambda is laid out by the centred Box policy remembered above.
            ContentWrapperKt.ContentWrapper(ConquerTagSingletons.INSTANCE.getLambda1(), current, 6);
            current.endReplaceableGroup();
            current.endNode();
            current.endReplaceableGroup();
            current.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The restart lambda captures the resolved modifier, not the raw argument.
            modifier = resolved;
        } else {
            current.skipToGroupEnd();
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            Modifier captured = modifier;
            final class ConquerTagContent extends Lambda implements Function2 {
                ConquerTagContent() {
                    super(2);
                }

                public final void recompose(Composer composer2, int force) {
                    // Same rerun as the small tag: it passes the captured modifier, changed with
                    // its low bit set, and the untouched defaultBits.
                    ConquerTagKt.ConquerTag(captured, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    recompose((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new ConquerTagContent());
        }
    }
}
