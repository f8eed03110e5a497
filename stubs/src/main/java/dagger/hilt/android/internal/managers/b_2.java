// Stands for dagger.hilt.android.internal.managers.ViewComponentManager (d_2 = ViewWithFragmentComponentBuilderEntryPoint, e0 = viewWithFragmentComponentBuilder).
package dagger.hilt.android.internal.managers;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

public final class b_2 {
    private b_2() {
    }

    public interface d_2 extends ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
        ViewWithFragmentComponentBuilder e0();

        @Override
        default ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return e0();
        }
    }
}
