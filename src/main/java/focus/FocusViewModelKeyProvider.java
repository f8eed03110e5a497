/*
 * Returns the view-model key from FocusViewModelName, null-checked for Dagger provision.
 */
package focus;

import dagger.internal.Preconditions;

public final class FocusViewModelKeyProvider {

    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(FocusViewModelName.viewModelName());
    }
}
