// Stands for fragment-ktx's FragmentViewModelLazyKt under its shrunk name e0_2: a(lazy) reads the view-model store owner out of its lazy delegate.
package androidx.fragment.app;

import androidx.lifecycle.ViewModelStoreOwner;

public final class e0_2 {
    private e0_2() {
    }

    public static ViewModelStoreOwner a(kotlin.Lazy<? extends ViewModelStoreOwner> owner) {
        return owner.getValue();
    }
}
