/*
 * Renders one section of global search results: a title, a "more" link and a RecyclerView whose
 * layout manager never scrolls vertically. setData stores the items and a type code, sets the
 * title from the decoded tab, wires the more link and calls refreshAdapter. refreshAdapter gets
 * its adapter from getAdapter, which on first use also applies the margins and decorations for
 * that type. Item taps in types 1, 2, 10 and 11 log the type to SearchAnalytics and then navigate;
 * this class sets no item listener for types 3 and 4. reset drops the more listener and releases
 * the adapter.
 */
package com.fensalin.singlite.function.search.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.accompany.adapters.SongbookAdapter;
import com.fensalin.singlite.function.mine.MineActivity;
import com.fensalin.singlite.function.search.ui.global.SearchResultFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.party.adapter.PartyListAdapter;
import app.party.adapter.RoomSearchAdapter;
import app.party.adapter.UserSearchAdapter;
import app.party.adapter.WorkSearchAdapter;

import app.util.ScreenUtil;

import ui.callback.ValueListener;

import app.base.BaseListAdapter;

import app.home.list.PlayFuncAdapter;

import app.ui.adapter2.RtlItemDecoration;

import analytics.GridSpacingItemDecoration;

import app.search2.SearchAnalytics;
import app.search2.SearchTabs;

import home.ConfigGame;

import app.music.Song;

import app.navigation.AppUriHelper;
import app.navigation.AppUri;
import app.navigation.NavUiHelper;

public class SearchResultView<T> extends ConstraintLayout {
    private Context context;
    private HSingTextXView titleView;
    private HSingTextXView moreView;
    private RecyclerView recyclerView;
    private List<T> items;
    /**
     * Type code given to setData; it chooses the adapter, the grid or linear layout and the
     * analytics value, and getAdapter accepts only 1, 2, 3, 4, 10 and 11.
     */
    private int type;
    /**
     * Built once and never cleared, so the adapter, margins and decorations follow the type of the
     * first setData; later calls only replace its data, though the layout manager is rebuilt from
     * the current type.
     */
    private BaseListAdapter<T> adapter;
    /**
     * Receives the section's type code when the more link is tapped; cleared by reset.
     */
    private ValueListener moreClickListener;

    public SearchResultView(Context context) {
        super(context);
        this.context = context;

        // Inflation must come before findViews, which looks up the title, more and list views
        // inside this layout.
        LayoutInflater.from(context).inflate(R.layout.view_search_result, this, true);
        findViews();
    }

    @SensorsDataInstrumented
    private void onMoreClick(int tabId, View v) {
        // The type code is passed as the value; the tap is tracked even when no listener is set.
        if (moreClickListener != null) {
            moreClickListener.onValueChanged(tabId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    private BaseListAdapter<T> getAdapter() {
        // Margin and decoration setup sits inside this null check, so it runs once per view;
        // running it again would add another decoration each time. Every adapter starts empty and
        // gets its items from refreshAdapter.
        if (adapter == null) {
            switch (type) {
                case 1:
                    setTopMargin(ScreenUtil.dipToPx(5));
                    SongbookAdapter songbookAdapter = new SongbookAdapter(context, new ArrayList<>(), 2);
                    adapter = (BaseListAdapter) songbookAdapter;
                    adapter.setOnItemClickListener((a, p) -> {
                        onSongClick(songbookAdapter, a, p);
                    }, null);
                    songbookAdapter.disableItemAnimations(recyclerView);
                    break;
                case 2:
                    setTopMargin(ScreenUtil.dipToPx(5));
                    UserSearchAdapter singerAdapter = new UserSearchAdapter(context, new ArrayList<>());
                    adapter = (BaseListAdapter) singerAdapter;
                    adapter.setOnItemClickListener((a, p) -> {
                        onItemClick(a, p);
                    }, null);
                    break;
                case 4:
                    setTopMargin(ScreenUtil.dipToPx(10));
                    adapter = (BaseListAdapter) new RoomSearchAdapter(context, new ArrayList<>());
                    break;
                case 10:
                    // Type 10 gets side margins and grid spacing from applyGlobalMargins instead
                    // of a top margin.
                    applyGlobalMargins();
                    PartyListAdapter partyListAdapter = new PartyListAdapter(context, new ArrayList<>());
                    adapter = (BaseListAdapter) partyListAdapter;
                    adapter.setOnItemClickListener((a, p) -> {
                        onSelectItem(partyListAdapter, a, p);
                    }, null);
                    break;
                case 11:
                    setTopMargin(ScreenUtil.dipToPx(5));
                    PlayFuncAdapter playFuncAdapter = new PlayFuncAdapter(context);
                    adapter = (BaseListAdapter) playFuncAdapter;
                    adapter.setOnItemClickListener((a, p) -> {
                        onSingleItemClick(playFuncAdapter, a, p);
                    }, null);
                    break;
                case 3:
                    // Type 3 keeps its margins and relies on the column offsets from
                    // getItemDecoration.
                    addItemDecoration();
                    adapter = (BaseListAdapter) new WorkSearchAdapter(context, new ArrayList<>());
                    break;
                default:
                    // Any other code fails with IllegalArgumentException.
                    throw new IllegalArgumentException("no such type for global search in view");
            }
            adapter.setShowFooter(true);
        }
        return adapter;
    }

    private RtlItemDecoration getItemDecoration() {
        return new RtlItemDecoration() {
            @Override
            public void computeItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Even positions are the first column of the two-column grid and get 5dp on their
                // right, odd ones 5dp on their left, leaving a 10dp gap: position 0 gets 0 and 5,
                // position 1 gets 5 and 0. Every item gets 9dp below.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = 0;
                    outRect.right = ScreenUtil.dipToPxCeil(5f);
                } else {
                    outRect.left = ScreenUtil.dipToPxCeil(5f);
                    outRect.right = 0;
                }
                outRect.bottom = ScreenUtil.dipToPxCeil(9f);
            }
        };
    }

    /**
     * A new manager is created on each refreshAdapter call from the current type, and vertical
     * scrolling is disabled so the section never scrolls its own rows.
     */
    private RecyclerView.LayoutManager getLayoutManager() {
        RecyclerView.LayoutManager layoutManager;
        // types 3 and 10 are shown as a two-column grid
        if (type == 3 || type == 10) {
            layoutManager = new GridLayoutManager(context, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            ((GridLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        } else {
            layoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        }

        return layoutManager;
    }

    private void applyGlobalMargins() {
        // Adds 20dp start and end margins and a GridSpacingItemDecoration built from 13dp values
        // and 2.
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        margin.setMarginStart(ScreenUtil.dipToPx(20));
        margin.setMarginEnd(ScreenUtil.dipToPx(20));
        recyclerView.setLayoutParams(margin);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(0,
                ScreenUtil.dipToPx(13), ScreenUtil.dipToPx(13),
                ScreenUtil.dipToPx(13), 2));
    }

    private void setTopMargin(int topMargin) {
        // Side margins are cleared so that types 1, 2, 4 and 11 differ only in top margin: 5dp,
        // except 10dp for type 4.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        lp.setMarginStart(0);
        lp.setMarginEnd(0);
        lp.topMargin = topMargin;

        recyclerView.setLayoutParams(lp);
    }

    private void refreshAdapter() {
        // Data is set before the adapter is attached; the second getAdapter call returns the same
        // cached adapter.
        getAdapter().setData(items);
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(getAdapter());
    }

    private void addItemDecoration() {
        recyclerView.addItemDecoration(getItemDecoration());
        // Nested scrolling is turned off only for type 3.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void findViews() {
        titleView = findViewById(R.id.tv_title);
        moreView = findViewById(R.id.tv_more);
        recyclerView = findViewById(R.id.mRecyclerView);
    }

    private void onItemClick(BaseListAdapter a, int p) {
        SearchAnalytics.INSTANCE.logContentClick(2);
        // The item is cast to UserInfo2, so type 2 data must hold UserInfo2 items; MineActivity is
        // opened for that uid with source value 5.
        UserInfo2 info = (UserInfo2) a.getItem(p);
        Intent intent = MineActivity.Companion.newIntentWithSource(getContext(), info.uid, 5);
        getContext().startActivity(intent);
    }

    private static void onSelectItem(PartyListAdapter partyListAdapter, BaseListAdapter a, int p) {
        SearchAnalytics.INSTANCE.logContentClick(10);
        // Opening the party is left to the adapter's own onPartyClick with the tapped item.
        partyListAdapter.onPartyClick(partyListAdapter.getItem(p));
    }

    private static void onSingleItemClick(PlayFuncAdapter a, BaseListAdapter b, int p) {
        SearchAnalytics.INSTANCE.logContentClick(11);
        ConfigGame game = a.getItem(p);
        // Only a game with a non-empty jump URL navigates; the click is logged either way.
        if (game != null && !TextUtils.isEmpty(game.getJumpUrl())) {
            AppUriHelper.INSTANCE.handleUri(new AppUri(game.getJumpUrl()));
        }
    }

    private static void onSongClick(SongbookAdapter a, BaseListAdapter b, int p) {
        SearchAnalytics.INSTANCE.logContentClick(1);
        Song song = a.getItem(p);
        // A null song is logged but opens nothing.
        if (song != null) {
            NavUiHelper.openAccompanyDetail(song);
        }
    }

    public void setData(List<T> items, int type) {
        this.items = items;
        this.type = type;

        // The type is decoded to a tab index, and tabTypes at that index is a string resource used
        // as the title; an index outside the array throws.
        int tabIndex = SearchTabs.Companion.decodeTab(type);
        int tabType = SearchResultFragment.tabTypes[tabIndex];
        titleView.setText(App.getLocalizedString(tabType));
        moreView.setText(App.getLocalizedString(R.string.more));
        // The lambda captures this call's type, so the more link reports the type passed here.
        moreView.setOnClickListener((v) -> {
            onMoreClick(type, v);
        });

        // refreshAdapter comes last because getAdapter and getLayoutManager read the type set
        // above.
        refreshAdapter();
    }

    public void reset() {
        moreClickListener = null;
        // The adapter reference is kept after release, so a later setData reuses it.
        if (adapter != null)
            adapter.release();
    }

    public void setMoreClickListener(ValueListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }
}
