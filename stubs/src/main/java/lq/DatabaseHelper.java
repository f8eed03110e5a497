// Stands for dagger.internal.Preconditions as the generated key and binding classes call it (keyFor, checkNotNull = checkNotNullFromProvides).
package lq;

public final class DatabaseHelper {
    private DatabaseHelper() {
    }

    public static <T> T keyFor(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }

    public static <T> T checkNotNull(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
