/*
 * Draws a nullable string value as 14sp text in the screen's value color. It first records whether
 * the string argument changed and skips recomposition when nothing has changed and the composer
 * allows skipping.
 */
package app.profileedit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.buttonelevation.ComposeText;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class EditDataLambda1 extends Lambda implements Function3 {
        public static final EditDataLambda1 instance = new EditDataLambda1();

        EditDataLambda1() {
            super(3);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            // Unpacks the generic Function3 call: p3 arrives boxed and is unboxed to the changed
            // bitmask.
            Content((String) p1, (Composer) p2, ((Number) p3).intValue());
            return Unit.INSTANCE;
        }

        public final void Content(String it, Composer composer, int changed) {
            if ((changed & 14) == 0) {
                // When the caller has not stated whether the argument changed, the composer
                // decides: 4 means changed, 2 means the same.
                changed |= composer.changed(it) ? 4 : 2;
            }
            // 参数未变化且可跳过时跳过重组
            if ((changed & 91) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2039002747, changed, -1, "com.fensalin.singlite.function.mine.edit.ui.ComposableSingletons$EditDataScreenKt.lambda-1.<anonymous> (EditDataScreen.kt:207)");
                }
                // A null value draws nothing, leaving the group empty.
                if (it != null) {
                    // Forwards this string's change bits (changed & 14) to the text call, so it
                    // can skip on its own.
                    ComposeText.text(it, null, EditDataScreenKt.getValueColor(), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (changed & 14) | 3456, 0, 131058);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
    }
