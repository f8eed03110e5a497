/*
 * Builds a menu with two rows, each bound to a click callback, through a chain of function
 * objects. addBlackList resolves defaults and change flags into dirty, then passes ThemeContent to
 * c0.a0_2.a. ThemeContent calls c0.a_2.a with MenuContent, which adds two c0.a_2.b rows drawn by
 * BlackListItemContent and ReportItemContent. dirty travels down the chain, and at each level one
 * parameter's 3-bit slot is shifted into the low bits that are passed on. RestartBlock keeps the
 * call's arguments so addBlackList can be called again with them.
 */
package app.mine.ui2;

import android.content.Context;

import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.m_2;
import androidx.compose.ui.e_2;

import kotlin.Unit;

import g0.Composer;
import g0.ComposerKt;
import g0.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import t.h0_2;

import w0.q1_2;

public final class MineAddBlackListKt {
    /**
     * Dropdown menu with an add/remove black list entry and a report entry.
     */
    public static final void addBlackList(boolean isBlack, Function0<Unit> onBlackListClick, Function0<Unit> onReportClick,
            boolean expanded, Function0<Unit> onDismiss, Composer composer, int changed, int defaults) {
        boolean isBlackValue;
        Function0<Unit> blackListClick;
        Function0<Unit> reportClick;
        boolean expandedValue;
        Function0<Unit> dismiss;
        // dirty holds one 3-bit slot per parameter, starting at bit 1: isBlack uses bits 1-3,
        // onBlackListClick 4-6, onReportClick 7-9, expanded 10-12 and onDismiss 13-15. Bit 0 comes
        // over from changed.
        int dirty;
        Composer restarted = composer.q(-863346632);
        // Bit i of defaults marks parameter i as omitted, in declaration order (1, 2, 4, 8, 16).
        // An omitted parameter's slot is set to 6 without asking the composer.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
            isBlackValue = isBlack;
        } else {
            isBlackValue = isBlack;
            // A zero slot means the caller sent no flag for isBlack, so restarted.c picks 4 or 2.
            // A non-zero slot is kept as sent.
            if ((changed & 14) == 0) {
                dirty = changed | (restarted.c(isBlackValue) ? 4 : 2);
            } else {
                dirty = changed;
            }
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
            blackListClick = onBlackListClick;
        } else {
            blackListClick = onBlackListClick;
            // This is the same test one slot up: 112, 48, 32 and 16 are 14, 6, 4 and 2 shifted
            // left by 3.
            if ((changed & 112) == 0) {
                dirty |= restarted.m(blackListClick) ? 32 : 16;
            }
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            reportClick = onReportClick;
        } else {
            reportClick = onReportClick;
            if ((changed & 896) == 0) {
                dirty |= restarted.m(reportClick) ? 256 : 128;
            }
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
            expandedValue = expanded;
        } else {
            expandedValue = expanded;
            // expanded's slot is shifted by 9 (7168 = 14 << 9), and ThemeContent shifts it back
            // down by 9.
            if ((changed & 7168) == 0) {
                dirty |= restarted.c(expandedValue) ? 2048 : 1024;
            }
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
            dismiss = onDismiss;
        } else {
            dismiss = onDismiss;
            // onDismiss sits in the top slot, shifted by 12: 57344 = 14 << 12 and 24576 = 6 << 12.
            if ((57344 & changed) == 0) {
                dirty |= restarted.m(dismiss) ? 16384 : 8192;
            }
        }
        // 46811 keeps bit 0 plus the lowest and highest bit of each slot. 9362 = 2 + 16 + 128 +
        // 1024 + 8192 is the value 2 placed in every slot. Slots reading 2 or 6 (in slot-0 terms)
        // therefore match, while a slot at 4 loses its low bit and fails. Only when every slot
        // matches, bit 0 is clear and restarted.t() is true is the else branch skipped and
        // restarted.B() called instead.
        if ((46811 & dirty) == 9362 && restarted.t()) {
            restarted.B();
        } else {
            // Defaults are applied only on this path. An omitted isBlack becomes false and an
            // omitted expanded becomes true. On the skip path the passed values stay, but
            // RestartBlock also keeps defaults, so a later call fills them in again.
            if ((defaults & 1) != 0) {
                isBlackValue = false;
            }
            if ((defaults & 2) != 0) {
                blackListClick = EmptyBlackListAction.INSTANCE;
            }
            if ((defaults & 4) != 0) {
                reportClick = EmptyReportAction.INSTANCE;
            }
            if ((defaults & 8) != 0) {
                expandedValue = true;
            }
            if ((defaults & 16) != 0) {
                dismiss = EmptyDismissAction.INSTANCE;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(-863346632, dirty, -1, "com.fensalin.singlite.function.mine.ui.MineAddBlackList (MineAddBlackList.kt:61)");
            }
            // This Context is captured by ThemeContent and handed down to both row lambdas, which
            // use it only for getString.
            Context context = (Context) restarted.I(androidx.compose.ui.platform.i0_2.g());
            c0.z_2 theme = c0.z_2.a;
            int themeStable = c0.z_2.b;
            // c0.g_2.b gets theme.a's result with every argument zero or false except q1_2.b.g().
            // Its mask 8159 has bits 0-12 set except bit 5, which is that argument's position.
            // Likewise, mask 5 leaves bit 1 clear for the y.g_2.e(d2.h_2.l(10)) argument.
            c0.a0_2.a(c0.g_2.b(theme.a(restarted, themeStable), 0L, 0L, 0L, 0L, 0L, q1_2.b.g(), 0L, 0L, 0L, 0L, 0L, 0L, false, 8159, null),
                    null, c0.f0_2.b(theme.b(restarted, themeStable), null, y.g_2.e(d2.h_2.l(10)), null, 5, null),
                    (Function2) n0.c_2.b(restarted, 1419145740, true,
                            new ThemeContent(expandedValue, dismiss, dirty, blackListClick, reportClick, context, isBlackValue)),
                    restarted, 3072, 2);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // This runs on both paths. If restarted.y() is null, nothing is registered. Otherwise
        // RestartBlock gets the resolved values together with the caller's original changed and
        // defaults, not dirty.
        ScopeUpdateScope scope = restarted.y();
        if (scope != null) {
            scope.a(new RestartBlock(isBlackValue, blackListClick, reportClick, expandedValue, dismiss, changed, defaults));
        }
    }

    /**
     * Content lambda for c0.a0_2.a. It holds the resolved arguments and the full dirty word so it
     * can pass the expanded and onDismiss slots on to c0.a_2.a.
     */
    static final class ThemeContent extends Lambda implements Function2 {
        private final boolean expanded;
        private final Function0<Unit> onDismiss;
        private final int dirty;
        private final Function0<Unit> onBlackListClick;
        private final Function0<Unit> onReportClick;
        private final Context context;
        private final boolean isBlack;

        ThemeContent(boolean expanded, Function0<Unit> onDismiss, int dirty, Function0<Unit> onBlackListClick,
                Function0<Unit> onReportClick, Context context, boolean isBlack) {
            super(2);
            this.expanded = expanded;
            this.onDismiss = onDismiss;
            this.dirty = dirty;
            this.onBlackListClick = onBlackListClick;
            this.onReportClick = onReportClick;
            this.context = context;
            this.isBlack = isBlack;
        }

        public final void invoke(Composer composer, int changed) {
            // 11 masks bits 0, 1 and 3. The result is 2 only when bit 1 is set and bits 0 and 3
            // are clear, and together with composer.t() that skips the menu call.
            if ((changed & 11) == 2 && composer.t()) {
                composer.B();
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.V(1419145740, changed, -1, "com.fensalin.singlite.function.mine.ui.MineAddBlackList.<anonymous> (MineAddBlackList.kt:75)");
                }
                e_2 modifier = m_2.i(m_2.q(e_2.a_5, d2.h_2.l(143)), d2.h_2.l(104));
                long offset = d2.i_2.a(d2.h_2.l(20), d2.h_2.l(1));
                n0.a_2 menuContent = n0.c_2.b(composer, -1567521799, true,
                        new MenuContent(onBlackListClick, dirty, onReportClick, context, isBlack));
                // (dirty >> 9) & 14 moves expanded from bits 10-12 to 1-3, and (dirty >> 9) & 112
                // moves onDismiss from 13-15 to 4-6. For example, 2048 becomes 4 and 16384 becomes
                // 32, and then 1576320 is ORed in.
                c0.a_2.a(expanded, onDismiss, modifier, offset, null, null, (Function3) menuContent, composer,
                        ((dirty >> 9) & 14) | 1576320 | ((dirty >> 9) & 112), 48);
                if (ComposerKt.K()) {
                    ComposerKt.U();
                }
            }
        }

        @Override
        public Object invoke(Object o, Object o1) {
            invoke((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Menu body: it adds the black list row first, then the report row, each taking its click
     * callback's flags from dirty.
     */
    static final class MenuContent extends Lambda implements Function3 {
        private final Function0<Unit> onBlackListClick;
        private final int dirty;
        private final Function0<Unit> onReportClick;
        private final Context context;
        private final boolean isBlack;

        MenuContent(Function0<Unit> onBlackListClick, int dirty, Function0<Unit> onReportClick, Context context, boolean isBlack) {
            super(3);
            this.onBlackListClick = onBlackListClick;
            this.dirty = dirty;
            this.onReportClick = onReportClick;
            this.context = context;
            this.isBlack = isBlack;
        }

        @Override
        public Object invoke(Object o, Object o1, Object o2) {
            invoke((t.k_2) o, (Composer) o1, ((Number) o2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(t.k_2 scope, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
            // When the caller left the scope's slot zero, composer.Q(scope) fills it with 4 or 2,
            // but only for this test. Mask 91 keeps bits 0, 1, 3, 4 and 6, and 18 requires bits 1
            // and 4 set with the others clear.
            if ((((changed & 14) == 0 ? (composer.Q(scope) ? 4 : 2) | changed : changed) & 91) == 18 && composer.t()) {
                composer.B();
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.V(-1567521799, changed, -1, "com.fensalin.singlite.function.mine.ui.MineAddBlackList.<anonymous>.<anonymous> (MineAddBlackList.kt:83)");
                }
                float startDp = 15;
                float start = d2.h_2.l(startDp);
                float bottomDp = 8;
                androidx.compose.foundation.layout.PaddingValues blackListPadding = j_2.e(start, 0.0F, 0.0F, d2.h_2.l(bottomDp), 6, null);
                e_2.a_2 modifierCompanion = e_2.a_5;
                r0.c_2.a_2 alignment = r0.c_2.a;
                e_2 blackListModifier = scope.b(modifierCompanion, alignment.g());
                c0.a_2.b(onBlackListClick, blackListModifier, false, blackListPadding, null,
                        (Function3) n0.c_2.b(composer, -885468708, true, new BlackListItemContent(context, isBlack)),
                        composer, ((dirty >> 3) & 14) | 199680, 20);
                androidx.compose.foundation.layout.PaddingValues reportPadding = j_2.e(d2.h_2.l(startDp), 0.0F, 0.0F, d2.h_2.l(bottomDp), 6, null);
                e_2 reportModifier = scope.b(modifierCompanion, alignment.g());
                c0.a_2.b(onReportClick, reportModifier, false, reportPadding, null,
                        (Function3) n0.c_2.b(composer, 1154737797, true, new ReportItemContent(context)),
                        composer, ((dirty >> 6) & 14) | 199680, 20);
                if (ComposerKt.K()) {
                    ComposerKt.U();
                }
            }
        }
    }

    /**
     * Black list row body: an icon painter, a t.s0_2.a element, then text whose string depends on
     * isBlack.
     */
    static final class BlackListItemContent extends Lambda implements Function3 {
        private final Context context;
        private final boolean isBlack;

        BlackListItemContent(Context context, boolean isBlack) {
            super(3);
            this.context = context;
            this.isBlack = isBlack;
        }

        @Override
        public Object invoke(Object o, Object o1, Object o2) {
            invoke((t.p0_2) o, (Composer) o1, ((Number) o2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(t.p0_2 scope, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenuItem");
            // 81 keeps bits 0, 4 and 6, and 16 means bit 4 is set with bits 0 and 6 clear. The
            // scope's slot at bits 1-3 is never tested.
            if ((changed & 81) == 16 && composer.t()) {
                composer.B();
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.V(-885468708, changed, -1, "com.fensalin.singlite.function.mine.ui.MineAddBlackList.<anonymous>.<anonymous>.<anonymous> (MineAddBlackList.kt:89)");
                }
                androidx.compose.ui.graphics.painter.Painter icon = o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_icon_blockade, composer, 0);
                e_2.a_2 modifierCompanion = e_2.a_5;
                p.q_2.a(icon, null, m_2.l(modifierCompanion, d2.h_2.l(18)), null, null, 0.0F, null, composer, 440, 120);
                t.s0_2.a(m_2.q(modifierCompanion, d2.h_2.l(15)), composer, 6);
                // true picks R.string.remove_black and false picks R.string.add_black_list, using
                // the value captured when addBlackList ran.
                String string = context.getString(isBlack ? com.fensalin.joyparty.R.string.remove_black : com.fensalin.joyparty.R.string.add_black_list);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(if (is… R.string.add_black_list)");
                c0.i0_2.b(string, null, q1_2.b.a(), d2.t_2.e(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3456, 0, 131058);
                if (ComposerKt.K()) {
                    ComposerKt.U();
                }
            }
        }
    }

    /**
     * Report row body: the same layout as BlackListItemContent, but with a fixed icon and string.
     */
    static final class ReportItemContent extends Lambda implements Function3 {
        private final Context context;

        ReportItemContent(Context context) {
            super(3);
            this.context = context;
        }

        @Override
        public Object invoke(Object o, Object o1, Object o2) {
            invoke((t.p0_2) o, (Composer) o1, ((Number) o2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(t.p0_2 scope, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenuItem");
            // This is the same skip test as the black list row.
            if ((changed & 81) == 16 && composer.t()) {
                composer.B();
            } else {
                if (ComposerKt.K()) {
                    ComposerKt.V(1154737797, changed, -1, "com.fensalin.singlite.function.mine.ui.MineAddBlackList.<anonymous>.<anonymous>.<anonymous> (MineAddBlackList.kt:111)");
                }
                androidx.compose.ui.graphics.painter.Painter icon = o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_icon_report, composer, 0);
                e_2.a_2 modifierCompanion = e_2.a_5;
                p.q_2.a(icon, null, m_2.l(modifierCompanion, d2.h_2.l(18)), null, null, 0.0F, null, composer, 440, 120);
                t.s0_2.a(m_2.q(modifierCompanion, d2.h_2.l(15)), composer, 6);
                String string = context.getString(com.fensalin.joyparty.R.string.report_user);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.report_user)");
                c0.i0_2.b(string, null, q1_2.b.a(), d2.t_2.e(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3456, 0, 131058);
                if (ComposerKt.K()) {
                    ComposerKt.U();
                }
            }
        }
    }

    /**
     * Runs the composable again with the same arguments when its scope is recomposed.
     */
    static final class RestartBlock extends Lambda implements Function2 {
        private final boolean isBlack;
        private final Function0<Unit> onBlackListClick;
        private final Function0<Unit> onReportClick;
        private final boolean expanded;
        private final Function0<Unit> onDismiss;
        /**
         * This is the caller's changed word, not dirty, so a rerun recomputes every slot the
         * caller left zero.
         */
        private final int changed;
        private final int defaults;

        RestartBlock(boolean isBlack, Function0<Unit> onBlackListClick, Function0<Unit> onReportClick, boolean expanded,
                Function0<Unit> onDismiss, int changed, int defaults) {
            super(2);
            this.isBlack = isBlack;
            this.onBlackListClick = onBlackListClick;
            this.onReportClick = onReportClick;
            this.expanded = expanded;
            this.onDismiss = onDismiss;
            this.changed = changed;
            this.defaults = defaults;
        }

        public final void invoke(Composer composer, int flags) {
            // flags is ignored. changed | 1 sets bit 0 before it passes through g0.d2_2.a, and
            // defaults is resent so omitted arguments are filled in again.
            addBlackList(isBlack, onBlackListClick, onReportClick, expanded, onDismiss, composer, g0.d2_2.a(changed | 1), defaults);
        }

        @Override
        public Object invoke(Object o, Object o1) {
            invoke((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }
    }
}
