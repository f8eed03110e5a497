/*
 * Shows a list of comment notices on works and moments, filtered by type, and lets the user reply
 * to one with text or a large emoji. The "type" intent extra picks the first filter for a
 * TypedMessageLoader behind a RefreshListPresenter. Tapping the title or arrow opens a
 * TabPopupWindow; its dismiss result switches the type, changes the title and reloads the first
 * page. When the adapter reports a message, onResult stores it as either a work or a moment
 * comment, clears the other one and opens the input panel. sendComment posts to whichever is set,
 * and the post's callback clears it again. Unread counters are reset on each count callback and on
 * finish.
 */
package com.fensalin.singlite.function.im.ui.workinteract;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.datacenter.bean.IMLocalMessage;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.fensalin.singlite.deprecate.views.chatinput.FixKBHChatPanelLayout;
import com.fensalin.singlite.deprecate.views.emoji.EmojiHelper;
import com.fensalin.singlite.deprecate.views.emoji.EmojiSelectListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import app.util.StringHelper;

import app.im.GenericCallback;

import app.im2.CommentPoster;
import app.im2.MessageStoreTask;
import app.im2.TypedMessageLoader;

import app.im4.MessageUtils;
import app.im4.NotificationHelper;

import app.chat.adapter.InteractMessageAdapter;

import app.notice.CommentNotice;

import app.feed.FeedCommentMessage;

import app.ui.popup.TabPopupWindow;

import ui.list.RefreshListPresenter;

public class InteractMessageActivity extends BasicActivity implements FixKBHChatPanelLayout.ChatCallback, GenericCallback<IMLocalMessage>, View.OnClickListener, EmojiSelectListener {

    /**
     * Holds the current filter. It is read from the intent and then replaced by each popup result;
     * the value -1 is ignored by applyType.
     */
    private int type;
    private InteractMessageAdapter adapter;
    private RecyclerView recyclerView;
    private RefreshListPresenter<IMLocalMessage> listController;
    private HSingSwipeRefreshLayout swipeRefreshLayout;
    private LoadingDialogView loadingView;
    private NoDataView2 noDataView;
    private ImageView arrowView;
    private HSingTextXView titleView;
    private ImageView backButton;
    private FixKBHChatPanelLayout chatInputLayout;
    /**
     * At most one of workComment and momentComment is set after onResult, and sendComment checks
     * workComment first.
     */
    private CommentNotice workComment;
    private View vCover;
    private LinearLayout inputLayout;
    private FeedCommentMessage momentComment;
    /**
     * Recreated on each showTypePopup. applyType reads its titleResIds, which works only because
     * applyType is reached from this popup's dismiss listener.
     */
    private TabPopupWindow typePopup;
    private TypedMessageLoader dataSource;

    private void hideLoading() {
        loadingView.show();
    }

    private void markAllRead() {
        NotificationHelper.cancelNotification();
        // The counter reset always uses 3, while the background dispatch follows the current
        // filter type.
        MessageStoreTask.getInstance().resetCounters(3);
        CommentPoster.dispatchInBackground(type);
    }

    private void showTypePopup() {
        // The new popup starts from the current type, and its dismissal sends the chosen value to
        // onTypeChosen.
        typePopup = new TabPopupWindow(this, type);
        typePopup.setDismissListener(o -> onTypeChosen(o));
        // Rotated 180 while the popup is open; onTypeChosen rotates it back to 0.
        arrowView.setRotation(180);
        typePopup.showAsDropDown(titleView);
    }

    private void showInputViews() {
        chatInputLayout.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.VISIBLE);
        vCover.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        arrowView = findViewById(R.id.ivArrow);
        backButton = findViewById(R.id.ivBack);
        titleView = findViewById(R.id.tvTitle);
        inputLayout = findViewById(R.id.ll_input);
        recyclerView = findViewById(R.id.mRecyclerView);
        swipeRefreshLayout = findViewById(R.id.mHSingSwipeRefreshLayout);
        loadingView = findViewById(R.id.mLoadingDialogView);
        loadingView.setBackgroundColor(App.resolveColor(R.color.transparent));
        noDataView = findViewById(R.id.mNoDataView2);
        vCover = findViewById(R.id.v_cover);
        titleView.setText(App.getLocalizedString(R.string.all_notice));
        initChatInput();
        arrowView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        vCover.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void showLoading2() {
        runOnUiThread(() -> hideLoading());
    }

    private void sendComment(String content, String emojiId) {
        // Text replies arrive with a null emojiId, and emoji replies with null content. If neither
        // target is set, nothing is posted and the loading view is left alone.
        if (workComment != null) {
            showLoading2();
            CommentPoster.postSongComment(workComment, emojiId, content, o -> onWorkCommentSent(o));
        } else if (momentComment != null) {
            showLoading2();
            CommentPoster.postFeedComment(momentComment, emojiId, content, o -> onMomentCommentSent(o));
        }
    }

    private void hideInputViews() {
        chatInputLayout.setVisibility(View.GONE);
        inputLayout.setVisibility(View.GONE);
        vCover.setVisibility(View.GONE);
    }

    private void initChatInput() {
        chatInputLayout = findViewById(R.id.mChatInputView);
        chatInputLayout.setChatCallback(this);
        chatInputLayout.setEnableFunction(false);
        chatInputLayout.setBigEmojiCallBack(this);
        chatInputLayout.setContextAndView(this);
        chatInputLayout.setInputStateChangeCallback(o -> onInputStateChanged(o));
    }

    private void applyType() {
        // -1 leaves the title, loader and list unchanged.
        if (type == -1) {
            return;
        }
        // The type indexes titleResIds directly, so any value other than -1 must lie within that
        // array.
        titleView.setText(App.getLocalizedString(typePopup.titleResIds[type]));
        // The loader gets the new type before the first page is requested, so the reload fetches
        // the new filter and not the old one.
        dataSource.setMessageType(type);
        listController.requestFirstPage();
    }

    private void initList() {
        dataSource = new TypedMessageLoader(type);
        adapter = new InteractMessageAdapter(this, new ArrayList<>());
        adapter.setListener(this);
        noDataView.setBackgroundImg(R.drawable.comm_none_default_img_notice);
        listController = new RefreshListPresenter<>(this, adapter, recyclerView, noDataView, swipeRefreshLayout, loadingView, dataSource);
        listController.setupRecyclerView();
        listController.setEmptyTexts(App.getLocalizedString(R.string.no_notice), null, 0);
        listController.setCountListener(o -> onRefreshRequested(o));
        listController.requestFirstPage();
    }

    @Override
    public void onResult(int messageId, int type, IMLocalMessage obj) {
        if (null != obj) {
            // Work types are checked first. If the message matches neither type, both targets keep
            // their old values, and the panel still opens with the previous hint.
            if (MessageUtils.isWorkType(obj.type)) {
                workComment = obj.getWorkComment();
                momentComment = null;
                chatInputLayout.getContentEditView().setHint(StringHelper.formatLocale(App.getLocalizedString(R.string.reply_at_nick), workComment.userName));
            } else if (MessageUtils.isMomentType(obj.type)) {
                momentComment = obj.getMomentCommentData();
                workComment = null;
                chatInputLayout.getContentEditView().setHint(StringHelper.formatLocale(App.getLocalizedString(R.string.reply_at_nick), momentComment.nick));
            }
            chatInputLayout.showPanel();
        }
    }

    @Override
    public void onEmojiSelected(EmojiHelper.Emoticon bean) {
        // The panel is closed before posting, because an emoji is sent at once without a submit
        // step.
        chatInputLayout.hidePanel();
        sendComment(null, String.valueOf(bean.emoticonId));
    }

    private void onWorkCommentSent(Object o) {
        // Clearing the target when the post's callback fires means a later submission with no new
        // selection posts nothing.
        workComment = null;
        loadingView.hide();
    }

    private void onMomentCommentSent(Object o) {
        momentComment = null;
        loadingView.hide();
    }

    private void onInputStateChanged(Object o) {
        int state = (Integer) o;
        if (state > 0) {
            showInputViews();
        } else {
            hideInputViews();
        }
    }

    private void onRefreshRequested(Object o) {
        // Skipped while finishing, because finish() marks everything read itself, so the work
        // would be done twice.
        if (!isFinishing()) {
            markAllRead();
        }
    }

    private void clearInput() {
        chatInputLayout.getContentEditView().setText("");
        chatInputLayout.getContentEditView().setHint("");
        chatInputLayout.hidePanel();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every way of closing through finish, including the ivBack button, so unread
        // state is cleared even if no refresh ever fired.
        markAllRead();
    }

    private void onTypeChosen(Object obj) {
        arrowView.setRotation(0);
        type = (int) obj;
        applyType();
    }

    /**
     * The lint warning is suppressed because R.id values are not compile-time constants in library
     * modules, yet they are used as switch labels here.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTitle:
            case R.id.ivArrow:
                showTypePopup();
                break;
            case R.id.ivBack:
                finish();
                break;
            // Tapping the cover closes the panel, and the panel's state callback then hides the
            // cover and the input row.
            case R.id.v_cover:
                chatInputLayout.hidePanel();
                break;
        }
        // Each click is passed to the analytics tracker after it is handled, including clicks that
        // match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onInputClicked() {

    }

    @Override
    public void onReplySubmitted(UserInfo2 toUser, String text) {
        runOnUiThread(() -> clearInput());
        // Text replies pass a null emojiId. The text is captured before clearInput empties the
        // field.
        sendComment(text, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact_messages);
        // Falls back to type 0 when the intent has no "type" extra.
        type = getIntent().getIntExtra("type", 0);
        initViews();
        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter, loader callback and adapter are released only if they were created.
        if (listController != null) {
            listController.release();
        }
        if (dataSource != null) {
            dataSource.releaseCallback();
            dataSource = null;
        }
        if (adapter != null) {
            adapter.release();
        }
    }

}
