/*
 * Panel listener installed by KtvGiftPanel that reports balance and insufficient-balance analytics
 * through ReportUtil. Balance clicks are tagged with scene 1 and balance-window events with form
 * 2. The selection, show and hide callbacks are empty.
 */
package app.gift3;

import android.view.View;

import app.bean.item.Gift;
import app.diagnostics.ReportUtil;

import gift.panel2.GiftPanelListener;

import java.util.HashMap;
import java.util.Map;

public final class RepeatGiftListener extends GiftPanelListener {
    RepeatGiftListener() {}

    @Override
    public void onItemClicked(final View view, final HashMap<String, Object> hashMap) {
        final Map<String,Object> map = new HashMap<String,Object>();
        // A fresh map is built here, so the incoming hashMap is not reported.
        map.put("Balance_sence", 1);
        ReportUtil.track2("GiftPanelBalance_click", map);
    }

    @Override
    public void onGiftItemSelected(final Gift gift, final int giftCount) {
    }

    @Override
    public void onPanelShown(final HashMap<String, Object> hashMap) {
    }

    @Override
    public void onPanelHidden(final HashMap<String, Object> hashMap) {
    }

    @Override
    public void onRechargeClicked(final HashMap<String, Object> map) {
        // The recharge display tags the form as the int 2, while the send click below uses the
        // String "2".
        map.put("BalanceWindowDisplay_form", 2);
        ReportUtil.track2("InsufficientBalanceWindow_display", map);
    }

    @Override
    public void onSendClicked(final HashMap<String, Object> map) {
        map.put("BalanceWindowDisplay_form", "2");
        ReportUtil.track2("InsufficientBalanceWindow_GoCharge_click", map);
    }
}
