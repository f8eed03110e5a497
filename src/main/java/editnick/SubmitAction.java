package editnick;

import br.b0_2;

import com.fensalin.singlite.function.mine.edit.editnick.EditNickViewModel;

import or.s_2;

/**
 * Save button action: each invoke calls save on the view model given at construction, then returns
 * b0_2.a.
 */
final class SubmitAction extends s_2 implements nr.a_2 {
            final EditNickViewModel viewModel;

            SubmitAction(EditNickViewModel viewModel) {
                super(0);
                this.viewModel = viewModel;
            }

            @Override
            public Object invoke() {
                submit();
                return b0_2.a;
            }

    public final void submit() {
        viewModel.onSave();
    }
        }
