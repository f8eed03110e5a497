// Stands for kotlin.coroutines.Continuation (shrunk name).
package gr;

public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
