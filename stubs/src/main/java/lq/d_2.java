// Stands for dagger.internal.Preconditions (a = checkBuilderRequirement, b = checkNotNull, d = checkNotNullFromProvides).
package lq;

import dagger.internal.Preconditions;

public final class d_2 {
    private d_2() {
    }

    public static <T> void a(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    public static <T> T b(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T d(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
