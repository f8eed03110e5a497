/*
 * Shows a refreshable, paged list of songs whose pages come from a MoreMusicPager built from the
 * "type" intent extra. onCreate inflates the layout and takes its nested refresh binding. It then
 * reads the extras, setting the toolbar title from "name" and storing type, and only then calls
 * setupList, which needs both the binding and type. setupList hands the adapter, list view, empty
 * view, refresh layout, loading view and pager to a RefreshListPresenter and asks it for the first
 * page. onDestroy releases the presenter and then the adapter.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleViewBinding;
import app.databinding.ViewNoListDataRefreshFillBinding;
import app.download.MoreMusicPager;
import app.music.Song;
import ui.list.RefreshListPresenter;

import analytics.ToolbarHelper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.fensalin.singlite.function.accompany.adapters.SongbookAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AccompaniesActivity extends BasicActivity {
    private SimpleViewBinding binding;
    private ViewNoListDataRefreshFillBinding refreshBinding;
    private SongbookAdapter songbookAdapter;
    private RefreshListPresenter<Song> pageLoader;
    private int type;

    /**
     * Requires refreshBinding to be set; each Intrinsics.checkNotNull below throws a
     * NullPointerException if it is missing.
     */
    private final void setupList() {
        MoreMusicPager pager = new MoreMusicPager(this.type);
        ArrayList list = new ArrayList();
        // Mode 0 with an empty starting list; the presenter fills it as pages arrive.
        this.songbookAdapter = new SongbookAdapter(this, list, 0);
        ViewNoListDataRefreshFillBinding viewnolistdatarefreshfillbinding = this.refreshBinding;
        RecyclerView recyclerView = viewnolistdatarefreshfillbinding != null ? viewnolistdatarefreshfillbinding.listView : null;
        if (recyclerView != null) {
            songbookAdapter.disableItemAnimations(recyclerView);
        }
        SongbookAdapter songbookAdapter = this.songbookAdapter;
        if (songbookAdapter != null) {
            // View style 0 is this screen's plain list style.
            songbookAdapter.setViewStyle(0);
        }
        SongbookAdapter songbookAdapter2 = this.songbookAdapter;
        Context context = this;
        ViewNoListDataRefreshFillBinding viewnolistdatarefreshfillbinding2 = this.refreshBinding;
        Intrinsics.checkNotNull(viewnolistdatarefreshfillbinding2);
        RecyclerView recyclerView2 = viewnolistdatarefreshfillbinding2.listView;
        ViewNoListDataRefreshFillBinding viewnolistdatarefreshfillbinding3 = this.refreshBinding;
        Intrinsics.checkNotNull(viewnolistdatarefreshfillbinding3);
        NoDataView2 noDataView2 = viewnolistdatarefreshfillbinding3.emptyView;
        ViewNoListDataRefreshFillBinding viewnolistdatarefreshfillbinding4 = this.refreshBinding;
        Intrinsics.checkNotNull(viewnolistdatarefreshfillbinding4);
        HSingSwipeRefreshLayout hsingswiperefreshlayout = viewnolistdatarefreshfillbinding4.refreshLayout;
        ViewNoListDataRefreshFillBinding viewnolistdatarefreshfillbinding5 = this.refreshBinding;
        Intrinsics.checkNotNull(viewnolistdatarefreshfillbinding5);
        LoadingDialogView loadingDialogView = viewnolistdatarefreshfillbinding5.loadingView;
        // The presenter ties paging, pull-to-refresh, the loading view and the empty view to one
        // adapter and list.
        this.pageLoader = new RefreshListPresenter<Song>(context, songbookAdapter2, recyclerView2, noDataView2, hsingswiperefreshlayout, loadingDialogView, pager);
        RefreshListPresenter<Song> refreshListPresenter = this.pageLoader;

        refreshListPresenter.setupRecyclerView();
        RefreshListPresenter<Song> refreshListPresenter2 = this.pageLoader;
        if (refreshListPresenter2 != null) {
            // The empty view shows the localized "no data" text with an empty second text and a 0
            // third argument.
            refreshListPresenter2.setEmptyTexts(App.getLocalizedString(R.string.no_data), "", 0);
        }
        RefreshListPresenter<Song> refreshListPresenter3 = this.pageLoader;
        if (refreshListPresenter3 == null) {
            return;
        }
        refreshListPresenter3.requestFirstPage();
    }

    /**
     * "name" becomes the toolbar title next to the back button. "type" defaults to 0 when the
     * extra is missing.
     */
    private final void readIntentExtras() {
        String s = getIntent().getStringExtra("name");
        ToolbarHelper.setBackButton(super.getToolbar(), this, s, super.clickListener);
        this.type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SimpleViewBinding simpleviewbinding = (SimpleViewBinding) DataBindingUtil.setContentView(this, R.layout.activity_refresh_recycler_view);
        binding = simpleviewbinding;
        // The refresh views live under the binding's actionBar field, which is null when the
        // binding itself is null.
        ViewNoListDataRefreshFillBinding viewnolistdatarefreshfillbinding = binding != null ? binding.actionBar : null;
        refreshBinding = viewnolistdatarefreshfillbinding;
        // Must run before setupList so the pager is built with the intent's type rather than the
        // default 0.
        readIntentExtras();
        setupList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released before the adapter it drives.
        RefreshListPresenter<Song> refreshListPresenter = pageLoader;
        if (refreshListPresenter != null) {
            refreshListPresenter.release();
        }
        SongbookAdapter songbookAdapter = this.songbookAdapter;
        if (songbookAdapter != null) {
            songbookAdapter.release();
        }
    }
}
