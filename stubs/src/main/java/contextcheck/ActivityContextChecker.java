// Stands for dagger.hilt.android.flags.FragmentGetContextFix (check, isActivityContext = isFragmentGetContextFixDisabled).
package contextcheck;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ActivityContextChecker {
    private ActivityContextChecker() {
    }

    public static boolean check(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isActivityContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
