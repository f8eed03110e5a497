// Stands for dagger.hilt.android.flags.FragmentGetContextFix under its shrunk member a = isFragmentGetContextFixDisabled.
package eq;

import android.content.Context;

public final class FragmentGetContextFix {
    private FragmentGetContextFix() {
    }

    public static boolean a(Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
