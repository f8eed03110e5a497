/*
 * Draws a progress bar as a box holding three layers in order: a full-width track, a bar sized by
 * progress in a single colour, and a bar sized by bufferProgress painted with a three-colour
 * brush. ProgressBarContent follows the same composer convention as PlaybackControls: it folds
 * parameter state into dirty, then either skips or applies defaults and emits the box. When
 * group.y() returns a scope, it registers a Restart lambda. The two colours and the brush are
 * built when group.f() returns m_2.a.a(), and then reused on later passes, since no parameter is
 * checked.
 */
package exoplayer;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.e_2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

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

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import w0.f1_2;
import w0.q1_2;

public final class ProgressBar2 {
    /**
     * i_2 bits 1, 2 and 4 mark modifier, progress and bufferProgress as defaulted, giving e_2.a_5,
     * 0 and 0; i holds a three-bit slot per parameter.
     */
    public static final void ProgressBarContent(e_2 modifier, float progress, float bufferProgress, m_2 composer,
            int i, int i_2) {
        int dirty = i;
        m_2 group = composer.q(405343408);
        int modifierDefault = i_2 & 1;
        e_2 currentModifier;
        if (modifierDefault != 0) {
            dirty = i | 6;
            currentModifier = modifier;
        } else if ((i & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (group.Q(modifier) ? 4 : 2) | i;
        } else {
            currentModifier = modifier;
        }
        int progressDefault = i_2 & 2;
        if (progressDefault != 0) {
            dirty |= 0x30;
        } else if ((i & 0x70) == 0) {
            // The float parameters use group.g instead of group.Q; its result writes 32 or 16 for
            // progress and 256 or 128 for bufferProgress.
            dirty |= group.g(progress) ? 32 : 16;
        }
        int bufferDefault = i_2 & 4;
        if (bufferDefault != 0) {
            dirty |= 0x180;
        } else if ((i & 0x380) == 0) {
            dirty |= group.g(bufferProgress) ? 256 : 128;
        }
        // Skip when no input changed since the last composition
        if ((dirty & 0x2db) == 146 && group.t()) {
            // Defaults are not applied on this path, so Restart captures the values as passed.
            group.B();
        } else {
            if (modifierDefault != 0) {
                currentModifier = e_2.a_5;
            }
            if (progressDefault != 0) {
                progress = 0.0F;
            }
            if (bufferDefault != 0) {
                bufferProgress = 0.0F;
            }
            if (o_2.K()) {
                o_2.V(405343408, dirty, -1, "com.fensalin.singlite.common.compose.exoplayer.ProgressBar (ProgressBar.kt:32)");
            }
            // Only the modifier slot is kept. Since boxFlags is at most 0xe, boxFlags >> 3 is 0 or
            // 1, and both 0x70 and 0xe clear bit 1, so d_2.h always receives 0. contentFlags
            // likewise always comes to 6, and content gets 0.
            int boxFlags = dirty & 0xe;
            group.e(733328855);
            r0.c_2 contentAlignment = r0.c_2.a.o();
            int shiftedFlags = boxFlags >> 3;
            i0_2 measurePolicy = d_2.h(contentAlignment, false, group, shiftedFlags & 0x70 | shiftedFlags & 0xe);
            group.e(-1323940314);
            int compositeKeyHash = j_2.a(group, 0);
            w_2 localMap = group.E();
            g_2.a_2 nodeCompanion = g_2.q0;
            kotlin.jvm.functions.Function0<g_2> nodeConstructor = nodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> content = x_2.c(currentModifier);
            int contentFlags = (boxFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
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
            if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.A(compositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(m2_2.a(m2_2.b(group)), group, contentFlags >> 3 & 0x70);
            group.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            e_2.a_2 modifierCompanion = e_2.a_5;

            // Full-width background track
            e_2 trackModifier = androidx.compose.foundation.layout.m_2.f(modifierCompanion, 0.0F, 1, null);
            group.e(-492369756);
            Object trackColor = group.f();
            m_2.a_2 composerCompanion = m_2.a;
            // The stored value is replaced only when it equals composerCompanion.a(); nothing here
            // depends on the parameters, so the value from the first pass is kept.
            if (trackColor == composerCompanion.a()) {
                // Colours are stored as the Object from q1_2.h and read back through a cast and
                // z(). The track uses 0.15 as the first float argument and the progress bar 0.35.
                trackColor = q1_2.h(q1_2.p(q1_2.b.g(), 0.15F, 0.0F, 0.0F, 0.0F, 14, null));
                group.H(trackColor);
            }
            group.N();
            d_2.a(androidx.compose.foundation.c_2.d(trackModifier, ((q1_2) trackColor).z(), null, 2, null), group, 0);

            // Bar filled to the given fraction with a solid color
            e_2 progressFill = androidx.compose.foundation.layout.m_2.d(
                    androidx.compose.foundation.layout.m_2.g(modifierCompanion, progress), 0.0F, 1, null);
            float cornerRadius = 2;
            // cornerRadius fills the second and third of four radius arguments, with the first and
            // fourth at 0; the buffer bar uses the same shape.
            e_2 progressModifier = t0.g_2.a(progressFill,
                    y.g_2.g(0.0F, h_2.l(cornerRadius), h_2.l(cornerRadius), 0.0F, 9, null));
            group.e(-492369756);
            Object progressColor = group.f();
            if (progressColor == composerCompanion.a()) {
                progressColor = q1_2.h(q1_2.p(q1_2.b.g(), 0.35F, 0.0F, 0.0F, 0.0F, 14, null));
                group.H(progressColor);
            }
            group.N();
            d_2.a(androidx.compose.foundation.c_2.d(progressModifier, ((q1_2) progressColor).z(), null, 2, null),
                    group, 0);

            // Bar filled to the given fraction with a gradient brush
            e_2 bufferModifier = t0.g_2.a(androidx.compose.foundation.layout.m_2.d(
                    androidx.compose.foundation.layout.m_2.g(modifierCompanion, bufferProgress), 0.0F, 1, null),
                    y.g_2.g(0.0F, h_2.l(cornerRadius), h_2.l(cornerRadius), 0.0F, 9, null));
            // The brush is cached the same way; its list holds three values made with 0.4, 0.8 and
            // 0.9, in that order.
            group.e(-492369756);
            Object bufferBrush = group.f();
            if (bufferBrush == composerCompanion.a()) {
                f1_2.a_2 brushCompanion = f1_2.b;
                q1_2[] colors = new q1_2[3];
                q1_2.a_2 colorCompanion = q1_2.b;
                colors[0] = q1_2.h(q1_2.p(colorCompanion.g(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null));
                colors[1] = q1_2.h(q1_2.p(colorCompanion.g(), 0.8F, 0.0F, 0.0F, 0.0F, 14, null));
                colors[2] = q1_2.h(q1_2.p(colorCompanion.g(), 0.9F, 0.0F, 0.0F, 0.0F, 14, null));
                bufferBrush = f1_2.a_2.b(brushCompanion, CollectionsKt.listOf(colors), 0.0F, 0.0F, 0, 14, null);
                group.H(bufferBrush);
            }
            group.N();
            // Unlike the other two layers, this one goes through c_2.b with the brush rather than
            // c_2.d with a colour.
            d_2.a(androidx.compose.foundation.c_2.b(bufferModifier, (f1_2) bufferBrush, null, 0.0F, 6, null), group, 0);
            // One closing call is made for each of the four e and s calls opened for the box.
            group.N();
            group.O();
            group.N();
            group.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // Copied before the scope check into a local that is not reassigned, so the local Restart
        // class can capture it.
        float restartBuffer = bufferProgress;
        k2_2 scope = group.y();
        if (scope != null) {
            e_2 restartModifier = currentModifier;
            float restartProgress = progress;
            // Re-runs this composable when its scope is invalidated
            final class Restart extends kotlin.jvm.internal.Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void restart(m_2 restartComposer, int changed) {
                    // A rerun passes d2_2.a(i | 1) and the original i_2, so defaulted parameters
                    // are defaulted again and the others take the captured values.
                    ProgressBar2.ProgressBarContent(restartModifier, restartProgress, restartBuffer, restartComposer,
                            d2_2.a(i | 1), i_2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((m_2) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new Restart());
        }
    }
}
