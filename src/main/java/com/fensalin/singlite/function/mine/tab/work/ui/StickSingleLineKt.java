/*
 * Compose function that draws one clickable row holding an image from a resource id and a title
 * text, with onClick defaulting to NoOpAction.instance. It folds the changed and defaults flags
 * into a dirty mask and skips drawing when that mask shows nothing changed and the composer allows
 * it. Otherwise it emits a Row node containing an Image and a Text. It then registers a lambda
 * that calls this function again for restart.
 */
package com.fensalin.singlite.function.mine.tab.work.ui;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.compose.buttonelevation.TextKt;

import d2.Dp;
import d2.TextUnitKt;

import g0.Applier;
import g0.ComposablesKt;
import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;
import g0.SkippableUpdater;
import g0.Updater;

import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import l1.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import o1.PainterResources_androidKt;

import kotlin.jvm.internal.Intrinsics;

import p.ImageKt;

import r0.Alignment;

import t.Arrangement;
import t.RowKt;
import t.RowScopeInstance;

import theme.AppColors;

public final class StickSingleLineKt {
    /**
     * defaults values 1, 2 and 4 mark image, title and onClick as omitted. changed gives each
     * parameter a three-bit slot starting at bit 1, with masks 14, 112 and 896.
     */
    public static final void StickSingleLine(final int image, final String title, Function0<Unit> onClick, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Composer startedComposer = composer.q(-70002088);
        // A slot the caller already filled is kept as it is. Only an empty slot is filled from the
        // composer check, giving 4 or 2 for image, 32 or 16 for title and 256 or 128 for onClick.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (startedComposer.i(image) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startedComposer.Q(title) ? 32 : 16;
        }
        int onClickDefault = defaults & 4;
        Function0 function0;
        if (onClickDefault != 0) {
            dirty |= 384;
            function0 = onClick;
        } else if ((changed & 896) == 0) {
            function0 = onClick;
            dirty |= startedComposer.m(onClick) ? 256 : 128;
        } else {
            function0 = onClick;
        }
        // Mask 731 keeps bit 0 and the outer two bits of each slot. 146 is 2+16+128, the result
        // when every check took its false branch or the parameter was defaulted, since 6, 48 and
        // 384 reduce to 2, 16 and 128. A set bit 0, or any 8, 64 or 512, forces drawing, and t()
        // must also return true to skip.
        if ((dirty & 731) == 146 && startedComposer.t()) {
            startedComposer.B();
        } else {
            // The default is resolved only on the drawing path; after a skip, function0 still
            // holds onClick.
            if (onClickDefault != 0) {
                function0 = NoOpAction.instance;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(-70002088, dirty, -1, "com.fensalin.singlite.function.mine.tab.work.ui.StickSingleLine (StickPopupLayout.kt:92)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = androidx.compose.foundation.layout.m_2.h(androidx.compose.foundation.layout.m_2.i(companion, Dp.l((float) 45)), 0.0f, 1, null);
            startedComposer.e(1157296644);
            boolean clickChanged = startedComposer.Q(function0);
            Object remembered = startedComposer.f();
            // A new wrapper is built only when Q returns true for function0 or the stored value
            // equals Composer.a.a(). Otherwise the stored wrapper, bound to an earlier function0,
            // is reused.
            if (clickChanged || remembered == Composer.a.a()) {
                final Function0 clickTarget = function0;
                remembered = new Function0() {
                    @Override
                    public Object invoke() {
                        invokeVoid();
                        return Unit.INSTANCE;
                    }

                    public final void invokeVoid() {
                        clickTarget.invoke();
                    }
                };
                startedComposer.H(remembered);
            }
            startedComposer.N();
            Modifier clickableModifier = androidx.compose.foundation.f_2.e(rowModifier, false, null, null, (Function0) remembered, 7, null);
            Alignment.Vertical verticalAlignment = Alignment.a.i();
            startedComposer.e(693286680);
            MeasurePolicy measurePolicy = RowKt.a(Arrangement.a.e(), verticalAlignment, startedComposer, 48);
            startedComposer.e(-1323940314);
            int compositeKeyHash = ComposablesKt.a(startedComposer, 0);
            CompositionLocalMap localMap = startedComposer.E();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.q0;
            Function0<ComposeUiNode> nodeConstructor = nodeCompanion.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.c(clickableModifier);
            if (!(startedComposer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            startedComposer.s();
            if (startedComposer.n()) {
                startedComposer.S(nodeConstructor);
            } else {
                startedComposer.G();
            }
            Composer updater = Updater.a(startedComposer);
            Updater.c(updater, measurePolicy, nodeCompanion.e());
            Updater.c(updater, localMap, nodeCompanion.g());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The hash is written only when n() is true or the stored value differs from
            // compositeKeyHash, so an unchanged hash causes no write.
            if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.A(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(startedComposer)), startedComposer, 0);
            startedComposer.e(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.a;
            // dirty & 14 hands image's slot on to the painter call.
            ImageKt.a(PainterResources_androidKt.d(image, startedComposer, dirty & 14), null, androidx.compose.foundation.layout.j_2.k(companion, Dp.l((float) 17), 0.0f, 2, null), null, null, 0.0f, null, startedComposer, 440, 120);
            // ((dirty >> 3) & 14) moves title's slot down to the first-argument position; a title
            // slot of 32 becomes 4, which is then ORed with 3456.
            TextKt.b(title, null, AppColors.textColor(), TextUnitKt.e(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startedComposer, ((dirty >> 3) & 14) | 3456, 0, 131058);
            // These four closing calls mirror, innermost first, the e call keyed 2058660585, the s
            // call before node creation, and the e calls keyed -1323940314 and 693286680.
            startedComposer.N();
            startedComposer.O();
            startedComposer.N();
            startedComposer.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        ScopeUpdateScope scope = startedComposer.y();
        if (scope != null) {
            // Captures function0 as it stands now: NoOpAction.instance after a defaulted draw, or
            // onClick after a skip. defaults is passed unchanged, so the next call resolves the
            // default again.
            final Function0 restartClick = function0;
            scope.a(new Function2() {
                public final void compose(Composer nextComposer, int force) {
                    StickSingleLineKt.StickSingleLine(image, title, restartClick, nextComposer, RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    compose((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
