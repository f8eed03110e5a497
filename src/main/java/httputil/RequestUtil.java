package httputil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import http.HttpHeaders;
import okhttp3.Headers;
import okhttp3.Request;

/**
 * Builds the pieces of an okhttp request from a BaseRequest's url parameters and headers.
 */
public final class RequestUtil {

    private RequestUtil() {
    }

    /**
     * Appends the url parameters to url as a query, each value URL-encoded in UTF-8; a url that
     * already has a query gets them after an '&'. With no parameters url is returned as is.
     */
    public static String buildUrl(String url, Map<String, List<String>> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    sb.append(entry.getKey()).append('=')
                            .append(URLEncoder.encode(value, "UTF-8")).append('&');
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        if (sb.length() == 0) {
            return url;
        }
        sb.deleteCharAt(sb.length() - 1);
        return url + (url.indexOf('?') >= 0 ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?") + sb;
    }

    /**
     * Puts every header of headers on the builder; empty or null headers leave it unchanged.
     */
    public static Request.Builder applyHeaders(Request.Builder builder, HttpHeaders headers) {
        if (headers == null || headers.headersMap == null || headers.headersMap.isEmpty()) {
            return builder;
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            headerBuilder.add(entry.getKey(), entry.getValue());
        }
        builder.headers(headerBuilder.build());
        return builder;
    }
}
