// Stands for dagger.internal.Factory as a generated provider declares it (it keeps only its static provide method).
package guide;

public interface DependencyFactory {
}
