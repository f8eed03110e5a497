// Stands for kotlin.Unit (shrunk name): the single value a, returned where Kotlin returns Unit.
package br;

public final class b0_2 {
    public static final b0_2 a = new b0_2();

    private b0_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
