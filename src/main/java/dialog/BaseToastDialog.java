package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Base of the small toast-like dialogs: a plain Dialog with the theme its subclass names; each
 * subclass lays out its own window in onCreate.
 */
public class BaseToastDialog extends Dialog {

    /** The activity the dialog was built on; subclasses drop it when they release. */
    protected Activity activity;

    public BaseToastDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /** The activity while it is held, else the dialog's own context. */
    protected Context getActivityContext() {
        return activity != null ? activity : getContext();
    }
}
