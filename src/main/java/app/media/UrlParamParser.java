/*
 * Joins the two query values with no separator. For example, ?sid=42&suffix=.mp3 gives "42.mp3".
 * Each value is cut at the next '&', a missing suffix becomes ".hsing", and an empty query or a
 * malformed URL gives an empty result.
 */
package app.media;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

import h6.c_2;

/**
 * Builds a file name from the "sid" and "suffix" query parameters of a URL.
 */
public class UrlParamParser implements c_2 {
    @Override
    public String a(String apiCyfront) {
        String sid = "";
        String suffix = "";
        try {
            URL url = new URL(apiCyfront);
            String query = url.getQuery();
            if (!TextUtils.isEmpty(query)) {
                try {
                    // When "sid=" is absent, split leaves one element, so index 1 throws and the
                    // catch keeps sid empty. With query "a=1&suffix=.mp3" the result is ".mp3".
                    sid = query.split("sid=")[1];
                    if (sid.indexOf("&") > 0) {
                        sid = sid.split("&")[0];
                    }
                } catch (Exception e) {
                }
                try {
                    suffix = query.split("suffix=")[1];
                    if (suffix.indexOf("&") > 0) {
                        suffix = suffix.split("&")[0];
                    }
                } catch (Exception e) {
                    // Reached when the query has no "suffix=", so "sid=42" alone returns
                    // "42.hsing".
                    suffix = ".hsing";
                }
            }
        } catch (MalformedURLException e) {
        }

        return sid + suffix;
    }
}
