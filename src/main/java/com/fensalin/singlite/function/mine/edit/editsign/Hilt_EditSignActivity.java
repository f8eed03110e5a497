/*
 * Base activity that injects EditSignActivity through a Hilt component when its context becomes
 * available. The constructor adds a context-available listener whose only job is to call inject.
 * inject fetches the component from a lazily created ActivityComponentManager, casts it to
 * EditSignInjector and hands it this activity. The manager is built once and shared with
 * generatedComponent, and a flag stops injection from running twice.
 */
package com.fensalin.singlite.function.mine.edit.editsign;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditSignActivity extends BasicActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the first, unlocked null check in getActivityComponentManager sees a fully
   * constructed manager; the locked recheck prevents a duplicate.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_EditSignActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }});
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hq.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Inject the Activity if it has not already been injected.
   */
  protected void inject() {
    if (!injected) {
      // Flipped before injecting, so later calls are no-ops even if the first injection failed
      // partway.
      injected = true;
      ((EditSignInjector) generatedComponent()).inject(
          (EditSignActivity) UnsafeCasts.<EditSignActivity>unsafeCast(this));
    }
  }
}
