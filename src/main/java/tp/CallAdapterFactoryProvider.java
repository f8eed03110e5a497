package tp;

import com.fensalin.singlite.haloapplication.JoyBean;
import com.fensalin.singlite.haloapplication.Status;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import exception.ApiException;
import network.ApiResult;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Gives the app's Retrofit services their {@link ApiResult}: a call never throws, it answers a Success
 * with the parsed body, or a Failure (no answer, an HTTP error, or an error code in "response_status").
 */
public final class CallAdapterFactoryProvider {

    public static final CallAdapterFactoryProvider instance = new CallAdapterFactoryProvider();

    private CallAdapterFactoryProvider() {}

    public final CallAdapter.Factory create() {
        return new ApiResultAdapterFactory();
    }

    private static final class ApiResultAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Suspend services ask for Call<ApiResult<T>>; anything else is left to other factories.
            if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            Type resultType = getParameterUpperBound(0, (ParameterizedType) returnType);
            if (getRawType(resultType) != ApiResult.class || !(resultType instanceof ParameterizedType)) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) resultType);
            return new CallAdapter<Object, Call<ApiResult<Object>>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public Call<ApiResult<Object>> adapt(Call<Object> call) {
                    return new ApiResultCall(call);
                }
            };
        }
    }

    static ApiResult<Object> toResult(Response<Object> response) {
        if (!response.isSuccessful()) {
            String message = "HTTP " + response.code() + " " + response.message();
            return failure(message, new IOException(message));
        }
        Object body = response.body();
        if (body == null) {
            return failure("empty response", new IOException("empty response"));
        }
        if (body instanceof JoyBean && !((JoyBean<?>) body).isSuccess()) {
            Status status = ((JoyBean<?>) body).getStatus();
            return failure(status.getError(), new ApiException(status.getCode(), status.getError()));
        }
        return new ApiResult.Success<>(body);
    }

    static ApiResult<Object> failure(String message, Throwable throwable) {
        String shown = message != null ? message : throwable.getClass().getSimpleName();
        return new ApiResult.Failure(new ApiResult.Error(shown, throwable));
    }

    private static final class ApiResultCall implements Call<ApiResult<Object>> {
        private final Call<Object> delegate;

        ApiResultCall(Call<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Response<ApiResult<Object>> execute() {
            try {
                return Response.success(toResult(delegate.execute()));
            } catch (Exception e) {
                return Response.success(failure(e.getMessage(), e));
            }
        }

        @Override
        public void enqueue(final Callback<ApiResult<Object>> callback) {
            delegate.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    callback.onResponse(ApiResultCall.this, Response.success(toResult(response)));
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    callback.onResponse(ApiResultCall.this, Response.success(failure(t.getMessage(), t)));
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<ApiResult<Object>> clone() {
            return new ApiResultCall(delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
