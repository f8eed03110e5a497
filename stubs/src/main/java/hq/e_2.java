// Stands for dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ActivityCreatorEntryPoint (m = getViewModelKeys, I = getViewModelComponentBuilder).
package hq;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.ActivityCreatorEntryPointAccess;

public interface e_2 extends ActivityCreatorEntryPointAccess {
    Set<String> m();

    gq.e_2 I();

    @Override
    default Set<String> getViewModelKeys() {
        return m();
    }

    @Override
    default ViewModelComponentBuilder getViewModelComponentBuilder() {
        return I();
    }
}
