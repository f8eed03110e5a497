// Stands for dagger.hilt.android.flags.FragmentGetContextFix (isContextDerived = isFragmentGetContextFixDisabled).
package flags;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ActivityContextChecker {
    private ActivityContextChecker() {
    }

    public static boolean isContextDerived(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
