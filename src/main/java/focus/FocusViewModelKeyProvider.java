package focus;

import lq.d_2;

import yq.a_2;

public final class FocusViewModelKeyProvider implements yq.Provider {

    public static String viewModelKey() {
        // Derived from the name string; changing that string changes the key.
        return d_2.d(FocusViewModelName.viewModelName());
    }
}
