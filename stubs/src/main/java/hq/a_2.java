// Stands for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories (a = getActivityFactory, b = getFragmentFactory), and adds the owner's creation extras that the served activity and fragment do not hand to ViewModelProvider.
package hq;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class a_2 {
    private a_2() {
    }

    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return withOwnerExtras(DefaultViewModelFactories.getActivityFactory(activity, delegateFactory), activity, activity,
                activity.getIntent() != null ? activity.getIntent().getExtras() : null);
    }

    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return withOwnerExtras(DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory), fragment, fragment,
                fragment.getArguments());
    }

    /**
     * Hilt's factory reads the SavedStateHandle from the creation extras that activity and fragment 1.5 (and navigation 2.5's back stack entries)
     * hand to ViewModelProvider; the served activity 1.3 and fragment 1.3 hand none, so the owner's
     * extras are added here as those versions add them (and saved-state handles enabled as they do).
     */
    public static <T extends SavedStateRegistryOwner & ViewModelStoreOwner> ViewModelProvider.Factory withOwnerExtras(
            ViewModelProvider.Factory factory, T owner, LifecycleOwner lifecycleOwner, Bundle args) {
        Lifecycle.State state = lifecycleOwner.getLifecycle().getCurrentState();
        if (owner.getSavedStateRegistry().getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
            if (state == Lifecycle.State.INITIALIZED || state == Lifecycle.State.CREATED) {
                SavedStateHandleSupport.enableSavedStateHandles(owner);
            } else {
                // First asked for after onCreate (a lazy view model): 1.5 enabled the handles at attach; the registry is
                // restored by now, so the provider restores at once, as its attacher does on ON_CREATE.
                SavedStateHandlesProvider provider = new SavedStateHandlesProvider(owner.getSavedStateRegistry(), owner);
                owner.getSavedStateRegistry().registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", provider);
                provider.performRestore();
            }
        }
        return new ViewModelProvider.Factory() {
            @Override
            public <V extends ViewModel> V create(Class<V> modelClass) {
                return create(modelClass, CreationExtras.Empty.INSTANCE);
            }

            @Override
            public <V extends ViewModel> V create(Class<V> modelClass, CreationExtras extras) {
                MutableCreationExtras full = new MutableCreationExtras(extras);
                if (full.get(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY) == null) {
                    full.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, owner);
                    full.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, owner);
                    if (args != null) {
                        full.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, args);
                    }
                }
                return factory.create(modelClass, full);
            }
        };
    }
}
