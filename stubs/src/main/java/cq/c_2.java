// Stands for dagger.hilt.android.ViewModelLifecycle.
package cq;

import dagger.hilt.android.ViewModelLifecycle;

public interface c_2 extends ViewModelLifecycle {
    /** The library hands its own ViewModelLifecycle to the builder; this gives it the shrunk type. */
    static c_2 of(ViewModelLifecycle lifecycle) {
        if (lifecycle == null || lifecycle instanceof c_2) {
            return (c_2) lifecycle;
        }
        return new c_2() {
            @Override
            public void addOnClearedListener(dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
                lifecycle.addOnClearedListener(listener);
            }

            @Override
            public void removeOnClearedListener(dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
                lifecycle.removeOnClearedListener(listener);
            }
        };
    }
}
