// Stands for dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ActivityCreatorEntryPoint (m = getViewModelKeys, I = getViewModelComponentBuilder).
package hq;

import java.util.Set;

public interface e_2 {
    Set<String> m();

    gq.e_2 I();
}
