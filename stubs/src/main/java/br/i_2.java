// Stands for kotlin.Lazy (shrunk name): a value made on first use.
package br;

public interface i_2<T> extends kotlin.Lazy<T> {
}
