package editsign;

import br.b0_2;

import com.fensalin.singlite.function.mine.edit.editsign.EditSignViewModel;

import or.s_2;

/**
 * Click handler for the save text. Every invocation calls model.save(), so repeated clicks save
 * repeatedly.
 */
final class SaveClickAction extends s_2 implements nr.a_2 {
    final EditSignViewModel model;

    SaveClickAction(EditSignViewModel editSignViewModel) {
        super(0);
        this.model = editSignViewModel;
    }

    @Override
    public Object invoke() {
        perform();
        return b0_2.a;
    }

    public void perform() {
        this.model.onSave();
    }
}
