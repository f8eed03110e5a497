// Stands for dagger.hilt.android.flags.FragmentGetContextFix (isActivityContext, needsContextFallback, shouldUseFallbackContext = isFragmentGetContextFixDisabled).
package hiltflags;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ActivityContextChecker {
    private ActivityContextChecker() {
    }

    public static boolean isActivityContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean needsContextFallback(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean shouldUseFallbackContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
