/*
 * Holds a shared NewInstanceFactory for the app-wide view models, plus helpers that turn a URI
 * string into a path, a flat file name or a cache key. Each helper swallows parse errors.
 */
package app.material;

import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.net.URI;

import kotlin.text.StringsKt;

public final class UriUtilsKt {
    private static final ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();

    public static final ViewModelProvider.NewInstanceFactory getFactory() {
        return factory;
    }

    /**
     * Returns the URI's path component, or the input unchanged when parsing fails or there is no
     * path; e.g. "/x/y.jpg" stays "/x/y.jpg".
     */
    public static final String getUriPath(String s) {
        String uriPath = s;
        try {
            URI uri = new URI(s);
            uriPath = uri.getPath() != null ? uri.getPath() : s;
        } catch (Exception e) {
        }
        return uriPath;
    }

    /**
     * Slashes become underscores, giving a relative name: "/x/y.jpg" becomes file "_x_y.jpg".
     * Returns null on a parse failure.
     */
    public static final File uriToFile(String s) {
        File path = null;
        try {
            URI uri = new URI(s);
            if (uri.getPath() != null) {
                path = new File(StringsKt.replace(uri.getPath(), "/", "_", false));
            }
        } catch (Exception e) {
        }
        return path;
    }

    public static final String uriToCacheKey(String s) {
        String key = null;
        try {
            URI uri = new URI(s);
            // The extension from the last dot on is dropped, so "/x/y.jpg" gives "_x_y". With no
            // dot, the substring call throws and the caught error leaves the result null.
            if (uri.getPath() != null) {
                key = StringsKt.replace(
                        uri.getPath().substring(0, StringsKt.lastIndexOf(uri.getPath(), ".", StringsKt.getLastIndex(uri.getPath()), false)),
                        "/", "_", false);
            }
        } catch (Exception e) {
        }
        return key;
    }
}
