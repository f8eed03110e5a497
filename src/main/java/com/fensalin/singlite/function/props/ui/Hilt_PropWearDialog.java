/*
 * Injects PropWearDialog's members through PropWearDialogInjector when it attaches to a host. The
 * component manager is created once and shared by generatedComponent() and inject(). Attaching
 * wraps the host context with this fragment through FragmentComponentManager; getContext() hands
 * out that wrapper, and onGetLayoutInflater() clones the inflater around a similar one. The
 * default ViewModel factory goes through hq.a_2.b.
 */
package com.fensalin.singlite.function.props.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PropWearDialog extends BasicFragment implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Created on the first attach and never replaced; the state check in onAttach(Activity) depends
   * on it still pointing at the first host.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from the host context when the wrapper is built, and consulted by getContext() while
   * detached.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * Creates a new component manager that can be accessed in a thread safe way in
   * {@link #componentManager()}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // Only callers that see null lock and re-check, so concurrent first calls still create one
    // manager.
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      // The flag flips before injection runs, so the two onAttach overloads together inject once.
      injected = true;
      ((PropWearDialogInjector) generatedComponent()).inject((PropWearDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host and the flag clear this yields null; with the flag set it returns the wrapper
    // left from the last attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // Calling super first makes super.getContext() non-null before initializeContext() wraps it.
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the original inflater unchanged and gives inflated views the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Re-attaching to a different activity while holding the old wrapper fails this check rather
    // than injecting against a stale host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
