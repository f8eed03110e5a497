/*
 * Lays out hp visuals through two functions. EvlaViaHpBackground builds one layout node, passes a
 * coil ImageRequest for bgImgUrl (with hpBarBgResId handed to withPlaceholder) to n4.i_2.a, then
 * runs the caller's hpBar content with the same box scope. EvlaViaHpBar chains modifier calls that
 * share the y.g_2.a(50) argument. Inside t.f_2.a it adds a fill with a three-color brush, shifted
 * left by the missing hp fraction, and adds a remain/total label from EvlaViaHpBarLabel when
 * labelStyle is non-null. Each function records per-argument flags in a dirty word, skips its body
 * when every slot allows it, and registers a restart lambda that calls it again with the same
 * arguments.
 */
package app.evlavia.ui;

import coil.request.ImageRequest;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.g_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.text.FontHolder;

import kotlin.Unit;

import wrapper.ContentWrapperKt;
import common.ImageRequestsKt;

import kotlin.collections.CollectionsKt;

import d2.t_2;

import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.ScopeUpdateScope;
import g0.Updater;
import g0.d2_2;
import g0.j_2;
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

import r1.i0_2;

import kotlin.ranges.RangesKt;

import w0.ColorKt;
import w0.f1_2;
import w0.q1_2;

import evlavia.EvlaViaHp;

public final class EvlaViaHpBarKt {
    /**
     * Used only when EvlaViaHpBar is called with bit 4 of defaults set. An explicit null
     * labelStyle is different: it hides the hp label entirely.
     */
    private static final i0_2 defaultTextStyle = new i0_2(q1_2.b.g(), t_2.e(8), null, null, null, FontHolder.getDinMedium(), null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777180, null);

    /**
     * Slots in changed and dirty are modifier 0xe, hpBarBgResId 0x70, bgImgUrl 0x380 and hpBar
     * 0x1c00, with bit 0 kept apart. Defaults bit 1 swaps modifier for Modifier.Companion and bit
     * 2 swaps hpBarBgResId for comm_default_img_bloodbar. Bits 4 and 8 only fill their slots
     * (0x180, 0xc00), and the passed bgImgUrl and hpBar are still used, so hpBar must be non-null
     * even with bit 8 set.
     */
    public static final void EvlaViaHpBackground(Modifier modifier, int hpBarBgResId, String bgImgUrl, Function3<? super t.e_2, ? super Composer, ? super Integer, Unit> hpBar, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer startedComposer = composer.q(1857755671);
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
        if ((changed & 0x70) == 0) {
            int resIdFlag;
            // A defaulted hpBarBgResId always gets 16 here, because the i call is reached only
            // when bit 2 of defaults is clear; both non-skip paths later clear the slot with dirty
            // &= ~0x70.
            if ((defaults & 2) == 0 && startedComposer.i(hpBarBgResId)) {
                resIdFlag = 32;
            } else {
                resIdFlag = 16;
            }
            dirty |= resIdFlag;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= startedComposer.Q(bgImgUrl) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= startedComposer.m(hpBar) ? 2048 : 1024;
        }
        // 0x16db keeps bit 0 plus the 2-bit and 8-bit of each of the four slots, and 1170 (0x492)
        // needs bit 0 clear, every 2-bit set and every 8-bit clear. A slot at 2 or 6 passes and a
        // slot at 4 fails, so one argument marked 4 forces the body to run.
        if ((dirty & 0x16db) == 1170 && startedComposer.t()) {
            startedComposer.B();
        } else {
            startedComposer.p();
            // With bit 0 of changed set and F() false, the defaults below are not applied:
            // currentModifier and hpBarBgResId keep the passed values, and only the resource slot
            // is cleared when bit 2 of defaults is set.
            if ((changed & 1) != 0 && !startedComposer.F()) {
                startedComposer.B();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    // This is set before the image request is built, so the request and the
                    // restart lambda both use this id instead of the caller's.
                    hpBarBgResId = com.fensalin.joyparty.R.drawable.comm_default_img_bloodbar;
                    dirty &= ~0x70;
                }
            }
            startedComposer.P();
            if (ComposerKt.K()) {
                ComposerKt.V(1857755671, dirty, -1, "com.example.app.function.evlavia.ui.EvlaViaHpBackground (EvlaViaHpBar.kt:48)");
            }
            Alignment center = Alignment.a.e();
            // Only the modifier slot is kept from dirty, and 0x30 puts 6 into the next slot; for
            // example, a modifier slot of 4 gives boxChanged 0x34.
            int boxChanged = dirty & 0xe | 0x30;
            startedComposer.e(733328855);
            int policyChanged = boxChanged >> 3;
            // boxChanged >> 3 is 6 or 7, because only the 8-bit of the modifier slot can reach bit
            // 0, so this argument is always 6: & 0xe gives 6 and & 0x70 gives 0.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.d_2.h(center, false, startedComposer, policyChanged & 0x70 | policyChanged & 0xe);
            startedComposer.e(-1323940314);
            int compositeKeyHash = j_2.a(startedComposer, 0);
            CompositionLocalMap localMap = startedComposer.E();
            l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
            Function0<l1.g_2> constructor = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, Composer, Integer, Unit> materializer = x_2.c(currentModifier);
            // This always evaluates to 6: the modifier slot, moved to 0x70 and then shifted left
            // by 9, lands in bits 13 to 15, which 0x1c00 removes. The materializer call then
            // receives 6 >> 3 & 0x70, which is 0.
            int materializerChanged = (boxChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(startedComposer.w() instanceof g0.f_2)) {
                j_2.c();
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
            // The hash goes through H and A only when n() is true or the stored f() value differs
            // from compositeKeyHash, so an unchanged hash is not written again.
            if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.A(compositeKeyHash, setKeyHash);
            }
            materializer.invoke(m2_2.a(m2_2.b(startedComposer)), startedComposer, materializerChanged >> 3 & 0x70);
            startedComposer.e(2058660585);
            t.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            // The Context comes from I(getLocalContext()), and the builder reaches withPlaceholder
            // before applyDefaults, the reverse of the order in EvlaViaSmallIcon. The image gets
            // boxScope.a(Modifier.Companion) and is emitted before hpBar, so hpBar follows it in
            // the same node.
            n4.i_2.a(ImageRequestsKt.applyDefaults(ImageRequestsKt.withPlaceholder(new ImageRequest.Builder(startedComposer.I(AndroidCompositionLocals_androidKt.getLocalContext())), hpBarBgResId)).crossfade(true).data(bgImgUrl)
                    .build(), null, boxScope.a(Modifier.Companion), null, null, null, null, 0.0F, null, 0, startedComposer, 56, 1016);
            // The scope slot is 6, because boxChanged >> 6 & 0x70 is 0. hpBar's own slot moves
            // from 0x1c00 down to 0x70, so a 2048 in dirty becomes 32.
            hpBar.invoke(boxScope, startedComposer, (boxChanged >> 6 & 0x70 | 6) & 0xe | dirty >> 6 & 0x70);
            // These four closing calls match the four openings above in reverse order (e
            // 2058660585, s, e -1323940314, e 733328855); adding or dropping a call on one side
            // breaks the pairing.
            startedComposer.N();
            startedComposer.O();
            startedComposer.N();
            startedComposer.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // The lambda captures currentModifier and hpBarBgResId as resolved in this run, so a rerun
        // that takes the no-defaults branch still has them. changed is passed with bit 0 set
        // through d2_2.a, together with the same defaults.
        ScopeUpdateScope updateScope = startedComposer.y();
        if (updateScope != null) {
            Modifier restartModifier = currentModifier;
            int restartResId = hpBarBgResId;
            final class HpBackgroundRestart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                HpBackgroundRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int flags) {
                    EvlaViaHpBarKt.EvlaViaHpBackground(restartModifier, restartResId, bgImgUrl, hpBar, restartComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Unit invoke(Composer restartComposer, Integer num) {
                    invoke(restartComposer, num.intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.a(new HpBackgroundRestart());
        }
    }

    /**
     * Slots are modifier 0xe, hp 0x70 and labelStyle 0x380. Defaults bit 1 gives
     * Modifier.Companion and bit 4 gives defaultTextStyle. Bit 2 only fills hp's slot with 0x30,
     * and the passed hp, possibly null, is still used.
     */
    public static final void EvlaViaHpBar(Modifier modifier, EvlaViaHp hp, i0_2 labelStyle, Composer composer, int changed, int defaults) {
        Composer startedComposer = composer.q(67473952);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (startedComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= startedComposer.Q(hp) ? 32 : 16;
        }
        int styleDefault = defaults & 4;
        if (styleDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= startedComposer.Q(labelStyle) ? 256 : 128;
        }
        // 0x2db keeps bit 0 and the 2-bit and 8-bit of each of the three slots, and 146 (0x92)
        // needs each 2-bit set with the rest of the mask clear.
        if ((dirty & 0x2db) == 146 && startedComposer.t()) {
            startedComposer.B();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (styleDefault != 0) {
                labelStyle = defaultTextStyle;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(67473952, dirty, -1, "com.example.app.function.evlavia.ui.EvlaViaHpBar (EvlaViaHpBar.kt:88)");
            }
            startedComposer.e(-492369756);
            // The color is built only when f() returns the Composer.a.a() marker, and it is then
            // stored through H. With no key, it is not rebuilt on later runs; the border color
            // below follows the same rule.
            Object backgroundColor = startedComposer.f();
            Composer.a_2 composerCompanion = Composer.a;
            if (backgroundColor == composerCompanion.a()) {
                backgroundColor = q1_2.h(ColorKt.c(4283108364L));
                startedComposer.H(backgroundColor);
            }
            startedComposer.N();
            // c_2.c, which takes the background color, t0.g_2.a and the border added at t.f_2.a
            // below all take y.g_2.a(50), so change the three together.
            Modifier clippedModifier = t0.g_2.a(androidx.compose.foundation.c_2.c(modifier, ((q1_2) backgroundColor).z(), y.g_2.a(50)),
                    y.g_2.a(50));
            float borderWidth = d2.h_2.l(1);
            startedComposer.e(-492369756);
            Object borderColor = startedComposer.f();
            if (borderColor == composerCompanion.a()) {
                borderColor = q1_2.h(ColorKt.c(4284748563L));
                startedComposer.H(borderColor);
            }
            startedComposer.N();
            int contentChanged = dirty;
            i0_2 contentStyle = labelStyle;
            final class HpBarContent extends Lambda<Unit> implements Function3<t.g_2, Composer, Integer, Unit> {
                HpBarContent() {
                    super(3);
                }

                @Override
                public Unit invoke(t.g_2 scope, Composer contentComposer, Integer num) {
                    invoke(scope, contentComposer, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(t.g_2 scope, Composer contentComposer, int scopeChanged) {
                    // A scope slot left at 0 is filled with 4 or 2 from Q(scope). The body is
                    // skipped only when the masked value is 18, meaning bit 0 is clear, the scope
                    // slot's 2-bit is set with its 8-bit clear, the next slot's low bit is set
                    // with its high bit clear, and t() holds.
                    if ((((scopeChanged & 0xe) == 0 ? (contentComposer.Q(scope) ? 4 : 2) | scopeChanged : scopeChanged) & 0x5b) == 18 && contentComposer.t()) {
                        contentComposer.B();
                    } else {
                        if (ComposerKt.K()) {
                            ComposerKt.V(1658653046, scopeChanged, -1,
                                    "com.example.app.function.evlavia.ui.EvlaViaHpBar.<anonymous> (EvlaViaHpBar.kt:103)");
                        }
                        EvlaViaHp currentHp = hp;
                        contentComposer.e(1157296644);
                        // progress is rebuilt only when Q(currentHp) is true or nothing is stored
                        // yet, so the division runs again only when hp is reported as changed.
                        boolean hpChanged = contentComposer.Q(currentHp);
                        Object progress = contentComposer.f();
                        if (hpChanged || progress == Composer.a.a()) {
                            // A null hp and maxHp <= 0 both yield 0, which also keeps a zero maxHp
                            // out of the division. The float cast comes before the division, so
                            // 250 / 1000 gives 0.25, not 0. The result goes through RangesKt.coerceIn
                            // with bounds 0 and 1.
                            progress = currentHp == null || currentHp.getTotalHp() <= 0 ? 0.0F : RangesKt.coerceIn((float) currentHp.getRemainHp() / currentHp.getTotalHp(), 0.0F, 1.0F);
                            contentComposer.H(progress);
                        }
                        contentComposer.N();
                        float progressValue = ((Number) progress).floatValue();
                        contentComposer.e(-492369756);
                        Object brush = contentComposer.f();
                        Composer.a_2 contentCompanion = Composer.a;
                        if (brush == contentCompanion.a()) {
                            // The brush is built once with no key from three fixed color literals;
                            // the remaining arguments 0.0F, 0.0F, 0 and mask 14 go to f1_2.a_2.f
                            // unchanged.
                            brush = f1_2.a_2.f(f1_2.b,
                                    CollectionsKt.listOf(new q1_2[]{q1_2.h(ColorKt.c(4294966232L)), q1_2.h(ColorKt.c(4294944000L)),
                                    q1_2.h(ColorKt.c(4292098304L))}), 0.0F, 0.0F, 0, 14, null);
                            contentComposer.H(brush);
                        }
                        contentComposer.N();
                        f1_2 fillBrush = (f1_2) brush;
                        Modifier fillModifier = scope.a(Modifier.Companion);
                        // Worked: with scope.b() at 37 and progress 0.25, the shift is -(37 *
                        // 0.75) = -27.75. Progress 1 gives no shift, and progress 0 shifts by the
                        // whole scope.b() value.
                        float maxWidth = scope.b();
                        float fullRatio = 1;
                        // Shift the fill left by the missing share of hp.
                        Modifier offsetModifier = g_2.c(fillModifier,
                                d2.h_2.l(-d2.h_2.l(maxWidth * (fullRatio - progressValue))), 0.0F, 2, null);
                        // fullRatio (1) doubles as the fill's border width, the same literal as
                        // borderWidth above.
                        float fillBorderWidth = d2.h_2.l(fullRatio);
                        contentComposer.e(-492369756);
                        Object fillBorderColor = contentComposer.f();
                        if (fillBorderColor == contentCompanion.a()) {
                            fillBorderColor = q1_2.h(ColorKt.c(4284748563L));
                            contentComposer.H(fillBorderColor);
                        }
                        contentComposer.N();
                        // The border goes onto offsetModifier before c_2.b applies fillBrush, both
                        // with y.g_2.a(50), and the result goes to d_2.a with flags 0.
                        androidx.compose.foundation.layout.d_2.a(androidx.compose.foundation.c_2.b(p.e_2.e(offsetModifier, fillBorderWidth,
                                ((q1_2) fillBorderColor).z(), y.g_2.a(50)), fillBrush, y.g_2.a(50), 0.0F, 4, null), contentComposer, 0);
                        i0_2 style = contentStyle;
                        // A null style hides the label. EvlaViaSmallIcon passes null with
                        // defaults 0, so its bar never shows numbers.
                        if (style != null) {
                            ContentWrapperKt.ContentWrapper((Function2) ComposableLambdaKt.b(contentComposer, -489388878, true, new EvlaViaHpBarLabel(hp, contentChanged, scope, style)), contentComposer, 6);
                        }
                        if (ComposerKt.K()) {
                            ComposerKt.U();
                        }
                    }
                }
            }
            // HpBarContent is registered under key 1658653046, the same key traced inside it, with
            // flags 3072.
            t.f_2.a(p.e_2.e(clippedModifier, borderWidth, ((q1_2) borderColor).z(), y.g_2.a(50)), null, false,
                    (Function3) ComposableLambdaKt.b(startedComposer, 1658653046, true, new HpBarContent()), startedComposer, 3072, 6);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // These hold the values after defaults were applied, so a rerun gets Modifier.Companion or
        // defaultTextStyle as explicit arguments while defaults is passed again unchanged.
        Modifier restartModifier = modifier;
        i0_2 restartStyle = labelStyle;
        ScopeUpdateScope updateScope = startedComposer.y();
        if (updateScope != null) {
            final class HpBarRestart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                HpBarRestart() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int flags) {
                    EvlaViaHpBarKt.EvlaViaHpBar(restartModifier, hp, restartStyle, restartComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Unit invoke(Composer restartComposer, Integer num) {
                    invoke(restartComposer, num.intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.a(new HpBarRestart());
        }
    }
}
