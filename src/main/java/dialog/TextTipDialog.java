/*
 * A dialog that places a message, and when a title is present an optional bottom message, in
 * RcDialog's scrolling content area. onCreate first lets the base class build the title and
 * buttons, then chooses and fills the content layout. show reapplies the message, the icon and the
 * bottom message, so later changes to them reach the views. Text appearance, gravity and icon are
 * stored in fields and read when the content is built.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fensalin.joyparty.R;

import app.util.ResourceProvider;
import app.util.ScreenUtil;

/**
 * 分为上下两部分的对话框
 */
public class TextTipDialog extends RcDialog {
    private TextView bottomView;
    private TextView messageView;
    private CharSequence message;
    private CharSequence bottomMessage;
    private int textAppearance;
    /**
     * Only the exact value Gravity.START gets the indented text in applyMessage; this default
     * takes the plain branch.
     */
    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    /**
     * -1 means no icon, and updateIcon then leaves the drawable unchanged.
     */
    private int iconRes = -1;


    public void setTextAppearance(int resId) {
        this.textAppearance = resId;
        if (messageView != null) {
            // The appearance is applied at once if the view exists; otherwise setupContentView
            // applies it.
            messageView.setTextAppearance(resId);
        }
    }

    public void setGravity(int gravity) {
        // The view's gravity is set only in setupContentView, but applyMessage checks this value
        // on every show.
        this.gravity = gravity;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setMessageRes(int messageRes) {
        // The string is resolved immediately, so it is fixed at call time.
        this.message = ResourceProvider.getInstance().getString(messageRes);
    }

    public void setMessage(CharSequence v) {
        this.message = v;
    }

    private void updateIcon() {
        if (iconRes != -1) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), iconRes);
            messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    public TextTipDialog(Context context) {
        super(context);
        this.context = context;
        // Only this constructor sets type CONFIRM and an empty message; with the title
        // constructor, message stays null until it is set.
        initDefaults();
    }

    public TextTipDialog(Context context, String title) {
        super(context, title);
    }

    private void setupContentView() {
        View contentView;
        // hasTitle is true here only if setTitle received a non-empty title before the first show,
        // because RcDialog's title constructor does not set it.
        if (hasTitle) {
            contentView = getLayoutInflater().inflate(R.layout.rc_dialog_text_tip, null);
            messageView = contentView.findViewById(R.id.rc_dialog_text_textview);
            bottomView = contentView.findViewById(R.id.rc_dialog_text_textview_bottom);
            if (!TextUtils.isEmpty(bottomMessage)) {
                bottomView.setVisibility(View.VISIBLE);
                bottomView.setText(bottomMessage);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) messageView.getLayoutParams();
                // With a bottom message, the message is pinned to the top (bias 0); without one,
                // it is centred (bias 0.5).
                params.verticalBias = 0.0f;
            } else {
                bottomView.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) messageView.getLayoutParams();
                params.verticalBias = 0.5f;
            }
        } else {
            contentView = getLayoutInflater().inflate(R.layout.rc_dialog_text, null);
            messageView = contentView.findViewById(R.id.rc_dialog_text_textview);
        }
        if (textAppearance != 0) {
            messageView.setTextAppearance(textAppearance);
        }

        applyMessage();
        updateIcon();
        messageView.setGravity(gravity);

        // scrollView is found in RcDialog.initViews during super.onCreate, so this must run after
        // it.
        scrollView.addView(contentView);

    }

    private void applyMessage() {
        if (gravity == Gravity.START) {
            // Uses LeadingMarginSpan.Standard(0, 16dp): the first line has no indent and wrapped
            // lines are indented 16dp.
            LeadingMarginSpan insetSpan = new LeadingMarginSpan.Standard(0, ScreenUtil.dipToPx(16));
            // A null message becomes empty text so the span still has a valid range.
            SpannableString leftText = new SpannableString(message == null ? "" : message);
            leftText.setSpan(insetSpan, 0, leftText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            messageView.setText(leftText);
        } else {
            messageView.setText(message);
        }
    }

    protected void initDefaults() {
        type = DialogType.CONFIRM;
        message = "";
    }

    public Activity getActivity() {
        // Returns null when the dialog was built from a non-Activity context.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView();
    }

    @Override
    public void show() {
        // Before the first onCreate these views are null, and setupContentView does this work
        // instead.
        if (messageView != null) {
            applyMessage();
            updateIcon();

        }
        if (bottomView != null) {
            if (!TextUtils.isEmpty(bottomMessage)) {
                bottomView.setVisibility(View.VISIBLE);
                bottomView.setText(bottomMessage);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) messageView.getLayoutParams();
                params.verticalBias = 0.0f;
            } else {
                bottomView.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) messageView.getLayoutParams();
                params.verticalBias = 0.5f;
            }
            // Requests a new layout so the changed verticalBias takes effect.
            messageView.requestLayout();
        }
        super.show();
    }

    @SuppressWarnings("unused")
    public TextView getMessageView() {
        return messageView;
    }

}
