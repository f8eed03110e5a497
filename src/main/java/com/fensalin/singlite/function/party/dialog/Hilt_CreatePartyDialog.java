/*
 * Serves as the base class of CreatePartyDialog and hooks it into Hilt's fragment injection. On
 * attach it wraps the host context and lazily constructs a FragmentComponentManager. The resulting
 * component, cast to CreatePartyDialogBinder, binds this fragment. getContext and
 * onGetLayoutInflater both supply Hilt context wrappers, so lookups made through the fragment
 * reach its component. The injected flag confines binding to one run even if both onAttach
 * overloads execute.
 */
package com.fensalin.singlite.function.party.dialog;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.oblerex.effect.CreatePartyDialogBinder;

public abstract class Hilt_CreatePartyDialog extends BasicFragment implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean isHiltContext;

  private boolean injected = false;

  /**
   * Builds the wrapper a single time from the base context, and records the FragmentGetContextFix
   * flag at the same moment.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field makes the published manager visible to other
    // threads, and the lock keeps createComponentManager to one call.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Null comes back only when there is no base context and the flag is false; otherwise it
    // returns the cached wrapper, built if needed.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Prevents a second bind when both onAttach overloads run.
    if (!injected) {
      injected = true;
      ((CreatePartyDialogBinder) generatedComponent()).bind((CreatePartyDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if an existing wrapper belongs to a different activity, meaning the fragment was
    // attached to a new host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater into a new wrapper bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
