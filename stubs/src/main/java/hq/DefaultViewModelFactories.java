// Stands for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories under its shrunk member b = getFragmentFactory.
package hq;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {
    }

    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return hq.a_2.b(fragment, delegateFactory);
    }
}
