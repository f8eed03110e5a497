/*
 * Shows one type of knapsack gift, selected by the "type" argument, in a three-column grid.
 * Loading is lazy: the first time the fragment becomes visible it calls
 * GiftManager.requestKnapsackGifts. The answer arrives later as EventDispatcher event 6202, which
 * the fragment registers for in onActivityCreated and unregisters from in onDestroy. A matching
 * event replaces the shared gift list and switches between the grid with its tip and the empty
 * view. Tapping the empty or failure view hides it and requests the gifts again.
 */
package com.fensalin.singlite.function.gift.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicLazyLoadFragment;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import download2.NetworkUtils;

import app.eventbus.EventDispatcher;

import app.ui.gift.GiftPackAdapter;

import app.gift4.GiftManager;

import app.bean.item.TimedGift;

public class MyPackGiftFragment extends BasicLazyLoadFragment implements EventDispatcher.EventListener {

    private GiftPackAdapter adapter;
    private int type;
    /**
     * Ensures the automatic first request happens only once, the first time the fragment becomes
     * visible.
     */
    private boolean loaded;

    private NoDataView2 noDataView;
    private HSingTextXView tipView;

    /**
     * The adapter is given this same list; showGifts refills it in place before calling
     * updateItems.
     */
    private final ArrayList<TimedGift> gifts = new ArrayList<>();

    private void initRecyclerView(){
        // This runs from onActivityCreated, after onCreateView has returned the inflated layout,
        // so getView is not null here.
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);

        // init adapter
        adapter = new GiftPackAdapter(getContext(), gifts);
        adapter.setShowFooter(true);

        // init layout manager
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);

        // init span size look-up: the header spans the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With three columns, a footer item takes all 3 spans and sits alone on its row,
                // while each gift takes 1, so gifts fill rows of three.
                return GiftPackAdapter.TYPE_FOOTER == adapter.getItemViewType(position) ? 3 : 1;
            }
        });

        // init orientation vertical
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        // set to recyclerView
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // init no data view
        noDataView = getView().findViewById(R.id.nodata);
        tipView = getView().findViewById(R.id.tvTip);

        noDataView.setNoDataText(R.string.no_pack_gift);
        noDataView.setOnClickListener(this::onNoDataClick);

        // Offline with nothing to show: the empty view switches to a network-failure message and
        // the tip is hidden, and tapping the view retries.
        if(!NetworkUtils.isNetworkConnected() && gifts.size() == 0){
            noDataView.setNoDataText(R.string.net_is_invalid_tip);
            noDataView.showLoadFail();
            tipView.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onNoDataClick(View view) {
        noDataView.hide();
        tipView.setVisibility(View.VISIBLE);
        requestGifts();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void requestGifts(){
        GiftManager.getInstance().requestKnapsackGifts(type);
    }

    /**
     * An empty result shows the default empty state with the no-gift text, which is reset here
     * because the offline path may have replaced it.
     */
    private void showGifts(ArrayList<TimedGift> gifts){
        this.gifts.clear();
        this.gifts.addAll(gifts);
        if(this.gifts.isEmpty()){
            noDataView.setNoDataText(R.string.no_pack_gift);
            noDataView.showDefaultEmpty();
            tipView.setVisibility(View.GONE);
        }else{
            noDataView.hide();
            tipView.setVisibility(View.VISIBLE);
        }
        adapter.updateItems(this.gifts);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        if(visible){
            if (!loaded) {
                loaded = true;
                requestGifts();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventDispatcher.getInstance().register(this, 6202);

        initRecyclerView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pack_gift, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().unregister(this);
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        if (event.id == 6202) {
            // payloadG holds the requested type. Results for another type are ignored here, since
            // every registered fragment receives the same event.
            int type = (int) event.payloadG;
            if(type != this.type){
                return;
            }
            // The result is read as the gift list and shown only when ignoreResult is set.
            if(event.ignoreResult){
                ArrayList<TimedGift> gifts = (ArrayList<TimedGift>) event.result;
                showGifts(gifts);
            }
        }

    }

    @Override
    public void setArguments(Bundle args) {
        // Reads "type" at once and keeps a copy of the bundle so it is restored with the fragment;
        // later changes to the caller's bundle do not affect it. A null bundle leaves type at 0.
        super.setArguments(args != null ? new Bundle(args) : null);
        if (args != null) {
            type = args.getInt("type");
        }
    }
}
