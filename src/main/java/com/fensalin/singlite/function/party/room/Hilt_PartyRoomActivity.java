/*
 * Connects PartyRoomActivity to Hilt's activity component. The constructor registers a
 * context-available listener, and that listener calls injectIfNeeded. injectIfNeeded takes the
 * component from a lazily created manager and injects the activity at most once. The default
 * ViewModel factory is passed through HiltViewModelFactory together with this activity.
 */
package com.fensalin.singlite.function.party.room;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelFactory;

public abstract class Hilt_PartyRoomActivity extends BasicActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Registering in the constructor puts the listener in place before any context becomes
   * available.
   */
  Hilt_PartyRoomActivity() {
    super();
    registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Injection waits for this callback instead of running in the constructor; the injected
        // flag makes a repeated callback harmless.
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking over the volatile field, so racing first calls build only one
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the behavior of the component manager
   * that is returned from {@link #getComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    // Set before the injector call, so a repeated call, even after a failed injection, does
    // nothing.
    if (!injected) {
      injected = true;
      ((PartyRoomActivityInjector) generatedComponent()).inject(((PartyRoomActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
