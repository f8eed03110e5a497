/*
 * Lays out a Compose vertical pager whose window is visibleItems × itemHeight tall, with a snap
 * fling behavior built from three times visibleItems, and draws each page by handing its index to
 * the caller's pageContent lambda. The changed and defaults bitmasks give each of the four
 * parameters a three-bit slot. They decide whether the body runs, whether a default state is built
 * from ZeroIntProvider, and which bits reach pageContent. A restart lambda registered at the end
 * calls VerticalWheel again with the same arguments.
 */
package focusui;

import androidx.compose.foundation.layout.j_2;

import kotlin.Unit;

import d2.h_2;

import g0.d2_2;
import g0.k2_2;
import g0.m_2;
import g0.o_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import w.a0_2;
import w.f_2;
import w.i_2;
import w.k_2;
import w.w_2;
import w.y_2;

import w0.q1_2;
import w0.s1_2;

public final class VerticalWheelKt {
    private static final long wheelColor = q1_2.b.a();
    private static final long indicatorColor = s1_2.c(4286679188L);

    public static final void VerticalWheel(y_2 state, float itemHeight, int visibleItems,
            Function3<? super Integer, ? super m_2, ? super Integer, Unit> pageContent, m_2 composer, int changed,
            int defaults) {
        y_2 currentState;
        int dirty;
        Intrinsics.checkNotNullParameter(pageContent, "pageContent");
        m_2 group = composer.q(-1515721814);
        // Slots are bits 1–3 for state, 4–6 for itemHeight, 7–9 for visibleItems and 10–12 for
        // pageContent. A slot left zero in changed is filled by comparing the argument through
        // group, while a set defaults bit (1, 2, 4 or 8) fills that slot without a comparison.
        if ((changed & 14) == 0) {
            currentState = state;
            dirty = changed | (((defaults & 1) == 0 && group.Q(state)) ? 4 : 2);
        } else {
            currentState = state;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= group.g(itemHeight) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= group.i(visibleItems) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= group.m(pageContent) ? 2048 : 1024;
        }
        // The body is skipped only when the masked bits equal 1170, meaning bits 1, 4, 7 and 10
        // are set and bits 0, 3, 6, 9 and 12 are clear, and group.t() also returns true.
        if (((dirty & 5851) ^ 1170) != 0 || !group.t()) {
            group.p();
            if ((changed & 1) != 0 && !group.F()) {
                group.B();
                if ((defaults & 1) != 0) {
                    dirty &= ~14;
                }
            } else if ((defaults & 1) != 0) {
                // A defaulted state is built here with ZeroIntProvider, and its slot bits are
                // cleared in both branches.
                currentState = a0_2.g(0, 0.0f, ZeroIntProvider.INSTANCE, group, 384, 3);
                dirty &= ~14;
            }
            final int finalDirty = dirty;
            group.P();
            if (o_2.K()) {
                o_2.V(-1515721814, finalDirty, -1, "com.example.app.common.ui.VerticalWheel (VerticalWheel.kt:60)");
            }
            i_2 pagerDefaults = i_2.a;
            // One value feeds both the snap distance and the pager call below; visibleItems 5
            // gives 15.
            int beyondBoundsCount = visibleItems * 3;
            w_2 snapDistance = w_2.a.a(beyondBoundsCount);
            int stateDirty = finalDirty & 14;
            r.e_2 flingBehavior = pagerDefaults.a(currentState, snapDistance, null, null, null, 0.0f, 0.0f, group,
                    stateDirty | i_2.b << 21, 124);
            f_2.b_2 pageSize = new f_2.b_2(itemHeight, null);

            final class PageLambda extends Lambda implements kotlin.jvm.functions.Function4 {
                PageLambda() {
                    super(4);
                }

                public final void invokePage(w.s_2 pagerScope, int page, m_2 pageComposer, int pageChanged) {
                    Intrinsics.checkNotNullParameter(pagerScope, "$this$VerticalPager");
                    if (o_2.K()) {
                        o_2.V(82461081, pageChanged, -1, "com.example.app.common.ui.VerticalWheel.<anonymous> (VerticalWheel.kt:80)");
                    }
                    // The page index is the lambda's second argument, so its bits 4–6 of
                    // pageChanged move down to 1–3. pageContent's own slot, bits 10–12 of
                    // finalDirty, moves to 4–6.
                    pageContent.invoke(Integer.valueOf(page), pageComposer, Integer.valueOf(((pageChanged >> 3) & 14) | ((finalDirty >> 6) & 112)));
                    if (o_2.K()) {
                        o_2.U();
                    }
                }

                @Override
                public Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
                    invokePage((w.s_2) scopeArg, ((Number) pageArg).intValue(), (m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }

            // The height is visibleItems * itemHeight, and the padding is (visibleItems / 2) *
            // itemHeight with integer division first. Five items of 40 give 200 and 80; four items
            // give 160 and also 80.
            k_2.c(currentState,
                    androidx.compose.foundation.layout.m_2.h(androidx.compose.foundation.layout.m_2.i(androidx.compose.ui.e_2.a_5,
                            h_2.l(visibleItems * itemHeight)), 0.0f, 1, null),
                    j_2.c(0.0f, h_2.l(visibleItems / 2 * itemHeight), 1, null), pageSize, beyondBoundsCount, 0.0f,
                    r0.c_2.a.g(), flingBehavior, false, false, null, null,
                    (kotlin.jvm.functions.Function4) n0.c_2.b(group, 82461081, true, new PageLambda()), group, stateDirty | 0x180000, 384, 3872);
            if (o_2.K()) {
                o_2.U();
            }
        } else {
            group.B();
        }
        k2_2 scope = group.y();
        if (scope != null) {
            // Holds currentState, which is the built default rather than the argument when
            // defaults bit 1 produced one.
            final y_2 restartState = currentState;

            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void invokeBody(m_2 restartComposer, int force) {
                    VerticalWheelKt.VerticalWheel(restartState, itemHeight, visibleItems, pageContent, restartComposer,
                            d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invokeBody((m_2) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }

            scope.a(new RestartLambda());
        }
    }
}
