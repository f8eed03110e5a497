package network;

import java.io.IOException;

import com.fensalin.singlite.App;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in user's uid and token to every request's query, the same pair the other
 * request paths send; a request that already names either keeps its own value.
 */
public final class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request origin = chain.request();
        HttpUrl.Builder url = origin.url().newBuilder();
        if (origin.url().queryParameter("uid") == null) {
            url.addQueryParameter("uid", String.valueOf(App.getInstance().getUserId()));
        }
        if (origin.url().queryParameter("token") == null) {
            String token = App.getInstance().getToken();
            url.addQueryParameter("token", token == null ? "" : token);
        }
        return chain.proceed(origin.newBuilder().url(url.build()).build());
    }
}
