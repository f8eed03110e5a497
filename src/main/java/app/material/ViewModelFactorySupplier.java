/*
 * Supplies ViewModelLazy with the shared NewInstanceFactory, which builds a view model through its
 * no-argument constructor the first time that class is requested from the store.
 */
package app.material;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public static final ViewModelFactorySupplier INSTANCE = new ViewModelFactorySupplier();

    public ViewModelFactorySupplier() {
        super(0);
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return UriUtilsKt.getFactory();
    }
}
