/*
 * Static no-op fallbacks for all six YouTubePlayerListener callbacks. Each receives the listener
 * as self and drops it, along with any code, state, duration or position value. An implementation
 * can route events it does not handle here, passing itself.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

/** Default no-op implementations of the {@link YouTubePlayerListener} methods. */
public final class YouTubeBridge {
    @JavascriptInterface
    public static void onError(final YouTubePlayerListener self, final int code) {}

    @JavascriptInterface
    public static void onPlayerReady(final YouTubePlayerListener self) {}

    @JavascriptInterface
    public static void onPlayerStateChange(final YouTubePlayerListener self, final int state) {}

    /**
     * Duration and position come in as floats and are ignored.
     */
    @JavascriptInterface
    public static void onVideoDuration(final YouTubePlayerListener self, final float duration) {}

    @JavascriptInterface
    public static void onVideoPosition(final YouTubePlayerListener self, final float position) {}

    @JavascriptInterface
    public static void onYouTubeIframeAPIReady(final YouTubePlayerListener self) {}
}
