// Stands for OkHttp's HttpLoggingInterceptor under its shrunk name (b_2 = its Logger, a = log); hands on to the served okhttp3.logging.HttpLoggingInterceptor.
package zs;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a_2 implements Interceptor {

    public interface b_2 {
        void a(String message);
    }

    private final HttpLoggingInterceptor delegate;

    public a_2(b_2 logger) {
        this.delegate = new HttpLoggingInterceptor(logger::a);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
