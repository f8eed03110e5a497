/*
 * Lays out an icon and an optional label after it inside a constraint layout, and wires a click
 * handler into the icon's modifier. MomentIcon first packs one 3-bit group per parameter into
 * dirty, recording whether each was defaulted or changed. It then either skips the body, or
 * substitutes defaults and builds the layout. Content creates two references on each pass, places
 * the icon with IconConstraints and, when there is a count or text, the label through IconContent.
 * Finally a Restart lambda that calls MomentIcon again with the same arguments and defaults mask
 * is handed to the ScopeUpdateScope from y().
 */
package moment.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.Pair;

import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import layout.constraint.l_2;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import layout.constraint.z_2;

import g0.Composer;
import g0.ComposerKt;
import g0.MutableState;
import g0.ScopeUpdateScope;
import g0.d2_2;
import g0.d3_2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p.q_2;

import p1.x_2;

public final class MomentIcon {
    /**
     * Bit 1 of defaults marks modifier, 2 iconRes, 4 count, 8 text and 16 onClick. changed uses
     * groups at masks 14, 112, 896, 7168 and 57344 for the same parameters.
     */
    public static final void MomentIcon(Modifier modifier, final int iconRes, int count, String text, Function0<Unit> onClick, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.q(-1884857859);
        // Bits of "defaults" mark parameters that take their default value
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier sets its group to 6 without being checked. The real default is
            // assigned only after the skip test, so currentModifier holds the passed argument
            // until then.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            // Q is consulted only when the caller left the group at mask 14 empty. A true result
            // ORs in 4 and a false result ORs in 2.
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // iconRes has no replacement value assigned below, so the passed iconRes is used whether
        // or not this bit is set.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.i(iconRes) ? 32 : 16;
        }
        int countDefault = defaults & 4;
        if (countDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.i(count) ? 256 : 128;
        }
        int textDefault = defaults & 8;
        String currentText;
        if (textDefault != 0) {
            dirty |= 3072;
            currentText = text;
        } else if ((changed & 7168) == 0) {
            currentText = text;
            dirty |= restartComposer.Q(text) ? 2048 : 1024;
        } else {
            currentText = text;
        }
        int onClickDefault = defaults & 16;
        Function0<Unit> currentOnClick;
        if (onClickDefault != 0) {
            dirty |= 24576;
            currentOnClick = onClick;
        } else if ((57344 & changed) == 0) {
            currentOnClick = onClick;
            // onClick is checked with m rather than Q. A true result sets 16384 and a false result
            // sets 8192.
            dirty |= restartComposer.m(onClick) ? 16384 : 8192;
        } else {
            currentOnClick = onClick;
        }
        final int finalDirty = dirty;
        // 9362 is 2+16+128+1024+8192, which sets the lowest bit of each group. 46811 ignores the
        // middle bits 4, 32, 256, 2048 and 16384. The body is skipped only if bit 0 is clear,
        // every group has its low bit set and its high bit clear, and t() is true. A modifier
        // group of 6 or 2 passes, while 4 fails.
        if ((46811 & finalDirty) == 9362 && restartComposer.t()) {
            restartComposer.B();
        } else {
            // Defaults are substituted only on this path. When the body is skipped, the current
            // values remain the passed arguments, and Restart captures those.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (countDefault != 0) {
                count = 0;
            }
            if (textDefault != 0) {
                currentText = "";
            }
            if (onClickDefault != 0) {
                currentOnClick = NoOpAction.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1884857859, finalDirty, -1, "com.fensalin.singlite.function.squre.comm.ui.MomentIcon (MomentIcon.kt:32)");
            }
            int layoutChanged = finalDirty & 14;
            restartComposer.e(-270267587);
            restartComposer.e(-3687241);
            Object rememberedMeasurer = restartComposer.f();
            Composer.Companion companion = Composer.a;
            // The measurer, the scope and the MutableState are each built only when f() returns
            // companion.a(), then stored with H. Later passes reuse the same instances, which
            // Content and SemanticsBlock capture.
            if (rememberedMeasurer == companion.a()) {
                rememberedMeasurer = new z_2();
                restartComposer.H(rememberedMeasurer);
            }
            restartComposer.N();
            final z_2 measurer = (z_2) rememberedMeasurer;
            restartComposer.e(-3687241);
            Object rememberedScope = restartComposer.f();
            if (rememberedScope == companion.a()) {
                rememberedScope = new ConstraintLayoutScope();
                restartComposer.H(rememberedScope);
            }
            restartComposer.N();
            final ConstraintLayoutScope constraintScope = (ConstraintLayoutScope) rememberedScope;
            restartComposer.e(-3687241);
            Object rememberedRemeasure = restartComposer.f();
            if (rememberedRemeasure == companion.a()) {
                rememberedRemeasure = d3_2.j(Boolean.FALSE, null, 2, null);
                restartComposer.H(rememberedRemeasure);
            }
            restartComposer.N();
            kotlin.Pair<MeasurePolicy, Function0<kotlin.Unit>> measurePolicyPair = l_2.f(257, constraintScope, (MutableState) rememberedRemeasure, measurer, restartComposer, layoutChanged >> 3 & 14 | 4544);
            MeasurePolicy measurePolicy = measurePolicyPair.getFirst();
            // The pair's first element is the MeasurePolicy given to j1.x_2.a. The second is the
            // callback Content invokes when the helpers hash changes.
            final Function0<kotlin.Unit> onHelpersChanged = measurePolicyPair.getSecond();
            final Function0<Unit> clickAction = currentOnClick;
            // count is reassigned above, so the local classes need an effectively final copy to
            // capture. The same holds for the text and the handler.
            final int shownCount = count;
            final String shownText = currentText;
            // Captures the remembered measurer, so the semantics block and the measure policy
            // share one instance.
            final class SemanticsBlock extends Lambda<Unit> implements Function1<x_2, Unit> {
                SemanticsBlock() {
                    super(1);
                }

                public final void applySemantics(x_2 semantics) {
                    Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                    f2.b0_2.a(semantics, measurer);
                }

                @Override
                public Unit invoke(x_2 semantics) {
                    applySemantics(semantics);
                    return Unit.INSTANCE;
                }
            }
            final class Content extends Lambda implements kotlin.jvm.functions.Function2 {
                Content() {
                    super(2);
                }

                public final void content(Composer contentComposer, int contentChanged) {
                    if ((contentChanged & 11) == 2 && contentComposer.t()) {
                        contentComposer.B();
                    } else {
                        int helpersHashCode = constraintScope.getHelpersHashCode();
                        // The hash is read before reset. reset then clears the scope so createRefs
                        // builds fresh references on every pass, always in the same order: icon
                        // first, then text.
                        constraintScope.reset();
                        ConstraintLayoutScope layoutScope = constraintScope;
                        ConstraintLayoutScope.ConstrainedLayoutReferences refs = layoutScope.createRefs();
                        ConstrainedLayoutReference iconRef = refs.component1();
                        ConstrainedLayoutReference textRef = refs.component2();
                        // finalDirty >> 3 & 14 moves the iconRes group from bits 4–6 down to bits
                        // 1–3. For example, 16 becomes 2, 32 becomes 4 and 48 becomes 6.
                        androidx.compose.ui.graphics.painter.Painter painter = o1.e_2.d(iconRes, contentComposer, finalDirty >> 3 & 14);
                        Modifier iconModifier = layoutScope.constrainAs(androidx.compose.foundation.layout.m_2.l(Modifier.Companion,
                                d2.h_2.l(20)), iconRef, IconConstraints.INSTANCE);
                        contentComposer.e(1157296644);
                        boolean actionChanged = contentComposer.Q(clickAction);
                        Object rememberedClick = contentComposer.f();
                        // ClickAction is rebuilt when Q reports clickAction as changed or when
                        // nothing is stored yet. A new handler therefore replaces the old one, and
                        // an unchanged handler keeps its wrapper.
                        if (actionChanged || rememberedClick == Composer.a.a()) {
                            rememberedClick = new ClickAction(clickAction);
                            contentComposer.H(rememberedClick);
                        }
                        contentComposer.N();
                        q_2.a(painter, null, androidx.compose.foundation.f_2.e(iconModifier, false, null, null, (Function0) rememberedClick, 7, null),
                                null, null, 0.0F, null, contentComposer, 56, 120);
                        contentComposer.e(1559107562);
                        // The label is shown only when there is a count or a fallback text
                        if (shownCount > 0 || shownText.length() > 0) {
                            // Only a positive count uses the number font. A text-only label passes
                            // null, which IconContent stores in $icon.
                            androidx.compose.ui.text.font.FontFamily fontFamily = shownCount > 0 ? app.ui.text.NumberFontKt.getNumberFontFamily() : null;
                            // Passes textRef then iconRef, which IconContent stores as
                            // $verticalChainRef1 and $verticalChainRef2.
                            wrapper.ContentWrapperKt.ContentWrapper((kotlin.jvm.functions.Function2) n0.c_2.b(contentComposer, -2007522738, true, new IconContent(shownCount, shownText, layoutScope, textRef, iconRef, fontFamily)), contentComposer,
                                    6);
                        }
                        contentComposer.N();
                        // The callback fires only when creating the references on this pass
                        // changed getHelpersHashCode compared with its value before reset.
                        if (constraintScope.getHelpersHashCode() != helpersHashCode) {
                            onHelpersChanged.invoke();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    content((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // currentModifier has already been replaced by Modifier.Companion if it was defaulted.
            // It is wrapped with SemanticsBlock before the content and measurePolicy are passed
            // in.
            j1.x_2.a(p1.o_2.c(currentModifier, false, new SemanticsBlock(), 1, null), (kotlin.jvm.functions.Function2) n0.c_2.b(restartComposer, -819894182, true, new Content()), measurePolicy,
                    restartComposer, 48, 0);
            restartComposer.N();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope updateScope = restartComposer.y();
        if (updateScope != null) {
            final Modifier restartModifier = currentModifier;
            final int restartCount = count;
            final String restartText = currentText;
            // On the non-skip path these hold the substituted defaults. Because the original
            // defaults mask is also passed, the restarted call substitutes the same values again.
            final Function0<Unit> restartOnClick = currentOnClick;
            final class Restart extends Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void restart(Composer nextComposer, int ignored) {
                    // Restarts with the original changed (with bit 0 ORed in, via d2_2.a) rather
                    // than dirty. The int argument Restart receives is ignored.
                    MomentIcon.MomentIcon(restartModifier, iconRes, restartCount, restartText, restartOnClick, nextComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    restart((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.a(new Restart());
        }
    }
}
