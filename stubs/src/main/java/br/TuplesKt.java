// Stands for kotlin.TuplesKt, called by the shrunk member name a (to).
package br;

public final class TuplesKt {
    private TuplesKt() {
    }

    /** to */
    public static <A, B> kotlin.Pair<A, B> a(A first, B second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
