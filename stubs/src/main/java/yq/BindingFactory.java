// Stands for dagger.internal.Factory as the generated binding classes declare it (they keep only their static provide method).
package yq;

public interface BindingFactory {
}
