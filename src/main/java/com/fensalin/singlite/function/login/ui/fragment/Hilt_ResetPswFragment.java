/*
 * Base for ResetPswFragment, which inject casts this to, wiring it to Dagger Hilt via a
 * FragmentComponentManager. The context wrapper and the single visit call on the component, viewed
 * as ResetPswFragmentListener, both happen during onAttach in that order. Afterwards getContext
 * returns the wrapper, the layout inflater is cloned onto one, and the ViewModel factory is built
 * from this fragment.
 */
package com.fensalin.singlite.function.login.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import contextcheck.ActivityContextChecker;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import login.listener.ResetPswFragmentListener;

import viewmodel.HiltViewModelFactory;

public abstract class Hilt_ResetPswFragment extends BasicFragment implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  /**
   * Private lock used only for creating componentManager, so no outside code can contend on it.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The null check makes later calls from getContext or onAttach no-ops, so the wrapper and the
   * flag below are each computed once.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = ActivityContextChecker.isActivityContext(super.getContext());
    }
  }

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
   * Called from both onAttach overloads; the flag lets only the first call reach visit.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ResetPswFragmentListener) generatedComponent()).visit(((ResetPswFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeContext();
    // If getContext is called before either onAttach, initializeContext builds the wrapper here.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper means this is the first attach; otherwise findActivity must return the same
    // activity or the check fails with the given message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
