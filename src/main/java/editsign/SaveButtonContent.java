/*
 * Draws the title bar's save button as localized edit_save text with a fixed color and size. The
 * text is made clickable with a SaveClickAction that calls onSave on the held view model. As with
 * the screen's other lambdas, the bits under mask 11 equal to 2 together with t() lead to B()
 * instead of drawing.
 */
package editsign;

import androidx.compose.foundation.f_2;
import androidx.compose.ui.e_2;

import kotlin.Unit;

import app.compose.buttonelevation.i0_2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.mine.edit.editsign.EditSignViewModel;

import d2.t_2;

import g0.m_2;
import g0.o_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import w0.s1_2;

final class SaveButtonContent extends Lambda implements Function2 {
    /**
     * Captured at construction; a new SaveClickAction wrapping it is created each time the button
     * is drawn.
     */
    final EditSignViewModel model;

    SaveButtonContent(EditSignViewModel editSignViewModel) {
        super(2);
        this.model = editSignViewModel;
    }

    public final void content(m_2 composer, int changed) {
        if ((changed & 11) != 2 || !composer.t()) {
            if (o_2.K()) {
                o_2.V(894632500, changed, -1, "com.fensalin.singlite.function.mine.edit.editsign.ui.EditSignScreen.<anonymous>.<anonymous>.<anonymous> (EditSignScreen.kt:44)");
            }
            String text = o1.g_2.a(R.string.edit_save, composer, 0);
            long color = s1_2.c(4286540514L);
            long fontSize = t_2.e(14);
            // 3456 is 384 plus 3072, which is 6 in slot 2 and slot 3, the positions of color and
            // fontSize. The trailing 7 tells f_2.e to use its own defaults for the first three
            // optional arguments.
            i0_2.b(text, f_2.e(e_2.a_5, false, null, null, new SaveClickAction(this.model), 7, null), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
            if (o_2.K()) {
                o_2.U();
                return;
            }
            return;
        }
        composer.B();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((m_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
