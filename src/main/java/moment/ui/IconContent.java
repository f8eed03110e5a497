/*
 * Composes the label shown beside a moment icon. The label is the count when it is positive and
 * the fallback text otherwise, drawn in a color kept across passes at a size chosen by whether
 * there is a count. Its modifier links textRef to the icon reference through an
 * IconTextConstraints instance, which is kept until the icon reference changes. MomentIcon creates
 * one per pass, only when there is a count or text, and passes it, wrapped by n0.c_2.b under the
 * same key as the trace event here, to ContentWrapper.
 */
package moment.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.compose.buttonelevation.i0_2;

import d2.t_2;

import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import g0.Composer;
import g0.ComposerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import w0.q1_2;

import androidx.compose.ui.text.font.FontFamily;

final class IconContent extends Lambda implements Function2 {
        final int $count;
        final FontFamily $icon;
        final String $text;
        final ConstraintLayoutScope $this_ConstraintLayout;
        final ConstrainedLayoutReference $verticalChainRef1;
        final ConstrainedLayoutReference $verticalChainRef2;

        /**
         * $verticalChainRef1 receives the text reference and $verticalChainRef2 the icon
         * reference, in that order. $icon holds the font family applied to the label, which is
         * null when there is no count.
         */
        IconContent(int count, String str, ConstraintLayoutScope constraintScope, ConstrainedLayoutReference constrainedReference, ConstrainedLayoutReference constrainedReference2, FontFamily fontFamily) {
            super(2);
            this.$count = count;
            this.$text = str;
            this.$this_ConstraintLayout = constraintScope;
            this.$verticalChainRef1 = constrainedReference;
            this.$verticalChainRef2 = constrainedReference2;
            this.$icon = fontFamily;
        }

        public final void content(Composer composer, int changed) {
            // Only when (changed & 11) equals 2 and composer.t() is true does the body return
            // early after B. Values such as 3 or 10 run the whole body.
            if ((changed & 11) == 2 && composer.t()) {
                composer.B();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2007522738, changed, -1, "com.fensalin.singlite.function.squre.comm.ui.MomentIcon.<anonymous>.<anonymous> (MomentIcon.kt:56)");
            }
            int count = this.$count;
            // A count of 12 gives "12" with size argument 15. A count of 0 or below gives $text
            // with size argument 13.
            String valueOf = count > 0 ? String.valueOf(count) : this.$text;
            long fontSize = t_2.e(this.$count > 0 ? 15 : 13);
            composer.e(-492369756);
            // The colour is computed once from the secondary text colour and then reused. Later changes to that
            // value are not picked up while this content stays composed.
            Object rememberedColor = composer.f();
            Composer.Companion companion = Composer.a;
            if (rememberedColor == companion.a()) {
                rememberedColor = q1_2.h(theme.AppColors.getSecondaryTextColor());
                composer.H(rememberedColor);
            }
            composer.N();
            long color = ((q1_2) rememberedColor).z();
            ConstraintLayoutScope constraintScope = this.$this_ConstraintLayout;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            ConstrainedLayoutReference textRef = this.$verticalChainRef1;
            ConstrainedLayoutReference iconRef = this.$verticalChainRef2;
            composer.e(1157296644);
            boolean refChanged = composer.Q(iconRef);
            Object rememberedConstraints = composer.f();
            // A new IconTextConstraints is built when Q reports iconRef as changed or when f()
            // returns companion.a(). Otherwise the earlier instance is reused, so the label
            // follows whichever icon reference it was built for.
            if (refChanged || rememberedConstraints == companion.a()) {
                rememberedConstraints = new IconTextConstraints(iconRef);
                composer.H(rememberedConstraints);
            }
            composer.N();
            i0_2.b(valueOf, constraintScope.constrainAs(modifierCompanion, textRef, (Function1) rememberedConstraints), color, fontSize, null, null, this.$icon, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 130992);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object num) {
            content((Composer) composer, ((Number) num).intValue());
            return Unit.INSTANCE;
        }
    }
