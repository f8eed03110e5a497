/*
 * Walks a list of loaders one step at a time. Each chain object holds a request and a position.
 * proceed hands the loader at that position a new chain for the next position, carrying the given
 * request. A loader can call proceed on that chain to defer to the next loader.
 */
package app.intercept;

import gift.DynamicViewRequest;
import app.loader.Loader;
import app.text.MediaView;
import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RealInterceptorChain implements Interceptor {
    private final DynamicViewRequest request;
    private final int index;
    private final List<Loader> interceptors;

    public RealInterceptorChain(DynamicViewRequest request, int index, List<? extends Loader> interceptors) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(interceptors, "interceptors");
        this.request = request;
        this.index = index;
        this.interceptors = (List<Loader>)interceptors;
    }

    private RealInterceptorChain copyWithIndex(DynamicViewRequest nextRequest, int nextIndex) {
        return new RealInterceptorChain(nextRequest, nextIndex, this.interceptors);
    }

    @Override
    public Object proceed(DynamicViewRequest data, Continuation<? super MediaView> continuation) {

        // Past the last loader the chain returns null. With two loaders, loader 0 receives the
        // chain at position 1, loader 1 receives the chain at position 2, and that chain's proceed
        // returns null.
        if (this.index >= this.interceptors.size()) {
            return null;
        } else {
            RealInterceptorChain next = this.copyWithIndex(data, this.index + 1);
            return this.interceptors.get(this.index).load(next, continuation);
        }
    }

    @Override
    public DynamicViewRequest request() {
        return this.request;
    }
}
