package editnick;

import kotlin.Unit;

import com.fensalin.singlite.function.mine.edit.editnick.EditNickViewModel;

import kotlin.jvm.internal.Lambda;

/**
 * Save button action: each invoke calls save on the view model given at construction, then returns
 * Unit.INSTANCE.
 */
final class SubmitAction extends Lambda implements kotlin.jvm.functions.Function0 {
            final EditNickViewModel viewModel;

            SubmitAction(EditNickViewModel viewModel) {
                super(0);
                this.viewModel = viewModel;
            }

            @Override
            public Object invoke() {
                submit();
                return Unit.INSTANCE;
            }

    public final void submit() {
        viewModel.onSave();
    }
        }
