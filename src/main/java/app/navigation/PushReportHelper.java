/*
 * Records a push event: its fields are kept in a shared map keyed by uuid, and then the push is
 * reported through ReportUtil. Reporter, reached through the static reporter field, is the single
 * entry point.
 */
package app.navigation;

import android.os.BaseBundle;
import android.os.Bundle;

import analytics.CacheClearer;

import app.diagnostics.ReportUtil;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PushReportHelper {
    public static final Reporter reporter = new Reporter(null);

    public static final class Reporter {
        private Reporter() {
        }

        public Reporter(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void reportPush(String category, String to, String sfData, String uuid, int taskId, int payloadtype) {
            // Keep the push data under its key, then report the push
            BaseBundle bundle = new Bundle();
            bundle.putString("page_redirect", to);
            bundle.putString("push_category", category);
            bundle.putString("sf_data", sfData);
            bundle.putInt("push_task_type", payloadtype);
            Map collection = CacheClearer.BundleCache.bundles;
            Intrinsics.checkNotNullExpressionValue(collection, "sReportMap");
            // A later push with the same uuid replaces the earlier bundle. The bundle is stored
            // before the report call, so it is already in the map when the report runs.
            collection.put(uuid, bundle);
            ReportUtil.reportPush(taskId, uuid, 1, to, category, sfData, payloadtype);
        }
    }
}
