/*
 * Shows messages from a MessageHistoryLoader in a refreshable list and clears their unread state.
 * onCreate finds the list views, builds a RefreshListPresenter over the loader and a
 * NewFriendAdapter, and requests the first page. It then resets the unread counters, which are
 * reset again on every count callback from the presenter. onDestroy releases the presenter and
 * adapter and clears the loader's listener.
 */
package com.fensalin.singlite.function.im.ui.workinteract;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.datacenter.bean.IMLocalMessage;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.deprecate.views.NoDataView2;

import java.util.ArrayList;

import app.chat.adapter.NewFriendAdapter;

import app.im2.CommentPoster;
import app.im2.MessageHistoryLoader;
import app.im2.MessageStoreTask;

import app.im4.NotificationHelper;

import ui.list.RefreshListPresenter;

import analytics.ToolbarHelper;

public class NewFriendActivity extends BasicActivity {

    private int userType;
    private NewFriendAdapter adapter;
    private RecyclerView recyclerView;
    private HSingSwipeRefreshLayout swipeRefreshLayout;
    private LoadingDialogView loadingView;
    private NoDataView2 noDataView;
    private RefreshListPresenter<IMLocalMessage> listController;
    /**
     * Kept as a field so onDestroy can clear its listener and drop the reference.
     */
    private MessageHistoryLoader dataSource;

    private void initList() {
        dataSource = new MessageHistoryLoader();
        adapter = new NewFriendAdapter(this, new ArrayList<>());
        noDataView.setBackgroundImg(R.drawable.comm_none_default_img_attention);
        // The presenter ties together the adapter, refresh layout, loading view and empty view.
        // The views must already be found when this runs, which is why onCreate looks them up
        // first.
        listController = new RefreshListPresenter<>(this, adapter, recyclerView, noDataView, swipeRefreshLayout, loadingView, dataSource);
        listController.setupRecyclerView();
        // Empty-state text only; the null and 0 arguments leave the other empty-view options
        // unset.
        listController.setEmptyTexts(App.getLocalizedString(R.string.no_friend_apply_before_now), null, 0);
        listController.setCountListener(o -> onRefresh(o));
        listController.requestFirstPage();
    }

    private void onRefresh(Object o) {
        refreshUnread();
    }

    private void refreshUnread() {
        NotificationHelper.cancelNotification();
        // This screen resets counter 2 and dispatches 5, which differ from the values the gift
        // screen uses.
        MessageStoreTask.getInstance().resetCounters(2);
        CommentPoster.dispatchInBackground(5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_messages);
        ToolbarHelper.setBackButtonWithResId(getToolbar(), this, R.string.my_new_focus, clickListener);
        userType = App.getInstance().getUserId();
        recyclerView = findViewById(R.id.mRecyclerView);
        swipeRefreshLayout = findViewById(R.id.mHSingSwipeRefreshLayout);
        loadingView = findViewById(R.id.mLoadingDialogView);
        // A transparent background lets the list show through while loading.
        loadingView.setBackgroundColor(App.resolveColor(R.color.transparent));
        noDataView = findViewById(R.id.mNoDataView2);
        initList();
        // Runs right after the first request so unread state is cleared without waiting for the
        // first count callback.
        refreshUnread();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listController != null) {
            listController.release();
        }
        if (adapter != null) {
            adapter.release();
        }
        if (dataSource != null) {
            // The field is nulled after clearing, so a second onDestroy pass skips this block.
            dataSource.clearListener();
            dataSource = null;
        }
    }
}
