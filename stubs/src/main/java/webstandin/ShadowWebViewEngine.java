// Stand-in for the WebView's engine (Chromium's provider cannot run here). Robolectric's own ShadowWebView records
// what the app asks of a WebView but never lays it out (WebView.setFrame hands on to the provider, which does
// nothing, so every WebView stays 0x0) and never loads a page (so the page's client never hears that it finished).
// This shadow gives the view the frame its parent lays out, as Chromium's provider does, and fetches each http(s)
// page the app opens, then tells the WebViewClient as a WebView does: started and finished, or the error first.
package webstandin;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ShadowWebViewEngine extends ShadowWebView {

    @RealObject
    private WebView realView;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return realView.new PrivateAccess().super_setFrame(left, top, right, bottom);
    }

    @Override
    @Implementation
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        Thread load = new Thread(() -> {
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                if (headers != null) {
                    headers.forEach(connection::setRequestProperty);
                }
                try (InputStream body = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    if (body != null) {
                        body.readAllBytes();
                    }
                }
            } catch (IOException e) {
                error = String.valueOf(e.getMessage());
            }
            String failed = error;
            main.post(() -> {
                WebViewClient client = getWebViewClient();
                if (client != null) {
                    client.onPageStarted(realView, url, null);
                    if (failed != null) {
                        client.onReceivedError(realView, WebViewClient.ERROR_CONNECT, failed, url);
                    }
                    client.onPageFinished(realView, url);
                }
            });
        }, "webview-load");
        load.setDaemon(true);
        load.start();
    }
}
