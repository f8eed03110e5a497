/*
 * Base fragment that hooks a party task dialog into Hilt: a lazily created component manager
 * supplies the component, the fragment's context and layout inflater are wrapped so lookups reach
 * it, and the fragment is injected when attached. Each onAttach overload runs ensureContextWrapper
 * before inject, and inject reaches the component through generatedComponent, which creates the
 * manager on first use.
 */
package com.fensalin.singlite.function.party.dialog.reward;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.party.callback.PartyTaskDialogListener;

public abstract class Hilt_PartyTaskDialog extends BasicFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean isContextChecked;
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * The flag is computed in the same branch as the wrapper, so it is fixed at first creation;
     * once the wrapper exists, neither field changes for this instance.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The manager is created at most once: the volatile field makes a published instance visible
     * without locking, and the recheck inside the lock keeps a second thread from replacing it.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before the binding call and checked first, so whichever onAttach overload
     * runs second in the same attach does nothing.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((PartyTaskDialogListener) generatedComponent()).onPartyTask(UnsafeCasts.<PartyTaskDialog>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, only hand out the wrapper when the get-context fix is disabled
        if (super.getContext() == null && !isContextChecked) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // The returned inflater carries a wrapper bound to this fragment, so views it inflates
        // resolve the fragment-scoped context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Captured before ensureContextWrapper so the check sees any wrapper from an earlier
        // attach; a null wrapper means first attach and always passes.
        ContextWrapper contextWrapper = this.contextWrapper;
        
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private boolean injected = false;

}
