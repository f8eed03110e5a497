/*
 * Panel listener installed by SongGiftPanel. It forwards recharge data maps to
 * ReportUtil.trackClick and reports balance clicks with scene 2 and balance-window events with
 * form 1. The show, hide and gift-sent callbacks do nothing.
 */
package app.gift3;

import android.view.View;

import app.diagnostics.ReportUtil;

import gift.panel2.GiftPanelListener;

import java.util.HashMap;
import java.util.Map;

public final class SongGiftListener extends GiftPanelListener {
    SongGiftListener() {}

    @Override
    public void onRechargeDataReady(final HashMap<String, String> map) {
        // SongGiftPanel.onGiftResponse calls this twice for each response, with the same map
        // cleared and refilled between the calls.
        ReportUtil.trackClick(map);
    }

    @Override
    public void onItemClicked(final View view, final HashMap<String, Object> hashMap) {
        final Map<String,Object> map = new HashMap<String,Object>();
        // A new map is reported, and the view and incoming map are ignored.
        map.put("Balance_sence", 2);
        ReportUtil.track2("GiftPanelBalance_click", map);
    }

    @Override
    public void onPanelShown(final HashMap<String, Object> hashMap) {
    }

    @Override
    public void onPanelHidden(final HashMap<String, Object> hashMap) {
    }

    @Override
    public void onRechargeClicked(final HashMap<String, Object> map) {
        map.put("BalanceWindowDisplay_form", 1);
        ReportUtil.track2("InsufficientBalanceWindow_display", map);
    }

    @Override
    public void onSendClicked(final HashMap<String, Object> map) {
        map.put("BalanceWindowDisplay_form", 1);
        ReportUtil.track2("InsufficientBalanceWindow_GoCharge_click", map);
    }

    @Override
    public void onGiftSent(final HashMap<String, Object> hashMap) {
    }
}
