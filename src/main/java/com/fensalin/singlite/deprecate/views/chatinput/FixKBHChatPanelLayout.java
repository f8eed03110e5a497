/*
 * Builds a chat input bar from an EditItem text field, an action button, an emoji button, an emoji
 * panel, a function panel and a placeholder view sized to the keyboard. showKeyboard,
 * showEmojiPanel, showFunsPanel and hidePanel switch which of these is visible, and each reports a
 * state code (1, 2, 3 and 0 respectively) to inputStateCallback. Edits go through
 * afterTextChanged, which enables or disables the action button and rolls back text that grows too
 * wide. Sent text is filtered asynchronously before chatCallback receives it together with
 * replyUser. setContextAndView must be called with a BasicActivity to receive keyboard events and
 * to size the panels from the stored keyboard height.
 */
package com.fensalin.singlite.deprecate.views.chatinput;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.deprecate.views.emoji.EmojiEditText;
import com.fensalin.singlite.deprecate.views.emoji.EmojiHelper;
import com.fensalin.singlite.deprecate.views.emoji.EmojiPanelLayout;
import com.fensalin.singlite.deprecate.views.emoji.EmojiSelectListener;
import com.fensalin.singlite.function.im.view.IMFunsInputView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.WordFilter;

import app.util.ClickThrottle;
import app.util.EditTextUtils;
import app.util.KeyboardHelper;
import app.util.PreferenceStore;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import app.util.StringHelper;

import ui.callback.ValueListener;

/**
 * Acts as its own click, touch, text, checkbox and keyboard listener. Children are wired in
 * initView, and keyboard events are wired in setContextAndView.
 */
public class FixKBHChatPanelLayout extends LinearLayout implements View.OnClickListener, View.OnTouchListener, EditItem.EditItemListener, CompoundButton.OnCheckedChangeListener, KeyboardHelper.KeyboardListener {
    public EmojiEditText contentEditView;
    public RelativeLayout inputLayout;
    public View keyboardView;
    public EmojiPanelLayout emojiPanel;
    public View extraView;
    public ImageView emojiButton;
    public ImageView actionButton;
    private IMFunsInputView funsInputView;

    private CheckBox danmuCheckBox;
    private ChatCallback chatCallback;
    private EmojiSelectListener bigEmojiCallback;
    private ValueListener inputStateCallback;

    private UserInfo2 replyUser;
    private Context context;

    /**
     * Compared with StringHelper.getDisplayWidth of the text, not with its character count.
     */
    private int maxWords = 5000;
    /**
     * Only action type 101 lets the action button send text and react to edits.
     */
    private int actionType = 101;
    /**
     * Text from before the latest edit, captured in beforeTextChanged and restored when an edit
     * goes past maxWords.
     */
    private String lastText = "";
    /**
     * Decides which way the emoji button toggles: true returns to the keyboard, false opens the
     * emoji panel.
     */
    private boolean emojiPanelShown = false;
    /**
     * Last visibility reported by KeyboardHelper. handleBackPress uses it to decide whether there
     * is a keyboard to close.
     */
    private boolean keyboardShown = false;
    /**
     * Set from trimmed text in afterTextChanged. With enableFunction, it decides whether the
     * action button opens the function panel or sends.
     */
    private boolean hasText;
    private boolean enableFunction;
    /**
     * Pixel height given to the emoji panel, the function panel and the placeholder. It is read
     * from preferences and replaced when the keyboard reports a different height.
     */
    private int keyboardHeight;

    public EditItem editItem;

    public FixKBHChatPanelLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // Inflation happens here, so the child views exist right after construction.
        initView();
    }

    /**
     * Acts only for action type 101. Empty text with functions disabled just disables the button.
     * Otherwise the text goes to the filter, and the checkbox and input are cleared at once,
     * without waiting for the result.
     */
    private void sendText() {
        if (actionType == 101) {
            String str = editItem.getText();
            if (TextUtils.isEmpty(str) && !enableFunction) {
                actionButton.setEnabled(false);
                return;
            }
            danmuCheckBox.isChecked();

            // onTextFiltered gets the result later and hands it to chatCallback.
            WordFilter.obtain().filterAsync(str, this::onTextFiltered);

            danmuCheckBox.setChecked(false);
            editItem.setText("");
            return;
        }
    }

    private void initView() {

        // Inflates into this view, so the findViewById calls below search the new children.
        LayoutInflater.from(context).inflate(R.layout.layout_chat_bottombar_fix_kb, this);
        editItem = findViewById(R.ViewIds.chat_bottombar_edit);
        funsInputView = findViewById(R.ViewIds.mIMFunsInputView);

        editItem.getEditText().setOnTouchListener(this);
        editItem.setListener(this);

        inputLayout = findViewById(R.ViewIds.chat_bottombar_input_rl);
        inputLayout.setOnClickListener(this);

        keyboardView = findViewById(R.ViewIds.vKeyboard);


        // Looks up edit_item_input, the same id EditItem uses for its EditText, and styles it in
        // code, which takes precedence over the layout's attributes.
        contentEditView = findViewById(R.ViewIds.edit_item_input);
        // 15dp is converted to pixels and applied with COMPLEX_UNIT_PX, so the size follows screen
        // density.
        contentEditView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.dipToPx(15));
        contentEditView.setTextColor(getResources().getColor(R.color.font_black));
        contentEditView.setHint(ResourceProvider.getInstance().getString(R.string.im_send_msg));
        contentEditView.setBackground(getResources().getDrawable(R.drawable.shape_9e90a5_a10_r20));


        actionButton = findViewById(R.ViewIds.chat_bottombar_action);
        actionButton.setOnClickListener(this);

        emojiButton = findViewById(R.ViewIds.chat_bottombar_emoji_btn);
        emojiButton.setOnClickListener(this);

        emojiPanel = findViewById(R.ViewIds.mEmojiPanelLayout);
        emojiPanel.setEditText(editItem.getEditText());
        // bigEmojiCallback is still null during construction; setBigEmojiCallBack sets the real
        // listener later.
        emojiPanel.setSelectListener(bigEmojiCallback);

        danmuCheckBox = findViewById(R.ViewIds.chat_bottombar_tanmu_cb);
        danmuCheckBox.setOnCheckedChangeListener(this);


        // Until a height has been stored, this falls back to 264dp in pixels. The panels get the
        // value only when adjustPanelHeights runs.
        keyboardHeight = PreferenceStore.getInstance().getInt("key_borad_height", ScreenUtil.dipToPx(264));
    }

    /**
     * Gives all three panel views the current keyboardHeight. Each cast needs the view's parent to
     * be a LinearLayout.
     */
    private void adjustPanelHeights() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emojiPanel.getLayoutParams();
        params.height = keyboardHeight;
        emojiPanel.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) funsInputView.getLayoutParams();
        params2.height = keyboardHeight;
        funsInputView.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) keyboardView.getLayoutParams();
        params3.height = keyboardHeight;
        keyboardView.setLayoutParams(params3);
    }

    /**
     * Requires chatCallback to be set before anything is sent. It passes on the filtered text and
     * the replyUser current at that moment.
     */
    private void onTextFiltered(boolean filtered, String result) {
        this.chatCallback.onReplySubmitted(this.replyUser, result);
    }

    /**
     * Enables the button with the picture icon. It is used when functions are enabled and there is
     * no text.
     */
    private void resetSendButton() {
        actionButton.setEnabled(true);
        actionButton.setBackground(context.getResources().getDrawable(R.drawable.comm_icon_picture_press));
        emojiButton.setBackgroundResource(R.drawable.comm_icon_expression_press);
    }

    /**
     * On open, a new height is saved and applied only if it differs from the stored one. For
     * example, a stored 264dp default replaced by a reported 800 saves 800 and resizes the panels.
     * On close, the placeholder is hidden and the emoji state reset only when neither panel is
     * open, because opening a panel also closes the keyboard. Always returns false.
     */
    @Override
    public boolean onKeyboardChanged(boolean visible, int keyboardHeight) {
        this.keyboardShown = visible;
        if (visible) {
            if (keyboardHeight != this.keyboardHeight) {
                PreferenceStore.getInstance().putInt("key_borad_height", keyboardHeight);
                this.keyboardHeight = keyboardHeight;
                adjustPanelHeights();
            }
            this.keyboardView.setVisibility(View.VISIBLE);

        } else if (this.emojiPanel.getVisibility() == View.GONE && this.funsInputView.getVisibility() == View.GONE) {
            this.keyboardView.setVisibility(View.GONE);
            this.emojiPanelShown = false;
            this.emojiButton.setBackgroundResource(R.drawable.comm_icon_expression_press);
            if (inputStateCallback != null) {
                // Reports state 0, the same code that hidePanel and handleBackPress send.
                inputStateCallback.onValueChanged(0);
            }
        }
        return false;
    }

    /**
     * Applies only to action type 101. Non-blank trimmed text enables the button, and also sets
     * the send drawable when functions are enabled. Blank text disables the button unless
     * functions are enabled, in which case resetSendButton runs.
     */
    public void afterTextChanged(Editable editable) {
        if (actionType == 101) {
            this.hasText = !editItem.getText().trim().isEmpty();
            if (this.hasText) {
                this.actionButton.setEnabled(true);
                if (this.enableFunction) {
                    this.actionButton.setBackground(this.context.getResources().getDrawable(R.drawable.selector_send_btn));
                }
            } else if (!this.enableFunction) {
                this.actionButton.setEnabled(false);
            } else {
                this.resetSendButton();
            }
        }
        // Runs for every action type. Text wider than maxWords is replaced by the pre-edit text,
        // with smileys converted, and a toast is shown. The setText call triggers this method
        // again with the restored text.
        if (editable != null && StringHelper.getDisplayWidth(editable.toString()) > this.maxWords) {
            editItem.setText(EmojiHelper.replaceSmiles(this.getContext(), this.lastText, 24));
            // With empty previous text, the cursor is left where setText put it.
            if (this.lastText.length() > 0) {
                CharSequence charSequence = editItem.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spannable = (Spannable) charSequence;
                    Selection.setSelection(spannable, charSequence.length());
                }
            }

            TipToast.showMessage(this.getContext(), ResourceProvider.getInstance().getString(R.string.input_too_long_basic));
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Saves the text before each edit so that afterTextChanged can roll it back.
        this.lastText = charSequence.toString();
    }

    /**
     * Each call closes one layer: the function panel first, then the emoji panel, then the
     * keyboard and placeholder if either is showing, and otherwise a visible extraView. It returns
     * true when something was closed. State 0 is reported on every call, even when nothing closes.
     */
    public boolean handleBackPress() {
        if (this.inputStateCallback != null) {
            this.inputStateCallback.onValueChanged(0);
        }
        if (this.funsInputView.getVisibility() == View.VISIBLE) {
            this.actionButton.setSelected(false);
            this.funsInputView.setVisibility(View.GONE);
            return true;
        } else if (this.emojiPanel.getVisibility() == View.VISIBLE) {
            this.emojiPanelShown = false;
            this.emojiButton.setBackgroundResource(R.drawable.comm_icon_expression_press);
            this.emojiPanel.setVisibility(View.GONE);
            return true;
        } else if (!this.keyboardShown && this.keyboardView.getVisibility() != View.VISIBLE) {
            if (this.extraView != null && this.extraView.getVisibility() == View.VISIBLE) {
                if (this.extraView != null) {
                    this.extraView.setVisibility(View.GONE);
                }
                return true;
            }
            return false;
        } else {
            this.keyboardView.setVisibility(View.GONE);
            // Hides both the placeholder and the system keyboard when either was showing.
            EditTextUtils.hideKeyboard(editItem.getEditText());
            return true;
        }
    }

    public EmojiEditText getContentEditView() {
        return contentEditView;
    }

    public IMFunsInputView getIMFunsInputView() {
        return funsInputView;
    }


    /**
     * Reports state 1, leaves the placeholder as the only visible panel, and asks EditTextUtils to
     * open the keyboard.
     */
    public void showKeyboard() {
        if (this.inputStateCallback != null) {
            this.inputStateCallback.onValueChanged(1);
        }
        this.emojiPanelShown = false;
        this.keyboardView.setVisibility(View.VISIBLE);
        this.emojiPanel.setVisibility(View.GONE);
        this.funsInputView.setVisibility(View.GONE);
        this.emojiButton.setBackgroundResource(R.drawable.comm_icon_expression_press);
        EditTextUtils.showKeyboard(editItem.getEditText(), 100);
    }

    /** Shows the input bar with the keyboard open, for a reply. */
    public void showPanel() {
        setVisibility(View.VISIBLE);
        showKeyboard();
    }

    /** Closes the keyboard and every panel, then hides the input bar. */
    public void hidePanel() {
        if (inputStateCallback != null) {
            inputStateCallback.onValueChanged(0);
        }
        this.emojiPanelShown = false;
        this.keyboardView.setVisibility(View.GONE);
        this.emojiPanel.setVisibility(View.GONE);
        this.funsInputView.setVisibility(View.GONE);
        this.emojiButton.setBackgroundResource(R.drawable.comm_icon_expression_press);
        EditTextUtils.hideKeyboard(editItem.getEditText());
        setVisibility(View.GONE);
    }

    /**
     * Reports state 2 and sets emojiPanelShown, so the next emoji-button click goes back to the
     * keyboard. The button icon switches to the keyboard drawable.
     */
    public void showEmojiPanel() {
        if (inputStateCallback != null) {
            inputStateCallback.onValueChanged(2);
        }
        this.emojiPanelShown = true;
        this.keyboardView.setVisibility(View.GONE);
        this.funsInputView.setVisibility(View.GONE);
        this.emojiButton.setBackgroundResource(R.drawable.ic_input_keyboard);
        this.emojiPanel.setVisibility(View.VISIBLE);
        EditTextUtils.hideKeyboard(editItem.getEditText());
    }

    /**
     * Reports state 3, leaves only the function panel visible, hides the keyboard and resets the
     * emoji state.
     */
    public void showFunsPanel() {
        if (inputStateCallback != null) {
            inputStateCallback.onValueChanged(3);
        }
        emojiPanelShown = false;
        funsInputView.setVisibility(View.GONE);
        keyboardView.setVisibility(View.GONE);
        emojiPanel.setVisibility(View.GONE);
        emojiButton.setBackgroundResource(R.drawable.comm_icon_expression_press);
        funsInputView.setVisibility(View.VISIBLE);
        EditTextUtils.hideKeyboard(editItem.getEditText());
    }

    /**
     * Switches the hint between the danmu hint and the default chat hint as the checkbox toggles.
     */
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ((TextView) contentEditView).setHint(isChecked ? ResourceProvider.getInstance().getString(R.string.danmu_hint) : ResourceProvider.getInstance().getString(R.string.chat_with_us));
        ((TextView) contentEditView).requestLayout();
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    /**
     * The action button opens the function panel only when functions are enabled, the input is
     * blank and chatCallback is set; in every other case it calls sendText. The emoji button
     * toggles between the emoji panel and the keyboard.
     */
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.ViewIds.chat_bottombar_action) {
            if (this.enableFunction && !this.hasText && this.chatCallback != null) {
                showFunsPanel();
                this.chatCallback.onInputClicked();
            } else {
                sendText();
            }
        } else if (view.getId() == R.ViewIds.chat_bottombar_emoji_btn) {
            if (ClickThrottle.instance.isFastClick()) {
                // Tracked here because the early return skips the tracking call at the end.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (emojiPanelShown) {
                showKeyboard();
            } else {
                showEmojiPanel();
            }
            if (chatCallback != null) {
                chatCallback.onInputClicked();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * On ACTION_DOWN (0), touching the field brings the keyboard back from any panel. Returning
     * false lets the EditText handle the touch as usual.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            showKeyboard();
            if (this.chatCallback != null) {
                this.chatCallback.onInputClicked();
            }
        }
        return false;
    }

    /**
     * Action type 101 with functions disabled leaves the button disabled until afterTextChanged
     * sees text. Every other combination enables it.
     */
    public void setActionType(int actionType) {
        this.actionType = actionType;
        if (actionType == 101 && !this.enableFunction) {
            this.actionButton.setEnabled(false);
        } else {
            this.actionButton.setEnabled(true);
        }
    }

    /**
     * Sets the listener that initView passed as null, then calls setEmojiSendFrequency(0) and
     * loadBags.
     */
    public void setBigEmojiCallBack(EmojiSelectListener bigEmojiCallback) {
        this.bigEmojiCallback = bigEmojiCallback;
        if (emojiPanel != null) {
            emojiPanel.setSelectListener(this.bigEmojiCallback);
            emojiPanel.setEmojiSendFrequency(0);
            emojiPanel.loadBags();
        }
    }

    public void setChatCallback(ChatCallback chatCallback) {
        this.chatCallback = chatCallback;
    }

    /**
     * The context must be a BasicActivity, as the cast requires. It also replaces the
     * constructor's context for the later drawable lookups.
     */
    public void setContextAndView(Context context) {
        this.context = context;
        KeyboardHelper.addKeyboardListener((BasicActivity) context, this);
        adjustPanelHeights();
    }

    /**
     * Only makes the danmu checkbox visible.
     */
    public void setDanmuCallback(DanmuCallback danmuCallback) {
        danmuCheckBox.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the flag to the function panel. Enabled shows the picture icon, disabled shows the
     * send selector.
     */
    public void setEnableFunction(boolean isEnabled) {
        enableFunction = isEnabled;
        funsInputView.setFunctionEnable(isEnabled);
        if (isEnabled) {
            resetSendButton();
        } else {
            actionButton.setBackground(context.getResources().getDrawable(R.drawable.selector_send_btn));
        }
    }

    public void setHintText(String str) {
        editItem.setHint(str);
    }

    public void setInputStateChangeCallback(ValueListener inputStateCallback) {
        this.inputStateCallback = inputStateCallback;
    }

    /**
     * Checked only when the text changes, so lowering the limit does not trim text already
     * entered.
     */
    public void setMaxWords(int i) {
        maxWords = i;
    }

    public void setReply(UserInfo2 userInfo2) {
        this.replyUser = userInfo2;
        String str = userInfo2.nick;
        ((TextView) this.contentEditView).setHint("@" + str + " ");
        EmojiEditText emojiEditText = this.contentEditView;
        emojiEditText.setSelection(((TextView) emojiEditText).getText().toString().length());
        EditTextUtils.showKeyboard(this.contentEditView, 100);
        setVisibility(View.VISIBLE);
    }


    /**
     * onInputClicked fires on input-area touches and clicks, and onReplySubmitted receives the
     * filtered text.
     */
    public interface ChatCallback {
        void onInputClicked();

        void onReplySubmitted(UserInfo2 userInfo2, String str);

    }


    public interface DanmuCallback {
    }
}
