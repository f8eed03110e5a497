// Stands for dagger.hilt.android.flags.FragmentGetContextFix (isGetContextFixDisabled = isFragmentGetContextFixDisabled).
package contextfix;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ActivityContextChecker {
    private ActivityContextChecker() {
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
