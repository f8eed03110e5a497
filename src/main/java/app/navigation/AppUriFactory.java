package app.navigation;

import android.net.Uri;
import android.os.Bundle;

import app.build.UrlConfig;
import app.util.LogUtil;
import app.util.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AppUriFactory {

    public static final AppUriFactory instance = new AppUriFactory();

    private AppUriFactory() {
    }

    /**
     * Bit 2 of mask drops the bundle, so the link gets no query. Other bits are not read.
     */
    public static String buildUri(String host, Bundle bundle, int mask, Object marker) {
        if ((mask & 2) != 0) {
            bundle = null;
        }
        return buildUri(host, bundle);
    }

    public static final String buildUri(String host, Bundle bundle) {
        String query = null;
        Intrinsics.checkNotNullParameter(host, "host");
        if (bundle != null) {
            String temp = "";
            // Each key, and the String.valueOf of its value, is percent-encoded, so a null value
            // becomes the text "null". For {rid=5, name="a b"}, temp grows to "&rid=5&name=a%20b",
            // in keySet iteration order.
            for (String key : bundle.keySet()) {
                temp += "&" + Uri.encode(key) + "=" + Uri.encode(String.valueOf(bundle.get(key)));
            }
            int length = temp != null ? temp.length() : 0;
            if (length > 1) {
                if (temp != null) {
                    query = temp.substring(1);
                    Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String).substring(startIndex)");
                }
            } else {
                // An empty bundle gives an empty query, and the check below then builds a link
                // with no "?".
                query = "";
            }
        }
        String uriStr;
        if (query == null || query.length() == 0) {
            uriStr = "app://" + host;
        } else {
            uriStr = "app://" + host + "?" + query;
        }

        LogUtil.debug("AppUriConstantFactory", uriStr);
        return uriStr;
    }

    public final String gameUri(int roomId, int gameId) {
        return roomId == 0 ? "app://gameMatch?gid=" + gameId : "app://gotoGameRoom?rid=" + roomId + "&gid=" + gameId;
    }

    public final void openGameRoom(int roomId, int roomNo) {
        // The room id is appended to the configured URL, and roomNo fills its format placeholder.
        String url = StringHelper.formatLocale(UrlConfig.reportFromUrl + roomId, roomNo);
        AppUriHelper urlHelper = AppUriHelper.instance;
        AppUri.Builder builder = AppUri.builder;
        Intrinsics.checkNotNullExpressionValue(url, "url");
        AppUriHelper.handleUriWithDefaults(urlHelper, builder.uri(url), false, false, false, null, false, false, 126, null);
    }

    public static final AppUri createRequest(
            String host, Bundle params, int sourceType) {
        Intrinsics.checkNotNullParameter(host, "host");
        return AppUri.builder
                .uri(AppUriFactory.buildUri(host, params))
                .sourceType(sourceType);
    }

    public static AppUri createRequest(
            String host, Bundle bundle, int sourceType, int mask, Object marker) {
        // Bit 2 drops the bundle and bit 4 sets sourceType to -9999. createFromHost passes 6,
        // which sets both.
        if ((mask & 2) != 0) {
            bundle = null;
        }

        if ((mask & 4) != 0) {
            sourceType = -9999;
        }
        return createRequest(host, bundle, sourceType);
    }

    public static final AppUri createFromHost(String host) {
        Intrinsics.checkNotNullParameter(host, "host");
        return createRequest(host, null, 0, 6, null);
    }
}
