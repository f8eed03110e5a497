/*
 * Adapts a list of SongSearchResult rows for a RecyclerView, where each row holds its own nested
 * SongbookAdapter that shows that row's songs. getItemType reads each item's view type.
 * onCreateHolder turns types 0 and 1 into a PagedStyleHolder, type 2 into an MVStyleHolder, and
 * any other type into an empty placeholder. Each holder builds its nested adapter once, at
 * creation, through initAdapter. onBindHolder later passes the row's songs and the shared click
 * listener through bindData. selectedPosition records the position most recently reported as type
 * 2, so updateSelectedList can swap that row's songs later; setData2 clears it whenever the whole
 * list is replaced.
 */
package com.fensalin.singlite.function.accompany.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.databinding.SongbookMvItemBinding;
import app.databinding.SongbookPagedItemBinding;
import app.music.Song;
import app.songs.SongSearchResult;
import app.util.LogUtil;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.ItemViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseListAdapter;

import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;

public final class KaraStationAdapter extends BaseListAdapter<SongSearchResult> {
    private final Context context;
    private final String logTag;
    /**
     * Passed to every holder, which hands it to the nested SongbookAdapter constructor.
     */
    private final int viewMode;

    /**
     * Base holder that owns the nested song adapter. initAdapter must run before bindData;
     * otherwise the adapter is null and bindData only stores the listener.
     */
    public static class SongbookHolder extends RecyclerView.ViewHolder {
        private Function1<? super SongSearchResult, Unit> clickListener;
        private final int viewMode;
        private SongbookAdapter songbookAdapter;

        public SongbookHolder(View view, int i) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.viewMode = i;
        }

        public final SongbookAdapter getSongbookAdapter() {
            return this.songbookAdapter;
        }

        /**
         * Does nothing if initAdapter never ran, because the nested adapter is then still null.
         */
        public final void release() {
            LogUtil.debug("AccompaniesPagedModuleAdapter", "release(this = " + this + ')');
            SongbookAdapter songbookAdapter = this.songbookAdapter;
            if (songbookAdapter != null) {
                songbookAdapter.release();
            }
        }

        public void initAdapter(Context context) {
            Intrinsics.checkNotNullParameter(context, "c");
            // Starts with an empty list; bindData fills it with songs later, and the adapter is
            // flagged as nested inside an outer list.
            this.songbookAdapter = new SongbookAdapter(context, new ArrayList(), this.viewMode);
            this.songbookAdapter.setNested(true);
        }

        /**
         * Replaces all songs in the nested adapter with this row's items; the same holder is
         * rebound for other rows as it is recycled.
         */
        public void bindData(SongSearchResult songSearchResult, Function1<? super SongSearchResult, Unit> listener) {
            Intrinsics.checkNotNullParameter(songSearchResult, "bean");
            this.clickListener = listener;
            SongbookAdapter songbookAdapter = this.songbookAdapter;
            if (songbookAdapter != null) {
                songbookAdapter.replaceSongs(songSearchResult.getItems());
            }
        }
    }

    /**
     * Row shown as a horizontally paged grid of songs with a header whose first text opens the
     * whole result.
     */
    public static final class PagedStyleHolder extends SongbookHolder {
        private final SongbookPagedItemBinding binding;

        public PagedStyleHolder(View view, int i) {
            super(view, i);
            Intrinsics.checkNotNullParameter(view, "itemView");
            SongbookPagedItemBinding a = SongbookPagedItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(a, "bind(itemView)");
            this.binding = a;
        }

        /**
         * Passes the row's bean to the listener when one is set, then reports the click to Sensors
         * Data auto-tracking; a null listener only skips the invoke.
         */
        @SensorsDataInstrumented
        private static void handleItemClick(Function1 listener, SongSearchResult bean, View view) {
            Intrinsics.checkNotNullParameter(bean, "$bean");
            if (listener != null) {
                listener.invoke(bean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * One snap helper per holder. It is attached only in initAdapter, which onCreateHolder
         * calls once for each holder.
         */
        private final PagerSnapHelper snapHelper = new PagerSnapHelper();

        @Override
        public void initAdapter(Context context) {
            Intrinsics.checkNotNullParameter(context, "c");
            // The base call must come first so getSongbookAdapter returns the freshly built
            // adapter used below.
            super.initAdapter(context);
            PagerSnapHelper snapHelper = this.snapHelper;
            RecyclerView recyclerView = this.binding.recyclerView;
            snapHelper.attachToRecyclerView(recyclerView);
            SongbookAdapter songbookAdapter = getSongbookAdapter();
            if (songbookAdapter != null) {
                // Paged rows use style 1; MV rows use style 2.
                songbookAdapter.setViewStyle(1);
            }
            this.binding.recyclerView.setAdapter(getSongbookAdapter());
            SongbookAdapter songbookAdapter2 = getSongbookAdapter();
            if (songbookAdapter2 != null) {
                RecyclerView recyclerView2 = this.binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerView");
                songbookAdapter2.disableItemAnimations(recyclerView2);
            }
        }

        @Override
        public void bindData(SongSearchResult songSearchResult, Function1<? super SongSearchResult, Unit> input) {
            Intrinsics.checkNotNullParameter(songSearchResult, "bean");
            super.bindData(songSearchResult, input);
            List<Song> songs = songSearchResult.getItems();
            int size = songs.size();
            Context context = this.itemView.getContext();
            // The grid has at most 3 spans. With 5 songs it gets 3 spans; with 2 songs it gets 2.
            int spanCount = RangesKt.coerceAtMost(3, size);
            // A new layout manager is built on every bind because the span count depends on this
            // row's song count. Vertical scrolling is turned off so this inner list never takes
            // vertical scrolls.
            RecyclerView.LayoutManager layoutmanager = new GridLayoutManager(context, spanCount) {

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // GridLayoutManager extends LinearLayoutManager, so the cast holds.
            LinearLayoutManager linearlayoutmanager = (LinearLayoutManager) layoutmanager;
            // In horizontal orientation the span count is the number of rows, and songs fill
            // columns that page sideways.
            linearlayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.binding.recyclerView.setLayoutManager(linearlayoutmanager);
            this.binding.secondText.setText(songSearchResult.getKeyword());
            // The lambda captures the listener current at bind time, so a later
            // setItemClickListener only reaches this row after it is rebound.
            this.binding.firstText.setOnClickListener((v) -> handleItemClick(input, songSearchResult, v));
        }
    }

    /**
     * Row shown as a single horizontal strip of songs. Its layout manager does not depend on the
     * data, so it is set once in initAdapter instead of on every bind.
     */
    public static final class MVStyleHolder extends SongbookHolder {
        private final SongbookMvItemBinding binding;

        public MVStyleHolder(View view, int i) {
            super(view, i);
            Intrinsics.checkNotNullParameter(view, "itemView");
            SongbookMvItemBinding a = SongbookMvItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(a, "bind(itemView)");
            this.binding = a;
        }

        @SensorsDataInstrumented
        private static void handleItemClick(Function1 listener, SongSearchResult bean, View view) {
            Intrinsics.checkNotNullParameter(bean, "$bean");
            if (listener != null) {
                listener.invoke(bean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void initAdapter(Context context) {
            Intrinsics.checkNotNullParameter(context, "c");
            super.initAdapter(context);
            Context itemContext = this.itemView.getContext();
            RecyclerView.LayoutManager layoutmanager = new LinearLayoutManager(itemContext) {

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            LinearLayoutManager linearlayoutmanager = (LinearLayoutManager) layoutmanager;
            linearlayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.binding.songList.setLayoutManager(linearlayoutmanager);
            SongbookAdapter songbookAdapter = getSongbookAdapter();
            if (songbookAdapter != null) {
                songbookAdapter.setViewStyle(2);
            }
            this.binding.songList.setAdapter(getSongbookAdapter());
            SongbookAdapter songbookAdapter2 = getSongbookAdapter();
            if (songbookAdapter2 != null) {
                RecyclerView recyclerView = this.binding.songList;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                songbookAdapter2.disableItemAnimations(recyclerView);
            }
        }

        @Override
        public void bindData(SongSearchResult songSearchResult, Function1<? super SongSearchResult, Unit> input) {
            Intrinsics.checkNotNullParameter(songSearchResult, "bean");
            super.bindData(songSearchResult, input);
            // The keyword is shown in countText, and tapping titleText hands the whole row to the
            // listener.
            this.binding.countText.setText(songSearchResult.getKeyword());
            this.binding.titleText.setOnClickListener((v) -> handleItemClick(input, songSearchResult, v));
        }
    }
    private Function1<? super SongSearchResult, Unit> itemClickListener;
    /**
     * -1 means no type-2 row has been seen since the last setData2.
     */
    private int selectedPosition;

    public KaraStationAdapter(Context context, int i) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.viewMode = i;
        this.selectedPosition = -1;
        this.logTag = "AccompaniesPagedModuleAdapter";
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int i) {
        SongSearchResult item = getItem(i);
        if (holder instanceof PagedStyleHolder) {
            Intrinsics.checkNotNullExpressionValue(item, "item");
            ((PagedStyleHolder) holder).bindData(item, this.itemClickListener);
        } else if (holder instanceof MVStyleHolder) {
            Intrinsics.checkNotNullExpressionValue(item, "item");
            ((MVStyleHolder) holder).bindData(item, this.itemClickListener);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        LogUtil.debug(this.logTag, "onCreateItemViewHolder = " + i);
        switch (i) {
            case 0:
            case 1:
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_songbook_paged, null, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…gbook_paged, null, false)");
                PagedStyleHolder pagedstyleholder = new KaraStationAdapter.PagedStyleHolder(inflate, this.viewMode);
                pagedstyleholder.initAdapter(this.context);
                return (RecyclerView.ViewHolder) pagedstyleholder;
            default:
                // Covers every type outside 0–2, including the -101 returned for a null item.
                if (i != 2) {
                    ItemViewHolder itemviewholder = new ItemViewHolder(new View(this.context));
                    return (RecyclerView.ViewHolder) itemviewholder;
                }
                View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.item_songbook_mv, null, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "from(context).inflate(R.…songbook_mv, null, false)");
                KaraStationAdapter.MVStyleHolder mvstyleholder = new KaraStationAdapter.MVStyleHolder(inflate2, this.viewMode);
                mvstyleholder.initAdapter(this.context);
                return (RecyclerView.ViewHolder) mvstyleholder;
        }
    }

    @Override
    protected int getItemType(int i) {
        SongSearchResult item = getItem(i);
        int viewType = -101;
        if (item != null) {
            viewType = item.getViewType();
        }
        if (viewType == 2) {
            this.selectedPosition = i;
        }
        LogUtil.debug(this.logTag, "onGetItemViewType(" + i + ")=viewType:" + viewType);
        return viewType;
    }

    public final void updateSelectedList(List<? extends Song> songs) {
        // Skips the update when no type-2 row has been recorded, or when the list has shrunk below
        // the recorded index.
        if (this.selectedPosition == -1 || this.selectedPosition >= getItemCount()) {
            return;
        }
        SongSearchResult item = getItem(this.selectedPosition);
        if (item != null) {
            item.setItems((List<Song>) songs);
        }
        // The change notice rebinds the row, and bindData then pushes the new songs into the
        // nested adapter through replaceSongs.
        notifyItemChanged(this.selectedPosition);
    }

    public final void setItemClickListener(Function1<? super SongSearchResult, Unit> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Resets selectedPosition before swapping data so an index from the old list is never updated.
     * The same list is passed as both items and source items, then the whole list is redrawn.
     */
    public final void setData2(List<? extends SongSearchResult> songs) {
        Intrinsics.checkNotNullParameter(songs, "data");
        LogUtil.debug(this.logTag, "setData(size = " + songs.size() + ')');
        this.selectedPosition = -1;
        setItems((List) songs);
        setSourceItems((List) songs);
        notifyDataSetChanged();
    }
}
