/*
 * Builds and shows centered TextTipDialog confirmations. Each button handler cancels the dialog
 * first and then calls the optional callback. showConfirmDialogWithDefaults fills in omitted
 * arguments from a bitmask before delegating to showConfirmDialog. showUnfocusDialog runs its
 * action only when the cancel-focus button is pressed; the continue button just closes the dialog.
 */
package app.ktx;

import android.content.Context;
import android.view.Gravity;

import com.fensalin.joyparty.R;

import dialog.RcDialog;
import dialog.TextTipDialog;

import app.ext.CommonExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util.ResourceProvider;

public final class DialogKt {

    /**
     * Returns the dialog already shown, so the caller can keep a handle to dismiss it. Either
     * listener may be null.
     */
    public static final TextTipDialog showConfirmDialog(
            Context context,
            String text,
            String positiveText,
            String negativeText,
            boolean showNegative,
            Function1<? super RcDialog, Unit> positiveListener,
            Function1<? super RcDialog, Unit> negativeListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(positiveText, "positiveText");
        Intrinsics.checkNotNullParameter(negativeText, "negativeText");
        TextTipDialog dialog = new TextTipDialog(context);
        dialog.setGravity(Gravity.CENTER);
        dialog.setMessage(text);
        // With showNegative false the cancel button is hidden, so negativeListener can never fire.
        if (showNegative) {
            dialog.setCancelButton(negativeText, (rcDialog, which) -> onNegativeClick(negativeListener, rcDialog, which));
        } else {
            dialog.hideCancelButton();
        }
        dialog.setOkButton(positiveText, (rcDialog2,which) -> onPositiveClick(positiveListener,rcDialog2,which));
        dialog.show();
        return dialog;
    }

    /**
     * Each mask bit marks an argument to replace with its default: 4 sets positiveText to the
     * confirm string, 8 sets negativeText to the cancel string, 16 sets showNegative to true, 32
     * and 64 null the listeners. For example, mask 120 (8+16+32+64) keeps the caller's
     * positiveText and defaults the rest. context and text have no default bits.
     */
    public static  TextTipDialog showConfirmDialogWithDefaults(Context context, String text, String positiveText, String negativeText, boolean showNegative, Function1 positiveListener, Function1 negativeListener, int mask, Object obj) {
        if ((mask & 4) != 0) {
            positiveText = CommonExtensionsKt.getStringRes(R.string.confirm);
        }
        if ((mask & 8) != 0) {
            negativeText = CommonExtensionsKt.getStringRes(R.string.cancel);
        }
        if ((mask & 16) != 0) {
            showNegative = true;
        }
        if ((mask & 32) != 0) {
            positiveListener = null;
        }
        if ((mask & 64) != 0) {
            negativeListener = null;
        }
        return showConfirmDialog(context, text, positiveText, negativeText, showNegative, positiveListener, negativeListener);
    }

    /**
     * The dialog is cancelled before the listener runs, so the listener receives an already
     * cancelled dialog. which is ignored.
     */
    private static final void onNegativeClick(Function1 listener, RcDialog dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
        if (listener != null) {
            listener.invoke(dialog);
        }
    }

    /**
     * Same order as the negative handler: cancel first, then the optional callback.
     */
    private static final void onPositiveClick(Function1 listener, RcDialog dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
        if (listener != null) {
            listener.invoke(dialog);
        }
    }

    public static final TextTipDialog showUnfocusDialog(Context context, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        TextTipDialog dialog = new TextTipDialog(context);
        dialog.setGravity(Gravity.CENTER);
        dialog.setMessage(CommonExtensionsKt.getStringRes(R.string.unfocus_confirm));
        // Only this button runs action. The dialog is cancelled before action is invoked.
        dialog.setCancelButton(ResourceProvider.getInstance().getString(R.string.cancel_focus), (rcDialog, which) -> onCancelFocusClick(action, rcDialog, which));
        dialog.setOkButton(CommonExtensionsKt.getStringRes(R.string.continue_focus), (dialog1, which) -> onContinueFocusClick(dialog1, which));
        dialog.show();
        return dialog;
    }


    private static final void onCancelFocusClick(Function0 action, RcDialog dialog, int which) {
        Intrinsics.checkNotNullParameter(action, "$action");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
        action.invoke();
    }

    /**
     * Closing the dialog is the whole effect; nothing else is called.
     */
    private static final void onContinueFocusClick(RcDialog dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
