/*
 * Single callback that receives the EditSexDialogFragment through onSexSelected.
 */
package editsex;

import com.fensalin.singlite.function.mine.edit.editsex.EditSexDialogFragment;

public interface EditSexListener {

    void onSexSelected(EditSexDialogFragment dialog);

}
