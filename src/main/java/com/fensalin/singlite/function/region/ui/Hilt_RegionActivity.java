/*
 * Base for RegionActivity that injects it from a Dagger Hilt activity component. The constructor
 * registers a context-available listener, so injection is triggered by the activity lifecycle
 * rather than by subclass code. inject casts the component to RegionActivityInjector and runs at
 * most once. The component manager is built lazily under a lock and backs generatedComponent.
 */
package com.fensalin.singlite.function.region.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RegionActivity extends BasicActivity implements
    GeneratedComponentManager<Object> {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected  = false;

  /**
   * Package-private, so the subclass has to live in this package. The listener must be added here,
   * before the activity receives its context.
   */
  Hilt_RegionActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hq.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field, so only the first caller creates the manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag is set first, so any further context callback skips a second injection.
    if (!injected) {
      injected = true;
      ((RegionActivityInjector) generatedComponent())
          .inject((RegionActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
