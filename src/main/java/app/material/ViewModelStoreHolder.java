/*
 * Owns one static ViewModelStore that is not tied to any activity or fragment lifecycle. View
 * models placed in it stay until something clears the store.
 */
package app.material;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * 全局共享的ViewModelStore
 */
public final class ViewModelStoreHolder implements ViewModelStoreOwner {
    public static final ViewModelStoreHolder INSTANCE = new ViewModelStoreHolder();
    private static final ViewModelStore store = new ViewModelStore();

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }

    private ViewModelStoreHolder() {
    }
}
