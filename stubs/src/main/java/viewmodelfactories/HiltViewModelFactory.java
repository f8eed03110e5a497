// Stands for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories (createActivityFactory = getActivityFactory, createFragmentFactory = getFragmentFactory).
package viewmodelfactories;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class HiltViewModelFactory {
    private HiltViewModelFactory() {
    }

    public static ViewModelProvider.Factory createActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return hq.a_2.a(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory createFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return hq.a_2.b(fragment, delegateFactory);
    }
}
