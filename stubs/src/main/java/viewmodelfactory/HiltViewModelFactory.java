// Stands for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories (createFactory = getFragmentFactory, createInternalFactory = getFragmentFactory).
package viewmodelfactory;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class HiltViewModelFactory {
    private HiltViewModelFactory() {
    }

    public static ViewModelProvider.Factory createFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return hq.a_2.b(fragment, delegateFactory);
    }

    public static ViewModelProvider.Factory createInternalFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return hq.a_2.b(fragment, delegateFactory);
    }
}
