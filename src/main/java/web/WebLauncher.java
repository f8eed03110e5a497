/*
 * Opens a URL in one of several web activities, chosen by whether the page is embedded and by a
 * height ratio. getQueryParam reads query values straight from the URL string. The URL and flags
 * reach the activity as Intent extras, and ActivityStack starts it. open always returns null.
 */
package web;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.web.activity.ActivityWebActivity;
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity;
import com.fensalin.singlite.deprecate.web.activity.DialogWebActivity;
import com.fensalin.singlite.deprecate.web.activity.TranslucentWebViewActivity;
import com.fensalin.singlite.deprecate.web.fragment.WebDialog;

import app.util.ActivityStack;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class WebLauncher {
    public static final WebLauncher instance = new WebLauncher();

    private final String pickUrl(String webType, Bundle bundle, int ad_placement, String url) {
        return url;
    }

    private final void checkGameMatch(String webType, Bundle bundle, int n, String pickedUrl) {
        Intrinsics.areEqual(webType, "gameMatch");
    }

    /**
     * Case-sensitive suffix test, so "embed=1" must be the last characters of the URL.
     */
    private final boolean isEmbedded(String url) {
        return StringsKt.endsWith(url, "embed=1", false);
    }

    /**
     * Finds the first "query=" anywhere in the URL and returns the text up to the next '&' or the
     * end. For example, "a?webType=XGGame&x=1" with "webType" gives "XGGame". No match, or any
     * exception, gives null.
     */
    public final String getQueryParam(String url, String query) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(query, "query");
        try {
            int index = StringsKt.indexOf(url, query + '=', 0, false);
            if (index == -1) {
                return null;
            }
            int endIndex = StringsKt.indexOf(url, '&', index, false);
            if (endIndex == -1) {
                endIndex = url.length();
            }
            String substring = url.substring(index + query.length() + 1, endIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return substring;
        } catch (Exception unused) {
            return null;
        }
    }

    public final WebDialog open(String url, Class<? extends BaseWebViewActivity> activityClass, Bundle bundle, boolean embedded, float ratio, AppCompatActivity context) {
        ContextWrapper ctx;
        Intrinsics.checkNotNullParameter(url, "url");
        boolean isEmbed = true;
        // The page counts as embedded if the caller says so or the URL ends with embed=1.
        if (!embedded && !this.isEmbedded(url)) {
            isEmbed = false;
        }
        String queryParam = this.getQueryParam(url, "webType");
        String pickedUrl = this.getQueryParam(url, "ad_placement");
        // An absent, empty or non-numeric ad_placement counts as 0.
        int ad_placement = 0;
        if (pickedUrl != null) {
            try {
                ad_placement = Integer.parseInt(pickedUrl);
            } catch (NumberFormatException ignored) {
                ad_placement = 0;
            }
        }
        pickedUrl = this.pickUrl(queryParam, bundle, ad_placement, url);
        this.checkGameMatch(queryParam, bundle, ad_placement, url);
        // Without an explicit activity, embedded pages open translucent or as a dialog sized by ratio
        if (activityClass == null) {
            if (isEmbed) {
                // Both bounds are exclusive, so a ratio of 0, 1 or below 0 falls back to the
                // translucent activity, while 0.6 opens DialogWebActivity.
                if (ratio > 0.0f && ratio < 1.0f) {
                    activityClass = DialogWebActivity.class;
                } else {
                    activityClass = TranslucentWebViewActivity.class;
                }
            } else {
                activityClass = ActivityWebActivity.class;
            }
        }
        // The context falls back from the given activity to the top of the activity stack, then to
        // the application object.
        ctx = context;
        if (context == null) {
            ctx = ActivityStack.getTopActivity();
            if (ctx == null) {
                ctx = App.getInstance();
            }
        }

        Intent intent = new Intent(ctx, activityClass);
        intent.putExtra("base_webview_url", pickedUrl);
        // These extras depend on the class actually used, so a caller-supplied class equal to one
        // of these also gets its flag.
        if (Intrinsics.areEqual(activityClass, TranslucentWebViewActivity.class)) {
            intent.putExtra("extra_dialog_web", true);
        } else if (Intrinsics.areEqual(activityClass, DialogWebActivity.class)) {
            intent.putExtra("extra_hw_ratio", ratio);
        }
        if (Intrinsics.areEqual(queryParam, "XGGame")) {
            intent.putExtra("extra_lingxian_game", true);
        }
        // Applied last, so bundle keys with the same names replace the extras set above.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ActivityStack.startSafely(ctx, intent);
        return null;
    }

    private WebLauncher() {
    }
}
