package com.fensalin.singlite;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The retained activity component: Hilt's ActivityRetainedComponentManager keeps one per activity
 * across configuration changes and asks it for activity builders and for its lifecycle.
 */
public abstract class ActivityRetainedComponent implements GeneratedComponent,
        dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public abstract ActivityRetainedLifecycle a();

    public abstract ActivityComponentBuilder b();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return b();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The manager dispatches onCleared on the library's own lifecycle object.
        return ((dagger.hilt.android.internal.managers.c_2.Lifecycle) a()).unwrap();
    }
}
