// Stands for dagger.hilt.internal.Preconditions (shrunk: c = checkState).
package kq;

public final class d_2 {
    private d_2() {
    }

    public static void c(boolean expression, String errorMessageTemplate, Object... args) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessageTemplate, args);
    }
}
