// Stands for kotlin.Triple (shrunk name; final in Kotlin): three values. Only named as a type by the callers.
package br;

public final class u_2<A, B, C> implements java.io.Serializable {
    private u_2() {
    }
}
