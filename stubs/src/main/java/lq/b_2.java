// Stands for dagger.internal.DoubleCheck (a = provider).
package lq;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

public final class b_2 {
    private b_2() {
    }

    public static <T> yq.a_2<T> a(yq.a_2<T> delegate) {
        if (delegate instanceof Scoped) {
            return delegate;
        }
        Provider<T> scoped = DoubleCheck.provider(delegate);
        return (Scoped<T>) scoped::get;
    }

    private interface Scoped<T> extends yq.a_2<T> {
    }
}
