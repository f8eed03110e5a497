// Stands for dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.LifecycleModule (a = provideActivityRetainedLifecycle).
package dagger.hilt.android.internal.managers;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class c_2 {
    private c_2() {
    }

    /**
     * Hilt returns the RetainedLifecycleImpl itself; this stub returns a wrapper, so a cast to
     * RetainedLifecycleImpl throws until unwrap is called.
     */
    public static ActivityRetainedLifecycle a() {
        return new Lifecycle();
    }

    /** The library's retained lifecycle, under the shrunk type; the library reads the real one back. */
    public static final class Lifecycle implements ActivityRetainedLifecycle {
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        public ActivityRetainedLifecycle unwrap() {
            return lifecycle;
        }

        @Override
        public void addOnClearedListener(dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
            lifecycle.addOnClearedListener(listener);
        }

        @Override
        public void removeOnClearedListener(dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
            lifecycle.removeOnClearedListener(listener);
        }
    }
}
