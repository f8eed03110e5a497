// Stands for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory (a = newInstance).
package hq;

import java.util.Set;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class b_2 {
    private b_2() {
    }

    public static a_2.c_2 a(Set<String> keySet, gq.e_2 viewModelComponentBuilder) {
        return new a_2.c_2(DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, viewModelComponentBuilder));
    }
}
