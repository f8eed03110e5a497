/*
 * Wraps a LoadingDialogView in a dialog. The view is built in the constructor, installed as the
 * whole content in onCreate, started in onStart and stopped in dismiss. The constructor's context
 * is kept so that dismiss can skip closing the window when that context is an Activity that is
 * already finishing.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.dialog.LoadingDialogView;

import base.BaseDialog;

/**
 * 无标题的loadingdialog
 */
public class LoadingDialog extends BaseDialog {

    private Context context;
    private LoadingDialogView loadingView;

    public LoadingDialog(Context context) {
        // With no theme given, the loading_dialog style is used.
        this(context, R.style.loading_dialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        loadingView = new LoadingDialogView(getContext());
        // Touches outside the dialog do not close it, but the back key does; LoadingDialogManager
        // replaces both settings after it shows the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void dismiss() {
        if (loadingView != null) {
            // The view is hidden even when the window close below is skipped for a finishing
            // Activity.
            loadingView.hide();
        }
        // 检查 Context 是否为 Activity，且 Activity 是否已经销毁
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                // Activity 已经销毁，不调用 super.dismiss()
                return;
            }
        }

        // 调用 super.dismiss() 来关闭 Dialog
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view made in init is the only content, and init runs in the constructor, so it
        // exists before show can trigger onCreate.
        setContentView(loadingView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (loadingView != null) {
            loadingView.show();
        }
    }

    public void setMessage(String loadingMessage) {
        if (loadingView != null) {
            loadingView.setText(loadingMessage);
        }
    }

}
