package app.interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs its logging interceptors, in order, around each request the subclass chooses to log;
 * other requests go straight on.
 */
public abstract class BaseInterceptor implements Interceptor {
    private final Interceptor[] loggers;

    public BaseInterceptor(Interceptor... loggers) {
        this.loggers = loggers;
    }

    public abstract boolean shouldLog(Request origin);

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!shouldLog(chain.request())) {
            return chain.proceed(chain.request());
        }
        return new LoggerChain(chain, 0, chain.request()).proceed(chain.request());
    }

    /** Hands the request to logger {@code index}, and after the last one on to the real chain. */
    private final class LoggerChain implements Chain {
        private final Chain chain;
        private final int index;
        private final Request request;

        LoggerChain(Chain chain, int index, Request request) {
            this.chain = chain;
            this.index = index;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Response proceed(Request request) throws IOException {
            if (index >= loggers.length) {
                return chain.proceed(request);
            }
            return loggers[index].intercept(new LoggerChain(chain, index + 1, request));
        }

        @Override
        public Connection connection() {
            return chain.connection();
        }

        @Override
        public Call call() {
            return chain.call();
        }

        @Override
        public int connectTimeoutMillis() {
            return chain.connectTimeoutMillis();
        }

        @Override
        public Chain withConnectTimeout(int timeout, TimeUnit unit) {
            return new LoggerChain(chain.withConnectTimeout(timeout, unit), index, request);
        }

        @Override
        public int readTimeoutMillis() {
            return chain.readTimeoutMillis();
        }

        @Override
        public Chain withReadTimeout(int timeout, TimeUnit unit) {
            return new LoggerChain(chain.withReadTimeout(timeout, unit), index, request);
        }

        @Override
        public int writeTimeoutMillis() {
            return chain.writeTimeoutMillis();
        }

        @Override
        public Chain withWriteTimeout(int timeout, TimeUnit unit) {
            return new LoggerChain(chain.withWriteTimeout(timeout, unit), index, request);
        }
    }
}
