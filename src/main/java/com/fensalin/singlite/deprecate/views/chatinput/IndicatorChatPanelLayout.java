/*
 * A bottom chat input bar that inflates its own layout and coordinates the soft keyboard, an emoji
 * panel, a functions panel and an optional extra panel; opening one of them hides the others. A
 * global layout listener on the activity's decor view measures the keyboard from the visible
 * display frame and reports height offsets, lock, mute and reset to the session callback. Text
 * changes enable or disable the action button and enforce a display-width limit. Sending passes
 * the text through an asynchronous word filter and posts the result to the callback. setActivity
 * must be called before the view is attached, or keyboard tracking never registers.
 */
package com.fensalin.singlite.deprecate.views.chatinput;

import com.fensalin.singlite.deprecate.views.chatinput.FixKBHChatPanelLayout.DanmuCallback;
import app.control.SessionControl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.emoji.EmojiEditText;
import com.fensalin.singlite.deprecate.emoji.EmojiLayout;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.deprecate.views.emoji.EmojiHelper;
import com.fensalin.singlite.function.im.view.IMFunsInputView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.util.ClickThrottle;
import app.util.EditTextUtils;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import app.util.StringHelper;
import app.util.LogUtil;
import app.util.ThreadPools;

import analytics.DanmuGuide;
import analytics.WebDialogQueue;
import analytics.WordFilter;

public class IndicatorChatPanelLayout extends LinearLayout implements View.OnClickListener, View.OnTouchListener, EditItem.EditItemListener, CompoundButton.OnCheckedChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    public static final int ACTION_LIVE = 101;
    /**
     * The limit is compared against StringHelper.getDisplayWidth of the text, not its character
     * count; setMaxWords replaces the default.
     */
    private int maxWords = 5000;
    public EmojiLayout emojiLayout;
    public EmojiEditText editText;
    public ImageView actionButton, emojiButton;
    public EditItem editItem;
    public RelativeLayout inputLayout;
    public View extraPanel;
    private SessionControl chatCallback;
    private CheckBox danmuCheckBox;
    /**
     * Only ACTION_LIVE lets sendMessage and the enable logic in afterTextChanged run; any other
     * value keeps the action button enabled.
     */
    private int actionType = ACTION_LIVE;
    /**
     * Requested emoji panel state. It makes repeated toggles no-ops and decides whether hiding the
     * keyboard also resets the callback.
     */
    private boolean emojiShown = false;
    /**
     * Set by toggleInput(true) and cleared by hideKeyboard. It picks the 160 ms panel-open delay
     * instead of 100 ms.
     */
    private boolean inputActive = false;
    private boolean emojiClicked = false;
    private boolean defaultBigEmoji = false;
    private boolean hasText;
    /**
     * Snapshot taken in beforeTextChanged, used to roll back an edit that pushes the text over
     * maxWords.
     */
    private String lastText = "";
    private String hintText = defaultHint;
    /**
     * Computed lazily on the first keyboard measurement as real screen height minus navigation bar
     * height; 0 means not yet computed. onGlobalLayout also uses it for its threshold.
     */
    private int screenHeight;
    /**
     * Reused buffer filled by getWindowVisibleDisplayFrame on each measurement.
     */
    private Rect visibleFrame = new Rect();
    /**
     * initViews reads this for the emoji layout mode during construction, so a later setFromType
     * only affects the danmu guide check in onCheckedChanged.
     */
    private int fromType = 4;
    /**
     * Last keyboard height acted on, or 0 when hidden. onGlobalLayout skips passes where the
     * measurement equals it.
     */
    private int lastKeyboardHeight;
    private boolean adjustBottomMargin = false;
    /**
     * Style code read from the first styleable attribute; it stays 0 when the view is built
     * without attributes.
     */
    private int inputStyle = 0;

    /**
     * The activity is held weakly, so every reader must handle a null result.
     */
    private WeakReference<FragmentActivity> activityRef;
    private boolean funsEnabled;
    private IMFunsInputView funsInputView;
    private UserModel replyUser;
    /**
     * Resolved once when the class loads and used by every instance as the initial hint.
     */
    private static String defaultHint = App.getLocalizedString(R.string.im_send_msg);
    private Context context;
    public IndicatorChatPanelLayout(Context context) {
        this(context, null);
    }

    public IndicatorChatPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initViews();
    }

    /**
     * ClickThrottle suppresses the toast when it fires again in quick succession, for example
     * across repeated over-limit edits.
     */
    private void showTooLongToast() {
        if (ClickThrottle.instance.isFastDoubleClick()) {
            return;
        }
        TipToast.showMessage(getContext(), ResourceProvider.getInstance().getString(R.string.input_too_long_basic));
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        editText.setHint(hintText);
    }

    private FragmentActivity getFragmentActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return  null;
    }

    /**
     * Keyboard height is the gap between the usable screen bottom and the visible frame bottom.
     * Example: 2340 real height minus a 140 nav bar gives 2200; a visible bottom of 1400 gives
     * 800. It returns 0 when no activity is set.
     */
    private int getKeyboardHeight() {
        FragmentActivity activity = getFragmentActivity();
        if (activity == null) {
            return 0;
        }
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        if (screenHeight == 0) {
            screenHeight = ScreenUtil.getRealScreenHeight() - ScreenUtil.getNavigationBarHeight(App.getInstance());
        }
        int height = screenHeight - visibleFrame.bottom;
        LogUtil.debug("ChatInput", "getKeyboardHeight:" + height);
        return height;
    }

    /**
     * Runs only in live mode. Empty text with functions disabled just disables the button.
     * Otherwise the filter starts asynchronously and the field and danmu switch are cleared at
     * once, without waiting for the filtered result.
     */
    private void sendMessage() {
        if (actionType != ACTION_LIVE) {
            return;
        }
        final String content = editItem.getText();
        if (TextUtils.isEmpty(content) && !funsEnabled) {
            actionButton.setEnabled(false);
            return;
        }
        danmuCheckBox.isChecked();
        WordFilter.obtain().filterAsync(content, (error, src) -> {
            postReply(error, src);
        });
        danmuCheckBox.setChecked(false);
        editItem.setText("");
    }

    /**
     * Without attributes (the code-only constructor), inputStyle keeps 0. The TypedArray must be
     * recycled after reading.
     */
    private void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorChatPanelLayout);
        inputStyle = typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    /**
     * Inflates the bar into this view, wires the listeners, then styles the edit field from
     * inputStyle. A bottom spacer is shown on tall screens, for example 2400 / 1080 ≈ 2.22, which
     * is above 2.0.
     */
    private void initViews() {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_chat_bottombar, this, true);
        editItem = findViewById(R.id.chat_bottombar_edit);
        editItem.getEditText().setOnTouchListener(this);
        editItem.setListener(this);
        funsInputView = findViewById(R.id.mIMFunsInputView);
        inputLayout = findViewById(R.id.chat_bottombar_input_rl);
        if (ScreenUtil.getScreenHeight() * 1.0 / ScreenUtil.getScreenWidth() > 2.0) {
            findViewById(R.id.vBottomSpace).setVisibility(VISIBLE);
        }
        inputLayout.setOnClickListener(this);
        editText = findViewById(R.id.edit_item_input);
        ChatInputStyles.ChatInputStyler styler = ChatInputStyles.styler;
        styler.styleEditText(editText, inputStyle);
        styler.styleBackground(editText, inputStyle);
        actionButton = findViewById(R.id.chat_bottombar_action);
        actionButton.setOnClickListener(this);
        emojiButton = findViewById(R.id.chat_bottombar_emoji_btn);
        emojiButton.setOnClickListener(this);
        emojiLayout = findViewById(R.id.chat_bottombar_emoji_layout);
        emojiLayout.setEditText(editItem.getEditText());
        emojiLayout.setMode(fromType, null);
        danmuCheckBox = findViewById(R.id.chat_bottombar_tanmu_cb);
        danmuCheckBox.setOnCheckedChangeListener(this);
        setBackgroundColor(styler.getBackgroundColor(inputStyle));
    }

    /**
     * Sends the filtered text with the current reply target, which is null when no reply was set
     * or after resetPanel.
     */
    private void sendReply(String txt) {
        this.chatCallback.bindUser(replyUser, txt);
    }

    /**
     * Posts to the ThreadPools handler, so sendReply runs on that handler's thread whichever
     * thread the filter called back on.
     */
    private void postReply(boolean error, final String src) {
        ThreadPools.getInstance().getHandler().post(() -> sendReply(src));
    }

    /**
     * Reports only the bar's own height, because the keyboard is hidden whenever the emoji panel
     * opens.
     */
    private void onEmojiPanelShown() {
        emojiLayout.requestFocus();

        if (chatCallback != null && getVisibility() == VISIBLE) {
            int typingPanelHeight = getHeight();
            chatCallback.setIndex(typingPanelHeight);
        }
    }

    /**
     * Chooses page 1 for big emoji and page 0 otherwise, then shows the bar. It waits 100 ms so
     * the height read in onEmojiPanelShown reflects the new layout.
     */
    private void openEmojiPanel() {
        if (defaultBigEmoji) {
            emojiLayout.setCurrentItem(1);
        } else {
            emojiLayout.setCurrentItem(0);
        }
        setVisibility(VISIBLE);
        emojiLayout.setVisibility(VISIBLE);
        postDelayed(this::onEmojiPanelShown, 100);
    }

    private void onFunsShown() {
        funsInputView.requestFocus();
        if (chatCallback != null && getVisibility() == VISIBLE) {
            int typingPanelHeight = getHeight();
            chatCallback.setIndex(typingPanelHeight);
        }
    }

    /**
     * Has effect only when adjustBottomMargin is on; it lifts the bar by the keyboard height. The
     * parent must give MarginLayoutParams or the cast fails.
     */
    private void setViewBottomMargin(int keyboardHeight) {
        LogUtil.debug("ChatInput", "setViewBottomMargin:keyboardHeight" + keyboardHeight);
        if (adjustBottomMargin) {
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
            params.bottomMargin = keyboardHeight;
            requestLayout();
        }
    }

    /**
     * Same 100 ms wait as the emoji panel before the height is reported.
     */
    private void showFunsPanel() {
        funsInputView.setVisibility(VISIBLE);
        postDelayed(this::onFunsShown, 100);
    }

    /**
     * Offset is keyboard plus bar height, for example 800 + 120 = 920. It is reported only while
     * the bar is visible.
     */
    private void notifyHeightChanged() {
        if (chatCallback != null && getVisibility() == VISIBLE) {
            int index = getKeyboardHeight() + getHeight();
            chatCallback.setIndex(index);
        }
    }

    /**
     * Removes the listener before adding it, so repeated attaches do not register it twice.
     */
    private void registerKeyboardListener() {
        FragmentActivity activity = getFragmentActivity();
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void openEmojiPanelDelayed(long delay) {
        postDelayed(this::openEmojiPanel, delay);
    }

    private void openFunsPanelDelayed(long delay) {
        postDelayed(this::showFunsPanel, delay);
    }

    public void showSendIcon() {
        actionButton.setBackground(context.getResources().getDrawable(R.drawable.selector_send_btn));
        emojiButton.setSelected(false);
    }

    /**
     * With functions enabled and no text, the action button turns into a picture button that stays
     * enabled.
     */
    public void showPictureIcon() {
        actionButton.setEnabled(true);
        actionButton.setBackground(context.getResources().getDrawable(R.drawable.comm_icon_picture_press));
        emojiButton.setBackgroundResource(R.drawable.comm_icon_expression);
    }

    /**
     * Enabling closes every panel and asks for the keyboard after 100 ms; disabling hides the
     * keyboard and every panel.
     */
    public void toggleInput(boolean enable) {
        inputActive = enable;
        if (enable) {
            setVisibility(VISIBLE);
            toggleEmojiPanel(false);
            hideExtraPanel();
            hideFunsPanel();
            editItem.getEditText().requestLayout();
            EditTextUtils.showKeyboardDelayed(editItem.getEditText(), 100);
            // Scheduled after the 100 ms keyboard request, so the height is measured once that
            // request has been made.
            postDelayed(this::notifyHeightChanged, 200);
        } else {
            hideKeyboard();
            hideFunsPanel();
            hideExtraPanel();
            toggleEmojiPanel(false);
        }
    }

    public void setEmojiButtonVisible(boolean isVisible){
        emojiButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void toggleEmojiPanel(boolean enable) {
        updateEmojiState(enable, defaultBigEmoji);
    }

    /**
     * Does nothing when the state is unchanged, so defaultBigEmoji is not updated in that case
     * either. Opening waits 160 ms if typing was active and 100 ms otherwise, then hides keyboard,
     * extra and functions panels.
     */
    public void updateEmojiState(boolean enable, boolean getDefaultEmoji) {
        if (emojiShown == enable) {
            return;
        }
        emojiShown = enable;
        defaultBigEmoji = getDefaultEmoji;
        emojiButton.setSelected(enable);
        if (enable) {
            if (inputActive) {
                openEmojiPanelDelayed(160);
            } else {
                openEmojiPanelDelayed(100);
            }

            hideKeyboard();
            hideExtraPanel();
            hideFunsPanel();
        } else {
            emojiLayout.setVisibility(GONE);
        }
    }

    /**
     * Passing false has no effect; the functions panel is closed through hideFunsPanel.
     */
    public void openFunsPanel(boolean enable) {
        if (enable) {
            actionButton.setSelected(true);
            if (inputActive) {
                openFunsPanelDelayed(160);
            } else {
                openFunsPanelDelayed(100);
            }
            hideKeyboard();
            hideExtraPanel();
            toggleEmojiPanel(false);
        }
    }

    /**
     * Shows the bar and sets the button for the current text: enabled unless the text is empty and
     * functions are off. forceShow selects the forced keyboard request.
     */
    public void showInputKeyboard(boolean showKeyboard, boolean forceShow) {
        setVisibility(VISIBLE);
        if (TextUtils.isEmpty(editItem.getText()) && !funsEnabled) {
            actionButton.setEnabled(false);
        } else {
            actionButton.setEnabled(true);
        }
        if (showKeyboard) {
            if (!forceShow) {
                EditTextUtils.showKeyboard(editItem.getEditText());
            } else {
                EditTextUtils.showKeyboardForced(editItem.getEditText());
            }
        }
    }

    /**
     * Button state uses the trimmed text, so whitespace-only input counts as empty. With functions
     * on, empty text keeps the picture button enabled instead of disabling it.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (actionType == ACTION_LIVE) {
            hasText = !editItem.getText().trim().isEmpty();
            if (hasText) {
                actionButton.setEnabled(true);
                if (funsEnabled) {
                    showSendIcon();
                }
            } else {
                if (!funsEnabled) {
                    actionButton.setEnabled(false);
                } else {
                    showPictureIcon();
                }
            }
        }
        if (editable != null) {
            int len = StringHelper.getDisplayWidth(editable.toString());
            if (len > maxWords) {
                // Over the limit: restore the text from before this change
                editItem.setText(EmojiHelper.replaceSmiles(getContext(), lastText, 24));
                // Rolling back places the cursor at the end of the restored text; an empty restore
                // needs no cursor move.
                if (lastText.length() > 0) {
                    CharSequence text = editItem.getEditText().getText();
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                }
                showTooLongToast();
            }
        }
    }

    /**
     * Captures the text before each change so afterTextChanged can restore it.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        lastText = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Closes the topmost layer in order: functions, emoji, extra panel, then keyboard. It always
     * returns true, so the press is always consumed.
     */
    public boolean handleBackPressed() {
        if (funsInputView.getVisibility() == VISIBLE) {
            hideFunsPanel();
            return true;
        }
        if (emojiLayout.getVisibility() == VISIBLE) {
            toggleEmojiPanel(false);
            return true;
        }

        if (extraPanel != null && extraPanel.getVisibility() == VISIBLE) {
            hideExtraPanel();
            return true;
        }
        hideKeyboard();
        return true;
    }

    /**
     * Clearing inputActive makes the next panel open use the shorter delay.
     */
    public boolean hideKeyboard() {
        inputActive = false;
        return EditTextUtils.hideKeyboard(editItem.getEditText());
    }

    public void hideExtraPanel() {
        if (extraPanel != null && extraPanel.getVisibility() == VISIBLE) {
            extraPanel.setVisibility(GONE);
        }
    }

    public void hideFunsPanel() {
        if (funsInputView != null && funsInputView.getVisibility() == VISIBLE) {
            actionButton.setSelected(false);
            funsInputView.setVisibility(GONE);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerKeyboardListener();
    }

    /**
     * Unregisters from the same decor view used in registerKeyboardListener; without an activity
     * there is nothing to remove.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FragmentActivity activity = getFragmentActivity();
        if (activity == null) {
            return;
        }
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * Heights above a fifth of screenHeight count as shown. Example: 2200 / 5 = 440, so 800 locks
     * the callback and sets offset 800 plus bar height; 0 unlocks it. The callback is reset only
     * when the emoji panel is not taking the keyboard's place.
     */
    @Override
    public void onGlobalLayout() {
        int keyboardHeight = getKeyboardHeight();
        if (lastKeyboardHeight == keyboardHeight) {
            return;
        }
        // A change above a fifth of the screen height counts as the keyboard being shown
        if (Math.abs(keyboardHeight) > screenHeight / 5) {
            lastKeyboardHeight = keyboardHeight;
            setViewBottomMargin(keyboardHeight);
            if (chatCallback != null && getVisibility() == VISIBLE) {
                LogUtil.debug("ChatInput", "onInputShow");
                int index = keyboardHeight + getHeight();
                chatCallback.setIndex(index);
            }
            if (chatCallback != null && getVisibility() == VISIBLE) {
                chatCallback.setLocked(true);
            }
        } else {
            lastKeyboardHeight = 0;
            if (chatCallback != null && getVisibility() == VISIBLE) {
                chatCallback.setLocked(false);
                chatCallback.setMuted(emojiShown);
            }
            setViewBottomMargin(0);
            if (chatCallback != null && getVisibility() == VISIBLE && !emojiShown) {
                LogUtil.debug("ChatInput", "onInputHide");
                chatCallback.reset();
            }
        }
    }

    /**
     * Returning false leaves the touch to the edit field, so it still places the cursor after
     * input is opened.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toggleInput(true);
        }
        return false;
    }

    /**
     * Leaving live mode enables the button unconditionally; returning to live mode disables it
     * unless functions are on.
     */
    public void setActionType(int type) {
        actionType = type;
        if (type != ACTION_LIVE) {
            actionButton.setEnabled(true);
        } else {
            if (!funsEnabled) {
                actionButton.setEnabled(false);
            }
        }
    }

    public void setActivity(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void setAdjustChatInputBottomMargin(boolean adjustBottomMargin) {
        this.adjustBottomMargin = adjustBottomMargin;
    }

    public void setChatCallback(SessionControl chatCallback) {
        this.chatCallback = chatCallback;
    }

    public void setDanmuCallback(DanmuCallback callback) {
    }

    public void setDefaultBigEmoji(boolean defaultBigEmoji) {
        this.defaultBigEmoji = defaultBigEmoji;
    }

    /**
     * Also shapes afterTextChanged, sendMessage and onClick: with functions on, an empty field
     * opens the functions panel instead of sending.
     */
    public void setEnableFunction(boolean enableFunction){
        this.funsEnabled = enableFunction;
        funsInputView.setFunctionEnable(enableFunction);
        if (enableFunction) {
            showPictureIcon();
        }else{
            showSendIcon();
        }
    }


    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setMaxWords(int maxWords) {
        this.maxWords = maxWords;
    }

    public void setReply(UserModel replyUser) {
        this.replyUser = replyUser;
        String toUserDisplayName = replyUser.getDisplayName();
        editText.setHint(String.format("@%s ", toUserDisplayName));
        editText.setSelection(editText.getText().toString().length());
        EditTextUtils.showKeyboardDelayed(editText, 100);
        setVisibility(VISIBLE);
    }

    /**
     * Acts only while visible and returns whether it did. It resets the callback, restores the
     * stored hint, clears the danmu switch and reply target, then closes panels and keyboard.
     */
    public boolean resetPanel() {
        if (getVisibility() == VISIBLE) {
            if (chatCallback != null) {
                chatCallback.reset();
            }
            setVisibility(GONE);
            editText.setHint(App.getLocalizedString(R.string.chat_with_us));
            editText.setHint(hintText);
            resetDanmuSwitch();
            replyUser = null;
            handleBackPressed();
            hideKeyboard();
            hideFunsPanel();
            return true;
        }
        return false;
    }

    public void resetDanmuSwitch() {
        danmuCheckBox.setChecked(false);
    }


    /**
     * The hint shows the free count when WebDialogQueue.sequence is positive, formatted with
     * Locale.US; the guide appears only when fromType is 1.
     */
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if(checked){
            final String hintDanmu;
            if (WebDialogQueue.sequence > 0) {
                hintDanmu = String.format(Locale.US, App.getLocalizedString(R.string.danmu_free_count), WebDialogQueue.sequence);
            } else {
                hintDanmu = App.getLocalizedString(R.string.danmu_hint);
            }
            editText.setHint(hintDanmu);
        }else{
            editText.setHint(App.getLocalizedString(R.string.chat_with_us));
        }
        editText.requestLayout();
        if(fromType == 1){
            if(checked) {
                DanmuGuide.show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    /**
     * The action button sends when functions are off or text exists, and otherwise opens the
     * functions panel. The emoji button opens the emoji panel, or returns to the keyboard if it is
     * already shown.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        emojiClicked = false;
        int id = v.getId();
        if (id == R.id.chat_bottombar_action) {
            if (!funsEnabled || hasText) {
                sendMessage();
            }else{
                if (funsEnabled) {
                    openFunsPanel(true);
                }
            }
        } else if(id == R.id.chat_bottombar_emoji_btn) {
            if (!emojiShown) {
                emojiClicked = true;
                toggleEmojiPanel(true);
            } else {
                emojiClicked = true;
                toggleInput(true);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    public IMFunsInputView getIMFunsInputView() {
        return funsInputView;
    }
}
