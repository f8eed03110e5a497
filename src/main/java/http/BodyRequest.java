package http;

import httputil.RequestUtil;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Adds rebuilding the URL from query params and copying headers onto a builder, and sends no body.
 */
public abstract class BodyRequest<T, R extends BodyRequest> extends BaseRequest<T, R> {
    private static final long serialVersionUID = 1200621102761691196L;


    public BodyRequest(String url) {
        super(url);
    }

    protected Request.Builder createBuilder(RequestBody body) {
        // Rebuilt from baseUrl and the current params on each call, so repeated builds start from
        // the same base. The body argument is not used.
        url = RequestUtil.buildUrl(baseUrl, params.urlParamsMap);
        return RequestUtil.applyHeaders(new Request.Builder(), headers);
    }

    @Override
    public RequestBody buildBody() {
        // With no body, prepareCall passes null straight to buildRequest.
        return null;
    }
}
