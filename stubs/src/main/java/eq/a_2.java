// Stands for dagger.hilt.android.flags.FragmentGetContextFix (shrunk: a = isFragmentGetContextFixDisabled).
package eq;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
