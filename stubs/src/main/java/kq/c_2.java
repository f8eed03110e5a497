// Stands for dagger.hilt.internal.GeneratedComponentManager (shrunk: e() = generatedComponent()).
package kq;

public interface c_2<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {
    T e();

    @Override
    default T generatedComponent() {
        return e();
    }
}
