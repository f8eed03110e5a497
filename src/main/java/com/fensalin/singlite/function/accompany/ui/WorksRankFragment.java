/*
 * Shows a ranking list of works in a swipe-refresh recycler view. A RefreshListPresenter drives it
 * and pages data from a SearchSongTask keyed by the rank id. The id comes from the fragment
 * arguments, and the list is built in onViewCreated. The presenter is released when the list is
 * rebuilt and in onDestroy.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.deprecate.views.NoDataView2;

import app.databinding.SwipeRefreshBinding2;
import app.download.SearchSongTask;
import kotlin.jvm.internal.Intrinsics;
import ui.list.RefreshListPresenter;
import app.music.Work;
import app.ui.rank.RankAdapter;

import java.util.ArrayList;

public final class WorksRankFragment extends BasicFragment {
    private SwipeRefreshBinding2 binding;
    private RankAdapter rankAdapter;
    /**
     * Text form of the "id" argument; it stays null if no arguments are set, and a bundle without
     * "id" gives "0".
     */
    private String rankId;
    private RefreshListPresenter<Work> presenter;

    private void initRankList() {
        // The task captures rankId now, so arguments must be set before the view is created.
        SearchSongTask task = new SearchSongTask(this.rankId);
        // The adapter begins with no items and is handed to the presenter below.
        ArrayList data = new ArrayList();
        Context adapterContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(adapterContext, "requireContext()");
        this.rankAdapter = new RankAdapter(data, adapterContext);
        SwipeRefreshBinding2 rankBinding = this.binding;
        if (rankBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rankBinding = null;
        }

        // Sets the message and image shown when the ranking has no entries.
        rankBinding.emptyView.setNoDataInfo(App.getLocalizedString(R.string.no_rank_now), R.drawable.comm_none_default_img_ranking_list);
        Context ctx = this.requireContext();
        RankAdapter adapter = this.rankAdapter;
        SwipeRefreshBinding2 recyclerBinding = this.binding;
        if (recyclerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerBinding = null;
        }

        RecyclerView recyclerView = recyclerBinding.recyclerView;
        SwipeRefreshBinding2 emptyBinding = this.binding;
        if (emptyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            emptyBinding = null;
        }

        NoDataView2 emptyView = emptyBinding.emptyView;
        SwipeRefreshBinding2 refreshBinding = this.binding;
        if (refreshBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshBinding = null;
        }

        HSingSwipeRefreshLayout refreshLayout = refreshBinding.refreshLayout;
        SwipeRefreshBinding2 loadingBinding = this.binding;
        if (loadingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            loadingBinding = null;
        }

        LoadingDialogView loadingDialogView = loadingBinding.loadingDialog;
        // Releasing any previous presenter first means a rebuilt view does not leave the old
        // presenter unreleased.
        if (presenter != null) {
            presenter.release();
        }
        // The presenter ties the adapter, list, empty view, refresh layout, loading view and task
        // together. It is configured in order: refresh on, list set up, then the first page
        // requested.
        presenter = new RefreshListPresenter<>(ctx, adapter, recyclerView, emptyView, refreshLayout, loadingDialogView, task);
        presenter.setRefreshEnabled(true);
        presenter.setupRecyclerView();
        presenter.requestFirstPage();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setShowsDialog(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout's binding class must be SwipeRefreshBinding2 or the cast below fails.
        ViewDataBinding binding1 = DataBindingUtil.inflate(inflater, R.layout.fragment_works_rank, container, false);
        Intrinsics.checkNotNullExpressionValue(binding1, "inflate(inflater, R.layo…s_rank, container, false)");
        SwipeRefreshBinding2 rankBinding = (SwipeRefreshBinding2) binding1;
        this.binding = rankBinding;
        if (rankBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rankBinding = null;
        }

        return rankBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before onViewCreated has created a presenter.
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The list needs the inflated binding, so it is built here rather than in onCreate.
        this.initRankList();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // Stores the int "id" as a string, defaulting to 0 when absent; for example, id 7
            // becomes "7". Null arguments leave rankId unchanged.
            this.rankId = String.valueOf(args.getInt("id", 0));
        }
    }
}
