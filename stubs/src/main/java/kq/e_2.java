// Stands for dagger.hilt.internal.UnsafeCasts (shrunk: a = unsafeCast).
package kq;

public final class e_2 {
    private e_2() {
    }

    public static <T> T a(Object delegate) {
        return dagger.hilt.internal.UnsafeCasts.unsafeCast(delegate);
    }
}
