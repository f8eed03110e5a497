/*
 * Keeps the manager's loading dialog in the static currentDialog. Every show call first dismisses
 * and forgets the previous dialog, then creates, shows and records a new one, so callers can hide
 * it through dismissCurrent without holding a reference.
 */
package dialog;

import android.app.Activity;
import android.content.Context;

/**
 * loading 显示/隐藏管理
 */
public class LoadingDialogManager {

    private static LoadingDialog currentDialog;


    /**
     * 隐藏当前弹窗
     */
    public static void dismissCurrent() {
        if (currentDialog != null) {
            Context context = currentDialog.getContext();
            // The dialog is dismissed only while it is showing and its context is not a finishing
            // Activity, but the reference is cleared either way.
            if (currentDialog.getContext() != null && currentDialog.isShowing()
                    && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
                currentDialog.dismiss();
            }
            currentDialog = null;
        }
    }

    public static LoadingDialog showLoading(Context context) {
        return showLoadingDialog(context, null, true);
    }

    /**
     * resId is not read; the dialog shows without a message and can be cancelled.
     */
    public static LoadingDialog showLoadingWithRes(Context context, int resId) {
        return showLoading(context);
    }

    public static LoadingDialog showLoadingDialog(Context context, String message, boolean canCancel) {
        // A null context still clears any current dialog and then returns null.
        dismissCurrent();
        if (context != null) {
            currentDialog = new LoadingDialog(context);
            final String msg = message;
            if (msg!=null){
                currentDialog.setMessage(msg);
            }
            currentDialog.show();

            // These are applied after show, so they replace the defaults that LoadingDialog sets
            // in init.
            currentDialog.setCancelable(canCancel);//是否可以按“返回键”消失
            currentDialog.setCanceledOnTouchOutside(canCancel);//点击加载框以外的区域
            return currentDialog;
        }
        return null;
    }

    public static LoadingDialog showLoadingWithMessage(Context context, String message, boolean canCancel) {

        return showLoadingDialog(context, message, canCancel);
    }
}
