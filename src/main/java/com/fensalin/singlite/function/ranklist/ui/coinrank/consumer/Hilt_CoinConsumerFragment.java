/*
 * Hilt base for the coin consumer fragment, built on BaseLazyLoadFragment. The first attach
 * creates a fragment context wrapper, then injects the subclass through
 * CoinConsumerFragmentInjector, using a component taken from a lazily created manager. getContext,
 * the layout inflater and the default ViewModel factory all go through Hilt. A later
 * onAttach(Activity) with a different activity fails its state check.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BaseLazyLoadFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import fragmentcontext.ActivityContextChecker;

import viewmodelfactory.HiltViewModelFactory;

public abstract class Hilt_CoinConsumerFragment extends BaseLazyLoadFragment implements GeneratedComponentManager {
  /**
   * Created once by ensureContext and never cleared.
   */
  private ContextWrapper contextWrapper;

  /**
   * Stays false until ensureContext stores ActivityContextChecker's result for the base context.
   */
  private boolean contextCheckResult;

  /**
   * Volatile so the double-checked creation below publishes a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injection so repeated attaches inject only once.
   */
  private boolean injected = false;

  /**
   * Does nothing once a wrapper exists, so the first attach's context wins.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCheckResult = ActivityContextChecker.check(super.getContext());
    }
  }

  /**
   * The lock is taken only while the manager is null; the second null check stops two threads from
   * both creating one.
   */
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

  // Injects this fragment's dependencies only once.
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((CoinConsumerFragmentInjector) generatedComponent()).inject((CoinConsumerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null only when the base context is null and the stored check was false, as happens before
    // any attach.
    if (super.getContext() == null && !contextCheckResult) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // HiltViewModelFactory receives this fragment and the superclass default factory.
    return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is created before injection so it exists when injected members are set.
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the Hilt wrapper, so they can reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if an existing wrapper belongs to another activity; it passes
    // on first attach.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }
}
