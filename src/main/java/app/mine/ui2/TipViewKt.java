/*
 * Draws a tip row. TipView marks in a flag word which of its four inputs changed, and bypasses
 * drawing when all are marked unchanged and t() holds. Otherwise it swaps in NoopActionOne and
 * NoopActionTwo for defaulted handlers and hands TipViewContent to ContentWrapper. TipViewContent
 * builds the row with softShadowOf, a bell icon, the tip text, the action text wrapped in a
 * BellClickAction and the close icon wrapped in a CloseIconClickAction. Last, TipViewUpdate, which
 * calls TipView again with the same arguments, is passed to the scope from y() when there is one.
 */
package app.mine.ui2;

import kotlin.Unit;

import g0.d2_2;
import g0.k2_2;
import g0.m2_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import t.n0_2;
import t.o0_2;
import t.q0_2;
import t.s0_2;

import w0.q1_2;

import w1.c0_2;

public final class TipViewKt {

    public static final void TipView(
        String tipText,
        String actionText,
        kotlin.jvm.functions.Function0<Unit> onActionClick,
        kotlin.jvm.functions.Function0<Unit> onClose,
        g0.m_2 composer,
        int changed,
        int defaults
    ) {
        // The texts have no fallback: their defaults bits only set flags, so a null text throws
        // here even when defaulted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tipText, "tipText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionText, "actionText");
        g0.m_2 restartComposer = composer.q(-1631850952);
        // dirty gives each parameter a three-bit group: tipText under mask 14, actionText 112,
        // onActionClick 896, onClose 7168. A group the caller already set is kept. Otherwise a
        // defaults bit marks it 6, 48, 384 or 3072, and a check marks the larger value on true and
        // the smaller on false.
        int dirty = changed;

        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= restartComposer.Q(tipText) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.Q(actionText) ? 32 : 16;
        }

        int actionDefault = defaults & 4;
        int actionDirty = dirty;
        kotlin.jvm.functions.Function0<Unit> actionClick = onActionClick;

        if (actionDefault != 0) {
            actionDirty |= 384;
        } else if ((changed & 896) == 0) {
            actionDirty |= restartComposer.m(onActionClick) ? 256 : 128;
        }

        int closeDefault = defaults & 8;
        int closeDirty = actionDirty;
        kotlin.jvm.functions.Function0<Unit> closeClick = onClose;

        if (closeDefault != 0) {
            closeDirty |= 3072;
        } else if ((changed & 7168) == 0) {
            closeDirty |= restartComposer.m(onClose) ? 2048 : 1024;
        }

        // Example with changed 0: all four checks false give 2+16+128+1024 = 1170, the mask 5851
        // keeps it, and the body can be bypassed. If only tipText checks true, dirty is 1172,
        // which masks to 1168, so the body runs. A default mark such as 3072 masks to 1024 and so
        // counts as unchanged.
        if ((closeDirty & 5851) == 1170 && restartComposer.t()) {
            restartComposer.B();
        } else {
            // Only this branch substitutes the no-op instances. The bypass branch leaves
            // actionClick and closeClick as passed, and TipViewUpdate hands those on with the
            // defaults mask, so the rerun substitutes again.
            if (actionDefault != 0) {
                actionClick = NoopActionOne.instance;
            }
            if (closeDefault != 0) {
                closeClick = NoopActionTwo.instance;
            }

            // V runs before the drawing and U after it, both only when K() is true.
            if (g0.o_2.K()) {
                g0.o_2.V(-1631850952, closeDirty, -1, "com.fensalin.singlite.function.mine.ui.TipView (TipView.kt:37)");
            }

            // Java lets the local class capture only effectively final variables, and closeDirty,
            // actionClick and closeClick are reassigned above, hence these copies.
            int flags = closeDirty;
            kotlin.jvm.functions.Function0<Unit> contentActionClick = actionClick;
            kotlin.jvm.functions.Function0<Unit> contentCloseClick = closeClick;

            // Row with bell icon, tip text, clickable action text and close icon
            final class TipViewContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                TipViewContent() {
                    super(2);
                }

                public final void invoke(g0.m_2 contentComposer, int contentChanged) {
                    // 0xb keeps the bits of value 1, 2 and 8; the row is bypassed only when 2
                    // alone of them is set and t() holds.
                    if ((contentChanged & 0xb) == 2 && contentComposer.t()) {
                        contentComposer.B();
                    } else {
                        if (g0.o_2.K()) {
                            g0.o_2.V(-1048182823, contentChanged, -1,
                                    "com.fensalin.singlite.function.mine.ui.TipView.<anonymous> (TipView.kt:43)");
                        }
                        androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_5;
                        // The shadow size reuses the icon size of 20, and the corner radius of 10
                        // feeds both softShadowOf and y.g_2.e.
                        float iconSize = 20;
                        float shadowSize = d2.h_2.l(iconSize);
                        float cornerRadius = 10;
                        androidx.compose.ui.e_2 background = androidx.compose.foundation.layout.m_2.h(
                                androidx.compose.foundation.c_2.c(widget.SoftShadowKt.softShadowOf(modifier, q1_2.b.a(), 0.1F, d2.h_2.l(cornerRadius),
                                        shadowSize), q1_2.b.g(),
                                        y.g_2.e(d2.h_2.l(cornerRadius))),
                                0.0F, 1, null);
                        float rowHeight = 40;
                        androidx.compose.ui.e_2 sized = androidx.compose.foundation.layout.m_2.i(background,
                                d2.h_2.l(rowHeight));
                        float padding = 12;
                        androidx.compose.ui.e_2 padded = androidx.compose.foundation.layout.j_2.m(sized,
                                d2.h_2.l(padding), 0.0F, 0.0F, 0.0F, 14, null);
                        r0.c_2.c_3 verticalAlignment = r0.c_2.a.i();
                        contentComposer.e(693286680);
                        i0_2 measurePolicy = n0_2.a(t.b_2.a.e(), verticalAlignment, contentComposer, 48);
                        contentComposer.e(-1323940314);
                        int compositeKeyHash = g0.j_2.a(contentComposer, 0);
                        w_2 localMap = contentComposer.E();
                        l1.g_2.a_2 nodeFactory = l1.g_2.q0;
                        kotlin.jvm.functions.Function0<l1.g_2> constructor = nodeFactory.a();
                        kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> skippableUpdate = x_2.c(padded);
                        if (!(contentComposer.w() instanceof g0.f_2)) {
                            g0.j_2.c();
                        }
                        contentComposer.s();
                        if (contentComposer.n()) {
                            contentComposer.S(constructor);
                        } else {
                            contentComposer.G();
                        }
                        g0.m_2 updater = q3_2.a(contentComposer);
                        q3_2.c(updater, measurePolicy, nodeFactory.e());
                        q3_2.c(updater, localMap, nodeFactory.g());
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeFactory.b();
                        if (updater.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                            updater.H(compositeKeyHash);
                            updater.A(compositeKeyHash, setCompositeKeyHash);
                        }
                        skippableUpdate.invoke(m2_2.a(m2_2.b(contentComposer)), contentComposer, 0);
                        contentComposer.e(2058660585);
                        q0_2 rowScope = q0_2.a;
                        androidx.compose.ui.e_2 bellModifier = androidx.compose.foundation.layout.m_2.l(modifier,
                                d2.h_2.l(iconSize));
                        p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_icon_notification_bell, contentComposer, 0),
                                null, bellModifier, null, null, 0.0F, null, contentComposer, 440, 120);
                        s0_2.a(androidx.compose.foundation.layout.m_2.q(modifier, d2.h_2.l(6)), contentComposer, 6);
                        // Only tipText's flag group, mask 0xe, is forwarded to this text call,
                        // combined with fixed bits.
                        c0.i0_2.b(tipText, o0_2.a(rowScope, modifier, 1.0F, false, 2, null), theme.AppColors.textColor(),
                                d2.t_2.e(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                contentComposer, flags & 0xe | 0xd80, 0, 131056);
                        // A new BellClickAction is built only when Q is true for the callback or
                        // f() returns g0.m_2.a.a(); otherwise the object from f() is passed to the
                        // click modifier as is.
                        contentComposer.e(1157296644);
                        boolean actionChanged = contentComposer.Q(contentActionClick);
                        Object actionHandler = contentComposer.f();
                        if (actionChanged || actionHandler == g0.m_2.a.a()) {
                            actionHandler = new BellClickAction(contentActionClick);
                            contentComposer.H(actionHandler);
                        }
                        contentComposer.N();
                        // flags >> 3 & 0xe moves actionText's group from mask 112 to mask 14, so a
                        // mark of 32 reaches the text call as 4.
                        c0.i0_2.b(actionText, androidx.compose.foundation.f_2.e(modifier, false, null, null,
                                (kotlin.jvm.functions.Function0) actionHandler, 7, null), theme.AppColors.primaryColor(), d2.t_2.e(14), null, c0_2.c.f(), null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, contentComposer,
                                flags >> 3 & 0xe | 0x30d80, 0, 131024);
                        // The close area reuses rowHeight 40 and padding 12.
                        androidx.compose.ui.e_2 closeModifier = androidx.compose.foundation.layout.j_2.i(
                                androidx.compose.foundation.layout.m_2.l(modifier, d2.h_2.l(rowHeight)),
                                d2.h_2.l(padding));
                        // Same rule as the action handler, keyed on the close callback.
                        contentComposer.e(1157296644);
                        boolean closeChanged = contentComposer.Q(contentCloseClick);
                        Object closeHandler = contentComposer.f();
                        if (closeChanged || closeHandler == g0.m_2.a.a()) {
                            closeHandler = new CloseIconClickAction(contentCloseClick);
                            contentComposer.H(closeHandler);
                        }
                        contentComposer.N();
                        androidx.compose.ui.e_2 clickableClose = androidx.compose.foundation.f_2.e(closeModifier,
                                false, null, null, (kotlin.jvm.functions.Function0) closeHandler, 7, null);
                        p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_icon_close, contentComposer, 0), null,
                                clickableClose, null, null, 0.0F, null, contentComposer, 56, 120);
                        contentComposer.N();
                        contentComposer.O();
                        contentComposer.N();
                        contentComposer.N();
                        if (g0.o_2.K()) {
                            g0.o_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((g0.m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }

            // The content goes through n0.c_2.b under key -1048182823, the same key its own V call
            // uses, before reaching ContentWrapper.
            wrapper.ContentWrapperKt.ContentWrapper((kotlin.jvm.functions.Function2) n0.c_2.b(restartComposer, -1048182823, true, new TipViewContent()), restartComposer, 6);

            if (g0.o_2.K()) {
                g0.o_2.U();
            }
        }

        // y() is read after both branches, so TipViewUpdate is offered whether the body ran or was
        // bypassed; a null scope gets nothing.
        k2_2 scope = restartComposer.y();

        if (scope != null) {
            kotlin.jvm.functions.Function0<Unit> updateActionClick = actionClick;
            kotlin.jvm.functions.Function0<Unit> updateCloseClick = closeClick;

            final class TipViewUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                TipViewUpdate() {
                    super(2);
                }

                public final void invoke(g0.m_2 updateComposer, int updateChanged) {
                    // changed gets its lowest bit set before d2_2.a. If that bit reaches dirty,
                    // mask 5851 keeps it, 1170 no longer matches, and the body runs.
                    TipViewKt.TipView(tipText, actionText, updateActionClick, updateCloseClick, updateComposer,
                            d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((g0.m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }

            scope.a(new TipViewUpdate());
        }
    }
}
