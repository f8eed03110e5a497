/*
 * Chooses, for one resource path, between playing a VAP animation and drawing a static painter. A
 * File is built from the path that EvlaViaManager resolves, kept keyed on resPath, and then a
 * single layout node is emitted. Its content is either the painter from defaultPainterProvider or
 * an AndroidView holding a WrapVapView from WrapVapViewFactory. That view's update block starts
 * playback of the file and sets its loop count from animLoop. Last, a restart lambda is registered
 * that calls the method again with the same arguments.
 */
package evlavia.ui;

import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.i1_2;

import kotlin.Unit;

import com.fensalin.singlite.deprecate.views.WrapVapView;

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

import java.io.File;

import l1.g_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r0.c_2;

import evlavia.EvlaViaManager;

import androidx.compose.ui.graphics.painter.Painter;

/**
 * Plays the locally resolved VAP file for a resource path, or draws the default painter
 * when no local file is available.
 */
public final class EvlaViaDynamicContentKt {

    /**
     * $changed packs three bits per parameter (modifier 0xe, animLoop 0x70, resPath 0x380,
     * defaultPainterProvider 0x1c00), and $default has one bit per parameter in the same order.
     * dirty starts as $changed and fills each slot the caller left at zero with 4 or 2, from the
     * boolean check on that argument, or with 6 when the parameter is defaulted. Example: omitting
     * animLoop sets $default bit 2, so its slot becomes 0x30 and animLoop is forced to true below.
     */
    public static final void EvlaViaDynamicContent(e_2 modifier, boolean animLoop, String resPath,
            Function2<? super m_2, ? super Integer, ? extends Painter> defaultPainterProvider, m_2 composer, int $changed,
            int $default) {
        int dirty = $changed;
        Intrinsics.checkNotNullParameter(defaultPainterProvider, "defaultPainterProvider");
        m_2 composerImpl = composer.q(1695340849);
        int modifierDefault = $default & 1;
        e_2 modifier2;
        if (modifierDefault != 0) {
            dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 0xe) == 0) {
            modifier2 = modifier;
            dirty = (composerImpl.Q(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        int animLoopDefault = $default & 2;
        if (animLoopDefault != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composerImpl.c(animLoop) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            dirty |= composerImpl.Q(resPath) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            dirty |= composerImpl.m(defaultPainterProvider) ? 2048 : 1024;
        }
        // 0x16db selects bit 0 plus the 2 bit and the 8 bit of every slot, and 1170 (0x492) is all
        // four 2 bits alone. So the body is skipped only when composerImpl.t() is true and every
        // slot holds 2 or 6; any slot holding 4 runs it.
        if ((dirty & 0x16db) == 1170 && composerImpl.t()) {
            composerImpl.B();
        } else {
            if (modifierDefault != 0) {
                // Defaults are applied only on this path, so a skipped call keeps the passed
                // values; the restart lambda passes $default on unchanged, so the next call
                // applies them again.
                modifier2 = e_2.a_5;
            }
            if (animLoopDefault != 0) {
                animLoop = true;
            }
            if (o_2.K()) {
                o_2.V(1695340849, dirty, -1,
                        "com.fensalin.singlite.function.evlavia.ui.common.EvlaViaDynamicContent (EvlaViaDynamicContent.kt:22)");
            }
            boolean inspectionMode = composerImpl.I(i1_2.a()).booleanValue();
            // the local file is resolved again only when resPath changes; never in inspection mode
            composerImpl.e(1157296644);
            boolean resPathChanged = composerImpl.Q(resPath);
            Object cached = composerImpl.f();
            if (resPathChanged || cached == m_2.a.a()) {
                String path;
                // Example: a null resPath, or resolveResourcePath returning null, leaves cached
                // null, which sends rendering to the defaultPainterProvider branch below.
                if (!inspectionMode && resPath != null
                        && (path = EvlaViaManager.Companion.getInstance().resolveResourcePath(resPath)) != null) {
                    cached = new File(path);
                } else {
                    cached = null;
                }
                composerImpl.H(cached);
            }
            composerImpl.N();
            File file = (File) cached;
            int modifierChanged = dirty & 0xe;
            composerImpl.e(733328855);
            c_2 alignment = c_2.a.o();
            // modifierChanged is at most 0xe, so boxChanged is 0 or 1 and both masks in the next
            // call give 0.
            int boxChanged = modifierChanged >> 3;
            i0_2 measurePolicy = androidx.compose.foundation.layout.d_2.h(alignment, false, composerImpl,
                    boxChanged & 0x70 | boxChanged & 0xe);
            composerImpl.e(-1323940314);
            int compositeKeyHash = j_2.a(composerImpl, 0);
            w_2 localMap = composerImpl.E();
            g_2.a_2 nodeCompanion = g_2.q0;
            kotlin.jvm.functions.Function0<g_2> nodeFactory = nodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> skippableContent = x_2.c(modifier2);
            // Every modifierChanged up to 0xe shifts to bits 13-15, which the 0x1c00 mask clears,
            // so contentChanged is 6 and the value passed to skippableContent is 0.
            int contentChanged = (modifierChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composerImpl.w() instanceof f_2)) {
                j_2.c();
            }
            composerImpl.s();
            if (composerImpl.n()) {
                composerImpl.S(nodeFactory);
            } else {
                composerImpl.G();
            }
            m_2 updater = q3_2.a(composerImpl);
            q3_2.c(updater, measurePolicy, nodeCompanion.e());
            q3_2.c(updater, localMap, nodeCompanion.g());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The hash is stored and setCompositeKeyHash applied when updater.n() is true or the
            // stored value differs, so an unchanged hash is not applied again.
            if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.A(compositeKeyHash, setCompositeKeyHash);
            }
            skippableContent.invoke(m2_2.a(m2_2.b(composerImpl)), composerImpl, contentChanged >> 3 & 0x70);
            composerImpl.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            if (file == null) {
                composerImpl.e(-1796603186);
                // Shifting right by 9 moves the provider's slot (bits 10-12) to bits 1-3; a
                // defaulted provider's 0xc00 becomes 6.
                Painter painter = defaultPainterProvider.invoke(composerImpl, dirty >> 9 & 0xe);
                j1.f_2 contentScale = j1.f_2.a.a();
                p.q_2.a(painter, null, androidx.compose.foundation.layout.m_2.f(e_2.a_5, 0.0F, 1, null), null,
                        contentScale, 0.0F, null, composerImpl, 25016, 104);
                composerImpl.N();
            } else {
                composerImpl.e(-1796602941);
                e_2 fillModifier = androidx.compose.foundation.layout.m_2.f(e_2.a_5, 0.0F, 1, null);
                // animLoop is reassigned above, so the local class can capture only this copy;
                // file is assigned once and is captured directly.
                boolean loop = animLoop;
                final class VapViewUpdate extends Lambda implements Function1 {
                    VapViewUpdate() {
                        super(1);
                    }

                    public final void update(WrapVapView view) {
                        Intrinsics.checkNotNullParameter(view, "it");
                        view.startPlay(file);
                        if (loop) {
                            view.setLoop(Integer.MAX_VALUE);
                        } else {
                            view.setLoop(1);
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        update((WrapVapView) o);
                        return Unit.INSTANCE;
                    }
                }
                // WrapVapViewFactory.INSTANCE creates the WrapVapView that VapViewUpdate then
                // receives as its argument.
                androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(WrapVapViewFactory.INSTANCE, fillModifier, new VapViewUpdate(),
                        composerImpl, 54, 0);
                composerImpl.N();
            }
            composerImpl.N();
            composerImpl.O();
            composerImpl.N();
            composerImpl.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        k2_2 scopeUpdate = composerImpl.y();
        if (scopeUpdate != null) {
            e_2 restartModifier = modifier2;
            boolean restartLoop = animLoop;
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                /**
                 * restartModifier and restartLoop are copies because modifier2 and animLoop are
                 * reassigned; $changed goes in with bit 0 set through d2_2.a.
                 */
                public final void restart(m_2 nextComposer, int force) {
                    EvlaViaDynamicContentKt.EvlaViaDynamicContent(restartModifier, restartLoop, resPath,
                            defaultPainterProvider, nextComposer, d2_2.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((m_2) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new Restart());
        }
    }
}
