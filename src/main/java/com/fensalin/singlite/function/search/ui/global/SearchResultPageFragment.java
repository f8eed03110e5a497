/*
 * Lazily loaded fragment that shows one type of search result in a RecyclerView inside a
 * SwipeRefreshLayout, fed by a SearchLoader. setArguments reads the type and builds the loader.
 * When the view is created, that type picks the adapter and the layout manager. startSearch
 * records the keyword and queues a search, which dispatchPendingLoad runs only once the page is
 * visible. The loader reports back through onItemChanged, which replaces or appends adapter data
 * and switches among the list, empty and error states. Pull to refresh, the adapter's load-more
 * call (perform) and the retry tap each call back into the loader.
 */
package com.fensalin.singlite.function.search.ui.global;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicLazyLoadFragment;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.function.accompany.adapters.SongbookAdapter;
import com.fensalin.singlite.function.mine.MineActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.search2.SearchAnalytics;
import app.search2.SearchTabs;

import app.util.ScreenUtil;

import analytics.GridSpacingItemDecoration;

import app.callback.ItemChangeListener;

import app.party.loader.SearchLoader;

import app.base.BaseListAdapter;

import app.databinding.SwipeRefreshBinding;

import app.party.adapter.PartyListAdapter;
import app.party.adapter.RoomSearchAdapter;
import app.party.adapter.UserSearchAdapter;
import app.party.adapter.WorkSearchAdapter;

import app.analytics.PartyRoomManager;

import app.navigation.NavUiHelper;

import app.ui.adapter2.RtlItemDecoration;

import app.music.Song;

import ui.callback.Action;

/**
 * 搜索结果列表页 - 展示单一类型的搜索结果
 */
public class SearchResultPageFragment extends BasicLazyLoadFragment implements
        SwipeRefreshLayout.OnRefreshListener, ItemChangeListener, Action {
    private SwipeRefreshBinding binding;
    private SearchLoader presenter;
    /**
     * Read from the "type" argument. It picks the adapter (1, 2, 3, 4 or 10) and the layout; any
     * other value makes getOrCreateAdapter throw.
     */
    private int searchType;
    private String keyword;
    /**
     * When true, dispatchPendingLoad loads the first page; when false it shows the empty state
     * without loading. onRefresh sets it to false.
     */
    private boolean fromCache;
    private boolean visible;
    /**
     * Set by startSearch and cleared when the load is dispatched, so each startSearch runs at most
     * one load.
     */
    private boolean pendingSearch = false;
    private BaseListAdapter adapter;

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // Becoming visible runs a search that startSearch queued while the page was hidden.
        this.visible = visible;
        dispatchPendingLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The recycler setup called here builds the adapter, so searchType must already be set
        // through setArguments.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result_page, container, false);
        binding.loadingView.hide();
        binding.noDataView.hide();
        binding.refreshLayout.setOnRefreshListener(this);
        setupRecyclerView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter and clears the loader's listener before dropping the loader.
        if (getOrCreateAdapter() != null) {
            getOrCreateAdapter().release();
        }
        if (presenter != null) {
            presenter.setListener(null);
            presenter = null;
        }
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (bundle != null) {
            searchType = bundle.getInt("type");
            presenter = new SearchLoader(searchType, keyword);
            presenter.setListener(this);
        }
    }

    /**
     * The keyword reaches the loader at once, but the load itself waits until the page is visible.
     */
    public void startSearch(String keyword, boolean fromCache) {
        pendingSearch = true;
        this.keyword = keyword;
        this.fromCache = fromCache;
        presenter.setKeyword(keyword);
        dispatchPendingLoad();
    }

    private void dispatchPendingLoad() {
        // Logs the return with the tab type and the fromCache flag, then clears the flag before
        // loading.
        if (!pendingSearch || !visible) return;
        SearchAnalytics.instance.logReturn(searchType, fromCache);
        pendingSearch = false;
        if (fromCache) {
            binding.loadingView.show();
            presenter.loadFirst();
        } else {
            showEmptyState();
        }
    }

    /**
     * Builds the adapter once, by searchType. Type 10 also applies margins and grid spacing
     * through setupListLayout. Every adapter receives this fragment (an Action) and has load-more
     * enabled.
     */
    private BaseListAdapter getOrCreateAdapter() {
        if (adapter == null) {
            switch (searchType) {
                case 1:
                    SongbookAdapter songbookAdapter = new SongbookAdapter(requireContext(),
                            new ArrayList<>(), 2);
                    adapter = songbookAdapter;
                    songbookAdapter.setOnItemClickListener((listAdapter, pos) ->
                            onSongItemClick(songbookAdapter, listAdapter, pos), null);
                    ((SongbookAdapter) adapter).disableItemAnimations(binding.recyclerList);
                    break;
                case 3:
                    adapter = new WorkSearchAdapter(requireContext(), new ArrayList<>());
                    break;
                case 2:
                    adapter = new UserSearchAdapter(requireContext(), new ArrayList<>());
                    adapter.setOnItemClickListener(this::onUserItemClick, null);
                    break;
                case 10:
                    setupListLayout();
                    adapter = new PartyListAdapter(requireContext(), new ArrayList<>());
                    PartyListAdapter partyAdapter = (PartyListAdapter) adapter;
                    adapter.setOnItemClickListener((listAdapter, pos) -> onTopicItemClick(partyAdapter, listAdapter, pos), null);
                    break;
                case 4:
                    adapter = new RoomSearchAdapter(requireContext(), new ArrayList<>());
                    adapter.setOnItemClickListener(SearchResultPageFragment::onPartyItemClick, null);
                    break;
                default:
                    throw new IllegalArgumentException("no such type for global search");
            }
            adapter.setPresenter(this);
            adapter.setLoadMoreEnabled(true);
        }
        return adapter;
    }

    /**
     * Even positions get 5dp on the right and odd positions 5dp on the left, so the two columns
     * share a 10dp gap. Every item also gets 9dp below it. For example, position 3 gets left 5dp
     * and right 0.
     */
    private RtlItemDecoration createSpacingDecoration() {
        return new RtlItemDecoration() {
            @Override
            public void computeItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = 0;
                    outRect.right = ScreenUtil.dipToPxCeil(5.0F);
                } else {
                    outRect.left = ScreenUtil.dipToPxCeil(5.0F);
                    outRect.right = 0;
                }
                outRect.bottom = ScreenUtil.dipToPxCeil(9.0F);
            }
        };
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        // Types other than 3 and 10 get a vertical list; types 3 and 10 get a two-column grid.
        if (searchType != 3
                && searchType != 10) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            return layoutManager;
        }
        // The spacing decoration and 14dp side padding are added only when SearchTabs reports the
        // type as a user tab.
        if (SearchTabs.UserTabChecker.INSTANCE.isUserTab(searchType)) {
            RtlItemDecoration decoration = createSpacingDecoration();
            binding.recyclerList.addItemDecoration(decoration);
            binding.recyclerList.setPadding(ScreenUtil.dipToPx(14), 0,
                    ScreenUtil.dipToPx(14), 0);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(
                getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer row spans both columns and every other item takes one.
                if (BaseListAdapter.TYPE_FOOTER == getOrCreateAdapter().getItemViewType(position)) {
                    return 2;
                }
                return 1;
            }
        });
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    private void setupListLayout() {
        // Casts the layout params, so recyclerList's parent must give it MarginLayoutParams; adds
        // 20dp side margins and 13dp two-column spacing.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.recyclerList.getLayoutParams();
        layoutParams.setMarginStart(ScreenUtil.dipToPx(20));
        layoutParams.setMarginEnd(ScreenUtil.dipToPx(20));
        binding.recyclerList.setLayoutParams(layoutParams);
        binding.recyclerList.addItemDecoration(new GridSpacingItemDecoration(0,
                ScreenUtil.dipToPx(13), ScreenUtil.dipToPx(13),
                ScreenUtil.dipToPx(13), 2));
    }

    private void setupRecyclerView() {
        // The layout manager is set before the adapter; for type 10, building the adapter also
        // adds the list margins and decoration.
        binding.recyclerList.setLayoutManager(createLayoutManager());
        binding.recyclerList.setAdapter(getOrCreateAdapter());
    }

    private static void onSongItemClick(SongbookAdapter adapter, BaseListAdapter listAdapter, int pos) {
        // Logs the click for tab 1 before opening the song; a null item opens nothing.
        SearchAnalytics.instance.logContentClick(1);
        Song song = adapter.getItem(pos);
        if (song != null) {
            NavUiHelper.openAccompanyDetail(song);
        }
    }

    private void onUserItemClick(BaseListAdapter listAdapter, int pos) {
        // Opens the user's profile page with source 5 after logging a tab 2 click.
        SearchAnalytics.instance.logContentClick(2);
        UserInfo2 u2 = (UserInfo2) listAdapter.getItem(pos);
        startActivity(MineActivity.Companion.newIntentWithSource(requireContext(),
                u2.uid, 5));
    }

    private static void onPartyItemClick(BaseListAdapter listAdapter, int pos) {
        // Joins the room directly and logs no content click.
        PartyRoom partyRoom = (PartyRoom) listAdapter.getItem(pos);
        PartyRoomManager.INSTANCE.joinRoom(partyRoom);
    }

    private static void onTopicItemClick(PartyListAdapter adapter, BaseListAdapter listAdapter, int pos) {
        // Logs a tab 10 click, then lets the adapter handle the party item.
        SearchAnalytics.instance.logContentClick(10);
        adapter.onPartyClick(adapter.getItem(pos));
    }

    @Override
    public void onItemChanged(int cmd, int subType, Object data, boolean hasMore) {
        // The loading view and refresh spinner are cleared for both success and failure.
        binding.loadingView.hide();
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
        // Null data means the load failed.
        if (data == null) {
            // With nothing shown, the whole page switches to the error view with a tap-to-retry.
            if (getOrCreateAdapter().getDataCount() == 0) {
                showErrorState();
            } else {
                // A failed refresh or next page keeps the shown results (pull to refresh again);
                // a load-more footer turns into a retry row.
                getOrCreateAdapter().loadMoreFail();
            }
        } else {
            // The error view's retry listener is removed, load-more is switched off and the
            // loader's hasMore is passed to the adapter.
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.noDataView.setOnClickListener(null);
            getOrCreateAdapter().setLoadMoreEnabled(false);
            getOrCreateAdapter().setHasMore(hasMore);
            // Each list cmd replaces the items with a first page (the loader's hasMore() is true
            // while its offset is 0) and appends later pages. An unknown cmd leaves the items
            // unchanged but still updates the empty or list state below.
            switch (cmd) {
                case 2:
                    List l2 = (List) data;
                    if (presenter.hasMore()) {
                        getOrCreateAdapter().setData(l2);
                    } else {
                        getOrCreateAdapter().addData(l2);
                    }
                    getOrCreateAdapter().notifyDataSetChanged();
                    break;
                case 1:
                    List list = (List) data;
                    if (presenter.hasMore()) {
                        getOrCreateAdapter().setData(list);
                    } else {
                        getOrCreateAdapter().addData(list);
                    }
                    getOrCreateAdapter().notifyDataSetChanged();
                    break;
                case 3:
                    List list1 = (List) data;
                    if (presenter.hasMore()) {
                        getOrCreateAdapter().setData(list1);
                    } else {
                        getOrCreateAdapter().addData(list1);
                    }
                    getOrCreateAdapter().notifyDataSetChanged();
                    break;
                case 10:
                    List list2 = (List) data;
                    if (presenter.hasMore()) {
                        getOrCreateAdapter().setData(list2);
                    } else {
                        getOrCreateAdapter().addData(list2);
                    }
                    getOrCreateAdapter().notifyDataSetChanged();
                    break;
                case 4:
                    List list3 = (List) data;
                    if (presenter.hasMore()) {
                        getOrCreateAdapter().setData(list3);
                    } else {
                        getOrCreateAdapter().addData(list3);
                    }
                    getOrCreateAdapter().notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            // An empty adapter after the update shows the search-empty view; otherwise the list is
            // shown.
            if (getOrCreateAdapter().getItemCount() == 0) {
                showEmptyState();
            } else {
                showListView();
            }
        }
    }

    private void showListView() {
        // Shows the list and hides both the empty view and its container.
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.noDataView.hide();
        binding.rootLayout.setVisibility(View.GONE);
        binding.recyclerList.setVisibility(View.VISIBLE);
    }

    private void showErrorState() {
        // Hides the list area, shows the load-fail view and makes it retry on tap.
        binding.refreshLayout.setVisibility(View.GONE);
        binding.noDataView.showLoadFail();
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.noDataView.setOnClickListener(this::onRetryClick);
    }

    @Override
    public void onRefresh() {
        // Clears fromCache and asks the loader to refresh; onItemChanged stops the spinner when
        // the result arrives.
        fromCache = false;
        presenter.refresh();
    }

    @Override
    public void perform() {
        // Called by the adapter to request the next page from the loader.
        presenter.loadMore();
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        // Returns to the loading state and removes the click listener, so further taps send no new
        // request until the error view is shown again.
        binding.noDataView.hide();
        binding.loadingView.show();
        binding.rootLayout.setVisibility(View.GONE);
        binding.noDataView.setOnClickListener(null);
        presenter.requestPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showEmptyState() {
        // Room search (type 4) uses the room-list image; every other type uses the search image.
        binding.recyclerList.setVisibility(View.GONE);
        binding.loadingView.hide();
        binding.rootLayout.setVisibility(View.VISIBLE);
        if (4 == searchType) {
            binding.noDataView.setBackgroundImg(R.drawable.comm_none_default_img_room_list);
        } else {
            binding.noDataView.setBackgroundImg(R.drawable.comm_none_default_img_search);
        }
        binding.noDataView.setNoDataText(App.getLocalizedString(R.string.no_search_result));
        binding.noDataView.showSearchEmpty();
    }
}
