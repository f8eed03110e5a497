/*
 * Base class that connects the hot rooms filter fragment to Hilt and reports its lifecycle to the
 * Sensors Data tracker. On attach it builds a fragment context wrapper once. It then takes the
 * generated component from a lazily created component manager and injects the subclass through
 * HotRoomsFilterFragmentInjector. getContext and the layout inflater hand out that wrapper instead
 * of the raw host context, and the default ViewModel factory is routed through
 * HiltViewModelFactory. The wrapper, check result and injected flag are never reset, so a later
 * onAttach(Activity) with a different activity fails its state check.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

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

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import fragmentcontext.ActivityContextChecker;

import viewmodelfactory.HiltViewModelFactory;

public abstract class Hilt_HotRoomsFilterFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Set on the first ensureContext call and never cleared, so every later attach reuses it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Result of ActivityContextChecker.check on the base context; it stays false until ensureContext
   * first runs.
   */
  private boolean contextCheckResult;

  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before inject runs, so a second onAttach through either overload does not inject
   * again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it.
   */
  Hilt_HotRoomsFilterFragment() {
  }

  /**
   * Does work only while the wrapper is null, so the first attach fixes both the wrapper and the
   * check result.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCheckResult = ActivityContextChecker.check(super.getContext());
    }
  }

  /**
   * Double-checked locking: the unlocked read skips the lock once the manager exists, and the
   * second read under the lock stops two threads from each creating one.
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

  /**
   * Hook used by getComponentManager; because of the null checks under the lock, it runs at most
   * once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects this fragment's dependencies only once.
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((HotRoomsFilterFragmentInjector) generatedComponent()).inject((HotRoomsFilterFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only when the base context is null and the recorded check was false. For
    // example, before any attach both hold, so callers get null instead of a wrapper.
    if (super.getContext() == null && !contextCheckResult) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Gives HiltViewModelFactory this fragment plus the superclass default factory.
    return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is created before injection so it already exists when injected members are set.
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a Hilt wrapper so views inflated here can reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Tracker is notified only after the framework has handled the change.
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override
  @SensorsDataInstrumented
  public void onPause() {
    super.onPause();
    // Pause is reported to the tracker after the superclass runs.
    FragmentTrackHelper.trackFragmentPause(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onResume() {
    super.onResume();
    // Resume is reported to the tracker after the superclass runs.
    FragmentTrackHelper.trackFragmentResume(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The tracker receives the created view and saved state.
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  @Override
  @SensorsDataInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The visibility hint is forwarded to the tracker after being stored by the superclass.
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when an earlier attach built the wrapper for a different
    // activity; on the first attach the wrapper is null, so the check passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }
}
