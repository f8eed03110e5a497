/*
 * Base picture-source dialog fragment that injects EditHeadDialogFragment by passing it to
 * onHeadEditRequested on the component, cast to EditHeadListener. Each onAttach overload builds a
 * context wrapper once, then injects, and the Activity overload first checks that any earlier
 * wrapper belongs to the same activity. getContext returns that wrapper, and the layout inflater
 * is cloned into a wrapped context. The component manager is created lazily under a lock. View
 * models come from a Hilt factory over the default one.
 */
package com.fensalin.singlite.function.mine.edit.edithead;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.function.common.functionmodule.selectpic.SelectPicDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import contextcheck.ActivityContextChecker;

import viewmodelfactories.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.mine.edit.EditHeadListener;

public abstract class Hilt_EditHeadDialogFragment extends SelectPicDialogFragment implements GeneratedComponentManager {
  /**
   * Null before the first attach, then reused for the fragment's lifetime.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set when the base context is an activity; keeps getContext returning the wrapper after the
   * base context turns null.
   */
  private boolean disableGetContextFallback;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Ensures onHeadEditRequested is reached at most once across both onAttach overloads.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFallback = ActivityContextChecker.isActivityContext(super.getContext());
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
      injected = true;
      ((EditHeadListener) generatedComponent()).onHeadEditRequested((EditHeadDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // An unattached fragment reports no context unless the fallback was disabled.
    if (super.getContext() == null && !disableGetContextFallback) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
    // Inflated views receive a context wrapper bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when a fragment already wrapped for one activity is attached to another.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
