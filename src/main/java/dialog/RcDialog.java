/*
 * Base for the app's standard dialogs: a 269dp-wide window over the rc_dialog layout, with a title
 * bar, a scrolling content area that subclasses fill, and cancel/ok buttons. Callers set texts,
 * listeners and flags before showing; onCreate then builds the title and buttons from those fields
 * and binds the ok button through BaseDialog.bindOkButton with callbackId. A button click calls
 * the matching ItemChangeListener and then cancels the dialog unless dismissOnOk or
 * dismissOnCancel is cleared. showTime records when the dialog was shown; onStop logs it and then
 * resets it.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fensalin.joyparty.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.build.UrlConfig;
import app.util.LogUtil;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import base.BaseDialog;
import ui.callback.ItemChangeListener;

/**
 * 统一的封装的Dialog
 */
public abstract class RcDialog extends BaseDialog implements View.OnClickListener {
    private final String tag = "RcDialog2";
    protected Context context;
    protected Resources resources;
    protected TextView cancelButton;
    protected TextView okButton;
    private TextView titleView;
    protected ScrollView scrollView;
    private View titleLayout;
    private View dividerView;
    /**
     * Only setTitle sets this, from whether its text is non-empty; initViews shows the title bar
     * only when it is true.
     */
    protected boolean hasTitle;
    protected DialogType type = DialogType.MESSAGE;
    /**
     * When true, clicking the matching button cancels the dialog after its listener has run.
     */
    protected boolean dismissOnOk = true;
    protected boolean dismissOnCancel = true;

    private CharSequence okText;
    private CharSequence cancelText;
    protected CharSequence title;

    private boolean hideOkButton;
    private boolean hideCancelButton;

    private String activityName;
    private long showTime;

    protected ItemChangeListener cancelListener;
    protected ItemChangeListener okListener;

    private int callbackId;

    public enum DialogType {
        MESSAGE,
        EDIT,
        SINGLE,
        CONFIRM,
        PROGRESS,
        LIST,
        DATE
    }

    protected RcDialog(Context context, CharSequence title) {
        this(context);
        // This is assigned after this(context) because initDefaults in the main constructor resets
        // title to empty.
        this.title = title;
    }

    protected RcDialog(Context context) {
        this(context, R.style.AlertDialog);
    }

    public RcDialog(Context context, int theme) {
        super(context, theme);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activityName = activity.getClass().getCanonicalName();
        }
        this.context = context;
        resources = context.getResources();

        initDefaults();

        setCanceledOnTouchOutside(true);

        // The layout is set here so that findViewById finds the title, content and button views
        // when onCreate runs initViews and setupButtons.
        setContentView(View.inflate(context, R.layout.rc_dialog, null));

        Window window = getWindow();
        if (window != null) {
            // Width is fixed at 269dp converted to pixels; height follows the content.
            window.setLayout(ScreenUtil.dipToPx(269), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    private void initDefaults() {
        title = "";
        cancelListener = null;
        okListener = null;
    }

    /**
     * Runs from onCreate. It looks up the title and button views, applies the texts, and decides
     * whether the buttons must be stacked because a text is too wide.
     */
    private void setupButtons() {
        initViews();
        cancelButton = findViewById(R.id.rc_dialog_bottom_cancel);
        okButton = findViewById(R.id.rc_dialog_bottom_ok);
        View divideLine = findViewById(R.id.divide_line);

        // 按钮文字过宽时改为上下排列
        boolean needVertical = false;
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
            Rect bounds = new Rect();
            cancelButton.getPaint().getTextBounds(cancelText.toString(), 0, cancelText.length(), bounds);
            // A measured text width that reaches dipToPxCeil(133.65f) pixels, about half of the
            // 269dp window, switches the buttons to vertical stacking.
            if (bounds.width() >= ScreenUtil.dipToPxCeil(133.65f)) {
                needVertical = true;
            }
        }
        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
            Rect bounds = new Rect();
            okButton.getPaint().getTextBounds(okText.toString(), 0, okText.length(), bounds);
            if (bounds.width() >= ScreenUtil.dipToPxCeil(133.65f)) {
                needVertical = true;
            }
        }

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        if (hideCancelButton) {
            cancelButton.setVisibility(View.GONE);
        }
        // The divider between the buttons is hidden when either button is hidden.
        divideLine.setVisibility(hideCancelButton || hideOkButton ? View.GONE : View.VISIBLE);
        okButton.setVisibility(hideOkButton ? View.GONE : View.VISIBLE);

        // Stacking applies only when the app name is "wekara" and cancel is visible. The container
        // becomes 80dp tall, the divider becomes a full-width 0.33dp line, and both buttons become
        // full width.
        if (needVertical && !hideCancelButton && UrlConfig.appName.equals("wekara")) {
            LinearLayout buttonContainer = findViewById(R.id.dialog_bottom);
            //noinspection ConstantConditions
            buttonContainer.getLayoutParams().height = ScreenUtil.dipToPx(80);
            buttonContainer.setOrientation(LinearLayout.VERTICAL);
            divideLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtil.dipToPxCeil(0.33f)));
            cancelButton.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            okButton.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    protected void applyStyle(int style) {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rc_dialog_bottom_cancel) {
            if (cancelListener != null) {
                // The listener runs before cancel, so it is called while the dialog is still
                // showing.
                cancelListener.onItemChanged(this, R.id.rc_dialog_bottom_cancel);
            }
            if (dismissOnCancel) {
                cancel();
            }
        } else if (id == R.id.rc_dialog_bottom_ok) {
            if (okListener != null) {
                okListener.onItemChanged(this, R.id.rc_dialog_bottom_ok);

            }
            if (dismissOnOk) {
                cancel();
            }
        } else {
            // Any other clicked view simply cancels the dialog.
            cancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupButtons();
        // bindOkButton needs okButton, so it has to follow setupButtons.
        super.bindOkButton(callbackId, this.okButton);
    }

    @Override
    protected void onStop() {
        LogUtil.info(tag, "close rcdialog id=" + showTime);
        activityName = null;
        showTime = 0;
        super.onStop();
    }

    @Override
    public void setTitle(int titleId) {
        // The string comes from ResourceProvider rather than the context and goes through
        // setTitle(CharSequence), so hasTitle is updated too.
        CharSequence title = ResourceProvider.getInstance().getString(titleId);
        setTitle(title);
    }

    /**
     * Null until the dialog's views are created.
     */
    public TextView getTitleView() {
        return titleView;
    }

    public void hideCancelButton() {
        // Only setupButtons reads this, in onCreate, so calling it after the dialog is created
        // does not hide the button.
        hideCancelButton = true;
    }

    protected void initViews() {
        titleLayout = findViewById(R.id.rc_dialog_title_layout);
        titleView = findViewById(R.id.rc_dialog_title_message);
        // The default tip text stays unless title is non-empty.
        titleView.setText(ResourceProvider.getInstance().getString(R.string.tip));

        dividerView = findViewById(R.id.rc_dialog_title_divider);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        scrollView = findViewById(R.id.rc_dialog_content_scrollview);

        if (hasTitle) {
            titleLayout.setVisibility(View.VISIBLE);
            // With a title, the content area gets a white background.
            scrollView.setBackgroundColor(Color.WHITE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        // Before the views exist, only the fields change, and initViews applies them in onCreate;
        // title-bar visibility is not changed here.
        hasTitle = !TextUtils.isEmpty(this.title);
        if (titleView != null) {
            titleView.setText(this.title);
        }
    }

    @Override
    public void show() {
        // Texts are reapplied on every show so later setOkButton or setCancelButton calls reach
        // the buttons; before the first onCreate the views are null, and setupButtons applies the
        // texts instead.
        if (cancelButton != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                cancelButton.setText(cancelText);
            }
        }

        if (okButton != null) {
            if (!TextUtils.isEmpty(okText)) {
                okButton.setText(okText);
            }
        }
        super.show();
        // showTime is taken after super.show returns and is logged as the id in onStop.
        showTime = System.currentTimeMillis();


    }

    public void setDismissOnOk(boolean dismissOnOk) {
        this.dismissOnOk = dismissOnOk;
    }

    public void setDismissOnCancel(boolean dismissOnCancel) {
        this.dismissOnCancel = dismissOnCancel;
    }

    /**
     * The text and listener are only stored; the text reaches the button in onCreate or on the
     * next show.
     */
    public void setCancelButton(CharSequence text, ItemChangeListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;

    }

    public void setOkButton(CharSequence text, ItemChangeListener listener) {
        this.okText = text;
        this.okListener = listener;

    }

    public void showCancelButton() {
        hideCancelButton = false;
        // Before the views exist, only the flag changes, and setupButtons reads it later.
        if (cancelButton != null) {
            findViewById(R.id.divide_line).setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
    }


}
