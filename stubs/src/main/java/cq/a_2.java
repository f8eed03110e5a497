// Stands for dagger.hilt.android.ActivityRetainedLifecycle.
package cq;

public interface a_2 extends dagger.hilt.android.ActivityRetainedLifecycle {
}
