/*
 * Base class for InformationFragment that wires Hilt injection into the fragment lifecycle. On
 * attach it builds one context wrapper from the host context. It then injects the fragment once,
 * through the component taken from a FragmentComponentManager that is created lazily. getContext
 * and onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views see the
 * fragment's component. The injected flag keeps the two onAttach overloads from injecting twice.
 */
package com.fensalin.singlite.function.im.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BaseLazyLoadFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.im.inject.InformationFragmentInjector;

public abstract class Hilt_InformationFragment extends BaseLazyLoadFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;
    /**
     * volatile together with componentManagerLock gives double-checked lazy creation. Another
     * thread then sees either null or a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once the host context is gone, this returns null. If the flag read in initContext is
        // set, it returns the wrapper built earlier instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContext() {
        // The wrapper is built only once. The fix flag is read from the same host context at that
        // moment.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock ensures only one thread creates the manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        // The flag is set before injecting, so a later onAttach call (either overload) skips
        // injection.
        if (!injected) {
            injected = true;
            ((InformationFragmentInjector) generatedComponent()).injectInformationFragment((InformationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context, so views inflated by this fragment carry
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast if the fragment is attached again to a different activity, because the
        // wrapper from the first attach would still point at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
