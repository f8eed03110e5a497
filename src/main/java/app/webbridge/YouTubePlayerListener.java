/*
 * Six script-callable player callbacks that all return void. Four carry a value (a float duration
 * or position, an int state or an int error code), and two are signals with no arguments.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

public interface YouTubePlayerListener {
    @JavascriptInterface
    void onPlayerReady();

    @JavascriptInterface
    void onVideoDuration(float duration);

    @JavascriptInterface
    void onYouTubeIframeAPIReady();

    @JavascriptInterface
    void onVideoPosition(float position);

    @JavascriptInterface
    void onPlayerStateChange(int state);

    @JavascriptInterface
    void onError(int code);
}
