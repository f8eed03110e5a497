/*
 * Supplies ViewModelLazy with the static store from ViewModelStoreHolder, so each adapter's lazily
 * created TemplateViewModel resolves to one shared instance.
 */
package app.material;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public static final ViewModelStoreSupplier INSTANCE = new ViewModelStoreSupplier();

    public ViewModelStoreSupplier() {
        super(0);
    }

    @Override
    public final ViewModelStore invoke() {
        return ViewModelStoreHolder.INSTANCE.getViewModelStore();
    }
}
