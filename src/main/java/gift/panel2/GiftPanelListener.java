/*
 * Callback base for a gift panel. Every method is a no-op by default, which only fails through
 * Intrinsics when an argument is null, so subclasses override just the events they need.
 * GiftPanelController calls onRechargeClicked with an empty map and onSendClicked with "Button"
 * set to "1" for pay or "2" for cancel.
 */
package gift.panel2;

import android.view.View;

import app.bean.item.Gift;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class GiftPanelListener {
  public void onGiftSent(HashMap<String, Object> map) {
    Intrinsics.checkNotNullParameter(map, "map");
  }

  public void onItemClicked(View view, HashMap<String, Object> hashMap) {
    Intrinsics.checkNotNullParameter(view, "clickedView");
    Intrinsics.checkNotNullParameter(hashMap, "map");
  }

  public void onPanelHidden(HashMap<String, Object> hashMap) {
    Intrinsics.checkNotNullParameter(hashMap, "map");
  }

  public void onPanelShown(HashMap<String, Object> hashMap) {
    Intrinsics.checkNotNullParameter(hashMap, "map");
  }

  public void onRechargeClicked(HashMap<String, Object> hashMap) {
    Intrinsics.checkNotNullParameter(hashMap, "map");
  }

  public void onSendClicked(HashMap<String, Object> hashMap) {
    Intrinsics.checkNotNullParameter(hashMap, "map");
  }

  /**
   * Unlike the other callbacks, this map holds only string values.
   */
  public void onRechargeDataReady(HashMap<String, String> hashMap) {
    Intrinsics.checkNotNullParameter(hashMap, "map");
  }

  public void onGiftItemSelected(Gift gift, int count) {
    Intrinsics.checkNotNullParameter(gift, "giftItem");
  }

  public void trackGiftSelected(HashMap<String, Object> hashMap) {
    Intrinsics.checkNotNullParameter(hashMap, "map");
  }
}
