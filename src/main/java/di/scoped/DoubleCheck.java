/*
 * Provider wrapper that calls the wrapped factory until it succeeds once, then always returns that
 * same object, using double-checked locking on volatile fields.
 */
package di.scoped;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {
    private static final Object UNSET = new Object();
    private volatile Provider<T> factory;
    private volatile Object cachedValue = UNSET;

    private DoubleCheck(Provider<T> factory) {
        this.factory = factory;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P factory) {
        java.util.Objects.requireNonNull(factory);
        // A provider that is already wrapped is returned as is, so wrapping twice adds no extra
        // layer.
        return factory instanceof DoubleCheck ? factory : new DoubleCheck<>(factory);
    }

    public static Object resolve(Object cachedValue, Object newValue) {
        // If a recursive get inside the factory already stored a value, the new value must be that
        // same object.
        if (cachedValue != UNSET && cachedValue != newValue) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + cachedValue + " & " + newValue + ". This is likely due to a circular dependency.");
        } else {
            return newValue;
        }
    }

    @Override
    public T get() {
        Object value = this.cachedValue;
        if (value == UNSET) {
            synchronized (this) {
                value = this.cachedValue;
                if (value == UNSET) {
                    value = this.factory.get();
                    this.cachedValue = resolve(this.cachedValue, value);
                    // The factory is dropped once a value is stored; if factory.get throws, the
                    // value stays UNSET and the next call tries again.
                    this.factory = null;
                }
            }
        }

        @SuppressWarnings("unchecked")
        final T t = (T) value;

        return t;
    }
}
