/*
 * Base class that prepares ThirdChannelShareFragment for Hilt injection. The first call to
 * getComponentManager creates a FragmentComponentManager, whose generated component is cast to
 * ThirdChannelShareInjector and used once to inject the subclass. On attach, initContext wraps the
 * host context and then inject runs. The Activity overload repeats both steps, but the null check
 * and the injected flag turn the repeats into no-ops. getContext and onGetLayoutInflater return
 * the wrapped context rather than the host's.
 */
package com.fensalin.singlite.function.party.dialog.share;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.party.share.ThirdChannelShareInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ThirdChannelShareFragment extends BasicFragment implements GeneratedComponentManager<Object>  {
  /**
   * Written once under componentLock; volatile lets the unlocked first check in
   * getComponentManager see the finished object.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Mirrors the get-context fix flag; true keeps the wrapper available from getContext after the
   * base context is cleared.
   */
  private boolean contextReady;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  protected void inject() {
    if (!injected) {
      // The flag is raised before injectThirdChannel runs, so injection happens at most once even
      // if it throws.
      injected = true;
      ((ThirdChannelShareInjector) generatedComponent()).injectThirdChannel((ThirdChannelShareFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first call here also creates the component manager.
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // The check needs both conditions: no base context and the fix flag enabled.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ThirdChannelShareFragment's view models ask this override for a factory only when the parent
    // fragment supplies none.
    return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views get a wrapper tied to this fragment instead of the inflater's original context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Throws IllegalStateException when an existing wrapper belongs to another activity, which
    // happens if the instance is attached to a new host.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
