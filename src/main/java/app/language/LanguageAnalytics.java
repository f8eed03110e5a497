/*
 * Sends language and country selection analytics through ReportUtil. Each click event builds a
 * fresh parameter map and passes it with an event name to track2, while each display event sends
 * only its event name through trackName. The single instance holds no state, so its methods can be
 * called from anywhere in any order.
 */
package app.language;

import app.diagnostics.ReportUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageAnalytics {
   public static final LanguageAnalytics instance = new LanguageAnalytics();

   private LanguageAnalytics() {
   }

   public final void trackLanguageChooseClick(String regionId, String langId, boolean result, String reason) {
      // A null regionId or langId makes these checks throw before anything is reported.
      Intrinsics.checkNotNullParameter(regionId, "regionId");
      Intrinsics.checkNotNullParameter(langId, "langId");
      Map param = new HashMap();
      param.put("country_id", regionId);
      param.put("language_id", langId);
      param.put("result", result);
      // A null reason is left out of the map rather than sent as a key with no value.
      if (reason != null) {
         param.put("reason", reason);
      }

      ReportUtil.track2("language_choose_click", param);
   }

   public final void trackSetLanguageClick(String langId, boolean result, String reason) {
      Intrinsics.checkNotNullParameter(langId, "langId");
      Map param = new HashMap();
      param.put("language_id", langId);
      param.put("result", result);
      if (reason != null) {
         param.put("reason", reason);
      }

      ReportUtil.track2("set_language_click", param);
   }

   public final void trackLanguageChooseDisplay() {
      ReportUtil.trackName("language_choose_display");
   }

   public final void trackCountryChooseClick(boolean ifPrompt) {
      Map param = new HashMap();
      param.put("if_prompt", ifPrompt);
      ReportUtil.track2("country_choose_click", param);
   }

   public final void trackCountryChooseDisplay() {
      ReportUtil.trackName("country_choose_display");
   }

   public final void trackSetLanguageDisplay() {
      ReportUtil.trackName("set_language_display");
   }
}
