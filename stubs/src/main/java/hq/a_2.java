// Stands for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories (a = getActivityFactory, b = getFragmentFactory, a_3 = its entry point, c_2 = InternalFactoryFactory).
package hq;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class a_2 {
    private a_2() {
    }

    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    /** The activity and fragment entry point: a() = getHiltInternalFactoryFactory(). */
    public interface a_3 extends DefaultViewModelFactories.ActivityEntryPoint, DefaultViewModelFactories.FragmentEntryPoint {
        c_2 a();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return a().factory;
        }
    }

    /** Holds the real InternalFactoryFactory (final in the library). */
    public static final class c_2 {
        final DefaultViewModelFactories.InternalFactoryFactory factory;

        c_2(DefaultViewModelFactories.InternalFactoryFactory factory) {
            this.factory = factory;
        }
    }
}
