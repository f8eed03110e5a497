/*
 * Fragment base that wraps its Context with a FragmentComponentManager wrapper and, on first
 * attach, calls AnonymousModeInjector.bindFragment on the component it gets by casting itself to
 * GeneratedComponentManager. Both onAttach overloads build the wrapper first and then inject. The
 * injected flag limits binding to one call per instance. getContext and onGetLayoutInflater both
 * hand out contexts wrapped around this fragment rather than the host's raw context.
 */
package com.fensalin.singlite.function.party.room.anonymous;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fensalin.singlite.function.party.room.BaseModeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.party.state.AnonymousModeInjector;

public abstract class Hilt_AnonymousModeFragment extends BaseModeFragment {
    /**
     * Built once, from the first attach context, and never reset afterwards.
     */
    private ContextWrapper contextWrapper;

    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first built, so later attaches do not refresh it.
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private boolean hasContext;

    // Called from onAttach
    @Override protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((AnonymousModeInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).bindFragment(
                    (AnonymousModeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context, this returns null unless the fix flag was found disabled. The flag
        // is only set together with the wrapper, so in that case the wrapper made at attach is
        // returned.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a context wrapped around this fragment, not the
        // bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a later attach comes from a different activity than
        // the one the existing wrapper belongs to.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        injectIfNeeded();
    }
}
