/*
 * Shows a wealth icon for given levels and flags. UserWealthIcon marks in a flag word which of its
 * six inputs changed, then fills in defaults. When I(i1_2.a()) is true it draws only a text
 * placeholder; otherwise it embeds a WealthIconView made by WealthIconFactory and bound by a
 * cached WealthIconBinder, which is rebuilt only when one of five keys changes. Last,
 * UserWealthIconUpdate, which calls UserWealthIcon again with the resolved values, is passed to
 * the scope from y() when there is one.
 */
package app.mine.ui2;

import androidx.compose.ui.platform.i1_2;

import kotlin.Unit;

import app.compose.buttonelevation.i0_2;

import com.fensalin.singlite.function.user.views.WealthIconView;

import g0.d2_2;
import g0.k2_2;

import w0.q1_2;
import w0.s1_2;

import w1.c0_2;

public final class UserWealthIconKt {

    public static final void UserWealthIcon(
            androidx.compose.ui.e_2 modifier,
            int level,
            int subLevel,
            boolean vip,
            boolean showWealthLevel,
            int wealthLevel,
            g0.m_2 composer,
            int changed,
            int defaults
    ) {
        g0.m_2 restartComposer = composer.q(-88333326);
        // Groups run modifier 14, level 112, subLevel 896, vip 7168, showWealthLevel 57344 and
        // wealthLevel 458752, each eight times the last. As in TipView, caller-set groups are
        // kept, defaults set the whole group, and checks set the larger mark on true and the
        // smaller on false.
        int dirty = changed;
        androidx.compose.ui.e_2 resolvedModifier = modifier;

        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= restartComposer.Q(modifier) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.i(level) ? 32 : 16;
        }

        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.i(subLevel) ? 256 : 128;
        }

        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.c(vip) ? 2048 : 1024;
        }

        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= restartComposer.c(showWealthLevel) ? 16384 : 8192;
        }

        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= restartComposer.i(wealthLevel) ? 131072 : 65536;
        }

        // Unchanged marks sum to 2+16+128+1024+8192+65536 = 74898. Default marks mask to the same
        // bits, while any true check breaks the match and the body runs.
        if ((dirty & 374491) == 74898 && restartComposer.t()) {
            restartComposer.B();
        } else {
            // Level and subLevel get no fallback, so their values are used as passed; the others
            // default to e_2.a_5, false, false and -9999.
            if ((defaults & 1) != 0) {
                resolvedModifier = androidx.compose.ui.e_2.a_5;
            }
            if ((defaults & 8) != 0) {
                vip = false;
            }
            if ((defaults & 16) != 0) {
                showWealthLevel = false;
            }
            if ((defaults & 32) != 0) {
                wealthLevel = -9999;
            }
            if (g0.o_2.K()) {
                g0.o_2.V(-88333326, dirty, -1, "com.fensalin.singlite.function.mine.ui.UserWealthIcon (UserWealthIcon.kt:33)");
            }
            // This branch shows only "wealthLv" plus level, so level 3 gives wealthLv3, and
            // subLevel, vip and the wealth settings do not show.
            if (restartComposer.I(i1_2.a()).booleanValue()) {
                // Static text placeholder instead of the wealth icon view
                restartComposer.e(-565223193);
                String placeholderText = "wealthLv" + level;
                androidx.compose.ui.e_2 sizedModifier = androidx.compose.foundation.layout.m_2.i(resolvedModifier, d2.h_2.l(15));
                androidx.compose.ui.e_2 placeholderModifier = androidx.compose.foundation.layout.j_2.k(androidx.compose.foundation.c_2.c(sizedModifier, s1_2.c(4287730065L), y.g_2.e(d2.h_2.l((float) 8.5))), d2.h_2.l(4), 0.0F, 2, null);
                long fontSize = d2.t_2.e(10);
                i0_2.b(
                        placeholderText,
                        placeholderModifier,
                        q1_2.b.g(),
                        fontSize,
                        null,
                        c0_2.c.a(),
                        null,
                        0L,
                        null,
                        c2.i_2.g(c2.i_2.b.f()),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        restartComposer,
                        200064,
                        0,
                        130512);
                restartComposer.N();
            } else {
                restartComposer.e(-565222791);
                WealthIconFactory factory = WealthIconFactory.instance;
                // The five keys are boxed into an array. |= does not short-circuit and the loop
                // always runs five times, so Q sees every key on every run.
                Object[] keys = {vip, wealthLevel, showWealthLevel, level, subLevel};
                restartComposer.e(-568225417);
                boolean keysChanged = false;
                for (int index = 0; index < 5; index++) {
                    keysChanged |= restartComposer.Q(keys[index]);
                }
                Object update = restartComposer.f();
                // The binder calls setVip, then setWealthLevel with the show flag, then bindLevel
                // on the view it is given. When no key changed and f() is not g0.m_2.a.a(), the
                // object from f() is used instead.
                if (keysChanged || update == g0.m_2.a.a()) {
                    // vip, wealthLevel and showWealthLevel are reassigned above, so the local
                    // class needs these copies; level and subLevel are never reassigned and are
                    // captured directly.
                    boolean bindVip = vip;
                    int bindWealthLevel = wealthLevel;
                    boolean bindShowWealthLevel = showWealthLevel;

                    final class WealthIconBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                        WealthIconBinder() {
                            super(1);
                        }

                        public final void invoke(WealthIconView wealthView) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wealthView, "wealthView");
                            wealthView.setVip(bindVip);
                            wealthView.setWealthLevel(bindWealthLevel, bindShowWealthLevel);
                            wealthView.bindLevel(level, subLevel);
                        }

                        @Override
                        public Object invoke(Object view) {
                            invoke((WealthIconView) view);
                            return Unit.INSTANCE;
                        }
                    }

                    restartComposer.H(update = new WealthIconBinder());
                }
                restartComposer.N();
                // dirty << 3 & 112 moves the modifier's group from mask 14 to 112, so a mark of 4
                // is passed on as 32.
                androidx.compose.ui.viewinterop.d_2.a(factory, resolvedModifier, (kotlin.jvm.functions.Function1) update, restartComposer, dirty << 3 & 112 | 6, 0);
                restartComposer.N();
            }
            if (g0.o_2.K()) {
                g0.o_2.U();
            }
        }

        k2_2 scope = restartComposer.y();

        if (scope != null) {
            // The rerun gets the resolved modifier and defaulted values together with the original
            // defaults mask. In the bypass branch these still hold the values as passed.
            androidx.compose.ui.e_2 updateModifier = resolvedModifier;
            boolean updateVip = vip;
            boolean updateShowWealthLevel = showWealthLevel;
            int updateWealthLevel = wealthLevel;

            final class UserWealthIconUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                UserWealthIconUpdate() {
                    super(2);
                }

                public final void invoke(g0.m_2 updateComposer, int updateChanged) {
                    UserWealthIconKt.UserWealthIcon(
                        updateModifier,
                        level,
                        subLevel,
                        updateVip,
                        updateShowWealthLevel,
                        updateWealthLevel,
                        updateComposer,
                        d2_2.a(changed | 1),
                        defaults
                    );
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((g0.m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }

            scope.a(new UserWealthIconUpdate());
        }
    }
}
