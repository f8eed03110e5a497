/*
 * An implementer receives the change-area dialog fragment through bindDialog.
 */
package mine.changearea;

import com.fensalin.singlite.function.mine.edit.changearea.ChangeAreaDialogFragment;

public interface ChangeAreaListener {
    void bindDialog(ChangeAreaDialogFragment dialog);
}
