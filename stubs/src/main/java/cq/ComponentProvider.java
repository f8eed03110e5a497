// Stands for dagger.hilt.android.EntryPointAccessors under the name ComponentProvider (get = fromApplication).
package cq;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;

public final class ComponentProvider {
    private ComponentProvider() {
    }

    public static <T> T get(Context context, Class<T> entryPoint) {
        return EntryPointAccessors.fromApplication(context, entryPoint);
    }
}
