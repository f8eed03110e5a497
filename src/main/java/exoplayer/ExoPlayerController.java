/*
 * Draws a row of three image buttons (previous, play/pause and next) as a function that takes a
 * composer and two int flag words after its real parameters. PlaybackControls first folds each
 * parameter's state into dirty, then either takes the skip path or fills in defaults and emits the
 * row. For each button it takes a click lambda from group.f() and builds a new one only when
 * group.Q returns true for the wrapped handler or playing flag, or the stored value is m_2.a.a().
 * When group.y() returns a scope, it ends by giving that scope a Restart lambda that calls
 * PlaybackControls again.
 */
package exoplayer;

import androidx.compose.ui.e_2;

import kotlin.Unit;

import d2.h_2;

import g0.d2_2;
import g0.f_2;
import g0.j_2;
import g0.k2_2;
import g0.m2_2;
import g0.m_2;
import g0.o_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import l1.g_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import t.n0_2;
import t.q0_2;

import androidx.compose.ui.graphics.painter.Painter;

public final class ExoPlayerController {
    /**
     * In i_2, bits 1, 2, 4, 8, 0x10 and 0x20 mark modifier, isPrevious, isNext, onPlayPauseClick,
     * onPreviousClick and onNextClick as defaulted. The defaults are e_2.a_5, true, false and the
     * three Empty actions. In i, each parameter has its own three-bit slot of caller flags.
     */
    public static final void PlaybackControls(e_2 modifier, boolean isPrevious, boolean isNext,
            Function1<? super Boolean, Unit> onPlayPauseClick, kotlin.jvm.functions.Function0<Unit> onPreviousClick,
            kotlin.jvm.functions.Function0<Unit> onNextClick, m_2 composer, int i, int i_2) {
        int dirty = i;
        m_2 group = composer.q(-450927737);
        int modifierDefault = i_2 & 1;
        // A defaulted parameter forces its slot to a fixed value (6 here). Otherwise, and only
        // when the caller left the slot at 0, group.Q's result writes 4 or 2 into it.
        if (modifierDefault != 0) {
            dirty = i | 6;
        } else if ((i & 0xe) == 0) {
            dirty = (group.Q(modifier) ? 4 : 2) | i;
        }
        int isPreviousDefault = i_2 & 2;
        if (isPreviousDefault != 0) {
            dirty |= 0x30;
        } else if ((i & 0x70) == 0) {
            // Each later slot is the one before shifted left by 3, so isPrevious writes 32 or 16
            // and isNext 256 or 128, up to 131072 or 65536 for onNextClick.
            dirty |= group.c(isPrevious) ? 32 : 16;
        }
        int isNextDefault = i_2 & 4;
        if (isNextDefault != 0) {
            dirty |= 0x180;
        } else if ((i & 0x380) == 0) {
            dirty |= group.c(isNext) ? 256 : 128;
        }
        int playPauseDefault = i_2 & 8;
        // Every branch assigns the argument. It stays a separate local so the default can replace
        // it below.
        Function1 playPauseAction;
        if (playPauseDefault != 0) {
            dirty |= 0xc00;
            playPauseAction = onPlayPauseClick;
        } else if ((i & 0x1c00) == 0) {
            playPauseAction = onPlayPauseClick;
            dirty |= group.m(onPlayPauseClick) ? 2048 : 1024;
        } else {
            playPauseAction = onPlayPauseClick;
        }
        int previousDefault = i_2 & 0x10;
        kotlin.jvm.functions.Function0 previousAction;
        if (previousDefault != 0) {
            dirty |= 0x6000;
            previousAction = onPreviousClick;
        } else if ((0xe000 & i) == 0) {
            previousAction = onPreviousClick;
            dirty |= group.m(onPreviousClick) ? 16384 : 8192;
        } else {
            previousAction = onPreviousClick;
        }
        int nextDefault = i_2 & 0x20;
        kotlin.jvm.functions.Function0 nextAction;
        if (nextDefault != 0) {
            dirty |= 0x30000;
            nextAction = onNextClick;
        } else if ((0x70000 & i) == 0) {
            nextAction = onNextClick;
            dirty |= group.m(onNextClick) ? 131072 : 65536;
        } else {
            nextAction = onNextClick;
        }
        e_2 currentModifier;
        // Skip when no input changed since the last composition
        if ((dirty & 0x5b6db) == 74898 && group.t()) {
            // No defaults are applied on this path, so currentModifier and the flags keep the
            // passed values, and Restart is built from them.
            group.B();
            currentModifier = modifier;
        } else {
            if (modifierDefault != 0) {
                currentModifier = e_2.a_5;
            } else {
                currentModifier = modifier;
            }
            // With isPrevious defaulting to true and isNext to false, a defaulted call shows the
            // play icon.
            if (isPreviousDefault != 0) {
                isPrevious = true;
            }
            if (isNextDefault != 0) {
                isNext = false;
            }
            if (playPauseDefault != 0) {
                playPauseAction = EmptyBooleanAction.INSTANCE;
            }
            if (previousDefault != 0) {
                previousAction = EmptyPreviousAction.INSTANCE;
            }
            if (nextDefault != 0) {
                nextAction = EmptyNextAction.INSTANCE;
            }
            // o_2.V runs only when o_2.K() is true, matched by o_2.U() under the same check at the
            // end of this branch.
            if (o_2.K()) {
                o_2.V(-450927737, dirty, -1,
                        "com.fensalin.singlite.common.compose.exoplayer.ExoPlayerController (ExoPlayerController.kt:18)");
            }
            r0.c_2.c_3 verticalAlignment = r0.c_2.a.i();
            t.b_2.f_2 horizontalArrangement = t.b_2.a.m(h_2.l(30));
            // Worked example: with the modifier slot at 4, rowFlags is 0x1b4 and shiftedFlags is
            // 0x36, and 0x36 & 0x70 | 0x36 & 0xe passes 0x36 to n0_2.a.
            int rowFlags = dirty & 0xe | 0x1b0;
            group.e(693286680);
            int shiftedFlags = rowFlags >> 3;
            i0_2 measurePolicy = n0_2.a(horizontalArrangement, verticalAlignment, group,
                    shiftedFlags & 0x70 | shiftedFlags & 0xe);
            group.e(-1323940314);
            int compositeKeyHash = j_2.a(group, 0);
            w_2 localMap = group.E();
            g_2.a_2 nodeCompanion = g_2.q0;
            kotlin.jvm.functions.Function0<g_2> nodeConstructor = nodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> content = x_2.c(currentModifier);
            // For any rowFlags, the 0x70-masked value shifted left by 9 lands in bits 0xe000,
            // which the 0x1c00 mask clears. So contentFlags is always 6, and content.invoke
            // receives 6 >> 3 & 0x70 = 0.
            int contentFlags = (rowFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(group.w() instanceof f_2)) {
                j_2.c();
            }
            group.s();
            if (group.n()) {
                group.S(nodeConstructor);
            } else {
                group.G();
            }
            m_2 updater = q3_2.a(group);
            q3_2.c(updater, measurePolicy, nodeCompanion.e());
            q3_2.c(updater, localMap, nodeCompanion.g());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The composite key hash is written only when updater.n() is true or updater.f() holds
            // a different value, so an unchanged hash is not set again on each pass.
            if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.A(compositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(m2_2.a(m2_2.b(group)), group, contentFlags >> 3 & 0x70);
            group.e(2058660585);
            q0_2 rowScope = q0_2.a;

            // Previous button
            Painter previousIcon = o1.e_2.d(com.fensalin.joyparty.R.drawable.songwork_icon_play_previous, group, 0);
            e_2.a_2 modifierCompanion = e_2.a_5;
            // The previous and next buttons are 36 units square and play/pause is 50, each size
            // passed through h_2.l.
            float smallSize = 36;
            e_2 previousModifier = t0.g_2.a(
                    androidx.compose.foundation.layout.m_2.l(modifierCompanion, h_2.l(smallSize)), y.g_2.h());
            group.e(1157296644);
            boolean previousChanged = group.Q(previousAction);
            Object previousClick = group.f();
            // Otherwise the object from group.f() is reused, and a click keeps calling the handler
            // captured when that object was built.
            if (previousChanged || previousClick == m_2.a.a()) {
                // A Java local class may only capture effectively final variables, and
                // previousAction is reassigned above, so the handler is first copied into this
                // local.
                kotlin.jvm.functions.Function0 action = previousAction;
                final class PreviousClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    PreviousClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        invokeAction();
                        return Unit.INSTANCE;
                    }

                    public final void invokeAction() {
                        action.invoke();
                    }
                }
                previousClick = new PreviousClick();
                group.H(previousClick);
            }
            group.N();
            // isPrevious is the second argument to f_2.e for all three buttons, not only this one.
            e_2 previousClickable = androidx.compose.foundation.f_2.e(previousModifier, isPrevious, null, null,
                    (kotlin.jvm.functions.Function0) previousClick, 6, null);
            j1.f_2.a_2 contentScale = j1.f_2.a;
            p.q_2.a(previousIcon, null, previousClickable, null, contentScale.d(), 0.0F, null, group, 24632, 104);

            // Play / pause button
            Painter playPauseIcon = o1.e_2.d(isNext ? com.fensalin.joyparty.R.drawable.songwork_icon_pause
                    : com.fensalin.joyparty.R.drawable.songwork_icon_play, group, 0);
            e_2 playPauseModifier = t0.g_2.a(
                    androidx.compose.foundation.layout.m_2.l(modifierCompanion, h_2.l(50)), y.g_2.h());
            Boolean playingKey = isNext;
            group.e(511388516);
            boolean actionChanged = group.Q(playPauseAction);
            // Both group.Q calls run on every pass, in the same order, and either one returning
            // true rebuilds the lambda.
            boolean playPauseChanged = group.Q(playingKey) | actionChanged;
            Object playPauseClick = group.f();
            if (playPauseChanged || playPauseClick == m_2.a.a()) {
                Function1 action = playPauseAction;
                // The lambda keeps the value isNext had when it was built; one built while isNext
                // was true calls onPlayPauseClick(true).
                boolean playing = isNext;
                final class PlayPauseClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    PlayPauseClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        invokeAction();
                        return Unit.INSTANCE;
                    }

                    public final void invokeAction() {
                        action.invoke(playing);
                    }
                }
                playPauseClick = new PlayPauseClick();
                group.H(playPauseClick);
            }
            group.N();
            p.q_2.a(playPauseIcon, null, androidx.compose.foundation.f_2.e(playPauseModifier, isPrevious, null, null,
                    (kotlin.jvm.functions.Function0) playPauseClick, 6, null), null, contentScale.d(), 0.0F, null, group, 24632, 104);

            // Next button
            Painter nextIcon = o1.e_2.d(com.fensalin.joyparty.R.drawable.songwork_icon_play_next, group, 0);
            e_2 nextModifier = t0.g_2.a(
                    androidx.compose.foundation.layout.m_2.l(modifierCompanion, h_2.l(smallSize)), y.g_2.h());
            group.e(1157296644);
            // Unlike the previous button, the handler is copied before the check, and NextClick
            // captures that copy.
            kotlin.jvm.functions.Function0 nextClickAction = nextAction;
            boolean nextChanged = group.Q(nextClickAction);
            Object nextClick = group.f();
            if (nextChanged || nextClick == m_2.a.a()) {
                final class NextClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    NextClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        invokeAction();
                        return Unit.INSTANCE;
                    }

                    public final void invokeAction() {
                        nextClickAction.invoke();
                    }
                }
                nextClick = new NextClick();
                group.H(nextClick);
            }
            group.N();
            e_2 nextClickable = androidx.compose.foundation.f_2.e(nextModifier, isPrevious, null, null,
                    (kotlin.jvm.functions.Function0) nextClick, 6, null);
            j1.f_2 fit = contentScale.d();
            nextAction = nextClickAction;
            p.q_2.a(nextIcon, null, nextClickable, null, fit, 0.0F, null, group, 24632, 104);
            // One closing call is made for each of the four e and s calls opened for the row.
            group.N();
            group.O();
            group.N();
            group.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // When group.y() returns null, no Restart is registered.
        k2_2 scope = group.y();
        if (scope != null) {
            // These final copies hold the values after defaulting, or the passed values on the
            // skip path.
            e_2 restartModifier = currentModifier;
            boolean restartPrevious = isPrevious;
            boolean restartNext = isNext;
            Function1 restartPlayPause = playPauseAction;
            kotlin.jvm.functions.Function0 restartPreviousAction = previousAction;
            kotlin.jvm.functions.Function0 restartNextAction = nextAction;
            // Re-runs this composable when its scope is invalidated
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void restart(m_2 restartComposer, int changed) {
                    // A rerun passes i with its lowest bit set, through d2_2.a, along with the
                    // original i_2, so parameters defaulted on the first call are defaulted again.
                    ExoPlayerController.PlaybackControls(restartModifier, restartPrevious, restartNext,
                            restartPlayPause, restartPreviousAction, restartNextAction, restartComposer,
                            d2_2.a(i | 1), i_2);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    restart((m_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new Restart());
        }
    }
}
