// Stands for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories (getActivityFactory = getActivityFactory).
package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return hq.a_2.a(activity, delegateFactory);
    }
}
