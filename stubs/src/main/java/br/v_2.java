// Stands for kotlin.TuplesKt (shrunk name): a to b.
package br;

public final class v_2 {
    private v_2() {
    }

    /** to */
    public static <A, B> p_2<A, B> a(A first, B second) {
        return new p_2<>(first, second);
    }
}
