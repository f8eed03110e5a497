// Stands for kotlin.Function (shrunk name): the root of Kotlin function types.
package br;

public interface c_2<R> extends kotlin.Function<R> {
}
