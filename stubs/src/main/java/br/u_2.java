// Stands for kotlin.Triple (shrunk name; final in Kotlin): three values; d = first, f = third.
package br;

public final class u_2<A, B, C> implements java.io.Serializable {
    private final A first;
    private final B second;
    private final C third;

    public u_2(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public A d() {
        return first;
    }

    public C f() {
        return third;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
