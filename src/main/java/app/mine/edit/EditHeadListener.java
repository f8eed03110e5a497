/*
 * Single-method callback that hands an EditHeadDialogFragment to whichever object handles the
 * head-edit request.
 */
package app.mine.edit;

import com.fensalin.singlite.function.mine.edit.edithead.EditHeadDialogFragment;

public interface EditHeadListener {
    void onHeadEditRequested(EditHeadDialogFragment fragment);
}
