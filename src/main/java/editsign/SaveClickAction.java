/*
 * Turns the view model's onSave into a click callback that takes no arguments; each invocation
 * calls onSave once and returns Unit.
 */
package editsign;

import kotlin.Unit;

import com.fensalin.singlite.function.mine.edit.editsign.EditSignViewModel;

import kotlin.jvm.internal.Lambda;

final class SaveClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final EditSignViewModel model;

    SaveClickAction(EditSignViewModel editSignViewModel) {
        super(0);
        this.model = editSignViewModel;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public void perform() {
        this.model.onSave();
    }
}
