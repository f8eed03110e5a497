// Stands for kotlin.ResultKt (shrunk name).
package br;

public final class r_2 {
    private r_2() {
    }

    /** createFailure */
    public static Object a(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
