/*
 * Injects the gallery activity's dependencies as soon as a context is available. The constructor
 * registers a listener that calls injectActivity. That method gets the component through a lazily
 * built ActivityComponentManager, casts it to PictureGalleryInjector and passes the activity in.
 */
package com.fensalin.singlite.function.squre.comm;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hq.a_2;

public abstract class Hilt_PictureGalleryActivity extends BasicActivity
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so repeated context callbacks inject at most once.
   */
  private boolean injected = false;

  Hilt_PictureGalleryActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Checks, locks, then checks again, so concurrent first callers create a single manager and
   * later calls skip the lock.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((PictureGalleryInjector) generatedComponent())
          .inject((PictureGalleryActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
