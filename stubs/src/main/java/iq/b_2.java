// Stands for dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory (a = provideContext).
package iq;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class b_2 {
    private b_2() {
    }

    public static Context a(a_2 instance) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(instance.module);
    }
}
