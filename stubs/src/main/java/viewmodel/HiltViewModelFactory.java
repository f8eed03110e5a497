// Stands for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories (getActivityFactory = getActivityFactory, createFactory = getFragmentFactory, forFragment = getFragmentFactory, getFragmentFactory = getFragmentFactory).
package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class HiltViewModelFactory {
    private HiltViewModelFactory() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return hq.a_2.a(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory createFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return hq.a_2.b(fragment, delegateFactory);
    }

    public static ViewModelProvider.Factory forFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return hq.a_2.b(fragment, delegateFactory);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return hq.a_2.b(fragment, delegateFactory);
    }
}
