// Stands for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories (getFragmentFactory = getFragmentFactory).
package hiltlifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class HiltViewModelFactory {
    private HiltViewModelFactory() {
    }

    /**
     * Unlike Hilt's own method, this goes through hq.a_2, which adds the fragment's creation
     * extras.
     */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return hq.a_2.b(fragment, delegateFactory);
    }
}
