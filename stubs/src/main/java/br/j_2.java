// Stands for kotlin.LazyKt (shrunk name): lazy { } with and without a thread-safety mode.
package br;

public final class j_2 {
    private j_2() {
    }

    /** lazy(initializer) */
    public static <T> i_2<T> b(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return new LazyValue<>(kotlin.LazyKt.lazy(initializer));
    }

    /** lazy(mode, initializer) */
    public static <T> i_2<T> a(m_2 mode, kotlin.jvm.functions.Function0<? extends T> initializer) {
        return new LazyValue<>(kotlin.LazyKt.lazy(mode.real(), initializer));
    }

    private static final class LazyValue<T> implements i_2<T>, java.io.Serializable {
        private final kotlin.Lazy<T> lazy;

        LazyValue(kotlin.Lazy<T> lazy) {
            this.lazy = lazy;
        }

        @Override
        public T getValue() {
            return lazy.getValue();
        }

        @Override
        public boolean isInitialized() {
            return lazy.isInitialized();
        }

        @Override
        public String toString() {
            return lazy.toString();
        }
    }
}
