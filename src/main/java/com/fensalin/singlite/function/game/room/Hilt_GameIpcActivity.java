/*
 * BasicActivity base that gives GameIpcActivity its Hilt component and one-time injection. The
 * constructor adds a context-available listener, the listener calls inject, and inject lazily
 * obtains the component, casts it to GameIpcEntryPoint and injects this activity.
 */
package com.fensalin.singlite.function.game.room;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GameIpcActivity extends BasicActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile together with the lock so lazy creation builds at most one manager per activity.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_GameIpcActivity() {
    super();
    setupInjectionListener();
  }

  /**
   * Protected so a subclass can supply a different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void setupInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hq.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag first means a thrown injection is not retried and later calls return at
      // once.
      injected = true;
      ((GameIpcEntryPoint) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
