/*
 * Base activity that injects EditNickActivity through a Hilt component once its context becomes
 * available. The constructor registers a context-available listener that calls inject. inject asks
 * the lazily built ActivityComponentManager for the component, casts it to EditNickInjector and
 * passes this activity in. generatedComponent and inject share that one manager, and a boolean
 * flag keeps injection to a single run.
 */
package com.fensalin.singlite.function.mine.edit.editnick;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditNickActivity extends BasicActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check in getActivityComponentManager sees a fully built manager;
   * the second check under the lock stops two threads from each creating one.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_EditNickActivity() {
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
      // Set before the injection call, so a repeated call does nothing, even if the first
      // injection threw.
      injected = true;
      ((EditNickInjector) generatedComponent()).inject(
          (EditNickActivity) UnsafeCasts.<EditNickActivity>unsafeCast(this));
    }
  }
}
