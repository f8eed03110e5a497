// Stands for dagger.internal.Preconditions under the name a generated provider imports: checkNotNull hands on to it.
package guide;

import dagger.internal.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
