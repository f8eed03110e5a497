// Stands for kotlin.Result (shrunk name) where its members cannot be named from Java (constructor-impl, exceptionOrNull-impl): the boxed value is the value itself or a failure made by kotlin.ResultKt.createFailure.
package br;

public final class q_2 {
    private q_2() {
    }

    /** constructor-impl: a Result's inline value is the value itself. */
    public static Object b(Object value) {
        return value;
    }

    /** exceptionOrNull-impl */
    public static Throwable d(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
