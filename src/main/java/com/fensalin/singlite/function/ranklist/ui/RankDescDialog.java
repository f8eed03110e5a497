/*
 * Draws the rank description dialog in Compose through a singleton. Dialog passes onDismissRequest
 * to androidx.compose.ui.window.b_2.a and, through DialogBody, to Content as its onClick, so
 * pressing the confirm box runs the same callback as a dismiss request. Content emits a column and
 * a nested box, taking its texts from string resources and its styles from fixed sizes and
 * colours. Both composables turn $changed and $default into dirty bits, may skip their body, and
 * register a restart lambda that calls them again with the same arguments.
 */
package com.fensalin.singlite.function.ranklist.ui;

import androidx.compose.foundation.c_2;
import androidx.compose.foundation.gestures.d_2;

import kotlin.Unit;

import d2.h_2;
import d2.t_2;

import f0.k_2;

import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.ScopeUpdateScope;
import g0.Updater;
import g0.d2_2;
import g0.f_2;
import g0.j_2;
import g0.m2_2;

import androidx.compose.ui.layout.MeasurePolicy;
import j1.x_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s.n_2;

import t.Arrangement;
import t.i_2;
import t.l_2;

import w0.ColorKt;
import w0.q1_2;

import y.g_2;

public final class RankDescDialog {
    public static final RankDescDialog INSTANCE = new RankDescDialog();

    /**
     * Bit 0 of $default marks modifier as not supplied and bit 1 marks onClick; in $changed the
     * modifier's state sits under mask 0xe and onClick's under 0x70, and $dirty collects both.
     */
    public final void Content(androidx.compose.ui.e_2 modifier, Function0<Unit> onClick, Composer $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer $composer2 = $composer.q(1790274757);
        int modifierDefaulted = $default & 1;
        int $dirty;
        androidx.compose.ui.e_2 resolvedModifier;
        // A defaulted modifier gets 6 in its slot, so no comparison is made; the value is replaced
        // by e_2.a_5 only inside the branch that runs the body.
        if (modifierDefaulted != 0) {
            $dirty = $changed | 6;
            resolvedModifier = modifier;
        } else if (($changed & 0xe) == 0) {
            resolvedModifier = modifier;
            $dirty = $changed | ($composer2.Q(modifier) ? 4 : 2);
        } else {
            resolvedModifier = modifier;
            $dirty = $changed;
        }

        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            $dirty |= $composer2.m(onClick) ? 32 : 16;
        }

        // 0x5b tests bits 0, 1, 3, 4 and 6, and 18 needs exactly bits 1 and 4 among them: dirty
        // 18, with both slots reporting 2, may skip, while dirty 20, with the modifier reporting
        // 4, always runs the body.
        if (($dirty & 0x5b) == 18 && $composer2.t()) {
            $composer2.B();
        } else {
            if (modifierDefaulted != 0) {
                resolvedModifier = androidx.compose.ui.e_2.a_5;
            }

            if (ComposerKt.K()) {
                ComposerKt.V(1790274757, $dirty, -1, "com.fensalin.singlite.function.ranklist.ui.RankDescDialog.Content (RankDescDialog.kt:35)");
            }

            // The value 20 feeds three h_2.l calls below: the g_2.e shape here, the title's
            // spacing and the description box.
            float padding = 20;
            androidx.compose.ui.e_2 clippedModifier = t0.g_2.a(resolvedModifier, g_2.e(h_2.l(padding)));
            q1_2.a_2 colors = q1_2.b;
            // The same colors.g() value is applied again to the description box below.
            androidx.compose.ui.e_2 columnModifier = c_2.d(clippedModifier, colors.g(), null, 2, null);
            r0.c_2.a_2 alignments = r0.c_2.a;
            r0.c_2.b_2 horizontalAlignment = alignments.g();

            // Column holding the title, the scrollable description, a divider and the confirm button
            $composer2.e(-483455358);
            MeasurePolicy columnPolicy = i_2.a(Arrangement.a.f(), horizontalAlignment, $composer2, 48);
            $composer2.e(-1323940314);
            int columnKeyHash = j_2.a($composer2, 0);
            CompositionLocalMap columnLocals = $composer2.E();
            l1.g_2.a_2 uiNode = l1.g_2.q0;
            Function0<l1.g_2> columnFactory = uiNode.a();
            Function3<m2_2<l1.g_2>, Composer, Integer, Unit> columnContent = x_2.c(columnModifier);
            if (!($composer2.w() instanceof f_2)) {
                j_2.c();
            }

            $composer2.s();
            if ($composer2.n()) {
                $composer2.S(columnFactory);
            } else {
                $composer2.G();
            }

            Composer columnUpdater = Updater.a($composer2);
            Updater.c(columnUpdater, columnPolicy, uiNode.e());
            Updater.c(columnUpdater, columnLocals, uiNode.g());
            Function2 setColumnKeyHash = uiNode.b();
            // setColumnKeyHash reruns only when columnUpdater.n() is true or the stored value
            // differs from columnKeyHash, so an unchanged hash costs only one comparison.
            if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
                columnUpdater.H(columnKeyHash);
                columnUpdater.A(columnKeyHash, setColumnKeyHash);
            }

            columnContent.invoke(m2_2.a(m2_2.b($composer2)), $composer2, 0);
            $composer2.e(2058660585);
            l_2 columnScope = l_2.a;

            String title = o1.g_2.a(com.fensalin.joyparty.R.string.desc_title, $composer2, 0);
            // In the trailing 16777212 (0xFFFFFC) only bits 0 and 1 are clear, so only the first
            // two arguments, colors.a() and t_2.e(17), are taken as given and the rest use their
            // defaults.
            r1.i0_2 titleStyle = new r1.i0_2(colors.a(), t_2.e(17), null, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null);
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            c0.i0_2.b(title, androidx.compose.foundation.layout.j_2.m(modifierCompanion, 0.0F, h_2.l(padding), 0.0F, h_2.l(15), 5, null), 0L,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer2, 48, 1572864, 65532);

            androidx.compose.ui.e_2 contentBackground = c_2.d(androidx.compose.foundation.layout.j_2.k(androidx.compose.foundation.layout.m_2.i(modifierCompanion,
                    h_2.l(286)), h_2.l(padding), 0.0F, 2, null), colors.g(), null, 2, null);
            q.o_2 orientation = q.o_2.Vertical;
            androidx.compose.ui.e_2 scrollableContent = d_2.k(contentBackground, androidx.compose.foundation.x_2.c(0, $composer2, 0, 1), orientation, false, false,
                    null, null, 60, null);
            String description = o1.g_2.a(com.fensalin.joyparty.R.string.coin_rank_content, $composer2, 0);
            // Mask 16646140 is 0xFDFFFC: bits 0, 1 and 17 are clear, matching the three supplied
            // arguments, which are the colour, t_2.e(13) and t_2.c(19.5) at index 17.
            r1.i0_2 descriptionStyle = new r1.i0_2(ColorKt.c(4283121744L), t_2.e(13), null, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, null, null, t_2.c(19.5), null, null, null, null, null, null, 16646140,
                    null);
            // NoOpTextAction.INSTANCE fills the String callback, so any String passed to it is
            // null-checked and dropped.
            z.c_2.a(description, NoOpTextAction.INSTANCE, scrollableContent, false, true, descriptionStyle, null, null, false, 0, 0, null, null, null, null, null, $composer2,
                    221232, 0, 65480);

            c0.p_2.a(androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0F, 1,
                    null), h_2.l((float) 0.5)), q1_2.p(ColorKt.c(4284643264L), 0.08F, 0.0F, 0.0F, 0.0F, 14, null), 0.0F,
                    0.0F, $composer2, 54, 12);

            androidx.compose.ui.e_2 buttonModifier = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.h(modifierCompanion,
                    0.0F, 1, null), h_2.l(45));
            $composer2.e(-492369756);
            Object rememberedSource = $composer2.f();
            Composer.a_2 composerCompanion = Composer.a;
            // Built only on a pass where the read value equals composerCompanion.a(); afterwards
            // the stored object is read back, so the click modifier keeps a single interaction
            // source.
            if (rememberedSource == composerCompanion.a()) {
                rememberedSource = s.m_2.a();
                $composer2.H(rememberedSource);
            }

            $composer2.N();
            n_2 interactionSource = (n_2) rememberedSource;
            androidx.compose.foundation.Indication ripple = k_2.e(false, 0.0F, 0L, $composer2, 0, 7);

            // Click action is re-created only when onClick changes
            $composer2.e(1157296644);
            boolean onClickChanged = $composer2.Q(onClick);
            Object clickAction = $composer2.f();
            // Comparing with composerCompanion.a() also builds a wrapper on a pass where
            // onClickChanged is false but nothing usable was stored yet.
            if (onClickChanged || clickAction == composerCompanion.a()) {
                clickAction = new ClickActionWrapper(onClick);
                $composer2.H(clickAction);
            }

            $composer2.N();
            // The cast holds because the only values stored in this slot are ClickActionWrapper
            // instances, which implement Function0.
            androidx.compose.ui.e_2 clickableModifier = androidx.compose.foundation.f_2.c(buttonModifier, interactionSource, ripple, false, null, null, (Function0) clickAction,
                    28, null);

            // Box holding the confirm text
            $composer2.e(733328855);
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.d_2.h(alignments.o(), false, $composer2, 0);
            $composer2.e(-1323940314);
            int boxKeyHash = j_2.a($composer2, 0);
            CompositionLocalMap boxLocals = $composer2.E();
            Function0<l1.g_2> boxFactory = uiNode.a();
            Function3<m2_2<l1.g_2>, Composer, Integer, Unit> boxContent = x_2.c(clickableModifier);
            if (!($composer2.w() instanceof f_2)) {
                j_2.c();
            }

            $composer2.s();
            if ($composer2.n()) {
                $composer2.S(boxFactory);
            } else {
                $composer2.G();
            }

            Composer boxUpdater = Updater.a($composer2);
            Updater.c(boxUpdater, boxPolicy, uiNode.e());
            Updater.c(boxUpdater, boxLocals, uiNode.g());
            Function2 setBoxKeyHash = uiNode.b();
            if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), boxKeyHash)) {
                boxUpdater.H(boxKeyHash);
                boxUpdater.A(boxKeyHash, setBoxKeyHash);
            }

            boxContent.invoke(m2_2.a(m2_2.b($composer2)), $composer2, 0);
            $composer2.e(2058660585);
            t.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            String confirmText = o1.g_2.a(com.fensalin.joyparty.R.string.i_know, $composer2, 0);
            // As with the title style, mask 16777212 keeps only the colour and t_2.e(15) as given.
            r1.i0_2 confirmStyle = new r1.i0_2(ColorKt.c(4286540514L), t_2.e(15), null, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null);
            c0.i0_2.b(confirmText,
                    androidx.compose.foundation.layout.j_2.m(boxScope.c(modifierCompanion, alignments.m()), 0.0F, h_2.l((float) 13.5), 0.0F, 0.0F,
                    13, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, confirmStyle, $composer2, 0,
                    1572864, 65532);
            // These eight calls pair, innermost first, with the box's e(2058660585), s(),
            // e(-1323940314) and e(733328855), and then with the same four made for the column;
            // dropping or reordering one leaves the groups unbalanced.
            $composer2.N();
            $composer2.O();
            $composer2.N();
            $composer2.N();
            $composer2.N();
            $composer2.O();
            $composer2.N();
            $composer2.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }

        ScopeUpdateScope endRestartGroup = $composer2.y();
        // A restart lambda is registered only when y() returns a scope; it calls Content again
        // with $changed ORed with 1 rather than with $dirty, so the dirty bits are worked out
        // afresh.
        if (endRestartGroup != null) {
            // restartModifier is e_2.a_5 after a defaulted modifier ran the body, but because
            // $default is passed unchanged, the restarted call resolves the default again either
            // way.
            androidx.compose.ui.e_2 restartModifier = resolvedModifier;
            final class ContentRestart extends Lambda implements Function2 {
                ContentRestart() {
                    super(2);
                }

                public final void invoke(Composer composer, int changed) {
                    RankDescDialog.this.Content(restartModifier, onClick, composer, d2_2.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new ContentRestart());
        }
    }

    public final void Dialog(Function0<Unit> onDismissRequest, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer $composer2 = $composer.q(-1691872053);
        int $dirty;
        // Only an empty slot under 0xe triggers the comparison of onDismissRequest, adding 4 when
        // $composer2.m returns true and 2 otherwise.
        if (($changed & 0xe) == 0) {
            $dirty = ($composer2.m(onDismissRequest) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        // Dirty 2, with bits 0 and 3 clear, may skip; dirty 4, with onDismissRequest reported as
        // 4, always renders the dialog.
        if (($dirty & 0xb) == 2 && $composer2.t()) {
            $composer2.B();
        } else {
            if (ComposerKt.K()) {
                ComposerKt.V(-1691872053, $dirty, -1, "com.fensalin.singlite.function.ranklist.ui.RankDescDialog.Dialog (RankDescDialog.kt:107)");
            }

            // In the g_2 call the trailing 21 is binary 10101, which marks arguments 0, 2 and 4 as
            // defaulted, so only the true at index 1 and the false at index 3 are taken as given.
            // DialogBody receives the whole $dirty, while b_2.a receives only its 0xe bits ORed
            // with 0x1b0; the key 5280980 matches the trace call inside DialogBody.
            androidx.compose.ui.window.b_2.a(onDismissRequest,
                    new androidx.compose.ui.window.g_2(false, true, null, false, false, 21, null),
                    (Function2) n0.c_2.b($composer2, 5280980, true, new DialogBody(onDismissRequest, $dirty)), $composer2, $dirty & 0xe | 0x1b0, 0);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }

        ScopeUpdateScope endRestartGroup = $composer2.y();
        if (endRestartGroup != null) {
            final class DialogRestart extends Lambda implements Function2 {
                DialogRestart() {
                    super(2);
                }

                public final void invoke(Composer composer, int changed) {
                    // As in Content, the restart passes $changed ORed with 1, so Dialog works out
                    // its dirty bits again.
                    RankDescDialog.this.Dialog(onDismissRequest, composer, d2_2.a($changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new DialogRestart());
        }

    }

    /**
     * Being private, the constructor runs within this class only to create INSTANCE.
     */
    private RankDescDialog() {}
}
