// Stands for dagger.internal.Factory (an unscoped provider that Dagger's generated factories implement).
package di.scoped;

public interface b_2<T> extends dagger.internal.Factory<T> {
}
