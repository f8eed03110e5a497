/*
 * List of purchasable coin products hosted by an activity that implements Listener. A loading view
 * appears as soon as the host activity is created, until the host passes the products to
 * showCoins. A non-empty list replaces the shown items. A null or empty list shows a load-fail
 * view whose tap asks the host to refresh billing. A tapped row reports its productId to the host.
 */
package com.fensalin.singlite.function.payment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.pay.ProductInfo;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import wallet.WalletCoinAdapter;

public class WalletCoinFragment extends Fragment implements AdapterView.OnItemClickListener {
    private WalletCoinAdapter adapter;
    /**
     * The same list instance backs the adapter, so showCoins edits it in place and then notifies
     * the adapter.
     */
    private ArrayList<ProductInfo> coins = new ArrayList<>();
    private ListView gridView;
    private LoadingDialogView loadingView;
    public Listener listener;
    private NoDataView2 noDataView;


    @SensorsDataInstrumented
    private void onChargeClick(View v) {
        if (this.listener != null) {
            this.listener.onChargeClicked();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Does nothing before onActivityCreated has bound the loading view.
     */
    public void showLoading() {
        if (this.loadingView == null) {
            return;
        }
        this.loadingView.setVisibility(View.VISIBLE);
        this.loadingView.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.noDataView = getView().findViewById(R.id.no_data_view);
        this.gridView = getView().findViewById(R.id.coin_grid_view);
        // The adapter is given the coins list itself, so later edits to the list show up after a
        // notify.
        this.adapter = new WalletCoinAdapter(getActivity(), this.coins);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(this);
        this.loadingView = getView().findViewById(R.id.wallet_loading_view);
        this.loadingView.setVisibility(View.VISIBLE);
        this.loadingView.show();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Listener, otherwise this cast throws
        // ClassCastException.
        this.listener = (Listener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wallet_coin, container, false);
    }

    @Override
    public void onDetach() {
        // Cleared before detaching, so clicks that arrive later reach no activity.
        this.listener = null;
        super.onDetach();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.listener != null) {
            // The row position indexes coins directly, since the adapter shows the same list in
            // the same order.
            this.listener.onProductSelected(this.coins.get(position).productId);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public void showCoins(ArrayList<ProductInfo> coins) {
        // Products that arrive before onActivityCreated are dropped, because the loading view is
        // still null then.
        if (this.loadingView == null) {
            return;
        }
        this.noDataView.hide();
        this.loadingView.hide();
        this.loadingView.setVisibility(View.GONE);
        // A null or empty list leaves the earlier items in place and shows the load-fail view over
        // them.
        if (coins != null && coins.size() > 0) {
            this.coins.clear();
            this.coins.addAll(coins);
            this.adapter.notifyDataSetChanged();
            return;
        }
        this.noDataView.showLoadFail();
        // Tapping the load-fail view calls onChargeClicked on the host, which refreshes billing.
        this.noDataView.setOnClickListener(v -> onChargeClick(v));
    }

    public interface Listener {
        void onChargeClicked();

        void onProductSelected(String productId);
    }
}
