/*
 * One step of a view loading chain: it exposes the current request and passes a request on,
 * suspending until a MediaView results.
 */
package app.intercept;

import gift.DynamicViewRequest;
import app.text.MediaView;
import kotlin.coroutines.Continuation;

/**
 * 拦截器接口
 */
public interface Interceptor {
    DynamicViewRequest request();

    Object proceed(DynamicViewRequest data, Continuation<? super MediaView> continuation);
}
