/*
 * Singleton that sends two analytics events through ReportUtil.track2. The open event carries a
 * number. The close event carries a source, and reportAutoCloseIfEnabled sends it with source 1
 * only when the room player exists and reports auto sending; with no room player it sends nothing.
 */
package app.lucky;

import app.analytics.PartyRoomManager;

import app.diagnostics.ReportUtil;

import java.util.HashMap;
import java.util.Map;

import party.basics.PartyGiftRepo;

public final class LuckyGiftTracker {
   public static final LuckyGiftTracker INSTANCE = new LuckyGiftTracker();

   private LuckyGiftTracker() {
   }

   public final void reportAutomaticOpen(int number) {
      Map<String, Object> map;
      (map = new HashMap())
              .put("number", number);
      ReportUtil.track2("lucky_gift_open_automatic", map);
   }

   public final void reportAutoCloseIfEnabled() {
      PartyGiftRepo giftRepo = PartyRoomManager.INSTANCE.getRoomPlayer();
      boolean autoSending = false;
      if (giftRepo != null) {
         autoSending = giftRepo.isAutoSending();
      }

      if (autoSending) {
         this.reportAutomaticClose(1);
      }

   }

   public final void reportAutomaticClose(int source) {
      Map<String, Object> map = new HashMap();
      map.put("lucky_gift_source", source);
      ReportUtil.track2("lucky_gift_close_automatic", map);
   }
}
