// Stands for kotlin.Result (shrunk name): its boxed value is the value itself or a failure made by br.r_2.a.
package br;

public final class q_2 {
    /** Companion */
    public static final a_2 c = new a_2();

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

    public static final class a_2 {
        private a_2() {
        }
    }
}
