/*
 * Base activity that wires field injection into EditDataActivity. The constructor registers a
 * context-available listener, and that listener triggers inject. inject casts the component to
 * EditDataInjector and passes this instance to it. The component manager is built lazily, at most
 * once, under componentLock, and view models are created by a Hilt factory wrapping the default
 * factory.
 */
package com.fensalin.singlite.function.mine.edit;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import viewmodelfactories.HiltViewModelFactory;

public abstract class Hilt_EditDataActivity extends BasicActivity implements GeneratedComponentManager {
  /**
   * Volatile so a manager published by the double-checked block below is seen fully built by other
   * threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject so members are injected at most once.
   */
  private boolean injected = false;

  Hilt_EditDataActivity() {
    super();
    setupInjection();
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Flag is set first so a reentrant call skips injection.
      injected = true;
      ((EditDataInjector) generatedComponent()).inject((EditDataActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
