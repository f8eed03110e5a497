/*
 * Builds a centred text-tip dialog holding a message and one "i know" button that dismisses it.
 * When no activity is given, the topmost activity from ActivityStack is used, and null is returned
 * when there is none.
 */
package dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.fensalin.joyparty.R;

import app.util.ActivityStack;
import app.util.ResourceProvider;

import dialog.RcDialog;
import dialog.TextTipDialog;

public class MessageDialog extends TextTipDialog {

    public MessageDialog(Context context) {
        super(context);
    }

    /**
     * Matches the OK-button callback shape; the which argument is not used.
     */
    private static void dismissDialog(RcDialog rcDialog, int which) {
        rcDialog.dismiss();
    }

    public static MessageDialog showMessage(Activity activity, String message) {
        if (activity == null) {
            activity = ActivityStack.getTopActivity();
        }
        // The fallback may also find no activity, for example when none is on the stack, so
        // callers must handle a null result.
        if (activity == null) {
            return null;
        }
        MessageDialog md = new MessageDialog(activity);
        md.initDefaults();
        md.setGravity(Gravity.CENTER);
        md.setMessage(message);
        md.setOkButton(ResourceProvider.getInstance().getString(R.string.i_know), MessageDialog::dismissDialog);
        return md;
    }
}
