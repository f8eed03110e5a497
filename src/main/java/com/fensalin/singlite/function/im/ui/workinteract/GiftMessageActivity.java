/*
 * Lists stored gift messages and lets the user send a thank-you text to the sender of one.
 * onCreate wires the views, then builds a RefreshListPresenter over a LocalMessageLoader and a
 * GiftMessageAdapter. It then clears the unread state, which is cleared again on every count
 * callback from the presenter. When the adapter reports a message through onResult, its gift data
 * is stored and the input panel opens with a hint. Submitting sends the text to that gift's
 * userId. The panel's state callback shows or hides the input row and the cover view together.
 */
package com.fensalin.singlite.function.im.ui.workinteract;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.datacenter.bean.IMLocalMessage;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.fensalin.singlite.deprecate.views.chatinput.FixKBHChatPanelLayout;

import java.util.ArrayList;

import app.util.StringHelper;

import app.im.GenericCallback;

import app.im2.CommentPoster;
import app.im2.LocalMessageLoader;
import app.im2.MessageStoreTask;

import app.im3.MessageSender;

import app.im4.NotificationHelper;

import app.chat.adapter.GiftMessageAdapter;

import app.notice.GiftNotice;

import ui.list.RefreshListPresenter;

import analytics.ToolbarHelper;

public class GiftMessageActivity extends BasicActivity implements GenericCallback<IMLocalMessage>, FixKBHChatPanelLayout.ChatCallback {

    /**
     * Set by onResult and read by sendReply. Until a message has been reported it stays null, and
     * submissions are dropped.
     */
    private GiftNotice giftData;
    private int userType;
    private GiftMessageAdapter adapter;
    private RecyclerView recyclerView;
    private HSingSwipeRefreshLayout swipeRefreshLayout;
    private LoadingDialogView loadingView;
    private NoDataView2 noDataView;
    private RefreshListPresenter<IMLocalMessage> listController;
    private FixKBHChatPanelLayout chatInputLayout;
    private View coverView;
    private LinearLayout inputLayout;
    /**
     * Kept as a field so onDestroy can release its callback and drop the reference.
     */
    private LocalMessageLoader dataSource;

    private void initViews() {
        recyclerView = findViewById(R.id.mRecyclerView);
        swipeRefreshLayout = findViewById(R.id.mHSingSwipeRefreshLayout);
        loadingView = findViewById(R.id.mLoadingDialogView);
        loadingView.setBackgroundColor(App.resolveColor(R.color.transparent));
        noDataView = findViewById(R.id.mNoDataView2);
        inputLayout = findViewById(R.id.ll_input);
        coverView = findViewById(R.id.v_cover);
        // Must run after coverView and inputLayout are found, because the state callback
        // registered there toggles them.
        initChatInput();
    }

    private void hideInputViews() {
        chatInputLayout.setVisibility(View.GONE);
        inputLayout.setVisibility(View.GONE);
        coverView.setVisibility(View.GONE);
    }

    private void initChatInput() {
        chatInputLayout = findViewById(R.id.mChatInputView);
        chatInputLayout.setChatCallback(this);
        // Extra input functions are switched off on this screen.
        chatInputLayout.setEnableFunction(false);
        chatInputLayout.setContextAndView(this);
        chatInputLayout.setInputStateChangeCallback(o -> onInputStateChanged(o));
    }

    private void initList() {
        dataSource = new LocalMessageLoader();
        adapter = new GiftMessageAdapter(this, new ArrayList<>());
        adapter.setMessageListener(this);
        noDataView.setBackgroundImg(R.drawable.comm_none_default_img_gift);
        listController = new RefreshListPresenter<>(this, adapter, recyclerView, noDataView, swipeRefreshLayout, loadingView, dataSource);
        // The recycler is set up before the first page is requested, so the first results have an
        // adapter to land in.
        listController.setupRecyclerView();
        listController.setEmptyTexts(App.getLocalizedString(R.string.no_gift_goto_create_work), null, 0);
        listController.setCountListener(o -> onRefresh(o));
        listController.requestFirstPage();
    }

    private void onInputStateChanged(Object o) {
        // The callback is expected to deliver an Integer. A state of 1 shows the input views, and
        // 0 or any negative value hides them.
        int state = (Integer) o;
        if (state > 0) {
            showInputViews();
        } else {
            hideInputViews();
        }
    }

    private void onRefresh(Object o) {
        refreshUnread();
    }

    private void refreshUnread() {
        NotificationHelper.cancelNotification();
        // The same value 4 goes to both the counter reset and the background dispatch;
        // NewFriendActivity uses its own pair of values.
        MessageStoreTask.getInstance().resetCounters(4);
        CommentPoster.dispatchInBackground(4);
    }

    @Override
    public void onInputClicked() {

    }

    private void sendReply(String content) {
        if (giftData != null) {
            // The sender id is sent as its string form, with null as the third argument.
            MessageSender.sendTextMessage(content,String.valueOf(giftData.userId), null);
        }
    }

    private void clearInput() {
        // Clears the hint as well as the text, so the next panel opening gets the hint set by the
        // next onResult.
        chatInputLayout.getContentEditView().setText("");
        chatInputLayout.getContentEditView().setHint("");
        chatInputLayout.hidePanel();
    }

    @Override
    public void onReplySubmitted(UserInfo2 toUser, String text) {
        // runOnUiThread runs the clearing on the main thread whatever thread calls this. The text
        // is already held in the parameter, so clearing the edit view does not change what
        // sendReply sends.
        runOnUiThread(() -> clearInput());
        sendReply(text);
    }

    private void showInputViews() {
        chatInputLayout.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.VISIBLE);
        coverView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact_messages_gift);
        // The inherited clickListener is passed along with the gift-message title for the toolbar
        // back button.
        ToolbarHelper.setBackButtonWithResId(getToolbar(), this, R.string.gift_message, clickListener);
        userType = App.getInstance().getUserId();
        initViews();
        initList();
        // Clears unread state right away instead of waiting for the first count callback from the
        // list.
        refreshUnread();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each release is null-checked so destruction still works if onCreate stopped before
        // initList.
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

    @Override
    public void onResult(int messageId, int type, IMLocalMessage obj) {
        if (null != obj) {
            // Each reported message replaces the previous target, so a reply always goes to the
            // sender of the last message reported.
            this.giftData = obj.getGiftData();
            chatInputLayout.showPanel();
            chatInputLayout.getContentEditView().setHint(StringHelper.formatLocale(App.getLocalizedString(
                    R.string.thanks_to_nick), giftData.userName));
        }
    }
}
