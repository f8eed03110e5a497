/*
 * Adds Hilt injection to the recommend feed fragment by binding it to its generated component. The
 * first attach caches a wrapper around the host context. The component manager is built lazily
 * under a lock. getContext and onGetLayoutInflater return wrappers tied to this fragment so that
 * lookups reach the component. Because the wrapper is cached for the fragment's life, later
 * attaches must come from the same activity.
 */
package com.fensalin.singlite.function.squre.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.function.squre.comm.FeedFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import recommend.RecommendFragmentCallback;

public abstract class Hilt_RecommendFragment extends FeedFragment implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    /**
     * Set when initContextWrapper first runs and false before that, so getContext yields null for
     * an unattached fragment.
     */
    private boolean disableGetContextFix;
    /**
     * Declared volatile so the lock-free read in getComponentManager never sees a partly
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initContextWrapper() {
        // Builds the wrapper only once per instance; a second attach reuses it, which the activity
        // check in onAttach(Activity) guards.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the first test avoids locking once the field is set, the second
        // keeps racing threads from each calling createComponentManager.
        if (this.componentManager == null) {
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public Context getContext() {
        // Once detached, report no context unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // When the flag is true, a detached fragment still gets the wrapper from its first attach
        // instead of null.
        initContextWrapper();
        return this.contextWrapper;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // inject is reached from both onAttach overloads, so this flag keeps attachFragment to a
        // single call per instance.
        if (!injected) {
            // The component must implement RecommendFragmentCallback, and the cast throws
            // ClassCastException if this object is not a RecommendFragment.
            injected = true;
            ((RecommendFragmentCallback) generatedComponent()).attachFragment((RecommendFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapped context instead of being altered, so views
        // inflated for this fragment resolve through its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach passes only if the cached wrapper leads to this same activity; a
        // different activity fails, since the wrapper is never replaced.
        Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
