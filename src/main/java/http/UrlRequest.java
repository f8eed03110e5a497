/*
 * Builds a plain GET request with no body from the base URL, query params and headers.
 */
package http;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 描    述：普通的url请求,不带body
 */
public class UrlRequest<T> extends BodyRequest<T, UrlRequest<T>> {


    public UrlRequest(String url) {
        super(url);
    }

    @Override
    public Request buildRequest(RequestBody body) {
        Request.Builder builder = createBuilder(body);
        HttpUrl parse = HttpUrl.parse(url);
        // HttpUrl.parse returns null for a URL it cannot parse. In that case no Request is built
        // and the method returns null.
        if (parse == null) {
            return null;
        }
        // The request's tag is set from the tag field, which may be null.
        return builder.get().url(parse).tag(tag).build();


    }
}
