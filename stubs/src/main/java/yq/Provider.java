// Stands for dagger.internal.Factory as the generated view model key classes declare it (they keep only their static provide method).
package yq;

public interface Provider {
}
