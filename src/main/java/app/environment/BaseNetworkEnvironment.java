package app.environment;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request to the host of the current environment: the subclass names the environment
 * and the endpoint for a request; a null endpoint leaves the request as it is.
 */
public abstract class BaseNetworkEnvironment implements Interceptor {

    public abstract Environment environment();

    public abstract Endpoint endpointFor(Request origin, Environment environment);

    protected final String hostOf(HttpUrl url) {
        return url.host();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request origin = chain.request();
        Endpoint endpoint = endpointFor(origin, environment());
        // Only a request to the endpoint's own host is moved; any other host goes out unchanged.
        if (endpoint == null || endpoint.to == null || endpoint.to.isEmpty()
                || !hostOf(origin.url()).equals(endpoint.from)) {
            return chain.proceed(origin);
        }
        HttpUrl url = origin.url().newBuilder().host(endpoint.to).build();
        return chain.proceed(origin.newBuilder().url(url).build());
    }
}
