/*
 * Drives a RecyclerView list with pull-to-refresh, load-more, empty and error views, and uses a
 * ListController to fetch data. Each user action sets loadState (0 first page, 1 refresh, 2 load
 * more) and calls the controller's loadPage. The controller answers through onResult, which
 * replaces or appends to items, updates the adapter and chooses content, empty or error display.
 * Expected order is: construct, setupRecyclerView, then requestFirstPage. After release, late
 * onResult calls are ignored, but other methods would reach views that have been set to null.
 */
package ui.list;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.LinearLayoutManagerWrapper;
import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseListAdapter;
import ui.callback.Action;
import ui.callback.ValueListener;

public class RefreshListPresenter<T> implements DataCallback, SwipeRefreshLayout.OnRefreshListener, Action {

    private Context context;
    private BaseListAdapter<T> adapter;
    private RecyclerView recyclerView;
    private NoDataView2 noDataView;
    private HSingSwipeRefreshLayout refreshLayout;
    private LoadingDialogView loadingDialog;
    private ListController presenter;

    private List<T> items;
    private boolean released;
    private int loadState;
    private String emptyText, refreshText;
    private int textColor;
    private SpannableString errorText;
    private ValueListener countListener;
    private ValueListener resetListener;

    /**
     * setup() runs here, so every argument must be non-null. It registers this object as the
     * controller's DataCallback, as the refresh listener and as the adapter's Action.
     */
    public RefreshListPresenter(Context context, BaseListAdapter<T> adapter, RecyclerView recyclerView,
                                NoDataView2 noDataView, HSingSwipeRefreshLayout refreshLayout, LoadingDialogView dialog,
                                AbstractListController presenter) {
        this.context = context;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.noDataView = noDataView;
        this.refreshLayout = refreshLayout;
        this.loadingDialog = dialog;
        this.presenter = presenter;

        setup();
    }

    private void setup() {
        // The adapter starts with an empty list rather than null, so a load-more append or a size
        // check works before the first result.
        items = new ArrayList<T>();
        adapter.setItems(items);
        presenter.setListener(this);
        refreshLayout.setOnRefreshListener(this);
        adapter.setPresenter(this);
    }

    @Override
    public void onResult(int resultCode, int type, Object data, boolean anchor, Object extra) {
        // After release the views are null, so a result that arrives late returns here instead of
        // dereferencing them.
        if (released)
            return;

        // Both loading indicators are cleared first, whatever the outcome.
        if (loadingDialog.isShowing())
            loadingDialog.hide();
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        if (resultCode == 200) {
            if (data != null) {
                List<T> temp = (List<T>) data;
                // type: 0 first page, 1 refresh, 2 load more
                switch (type) {
                    case 0:
                    case 1:
                        if (resetListener != null)
                            resetListener.onValueChanged(null);
                        // The list is replaced, not copied. The adapter holds the old reference
                        // until updateAdapter passes the new one, and later load-more appends go
                        // into the list object the controller delivered.
                        items = temp;
                        break;
                    case 2:
                        items.addAll(temp);
                        break;
                }
                if (items == null) items = new ArrayList<>();
                if (items.size() == 0) {
                    updateAdapter();
                    showEmptyState();
                } else {
                    // When anchor is true, load more is disabled and setHasMore(true) is called.
                    // Otherwise a Boolean extra decides: extra TRUE enables load more, while null
                    // or a non-Boolean disables it, and setHasMore(false) is called.
                    if (anchor) {
                        adapter.setLoadMoreEnabled(false);
                    } else {
                        if (extra instanceof Boolean) {
                            boolean isEnabled = (boolean) extra;
                            adapter.setLoadMoreEnabled(isEnabled);
                        } else {
                            adapter.setLoadMoreEnabled(false);
                        }
                    }
                    adapter.setHasMore(anchor);
                    showContent();
                }
            } else {
                // With no data the list stays as it was, so the result is either the empty state
                // or a redraw of the existing rows.
                if (items == null) items = new ArrayList<>();
                if (items.size() == 0) {
                    showEmptyState();
                } else {
                    notifyListChanged();
                }
            }
        } else {
            // Only a failed load more is reported back through onLoadFailed.
            if (type == 2)
                presenter.onLoadFailed();
            if (items == null) items = new ArrayList<>();
            // The error view appears only when nothing is listed; otherwise the existing rows stay
            // visible.
            if (items.size() == 0)
                showError();
            else
                notifyListChanged();
        }
    }

    /**
     * Hides the list and shows the load-fail view. Tapping that view retries with the last
     * loadState, so a failed first page retries type 0. The count sent is -1 on failure.
     */
    private void showError() {
        refreshLayout.setVisibility(View.GONE);
        noDataView.getRefreshTextView().setVisibility(View.GONE);
        noDataView.showLoadFail();
        noDataView.setOnClickListener(this::onRetryClick);
        if (countListener != null) countListener.onValueChanged(-1);
    }

    /**
     * Texts and colour apply only when they were set, meaning a non-empty string or a colour other
     * than 0; otherwise the view keeps what it had. A non-null errorText selects the link-style
     * empty view instead of the default.
     */
    private void showEmptyState() {
        if (!TextUtils.isEmpty(emptyText)) noDataView.setNoDataText(emptyText);
        if (!TextUtils.isEmpty(refreshText)) {
            noDataView.getRefreshTextView().setVisibility(View.VISIBLE);
            noDataView.setRefreshText(refreshText);
        }
        if (textColor != 0)
            noDataView.getRefreshTextView().setTextColor(textColor);
        if (errorText == null)
            noDataView.showDefaultEmpty();
        else
            noDataView.showEmptyLink();
        if (countListener != null) countListener.onValueChanged(0);
    }

    /**
     * updateAdapter must come first so the adapter shows the list that onResult has just assigned.
     */
    private void showContent() {
        updateAdapter();
        noDataView.hide();
        if (countListener != null) countListener.onValueChanged(items.size());
    }

    /**
     * Calls refresh() before loadPage(1) so the controller can reset its paging before the first
     * page is reloaded.
     */
    @Override
    public void onRefresh() {
        loadState = 1;
        presenter.refresh();
        presenter.loadPage(loadState);
    }

    /**
     * Action callback from the adapter, registered in setup, used for load more. Type 2 makes
     * onResult append instead of replace.
     */
    @Override
    public void perform() {
        loadState = 2;
        presenter.loadMore();
        presenter.loadPage(loadState);
    }

    public void requestFirstPage() {
        loadState = 0;
        loadingDialog.show();
        noDataView.hide();
        presenter.loadPage(loadState);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        refreshLayout.setVisibility(View.VISIBLE);
        loadingDialog.show();
        presenter.loadPage(loadState);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setupRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManagerWrapper(context);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
        // Load more starts enabled, and each non-empty result then sets it from anchor and extra.
        adapter.setLoadMoreEnabled(true);
    }

    /**
     * Gives the adapter the current list reference, which is needed after a first page or refresh
     * has replaced items.
     */
    private void updateAdapter() {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the adapter's own list and asks it to refresh; used when no new list arrived.
     */
    private void notifyListChanged() {
        adapter.refreshItems();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the views and controller to null and marks the object released, so onResult ignores
     * anything that arrives later. The adapter field stays set so that it can be released last.
     */
    public void release() {
        context = null;
        recyclerView = null;
        noDataView = null;
        refreshLayout = null;
        loadingDialog = null;
        presenter = null;
        released = true;
        adapter.release();
    }

    public void setRefreshEnabled(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    public void setEmptyTexts(String emptyText, String refreshText, int textColor) {
        this.emptyText = emptyText;
        this.refreshText = refreshText;
        this.textColor = textColor;
    }

    /**
     * Stores the listener as resetListener, which onResult calls with null before a first page or
     * refresh replaces the list. countListener is not changed.
     */
    public void setCountListener(ValueListener listener) {
        resetListener = listener;
    }
}
