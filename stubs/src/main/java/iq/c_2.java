// Stands for dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory (a = provideApplication).
package iq;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

public final class c_2 {
    private c_2() {
    }

    public static Application a(a_2 instance) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(instance.module);
    }
}
