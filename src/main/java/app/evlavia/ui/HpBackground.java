/*
 * Content lambda given to EvlaViaHpBackground. It collects the controller's boss HP flow as state
 * and passes the current value to EvlaViaHpBar, with a modifier built from 59 dp and 12 dp. Each
 * new HP emission recomposes this lambda, and the controller is fixed when the layout's HP branch
 * creates it.
 */
package app.evlavia.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import g0.Composer;
import g0.ComposerKt;
import g0.SnapshotStateKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import evlavia.EvlaViaController;
import evlavia.EvlaViaHp;

final class HpBackground extends Lambda implements Function3 {
        /**
         * Set once by the constructor and read on each draw.
         */
        final EvlaViaController controller;

        HpBackground(EvlaViaController controller) {
            super(3);
            this.controller = controller;
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            drawHpBackground((t.e_2) obj, (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }

        public final void drawHpBackground(t.e_2 receiver, Composer composer, int flags) {
            Intrinsics.checkNotNullParameter(receiver, "$this$EvlaViaHpBackground");
            // Skips only when flags & 81 equals 16 and the composer is skipping. Flags of 17, with
            // bit 1 set, always run the body.
            if ((flags & 81) != 16 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1862591143, flags, -1, "com.fensalin.singlite.function.evlavia.ui.EvlaViaFloatingWindowLayout.<anonymous>.<anonymous> (EvlaViaFloatingWindowLayout.kt:194)");
                }
                // The collected value is cast to EvlaViaHp and passed on as it is; a skipped pass
                // keeps the previous bar.
                EvlaViaHpBarKt.EvlaViaHpBar(androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.q(Modifier.Companion, d2.Dp.l(59)), d2.Dp.l(12)), (EvlaViaHp) SnapshotStateKt.collectAsState(this.controller.getBossHpFlow(), null, composer, 8, 1).getValue(), null, composer, 6, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            composer.skipToGroupEnd();
        }
    }
