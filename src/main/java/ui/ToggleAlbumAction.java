/*
 * Holds a view model and a grid index, and each invoke calls toggleSelection with that index.
 * AlbumGridItem builds one per cell as the cover's click action.
 */
package ui;

import kotlin.Unit;

import com.fensalin.singlite.function.mine.cover.EditCoverViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ToggleAlbumAction extends Lambda implements Function0 {
    final EditCoverViewModel model;
    final int index;

    ToggleAlbumAction(EditCoverViewModel model, int index) {
        super(0);
        this.model = model;
        this.index = index;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        model.toggleSelection(index);
    }
}
