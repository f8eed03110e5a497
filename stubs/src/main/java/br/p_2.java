// Stands for kotlin.Pair (shrunk name; kotlin.Pair is final): two values, read as c() and d().
package br;

public final class p_2<A, B> implements java.io.Serializable {
    private final A first;
    private final B second;

    public p_2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /** component1 */
    public A a() {
        return first;
    }

    /** component2 */
    public B b() {
        return second;
    }

    /** getFirst */
    public A c() {
        return first;
    }

    /** getSecond */
    public B d() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof p_2)) {
            return false;
        }
        p_2<?, ?> that = (p_2<?, ?>) other;
        return java.util.Objects.equals(first, that.first) && java.util.Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        return new kotlin.Pair<>(first, second).hashCode();
    }

    @Override
    public String toString() {
        return new kotlin.Pair<>(first, second).toString();
    }
}
