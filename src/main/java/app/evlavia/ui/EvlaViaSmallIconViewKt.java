/*
 * Lays out a small icon tile. One layout node holds a coil icon request, then either a tag from
 * ConquerSmallTag or an hp-bar image followed by EvlaViaHpBar, and last the textValue label
 * through ContentWrapper. The public EvlaViaSmallIcon only forwards to the private drawSmallIcon,
 * whose restart lambda calls EvlaViaSmallIcon again. Arguments are recorded in seven slots of a
 * dirty word, the body is skipped when all slots allow it, and only hp and hpBarUrl get default
 * values, both null.
 */
package app.evlavia.ui;

import coil.request.CachePolicy;
import coil.request.ImageRequest;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;

import wrapper.ContentWrapperKt;
import common.ImageRequestsKt;

import d2.t_2;

import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.ScopeUpdateScope;
import g0.Updater;
import g0.d2_2;
import g0.m2_2;

import androidx.compose.ui.layout.MeasurePolicy;
import j1.x_2;

import n0.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r0.Alignment;

import w0.q1_2;

import w1.c0_2;

import evlavia.EvlaViaHp;

public final class EvlaViaSmallIconViewKt {

    /**
     * Slots are modifier 0xe, textValue 0x70, iconUrl 0x380, showTag 0x1c00, showHpBar 0xe000, hp
     * 0x70000 and hpBarUrl 0x380000. Defaults bits 1, 0x20 and 0x40 replace modifier, hp and
     * hpBarUrl. Bits 2, 4, 8 and 0x10 only fill their slots, and the passed values are used.
     */
    private static final void drawSmallIcon(Modifier modifier, String textValue, String iconUrl, boolean showTag, boolean showHpBar, EvlaViaHp hp, String hpBarUrl, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer startedComposer = composer.q(-1033960984);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (startedComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= startedComposer.Q(textValue) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= startedComposer.Q(iconUrl) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= startedComposer.c(showTag) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= startedComposer.c(showHpBar) ? 16384 : 8192;
        }
        int hpDefault = defaults & 0x20;
        EvlaViaHp currentHp;
        if (hpDefault != 0) {
            dirty |= 0x30000;
            currentHp = hp;
        } else if ((0x70000 & changed) == 0) {
            currentHp = hp;
            dirty |= startedComposer.Q(hp) ? 131072 : 65536;
        } else {
            currentHp = hp;
        }
        int hpBarUrlDefault = defaults & 0x40;
        String currentHpBarUrl;
        if (hpBarUrlDefault != 0) {
            dirty |= 0x180000;
            currentHpBarUrl = hpBarUrl;
        } else {
            currentHpBarUrl = hpBarUrl;
            if ((changed & 0x380000) == 0) {
                dirty |= startedComposer.Q(hpBarUrl) ? 1048576 : 524288;
            }
        }
        // 0x2db6db keeps bit 0 plus the 2-bit and 8-bit of all seven slots, and 599186 (0x92492)
        // needs each 2-bit set with the rest of the mask clear; one slot at 4 makes the body run.
        if ((dirty & 0x2db6db) == 599186 && startedComposer.t()) {
            startedComposer.B();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            // hp defaults to null, and the hp bar is added only for a non-null hp, so a caller
            // relying on this default never gets the bar.
            if (hpDefault != 0) {
                currentHp = null;
            }
            if (hpBarUrlDefault != 0) {
                currentHpBarUrl = null;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(-1033960984, dirty, -1, "com.example.app.function.evlavia.ui.EvlaViaSmallIcon (EvlaViaSmallIconView.kt:73)");
            }
            Modifier paddedModifier = androidx.compose.foundation.layout.j_2.m(androidx.compose.foundation.layout.j_2.k(currentModifier, d2.h_2.l(10), 0.0F, 2, null), 0.0F, d2.h_2.l(3), 0.0F,
                    d2.h_2.l(4), 5, null);
            startedComposer.e(733328855);
            Alignment.Companion alignments = Alignment.a;
            // This node uses alignments.o() with flags 0, and its materializer also receives 0.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.d_2.h(alignments.o(), false, startedComposer, 0);
            startedComposer.e(-1323940314);
            int compositeKeyHash = g0.j_2.a(startedComposer, 0);
            CompositionLocalMap localMap = startedComposer.E();
            l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
            Function0<l1.g_2> constructor = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, Composer, Integer, Unit> materializer = x_2.c(paddedModifier);
            if (!(startedComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            startedComposer.s();
            if (startedComposer.n()) {
                startedComposer.S(constructor);
            } else {
                startedComposer.G();
            }
            Composer updater = Updater.a(startedComposer);
            Updater.c(updater, measurePolicy, nodeCompanion.e());
            Updater.c(updater, localMap, nodeCompanion.g());
            Function2 setKeyHash = nodeCompanion.b();
            if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.A(compositeKeyHash, setKeyHash);
            }
            materializer.invoke(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.e(2058660585);
            t.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            // The same drawable serves as coil's fallback (null iconUrl), error (failed load) and
            // placeholder (while loading), so every state without a loaded image looks the same.
            // The memory cache is enabled explicitly.
            ImageRequest iconRequest = new ImageRequest.Builder(startedComposer.I(AndroidCompositionLocals_androidKt.getLocalContext())).data(iconUrl).memoryCachePolicy(CachePolicy.ENABLED)
                    .fallback(com.fensalin.joyparty.R.drawable.comm_default_img_boss_m)
                    .error(com.fensalin.joyparty.R.drawable.comm_default_img_boss_m)
                    .placeholder(com.fensalin.joyparty.R.drawable.comm_default_img_boss_m).crossfade(true).build();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // iconWidth goes to m_2.q for both the icon and the hp-bar image, while the name label
            // passes its own literal 44, so change all three together.
            float iconWidth = 44;
            n4.i_2.a(iconRequest, null,
                    androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.q(modifierCompanion, d2.h_2.l(iconWidth)),
                    d2.h_2.l(43)), null, null, null, null, 0.0F, null, 0, startedComposer, 440, 1016);
            startedComposer.e(25008064);
            // showTag alone shows the tag. showHpBar with a non-null hp shows the bar and no tag,
            // even when showTag is set. showHpBar with a null hp shows neither.
            if (showTag && !showHpBar) {
                ConquerTagKt.ConquerSmallTag(androidx.compose.foundation.layout.j_2.m(boxScope.c(modifierCompanion, alignments.b()), 0.0F, 0.0F, 0.0F, d2.h_2.l((float) 11.5), 7, null), startedComposer, 0, 0);
            }
            startedComposer.N();
            startedComposer.e(25008296);
            if (showHpBar && currentHp != null) {
                // The tag and this bar both use boxScope.c with alignments.b() and differ only in
                // the last j_2.m value, 11.5 against 10.5.
                Modifier hpBarModifier = androidx.compose.foundation.layout.j_2.m(boxScope.c(modifierCompanion, alignments.b()), 0.0F, 0.0F, 0.0F, d2.h_2.l((float) 10.5), 7, null);
                Alignment center = alignments.e();
                startedComposer.e(733328855);
                // This nested node gets its own measure policy from d_2.h(alignments.e(), ...)
                // with flags 6 and reuses nodeCompanion from the outer node.
                MeasurePolicy hpBarPolicy = androidx.compose.foundation.layout.d_2.h(center, false, startedComposer, 6);
                startedComposer.e(-1323940314);
                int hpBarKeyHash = g0.j_2.a(startedComposer, 0);
                CompositionLocalMap hpBarLocalMap = startedComposer.E();
                Function0<l1.g_2> hpBarConstructor = nodeCompanion.a();
                Function3<m2_2<l1.g_2>, Composer, Integer, Unit> hpBarMaterializer = x_2.c(hpBarModifier);
                if (!(startedComposer.w() instanceof g0.f_2)) {
                    g0.j_2.c();
                }
                startedComposer.s();
                if (startedComposer.n()) {
                    startedComposer.S(hpBarConstructor);
                } else {
                    startedComposer.G();
                }
                Composer hpBarUpdater = Updater.a(startedComposer);
                Updater.c(hpBarUpdater, hpBarPolicy, nodeCompanion.e());
                Updater.c(hpBarUpdater, hpBarLocalMap, nodeCompanion.g());
                Function2 setHpBarKeyHash = nodeCompanion.b();
                if (hpBarUpdater.n() || !Intrinsics.areEqual(hpBarUpdater.f(), hpBarKeyHash)) {
                    hpBarUpdater.H(hpBarKeyHash);
                    hpBarUpdater.A(hpBarKeyHash, setHpBarKeyHash);
                }
                hpBarMaterializer.invoke(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
                startedComposer.e(2058660585);
                // A null currentHpBarUrl, its default, is passed to data as is. Here
                // withPlaceholder receives the result of applyDefaults, and, unlike the icon, no
                // crossfade is set.
                n4.i_2.a(ImageRequestsKt.withPlaceholder(ImageRequestsKt.applyDefaults(new ImageRequest.Builder(startedComposer.I(AndroidCompositionLocals_androidKt.getLocalContext()))),
                        com.fensalin.joyparty.R.drawable.comm_default_img_bloodbar).data(currentHpBarUrl).build(), null,
                        androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.q(modifierCompanion,
                        d2.h_2.l(iconWidth)), d2.h_2.l(16)), null, null, null, null, 0.0F, null, 0, startedComposer, 440, 1016);
                // Forwards hp's slot to EvlaViaHpBar's second slot: 0x70000 >> 12 = 0x70, so
                // 131072 becomes 32. 0x186 marks modifier and labelStyle with both bits.
                // labelStyle is null with defaults 0, so no numbers appear.
                EvlaViaHpBarKt.EvlaViaHpBar(androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.q(modifierCompanion,
                        d2.h_2.l(37)), d2.h_2.l(7)), currentHp, null, startedComposer, dirty >> 12 & 0x70 | 0x186, 0);
                // These four calls close the nested node's openings in reverse order; the outer
                // node's own four closing calls come after the label.
                startedComposer.N();
                startedComposer.O();
                startedComposer.N();
                startedComposer.N();
            }
            startedComposer.N();
            // labelChanged captures dirty so NameLabel can forward textValue's slot to the text
            // call.
            int labelChanged = dirty;
            final class NameLabel extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                NameLabel() {
                    super(2);
                }

                /**
                 * Mask 0xb with value 2 means bit 0 is clear and the first slot's 2-bit is set
                 * with its 8-bit clear; the body is then skipped when t() holds.
                 */
                public final void invoke(Composer labelComposer, int flags) {
                    if ((flags & 0xb) == 2 && labelComposer.t()) {
                        labelComposer.B();
                    } else {
                        if (ComposerKt.K()) {
                            ComposerKt.V(-378816223, flags, -1,
                                    "com.example.app.function.evlavia.ui.EvlaViaSmallIcon.<anonymous>.<anonymous> (EvlaViaSmallIconView.kt:139)");
                        }
                        // Unlike the remembered values elsewhere, this style is rebuilt on each
                        // run of the lambda from t_2.e(9), q1_2.b.g(), c0_2.c.d() and
                        // c2.i_2.b.a(), with mask 16744440 for the remaining positions.
                        long fontSize = t_2.e(9);
                        long textColor = q1_2.b.g();
                        c0_2 fontWeight = c0_2.c.d();
                        int textAlign = c2.i_2.b.a();
                        r1.i0_2 textStyle = new r1.i0_2(textColor, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, null, c2.i_2.g(textAlign), null, 0L, null, null, null, null, null, null, 16744440, null);
                        Modifier labelModifier = boxScope.c(androidx.compose.foundation.layout.m_2.q(Modifier.Companion,
                                d2.h_2.l(44)), Alignment.a.b());
                        // textValue's slot moves from 0x70 down to the first slot 0xe, so a 32 in
                        // dirty becomes 4.
                        c0.i0_2.b(textValue, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, labelComposer,
                                labelChanged >> 3 & 0xe, 0, 65532);
                        if (ComposerKt.K()) {
                            ComposerKt.U();
                        }
                    }
                }

                @Override
                public Unit invoke(Composer labelComposer, Integer num) {
                    invoke(labelComposer, num.intValue());
                    return Unit.INSTANCE;
                }
            }
            // The label is composed last in the node, after the icon and the tag or bar, under key
            // -378816223 with flags 6.
            ContentWrapperKt.ContentWrapper((Function2) ComposableLambdaKt.b(startedComposer, -378816223, true, new NameLabel()), startedComposer, 6);
            startedComposer.N();
            startedComposer.O();
            startedComposer.N();
            startedComposer.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // The restart calls EvlaViaSmallIcon, which forwards straight back here. It captures
        // currentModifier, currentHp and currentHpBarUrl as resolved in this run and passes
        // changed with bit 0 set through d2_2.a, along with the same defaults.
        ScopeUpdateScope updateScope = startedComposer.y();
        if (updateScope != null) {
            Modifier restartModifier = currentModifier;
            EvlaViaHp restartHp = currentHp;
            String restartHpBarUrl = currentHpBarUrl;
            final class SmallIconRestart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                SmallIconRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int flags) {
                    EvlaViaSmallIconViewKt.EvlaViaSmallIcon(restartModifier, textValue, iconUrl, showTag, showHpBar, restartHp, restartHpBarUrl, restartComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Unit invoke(Composer restartComposer, Integer num) {
                    invoke(restartComposer, num.intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.a(new SmallIconRestart());
        }
    }

    /**
     * Passes every argument, including changed and defaults, to drawSmallIcon unchanged.
     */
    public static final void EvlaViaSmallIcon(Modifier modifier, String textValue, String iconUrl, boolean showTag, boolean showHpBar, EvlaViaHp hp, String hpBarUrl, Composer composer, int changed, int defaults) {
        drawSmallIcon(modifier, textValue, iconUrl, showTag, showHpBar, hp, hpBarUrl, composer, changed, defaults);
    }
}
