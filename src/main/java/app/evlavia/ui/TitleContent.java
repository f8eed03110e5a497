/*
 * Composable lambda that draws the string from the controller's time text flow, placed at titleRef
 * by TitleConstraint. It holds the controller, layout scope and reference given by LayoutContent.
 * It collects the flow as state, so each new string recomposes it, and it reuses one remembered
 * TextStyle.
 */
package app.evlavia.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.compose.buttonelevation.TextKt;

import d2.TextUnitKt;

import layout.constraint.ConstrainedLayoutReference;
import layout.constraint.ConstraintLayoutScope;

import g0.Composer;
import g0.ComposerKt;
import g0.SnapshotStateKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import r1.TextStyle;

import w0.Color;

import w1.FontWeight;

import evlavia.EvlaViaController;

final class TitleContent extends Lambda implements Function2 {
        /**
         * All three come from the enclosing LayoutContent pass, and titleRef was handed out by
         * this same layoutScope.
         */
        final EvlaViaController controller;
        final ConstraintLayoutScope layoutScope;
        final ConstrainedLayoutReference titleRef;

        TitleContent(EvlaViaController controller, ConstraintLayoutScope layoutScope, ConstrainedLayoutReference titleRef) {
            super(2);
            this.controller = controller;
            this.layoutScope = layoutScope;
            this.titleRef = titleRef;
        }

        public final void drawTitle(Composer composer, int flags) {
            // Same skip rule as the layout content: flags & 11 equal to 2 with a skipping composer
            // reuses the last text.
            if ((flags & 11) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-695370205, flags, -1, "com.fensalin.singlite.function.evlavia.ui.EvlaViaFloatingWindowLayout.<anonymous>.<anonymous> (EvlaViaFloatingWindowLayout.kt:163)");
                }
                String str = (String) SnapshotStateKt.collectAsState(this.controller.getTimeTextFlow(), null, composer, 8, 1).getValue();
                composer.startReplaceableGroup(-492369756);
                Object style = composer.rememberedValue();
                // The TextStyle is built once, from Color.Companion.g(), 11 and
                // FontWeight.Companion.d(), and stored in the slot; later passes read it back
                // instead of creating a new one.
                if (style == Composer.Companion.a()) {
                    style = new TextStyle(Color.Companion.g(), TextUnitKt.e(11), FontWeight.Companion.d(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777208, null);
                    composer.updateRememberedValue(style);
                }
                composer.endReplaceableGroup();
                // The collected string and the titleRef constraint go to TextKt.b together with
                // the remembered style.
                TextKt.b(str, this.layoutScope.i(Modifier.Companion, this.titleRef, TitleConstraint.INSTANCE), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (TextStyle) style, composer, 0, 1572864, 65532);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            composer.skipToGroupEnd();
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            drawTitle((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }
