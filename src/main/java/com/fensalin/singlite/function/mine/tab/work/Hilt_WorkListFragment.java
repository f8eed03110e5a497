/*
 * Base class for WorkListFragment that adds Hilt injection on top of FeedFragment. Attaching wraps
 * the context once and then injects the fragment through WorkListInjector.injectWorkListFragment
 * at most once. The component for that comes from a lazily created FragmentComponentManager.
 * getContext and the layout inflater return wrapped contexts.
 */
package com.fensalin.singlite.function.mine.tab.work;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.function.squre.comm.FeedFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.work.WorkListInjector;

public abstract class Hilt_WorkListFragment extends FeedFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext returns the wrapper even after super.getContext() becomes null; it
   * starts false, so an unattached fragment gets null.
   */
  private boolean contextInjected;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards against double injection, since both onAttach overloads end in inject.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Create the ComponentManager lazily.
    if (componentManager == null) {
      // The volatile field is read first without the lock, then checked again inside it, so two
      // racing threads create only one manager.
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
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * injected is marked before the component is called, so a failed or reentrant injection is not
   * repeated. The runtime type must be WorkListFragment, or the cast fails.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WorkListInjector) generatedComponent()).injectWorkListFragment((WorkListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context built from this inflater and this fragment rather than the
    // plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws when the fragment is attached again to a different activity than the one its first
    // wrapper belongs to.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
