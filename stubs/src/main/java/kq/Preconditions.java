// Stands for dagger.hilt.internal.Preconditions under its shrunk member c = checkState.
package kq;

public final class Preconditions {
    private Preconditions() {
    }

    public static void c(boolean expression, String errorMessageTemplate, Object... args) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessageTemplate, args);
    }
}
