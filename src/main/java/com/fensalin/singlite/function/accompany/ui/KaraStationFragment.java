/*
 * Shows the songbook list in a RecyclerView inside a data-bound layout, backed by a
 * SongbookViewModel reached through the provider objects built in the constructor. Once the view
 * exists, onViewCreated builds the layout manager and adapter first, then subscribes to the
 * songbook and liked-MV LiveData and calls loadSongbook(0). That order matters because the
 * observers push data into the adapter. Tapping an item either requests liked-MV data (view type
 * 2) or opens AccompaniesActivity. The binding and adapter fields are shared by these steps and by
 * onDestroy, which releases on-screen holders and then the adapter.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.fensalin.singlite.function.accompany.adapters.KaraStationAdapter;

import java.util.List;

import app.databinding.NoDataRecyclerBinding;

import dialog.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import accompany.viewmodel.SongbookViewModel;

import app.base.BaseListAdapter;

import app.music.Song;

import app.songs.SongSearchResult;

import kotlin.jvm.functions.Function1;

import ui.callback.ValueListener;

public final class KaraStationFragment extends BasicFragment {
    /**
     * Passed to the KaraStationAdapter constructor. It is set to 1 in the constructor and not
     * changed anywhere in this class.
     */
    private int adapterMode;
    private KaraStationAdapter adapter;
    /**
     * Set in onCreateView. Every reader here throws an uninitialized-property error naming binding
     * while it is still null.
     */
    private NoDataRecyclerBinding binding;
    /**
     * Resolves the SongbookViewModel lazily from the fragment's own store. It is read only through
     * getViewModel().
     */
    private final Lazy viewModel$delegate;

    /**
     * Receives "endLoad" each time songbook data arrives. When it is null, that notice is skipped.
     */
    private ValueListener listener;

    public KaraStationFragment() {
        // The owner chain: the fragment itself is the ViewModelStoreOwner. It is resolved once
        // through an unsynchronized Lazy and shared by the store and factory providers below.
        KaraStationFragment$FragmentProvider lazy = new KaraStationFragment$FragmentProvider(this);
        Lazy viewModel$delegate = LazyKt.lazy(
                LazyThreadSafetyMode.NONE, new KaraStationFragment$ViewModelOwnerProvider(lazy));

        // The view model is not created until getViewModel() is first called, which happens in
        // observeData after the view exists.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SongbookViewModel.class),
                new KaraStationFragment$ViewModelStoreProvider(viewModel$delegate),
                new KaraStationFragment$ViewModelFactoryProvider(this, viewModel$delegate)
        );

        // adapterMode must be set before onViewCreated, since initRecyclerView reads it when
        // building the adapter.
        this.adapterMode = 1;
    }

    /**
     * These static bridges give the anonymous callbacks below access to private fields and
     * methods.
     */
    public static final void handleItemClick(KaraStationFragment fragment, SongSearchResult result) {
        fragment.startAccompaniesActivity(result);
    }

    public static final NoDataRecyclerBinding getBinding(KaraStationFragment fragment) {
        return fragment.binding;
    }

    public static final KaraStationAdapter getAdapter(KaraStationFragment fragment) {
        return fragment.adapter;
    }

    public static final SongbookViewModel getViewModel(KaraStationFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void refreshHolders(KaraStationFragment fragment) {
        fragment.refreshVisibleHolders();
    }

    private final void startAccompaniesActivity(SongSearchResult result) {
        // 创建要启动的目标 Activity 的 Intent
        Intent intent = new Intent(getContext(), AccompaniesActivity.class);

        // 使用 Intent.putExtra() 方法添加你想要传递的参数
        intent.putExtra("name", result != null ? result.getKeyword() : null);
        // getId() is the Fragment's own identifier, not a value taken from result.
        intent.putExtra("id", getId());
        // With a null result, both the name and type extras are put as null rather than throwing.
        // A non-null start value is boxed to fit the nullable branch.
        intent.putExtra("type", result != null ? Integer.valueOf(result.getStart()) : null);

        // 启动目标 Activity
        Context context = getContext();
        // Without an attached context, no activity is started.
        if (context != null) {
            context.startActivity(intent);
        }
    }

    private final SongbookViewModel getViewModel() {
        return (SongbookViewModel) viewModel$delegate.getValue();
    }

    private final void observeData() {
        // Both observers are bound to the view lifecycle owner, so delivery follows the view's
        // lifetime rather than the fragment's.
        LiveData songbookData = getViewModel().getSongbookList();
        LifecycleOwner songbookOwner = getViewLifecycleOwner();
        Function1<List<? extends SongSearchResult>, Unit> songbookCallback =
                new Function1<List<? extends SongSearchResult>, Unit>() {
            @Override
            public Unit invoke(List<? extends SongSearchResult> list) {
                // The listener hears "endLoad" for every result, including failed and empty ones,
                // before the UI changes.
                ValueListener valueListener = getListener();
                if (valueListener != null) {
                    valueListener.onValueChanged("endLoad");
                }

                NoDataRecyclerBinding songbookBinding;
                // There are three outcomes: null shows the load-failure state, an empty list shows
                // the empty state, and anything else shows the list. Example: a list of 3 results
                // hides the no-data view and hands all 3 to the adapter.
                if (list == null) {
                    songbookBinding = getBinding(KaraStationFragment.this);
                    if (songbookBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        songbookBinding = null;
                    }
                    songbookBinding.noDataView.showLoadFail();
                } else if (list.isEmpty()) {
                    songbookBinding = getBinding(KaraStationFragment.this);
                    if (songbookBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        songbookBinding = null;
                    }
                    songbookBinding.noDataView.showEmpty();
                } else {
                    songbookBinding = getBinding(KaraStationFragment.this);
                    if (songbookBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        songbookBinding = null;
                    }
                    songbookBinding.noDataView.hide();
                    // Holders currently on screen are released before setData2 replaces the
                    // adapter contents.
                    refreshHolders(KaraStationFragment.this);
                    KaraStationAdapter stationAdapter = adapter;
                    if (stationAdapter != null) {
                        stationAdapter.setData2(list);
                    }
                }
                return Unit.INSTANCE;
            }
        };
        songbookData.observe(songbookOwner, new KaraStationFragment$FunctionObserver(songbookCallback));

        LiveData mvLikeData = getViewModel().getMvLikeList();
        LifecycleOwner mvLikeOwner = getViewLifecycleOwner();
        Function1<List<? extends Song>, Unit> songCallback =
                new Function1<List<? extends Song>, Unit>() {

                    @Override
                    public Unit invoke(List<? extends Song> list) {
                        // This dismisses the loading dialog shown when a view-type-2 item is
                        // tapped, for every result including null.
                        LoadingDialogManager.dismissCurrent();
                        // A null list leaves the adapter's selection untouched.
                        if (list != null) {
                            KaraStationAdapter adapter2 = getAdapter(KaraStationFragment.this);
                            if (adapter2 != null) {
                                adapter2.updateSelectedList(list);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                };
        mvLikeData.observe(mvLikeOwner, new KaraStationFragment$FunctionObserver(songCallback));

        // Loading starts only after both observers are registered.
        getViewModel().loadSongbook(0);
    }

    private final void initRecyclerView() {
        // getContext() may be null here, while the adapter below uses requireContext(), which
        // throws instead.
        Context context = getContext();
        // 创建一个新的 LinearLayoutManager
        // 创建一个自定义的 LayoutManager，并设置可以自动测量大小
        KaraStationFragment$AutoMeasureLayoutManager layoutManager = new KaraStationFragment$AutoMeasureLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        // 设置为垂直滚动
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The binding must already be set by onCreateView, which is why this setup runs from
        // onViewCreated.
        NoDataRecyclerBinding songbookBinding = binding;
        if (songbookBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            songbookBinding = null;
        }
        songbookBinding.recyclerList.setLayoutManager(layoutManager);

        Context fragmentContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext()");
        // The adapter is created before observeData runs, so the songbook observer has an adapter
        // to fill.
        adapter = new KaraStationAdapter(fragmentContext, adapterMode);
        KaraStationAdapter stationAdapter = adapter;
        Function1<SongSearchResult, Unit> itemClickListener = new Function1<SongSearchResult, Unit>() {

            @Override
            public Unit invoke(SongSearchResult result) {
                // View-type-2 items do not navigate: they show a loading dialog and request
                // liked-MV data, which the liked-MV observer later applies before dismissing the
                // dialog. Every other item, including a null one, opens AccompaniesActivity.
                if (result != null && result.getViewType() == 2) {
                    LoadingDialogManager.showLoading(getContext());
                    KaraStationFragment.getViewModel(KaraStationFragment.this).loadMVLikeData();
                } else {
                    handleItemClick(KaraStationFragment.this, result);
                }
                return Unit.INSTANCE;
            }
        };
        stationAdapter.setItemClickListener(itemClickListener);

        BaseListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            // Load-more is switched on before the adapter is attached to the list.
            listAdapter.setLoadMoreEnabled(true);
        }

        NoDataRecyclerBinding recyclerBinding = binding;
        if (recyclerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerBinding = null;
        }
        recyclerBinding.recyclerList.setAdapter(adapter);
    }



    /**
     * Walks every adapter position and calls release on each SongbookHolder the RecyclerView
     * currently has for it. Positions with no holder give null and are skipped. Example: with 5
     * items and only positions 0 to 2 laid out, just those three holders are released.
     */
    private final void refreshVisibleHolders() {
        NoDataRecyclerBinding songbookBinding = binding;
        if (songbookBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            songbookBinding = null;
        }
        // With no adapter or zero items, the loop does not run.
        int itemCount = 0;
        RecyclerView.Adapter adapter2 = songbookBinding.recyclerList.getAdapter();
        if (adapter2 != null) {
            itemCount = adapter2.getItemCount();
        }
        if (itemCount != 0) {
            int index;
            int position;
            index = 0;
            // index and position advance together, so position runs from 0 to itemCount minus 1.
            for (position = 0; index < itemCount; position++) {
                NoDataRecyclerBinding recyclerBinding = binding;
                if (recyclerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    recyclerBinding = null;
                }
                RecyclerView.ViewHolder holder;
                if ((holder = recyclerBinding.recyclerList.findViewHolderForAdapterPosition(position)) instanceof KaraStationAdapter.SongbookHolder) {
                    ((KaraStationAdapter.SongbookHolder) holder).release();
                }
                index++;
            }
        }
    }

    public final ValueListener getListener() {
        return this.listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling setShowsDialog(false) makes the fragment display as an embedded view rather than
        // as a dialog.
        setShowsDialog(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without attaching it to the container. The fragment manager
        // attaches the returned root.
        final NoDataRecyclerBinding songbookBinding = (NoDataRecyclerBinding) DataBindingUtil.inflate(
                inflater,
                com.fensalin.joyparty.R.layout.fr_songbook,
                container,
                false
        );
        Intrinsics.checkNotNullExpressionValue(songbookBinding, "inflate(inflater, R.layo…ngbook, container, false)");
        this.binding = songbookBinding;
        return songbookBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On-screen holders are released before the adapter itself. The adapter is then dropped,
        // so later observer callbacks find null and skip their updates.
        refreshVisibleHolders();
        BaseListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.release();
        }
        this.adapter = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the observers can deliver data into it.
        initRecyclerView();
        observeData();
    }
}
