/*
 * Sends banner analytics events. Each companion method packs the scene, banner id, position and
 * title into a map and passes it to ReportUtil.track2; the two differ only in the event name.
 */
package app.toggle;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.diagnostics.ReportUtil;

import app.model.AdBanner;

public final class BannerReport {
    public static final Companion companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Key names, including "sence", are sent exactly as written, so renaming them changes what
         * the receiving side gets. The banner title must not be null, or the Kotlin check throws
         * before anything is sent.
         */
        public final void reportDisplay(int scene, AdBanner banner, int position) {
            Intrinsics.checkNotNullParameter(banner, "banner");
            Map<String, Object> map = new HashMap<>();
            map.put("sence", scene);
            map.put("config_id", banner.id);
            map.put("config_position", position);
            String banner_label = banner.title;
            Intrinsics.checkNotNullExpressionValue(banner_label, "banner.mName");
            map.put("config_name", banner_label);
            ReportUtil.track2("banner_display", map);
        }

        /**
         * Same payload as reportDisplay, sent under the banner_click event.
         */
        public final void reportClick(int scene, AdBanner banner, int position) {
            Intrinsics.checkNotNullParameter(banner, "banner");
            Map<String, Object> map = new HashMap<>();
            map.put("sence", scene);
            map.put("config_id", banner.id);
            map.put("config_position", position);
            String banner_label = banner.title;
            Intrinsics.checkNotNullExpressionValue(banner_label, "banner.mName");
            map.put("config_name", banner_label);
            ReportUtil.track2("banner_click", map);
        }
    }
}
