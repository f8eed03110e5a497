// Stands for dagger.hilt.android.EntryPointAccessors (a = fromApplication).
package cq;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;

public final class b_2 {
    private b_2() {
    }

    public static <T> T a(Context context, Class<T> entryPoint) {
        return EntryPointAccessors.fromApplication(context, entryPoint);
    }
}
