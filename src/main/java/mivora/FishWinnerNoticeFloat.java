/*
 * Composes a winner notice: a Box holding a background image, with a Row on top, shaped through
 * CornerKt.roundedCorner, that shows the notice text. Each layout node is emitted by hand in the
 * same order: open replaceable groups, remember a measure policy, create or reuse the node, update
 * its measure policy, composition locals and key hash, materialize the modifier, then compose the
 * children. The text comes from a HSingTextXView built by FishWinnerNoticeFloat$TextViewFactory
 * and filled by a local binder, except in inspection mode, where a placeholder string is drawn
 * instead. A restart scope reruns showNotice on recomposition.
 */
package mivora;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

import d2.h_2;

import banner.FeedItem;

import g0.m2_2;
import g0.q3_2;

import j1.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import modifiers.CornerKt;

public final class FishWinnerNoticeFloat {
    /**
     * Only notice.getText() is read, and only inside the binder. No skip check on changed is made,
     * so each call composes the whole tree.
     */
    public static final void showNotice(FeedItem.SpannableItem notice, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(notice, "notice");
        // This group must be closed by endRestartGroup at the end. 133833876 is reused as the
        // trace key, so both identify this call.
        Composer $composer = composer.startRestartGroup(133833876);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(133833876, changed, -1, "com.fensalin.singlite.function.global.notice.floats.FishWinnerNoticeFloat (FishWinnerNoticeFloat.kt:42)");
        }
        // Modifier.Companion is kept in its own variable because the background image and the Row
        // both start again from it, not from the outer Box chain built next.
        Modifier.Companion $this$fillMaxWidth$iv = Modifier.Companion;
        Modifier $this$height$iv = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.h($this$fillMaxWidth$iv,
                0.0F, 1, null), h_2.l(61));
        // Each start here pairs with an end near the bottom, innermost first. The Box opens
        // 733328855 and -1323940314, the Row opens 693286680 and -1323940314, and each child block
        // opens 2058660585.
        $composer.startReplaceableGroup(733328855);
        r0.c_2.a_2 alignmentCompanion = r0.c_2.a;
        MeasurePolicy measurePolicy$iv$iv = BoxKt.rememberBoxMeasurePolicy(alignmentCompanion.o(), false, $composer, 0);
        $composer.startReplaceableGroup(-1323940314);
        int compoundKeyHash$iv$iv$iv = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap$iv$iv$iv = $composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> factory$iv$iv$iv = uiNodeCompanion.getConstructor();
        Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> materializerOf$iv$iv = x_2.c($this$height$iv);
        // invalidApplier throws, so composition stops before a node is created under an applier of
        // the wrong kind.
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // A new node is made on first composition and the existing one is reused afterwards; the
        // updates below run in both cases.
        if ($composer.getInserting()) {
            $composer.createNode(factory$iv$iv$iv);
        } else {
            $composer.useNode();
        }
        Composer $this$update$iv$iv$iv = q3_2.a($composer);
        q3_2.c($this$update$iv$iv$iv, measurePolicy$iv$iv, uiNodeCompanion.getSetMeasurePolicy());
        q3_2.c($this$update$iv$iv$iv, localMap$iv$iv$iv, uiNodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash$iv$iv$iv = uiNodeCompanion.getSetCompositeKeyHash();
        // The key hash is applied only when inserting or when it differs from the remembered
        // value. The remembered slot is updated with it so the next comparison holds.
        if ($this$update$iv$iv$iv.getInserting() || !Intrinsics.areEqual($this$update$iv$iv$iv.rememberedValue(), compoundKeyHash$iv$iv$iv)) {
            $this$update$iv$iv$iv.updateRememberedValue(compoundKeyHash$iv$iv$iv);
            $this$update$iv$iv$iv.apply(compoundKeyHash$iv$iv$iv, setCompositeKeyHash$iv$iv$iv);
        }
        materializerOf$iv$iv.invoke(m2_2.a(m2_2.b($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        BoxScopeInstance $receiver$iv$iv = BoxScopeInstance.INSTANCE;
        ImageKt.Image(PainterResources_androidKt.painterResource(com.fensalin.joyparty.R.drawable.game_banner_bg_fishing, $composer, 0), null,
                androidx.compose.foundation.layout.m_2.f($this$fillMaxWidth$iv, 0.0F, 1, null), null, null, 0.0F, null, $composer, 440, 120);
        // The Row starts from bare Modifier.Companion and chains j_2.m with h_2.l(80) and
        // h_2.l(19), then m_2.n with h_2.l(275) and h_2.l(20), then CornerKt.roundedCorner with
        // h_2.l(10), then e_2.c.
        Modifier modifier$iv = androidx.compose.foundation.e_2.c(CornerKt.roundedCorner(androidx.compose.foundation.layout.m_2.n(androidx.compose.foundation.layout.j_2.m($this$fillMaxWidth$iv,
                h_2.l(80), h_2.l(19), 0.0F, 0.0F, 12, null), h_2.l(275), h_2.l(20)), h_2.l(10), false), 0, 0, 0, 0,
                null, 0.0F, 63, null);
        r0.c_2.c_3 verticalAlignment$iv = alignmentCompanion.i();
        $composer.startReplaceableGroup(693286680);
        MeasurePolicy rowMeasurePolicy$iv$iv = RowKt.rowMeasurePolicy(t.b_2.a.e(), verticalAlignment$iv, $composer, 48);
        // The same create-or-reuse and update sequence as for the Box, repeated for the Row node
        // with its own key hash and locals.
        $composer.startReplaceableGroup(-1323940314);
        int compoundKeyHash$iv$iv = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap$iv$iv$iv2 = $composer.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> factory$iv$iv$iv3 = uiNodeCompanion.getConstructor();
        Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> materializerOf$iv$iv2 = x_2.c(modifier$iv);
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(factory$iv$iv$iv3);
        } else {
            $composer.useNode();
        }
        Composer this_$iv$iv$iv = q3_2.a($composer);
        q3_2.c(this_$iv$iv$iv, rowMeasurePolicy$iv$iv, uiNodeCompanion.getSetMeasurePolicy());
        q3_2.c(this_$iv$iv$iv, localMap$iv$iv$iv2, uiNodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash$iv$iv$iv2 = uiNodeCompanion.getSetCompositeKeyHash();
        if (this_$iv$iv$iv.getInserting() || !Intrinsics.areEqual(this_$iv$iv$iv.rememberedValue(), compoundKeyHash$iv$iv)) {
            this_$iv$iv$iv.updateRememberedValue(compoundKeyHash$iv$iv);
            this_$iv$iv$iv.apply(compoundKeyHash$iv$iv, setCompositeKeyHash$iv$iv$iv2);
        }
        materializerOf$iv$iv2.invoke(m2_2.a(m2_2.b($composer)), $composer, 0);
        $composer.startReplaceableGroup(2058660585);
        RowScopeInstance $this$Row = RowScopeInstance.INSTANCE;
        // The two branches open different group keys, -1226967914 and -1226967705. Switching
        // between preview and real view therefore replaces the slot contents instead of reusing
        // them.
        if ($composer.consume(InspectionModeKt.getLocalInspectionMode()).booleanValue()) {
            // Placeholder text for previews, where the Android view cannot be used
            $composer.startReplaceableGroup(-1226967914);
            // Drawn at 13 sp, like the text view, in Color(4294967295L), which is ARGB 0xFFFFFFFF,
            // opaque white.
            c0.i0_2.b("\u592a\u5e25\u4e86\uff01xxxx\uff08\u7528\u6236\u540d\u7a31\uff09\u6f01\u7fc1\u5728\u6355\u9b5a\u6a02\u5712\u7372\u5f97xxxxx\u947d\u77f3\u734e\u52f5\uff01",
                    null, ColorKt.Color(4294967295L), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, $composer, 3462, 0, 131058);
            $composer.endReplaceableGroup();
        } else {
            $composer.startReplaceableGroup(-1226967705);
            // Captures notice from the enclosing call. Each composition passes a new binder, so
            // the text that AndroidView sets follows the latest notice.
            final class FishWinnerTextBinder extends Lambda implements Function1 {
                FishWinnerTextBinder() {
                    super(1);
                }

                public final void update(HSingTextXView it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    it.setText(notice.getText());
                }

                @Override
                public Object invoke(Object o) {
                    update((HSingTextXView) o);
                    return Unit.INSTANCE;
                }
            }
            AndroidView_androidKt.AndroidView(FishWinnerNoticeFloat$TextViewFactory.INSTANCE, null, new FishWinnerTextBinder(), $composer, 6, 2);
            $composer.endReplaceableGroup();
        }
        // Closes innermost first: the Row child group, the Row node and the Row's two groups, then
        // the Box child group, the Box node and the Box's two groups.
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing in this call can be invalidated. Otherwise it
        // receives a lambda that reruns showNotice.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class FishWinnerNoticeRecomposer extends Lambda implements Function2 {
                FishWinnerNoticeRecomposer() {
                    super(2);
                }

                public final void recompose(Composer recomposer, int i) {
                    // changed | 1 sets the low force bit before updateChangedFlags, and the notice
                    // captured from the first call is passed again.
                    FishWinnerNoticeFloat.showNotice(notice, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    recompose((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new FishWinnerNoticeRecomposer());
        }
    }
}
