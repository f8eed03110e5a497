/*
 * Base activity that injects ReceivedGiftActivity through a Hilt component when its context
 * becomes available. A context-available listener registered in the constructor calls inject. That
 * method obtains the component from a lazily created ActivityComponentManager, casts it to
 * ReceivedGiftInjector and passes this activity. generatedComponent uses the same single manager,
 * and an injected flag means the activity is injected at most once.
 */
package com.fensalin.singlite.function.mine.gift;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReceivedGiftActivity extends BasicActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the lock-free null check in getActivityComponentManager observes a fully built
   * manager; the second check inside the lock avoids creating two.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_ReceivedGiftActivity() {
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
      // Set ahead of the injection call, so any repeat call returns early, including after a
      // failed first attempt.
      injected = true;
      ((ReceivedGiftInjector) generatedComponent()).inject(
          (ReceivedGiftActivity) UnsafeCasts.<ReceivedGiftActivity>unsafeCast(this));
    }
  }
}
