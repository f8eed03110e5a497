// Stands for androidx.fragment.app.FragmentViewModelLazyKt's owner accessor (shrunk name): a = the owner the lazy holds.
package androidx.fragment.app;

import androidx.lifecycle.ViewModelStoreOwner;

public final class e0_2 {
    private e0_2() {
    }

    public static ViewModelStoreOwner a(kotlin.Lazy<? extends ViewModelStoreOwner> owner) {
        return owner.getValue();
    }
}
