package base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * The app's plain dialog: a themed Dialog that remembers whether it was dismissed and which view is
 * its confirm button.
 */
public class BaseDialog extends Dialog {
    private boolean dismissed;
    private int okButtonId;
    private View okButton;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Remembers the confirm button under the caller's id; a later call replaces both.
     */
    protected void bindOkButton(int id, View button) {
        this.okButtonId = id;
        this.okButton = button;
    }

    /** True once dismiss has run; show makes it false again. */
    public boolean isDismissed() {
        return dismissed;
    }

    @Override
    public void show() {
        dismissed = false;
        super.show();
    }

    @Override
    public void dismiss() {
        dismissed = true;
        super.dismiss();
    }
}
