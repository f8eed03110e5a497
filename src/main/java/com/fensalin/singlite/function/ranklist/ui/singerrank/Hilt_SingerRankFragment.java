/*
 * Base fragment that connects SingerRankFragment to Hilt injection and to FragmentTrackHelper
 * event tracking. On attach it builds one component context wrapper from the host context, then
 * injects the fragment's members once through a FragmentComponentManager that is created lazily.
 * getContext and the layout inflater hand out that wrapper instead of the raw host context.
 * Lifecycle and visibility callbacks call the superclass first and then report to
 * FragmentTrackHelper.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SingerRankFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Built once on first attach and reused afterwards; onAttach(Activity) relies on it to detect a
   * reattach to a different activity.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the base context only when the wrapper is built; until then it stays false, so
   * getContext returns null while detached.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the double-checked creation in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_SingerRankFragment() {}

  /** Creates the component context wrapper once, from the fragment's base context. */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the {@link FragmentComponentManager} for this fragment, creating it once under a lock.
   * Otherwise, {@link #generatedComponent()} should be used.
   */
  public final FragmentComponentManager getComponentManager() {
    // The unlocked check skips the lock once the manager exists; the second check inside the lock
    // stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the ComponentManager. This can be overridden. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Lazy-injection pattern of Fragments. */
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a later attach, or the second onAttach overload that also calls
      // this method, does not inject again.
      injected = true;
      ((SingerRankFragmentInjector) generatedComponent()).inject((SingerRankFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When detached with the fix enabled, this reports no context rather than building a wrapper
    // around a missing base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a component context wrapper, so views inflated through it get that wrapper
    // as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

  @Override
  @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

  @Override
  @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

  @Override
  @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

  @Override
  @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
        // A stored wrapper must belong to the same activity; reattaching to another activity fails
        // here because the wrapper is never rebuilt.
        Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }
}
