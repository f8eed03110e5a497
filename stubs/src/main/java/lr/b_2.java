// Stands for kotlin.io.CloseableKt (shrunk name): closes after use, keeping the first failure.
package lr;

import java.io.Closeable;

public final class b_2 {
    private b_2() {
    }

    /** closeFinally */
    public static void a(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
