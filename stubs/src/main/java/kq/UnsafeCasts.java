// Stands for dagger.hilt.internal.UnsafeCasts under its shrunk member a = unsafeCast.
package kq;

public final class UnsafeCasts {
    private UnsafeCasts() {
    }

    public static <T> T a(Object delegate) {
        return dagger.hilt.internal.UnsafeCasts.unsafeCast(delegate);
    }
}
