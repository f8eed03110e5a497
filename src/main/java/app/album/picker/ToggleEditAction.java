/*
 * Click callback for the title action text: each invocation calls toggleEditMode on the captured
 * view model and returns Unit. TitleActions builds a new one on each run.
 */
package app.album.picker;

import com.fensalin.singlite.function.mine.album.EditAlbumViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ToggleEditAction extends Lambda implements Function0 {
    final EditAlbumViewModel viewModel;

    ToggleEditAction(EditAlbumViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        viewModel.toggleEditMode();
    }
}
