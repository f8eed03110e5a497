/*
 * Base class for TimIMChatActivity that performs Hilt injection once a context exists. The
 * constructor registers a context-available listener, which fires inside
 * ComponentActivity.onCreate. That means injected fields are not yet set while readIntent and
 * applyTheme run before super.onCreate. inject casts the lazily created component to
 * ChatActivityInjector, and the injected flag prevents a repeat.
 */
package com.fensalin.singlite.function.im.ui.chat;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class Hilt_TimIMChatActivity extends BasicActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_TimIMChatActivity() {


        // Must be registered in the constructor, before onCreate dispatches context availability.
        initContextListener();
    }

    private void initContextListener() {

        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });

    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hq.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking with a volatile field, so only one manager is ever created.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the injection call, so a second context-available dispatch does nothing.
            injected = true;
            ((ChatActivityInjector) generatedComponent()).inject((TimIMChatActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
