/*
 * Draws the boss-kill failure screen as a constraint layout holding three children: a failure
 * image, a boss image loaded from bossImgUrl, and a title image. The title's constraints use only
 * the scope's own j() reference, while the other two constraint lambdas capture the title's
 * reference, so their placement follows the title. A Measurer, a ConstraintLayoutScope and a
 * Boolean state are kept in the composer across passes and shared by the measure policy, the
 * semantics lambda and the content lambda. On every path a restart lambda is then registered that
 * calls drawFailureLayout again with the same arguments.
 */
package evlavia.result;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Pair;
import kotlin.Unit;

import d2.Dp;

import layout.constraint.ConstrainScope;
import layout.constraint.ConstrainedLayoutReference;
import layout.constraint.ConstraintLayoutKt;
import layout.constraint.ConstraintLayoutScope;
import layout.constraint.Dimension;
import layout.constraint.HorizontalAnchorable;
import layout.constraint.Measurer;

import g0.Composer;
import g0.ComposerKt;
import g0.MutableState;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;
import g0.SnapshotStateKt;

import j1.ContentScale;
import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import n0.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o1.PainterResources_androidKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p.ImageKt;

import p1.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import widget.UrlImageKt;

import androidx.compose.ui.graphics.painter.Painter;

/**
 * 世界BOSS--击杀失败
 */
public final class KillBossFailureLayoutKt {
    /**
     * $changed holds per-parameter flags in slots masked by 14 (modifier) and 112 (bossImgUrl);
     * bit 0 or bit 1 of $default marks the matching argument as omitted. q(70997171) replaces
     * $composer with the object all later calls use.
     */
    public static final void drawFailureLayout(Modifier modifier, String bossImgUrl, Composer $composer, int $changed, int $default) {
        int $changed$iv = $changed;
        $composer = $composer.q(70997171);
        // An omitted argument forces its slot to 6 (or 48 for bossImgUrl). Otherwise Q is asked
        // only when the caller left the slot at 0, giving 4 or 2 (32 or 16).
        if (($default & 1) != 0) {
            $changed$iv |= 6;
        } else if (($changed & 14) == 0) {
            $changed$iv |= $composer.Q(modifier) ? 4 : 2;
        }

        if (($default & 2) != 0) {
            $changed$iv |= 48;
        } else if (($changed & 112) == 0) {
            $changed$iv |= $composer.Q(bossImgUrl) ? 32 : 16;
        }

        int $dirty = $changed$iv;
        // 91 keeps bits 0, 1, 3, 4 and 6. Worked: Q false for both arguments gives 2 | 16 = 18.
        // With $default = 3 the value is 6 | 48 = 54, and 54 & 91 is also 18. In both cases B() is
        // called instead of drawing when t() is true.
        if (($dirty & 91) == 18 && $composer.t()) {
            $composer.B();
        } else {
            // Defaults are substituted only after the skip test, so on the skipping path modifier
            // and bossImgUrl keep the values passed in.
            if (($default & 1) != 0) {
                modifier = Modifier.Companion;
            }

            if (($default & 2) != 0) {
                bossImgUrl = null;
            }

            if (ComposerKt.K()) {
                ComposerKt.V(70997171, $dirty, -1, "com.fensalin.singlite.function.evlavia.ui.result.KillBossFailureLayout (KillBossFailureLayout.kt:23)");
            }

            // Only the modifier slot is kept. Since it is at most 14, i$iv >> 3 & 14 below is
            // always 0 and the flags given to ConstraintLayoutKt.f are always 4544.
            int i$iv = $dirty & 14;
            $composer.e(-270267587);
            $composer.e(-3687241);
            // Each of the three values is created only when f() returns the empty marker
            // Composer.a.a(), then stored with H, so later passes reuse the same Measurer, scope
            // and state.
            Object rememberedValue = $composer.f();
            Composer.Companion composerCompanion = Composer.a;
            if (rememberedValue == composerCompanion.a()) {
                rememberedValue = new Measurer();
                $composer.H(rememberedValue);
            }

            $composer.N();
            Measurer constraintState$iv = (Measurer) rememberedValue;
            $composer.e(-3687241);
            rememberedValue = $composer.f();
            if (rememberedValue == composerCompanion.a()) {
                rememberedValue = new ConstraintLayoutScope();
                $composer.H(rememberedValue);
            }

            $composer.N();
            ConstraintLayoutScope constraintScope$iv = (ConstraintLayoutScope) rememberedValue;
            $composer.e(-3687241);
            rememberedValue = $composer.f();
            if (rememberedValue == composerCompanion.a()) {
                // Boolean state starting at FALSE, passed with the scope and Measurer to
                // ConstraintLayoutKt.f, which returns the measure policy and a callback.
                rememberedValue = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                $composer.H(rememberedValue);
            }

            $composer.N();
            Pair<MeasurePolicy, Function0<Unit>> p$iv = ConstraintLayoutKt.f(257, constraintScope$iv, (MutableState) rememberedValue, constraintState$iv, $composer, i$iv >> 3 & 14 | 4544);
            MeasurePolicy constraintLayoutMeasurePolicy = p$iv.getFirst();
            // Second pair element: a Function0 that ContentLambda invokes only when the scope's
            // e() value differs before and after the children are built.
            Function0 measurePolicy = p$iv.getSecond();

            // Passes the semantics receiver together with the shared Measurer to
            // layout.constraint.b0_2.a; constraintState$iv is never reassigned, so it can be
            // captured here.
            final class SemanticsLambda extends Lambda implements Function1 {
                public SemanticsLambda() {
                    super(1);
                }

                public final void invoke(SemanticsPropertyReceiver $this$semantics) {
                    Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                    layout.constraint.b0_2.a($this$semantics, constraintState$iv);
                }

                @Override
                public Object invoke(Object p1) {
                    this.invoke((SemanticsPropertyReceiver) p1);
                    return Unit.INSTANCE;
                }
            }
            Modifier semanticsModifier = SemanticsModifierKt.c(modifier, false, new SemanticsLambda(), 1, null);
            // bossImgUrl is reassigned above, so Java cannot capture it in a local class.
            // ContentLambda reads this effectively-final copy, which is null when bit 1 of
            // $default is set.
            String imageUrl = bossImgUrl;

            final class ContentLambda extends Lambda implements Function2 {
                public ContentLambda() {
                    super(2);
                }

                public final void invoke(Composer $composer, int it) {
                    // 11 masks bit 0 and this lambda's first slot; drawing runs unless that gives
                    // 2 and t() is true.
                    if ((it & 11) != 2 || !$composer.t()) {
                        int i$iv$iv = constraintScope$iv.e();
                        constraintScope$iv.g();
                        // k() hands out references a(), b() and c(), used in that order for the
                        // title, the failure image and the boss image.
                        ConstraintLayoutScope.ConstrainedLayoutReferences ref$iv = constraintScope$iv.k();
                        ConstrainedLayoutReference topBarRef = ref$iv.a();
                        ConstrainedLayoutReference imgFailureRef = ref$iv.b();
                        ConstrainedLayoutReference bossImgRef = ref$iv.c();
                        Painter failurePainter = PainterResources_androidKt.d(com.fensalin.joyparty.R.drawable.boss_img_failurekill_default, $composer, 0);
                        ContentScale imageScale = ContentScale.a.a();
                        $composer.e(1157296644);
                        // The constraint lambda captures topBarRef. It is rebuilt only when
                        // Q(topBarRef) reports a change or the slot is empty; otherwise the stored
                        // instance is reused. The boss block below works the same way.
                        boolean failureRefChanged = $composer.Q(topBarRef);
                        Object failureConstraint = $composer.f();
                        if (failureRefChanged || failureConstraint == Composer.a.a()) {
                            failureConstraint = new FailureImageConstraint(topBarRef);
                            $composer.H(failureConstraint);
                        }

                        $composer.N();
                        // Its modifier is built by i(...) with imgFailureRef and the cached
                        // constraint, then aspectRatio(0.9375F); contentDescription is null.
                        ImageKt.a(failurePainter, null, AspectRatioKt.aspectRatio(constraintScope$iv.i(Modifier.Companion, imgFailureRef, (Function1) failureConstraint), 0.9375F, false), null, imageScale, 0.0F, null, $composer, 24632, 104);
                        Modifier modifier = AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.m_2.g(Modifier.Companion, 0.6666667F), 0.78125F, false);
                        $composer.e(1157296644);
                        boolean bossRefChanged = $composer.Q(topBarRef);
                        Object bossConstraint = $composer.f();
                        if (bossRefChanged || bossConstraint == Composer.a.a()) {
                            bossConstraint = new BossImageConstraint(topBarRef);
                            $composer.H(bossConstraint);
                        }

                        $composer.N();
                        // Worked: $dirty << 3 & 896 moves bossImgUrl's flags from the 112 slot to
                        // the 896 slot, which belongs to the third parameter, imageUrl; for
                        // example 32 becomes 256.
                        UrlImageKt.UrlImage(constraintScope$iv.i(modifier, bossImgRef, (Function1) bossConstraint), false, imageUrl, BossPlaceholderPainter.INSTANCE, $composer, $dirty << 3 & 896, 2);
                        // The title uses the shared TitleConstraint with no composer caching and
                        // aspectRatio(2.2058823F), and it is emitted last of the three.
                        ImageKt.a(PainterResources_androidKt.d(com.fensalin.joyparty.R.drawable.boss_img_failurekill_title_default, $composer, 0), null, AspectRatioKt.aspectRatio(constraintScope$iv.i(Modifier.Companion, topBarRef, TitleConstraint.INSTANCE), 2.2058823F, false), null, ContentScale.a.a(), 0.0F, null, $composer, 24632, 104);
                        // Notify the layout when helper references changed during this pass
                        if (constraintScope$iv.e() != i$iv$iv) {
                            measurePolicy.invoke();
                        }

                    } else {
                        $composer.B();
                    }

                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    this.invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Children emitted by ContentLambda are measured with the policy from
            // ConstraintLayoutKt.f; the content is wrapped by ComposableLambdaKt.b under key
            // -819894182.
            LayoutKt.a(semanticsModifier, (Function2) ComposableLambdaKt.b($composer, -819894182, true, new ContentLambda()), constraintLayoutMeasurePolicy, $composer, 48, 0);
            $composer.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }

        // Runs on both the skipped and the drawn path. When y() returns a scope, the restart
        // lambda is registered so a later pass can call this function again.
        ScopeUpdateScope $this$endRestartGroup$iv = $composer.y();
        if ($this$endRestartGroup$iv != null) {
            // Copies are needed because modifier and bossImgUrl are reassigned above, and Java
            // local classes capture only effectively-final variables.
            Modifier restartModifier = modifier;
            String restartImgUrl = bossImgUrl;
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void invoke(Composer $composer, int it) {
                    // $changed | 1 sets bit 0 and goes through RecomposeScopeImplKt.a; $default is
                    // reused, so omitted arguments are defaulted again.
                    KillBossFailureLayoutKt.drawFailureLayout(restartModifier, restartImgUrl, $composer, RecomposeScopeImplKt.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    this.invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            $this$endRestartGroup$iv.a(new RestartLambda());
        }

    }

    // Constraints for the failure image, anchored to the title reference
    private static final class FailureImageConstraint extends Lambda implements Function1 {
        /**
         * Each title reference gets its own instance, created and cached inside ContentLambda.
         */
        private final ConstrainedLayoutReference topBarRef;

        FailureImageConstraint(ConstrainedLayoutReference topBarRef) {
            super(1);
            this.topBarRef = topBarRef;
        }

        public final void invoke(ConstrainScope $this$constrainAs) {
            Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
            // Same first two calls as BossImageConstraint, but against topBarRef.g() with
            // Dp.l(90), plus a u(Dimension.a_5.b()) call that BossImageConstraint lacks.
            ConstrainScope.c($this$constrainAs, $this$constrainAs.j(), 0.0F, 2, null);
            HorizontalAnchorable.DefaultImpls.a($this$constrainAs.l(), topBarRef.g(), Dp.l(90), 0.0F, 4, null);
            $this$constrainAs.u(Dimension.a_5.b());
        }

        @Override
        public Object invoke(Object p1) {
            this.invoke((ConstrainScope) p1);
            return Unit.INSTANCE;
        }
    }

    // Constraints for the boss image, anchored to the title reference
    private static final class BossImageConstraint extends Lambda implements Function1 {
        private final ConstrainedLayoutReference topBarRef;

        BossImageConstraint(ConstrainedLayoutReference topBarRef) {
            super(1);
            this.topBarRef = topBarRef;
        }

        public final void invoke(ConstrainScope $this$constrainAs) {
            Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
            ConstrainScope.c($this$constrainAs, $this$constrainAs.j(), 0.0F, 2, null);
            // Links l() to topBarRef.c() with a negative margin, Dp.l(-60), rather than to g() as
            // FailureImageConstraint does.
            HorizontalAnchorable.DefaultImpls.a($this$constrainAs.l(), topBarRef.c(), Dp.l(-60), 0.0F, 4, null);
        }

        @Override
        public Object invoke(Object p1) {
            this.invoke((ConstrainScope) p1);
            return Unit.INSTANCE;
        }
    }

    // Painter shown for the boss image while the remote one is unavailable
    private static final class BossPlaceholderPainter extends Lambda implements Function2 {
        /**
         * Stateless, so one shared instance is passed to UrlImage on every call.
         */
        static final BossPlaceholderPainter INSTANCE = new BossPlaceholderPainter();

        BossPlaceholderPainter() {
            super(2);
        }

        /**
         * Wraps the painter lookup in its own e(700623208)/N group; it is used only as an argument
         * to V.
         */
        public final Painter invoke(Composer $composer, int it) {
            $composer.e(700623208);
            if (ComposerKt.K()) {
                ComposerKt.V(700623208, it, -1, "com.fensalin.singlite.function.evlavia.ui.result.KillBossFailureLayout.<anonymous>.<anonymous> (KillBossFailureLayout.kt:57)");
            }

            Painter painter = PainterResources_androidKt.d(com.fensalin.joyparty.R.drawable.boss_img_main_default, $composer, 0);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }

            $composer.N();
            return painter;
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return this.invoke((Composer) p1, ((Number) p2).intValue());
        }
    }

    // Constraints for the title image, anchored to the parent
    private static final class TitleConstraint extends Lambda implements Function1 {
        /**
         * Captures no reference, so a single instance serves every pass without the composer
         * caching that FailureImageConstraint and BossImageConstraint need.
         */
        static final TitleConstraint INSTANCE = new TitleConstraint();

        TitleConstraint() {
            super(1);
        }

        public final void invoke(ConstrainScope $this$constrainAs) {
            Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
            ConstrainScope.c($this$constrainAs, $this$constrainAs.j(), 0.0F, 2, null);
            // Both margins are 0 and the mask is 6, where the other two constraints pass one
            // margin and mask 4.
            HorizontalAnchorable.DefaultImpls.a($this$constrainAs.l(), $this$constrainAs.j().g(), 0.0F, 0.0F, 6, null);
            $this$constrainAs.u(Dimension.a_5.b());
        }

        @Override
        public Object invoke(Object p1) {
            this.invoke((ConstrainScope) p1);
            return Unit.INSTANCE;
        }
    }
}
