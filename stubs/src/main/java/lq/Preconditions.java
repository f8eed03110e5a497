// Stands for dagger.internal.Preconditions under its shrunk member d = checkNotNullFromProvides.
package lq;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T d(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
