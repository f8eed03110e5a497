/*
 * Injects a MyPackActivity's dependencies through Hilt as soon as the activity's context becomes
 * available. The constructor registers a context-available listener whose only action is inject(),
 * which casts the generated component to MyPackActivityInjector and hands it this activity. The
 * component manager behind generatedComponent() is created lazily on first use and then reused,
 * and the injected flag limits injection to a single run per instance.
 */
package com.fensalin.singlite.function.gift.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyPackActivity extends BasicActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null check in getComponentManager sees a manager fully built by
   * another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_MyPackActivity() {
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
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hq.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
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
    // Set before injecting so that a repeated context-available callback cannot inject a second
    // time.
    if (!injected) {
      injected = true;
      ((MyPackActivityInjector) generatedComponent())
          .inject((MyPackActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
