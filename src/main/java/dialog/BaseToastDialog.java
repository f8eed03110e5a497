package dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the small toast-like dialogs: a plain Dialog with the theme its subclass names; each
 * subclass lays out its own window in onCreate.
 */
public class BaseToastDialog extends Dialog {

    public BaseToastDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
