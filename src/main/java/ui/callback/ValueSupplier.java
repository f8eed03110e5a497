/*
 * Generic interface with no methods; its type parameter is named Any.
 */
package ui.callback;

public interface ValueSupplier<Any> {
}
