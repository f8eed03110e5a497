package com.fensalin.singlite.function.mine.tab.album;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AlbumActivity. Members are injected through the component that generatedComponent() returns.
 */
public abstract class Hilt_AlbumActivity extends BasicActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected;

  Hilt_AlbumActivity() {
    injected = false;
    initInjection();
  }

  private void initInjection() {
    // The listener is registered in the constructor, so injection runs once a Context is
    // available, not during construction.
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          Hilt_AlbumActivity.this.inject();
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

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field makes the unlocked read see a fully built
    // manager, so only one is created.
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
   * Creates a new component manager that can be accessed in a thread safe way in
   * {@link #componentManager()}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag turns repeat callbacks into no-ops, so members are injected once.
    if (!injected) {
      injected = true;
      ((com.fensalin.singlite.ActivityComponent) generatedComponent()).injectAlbumActivity((AlbumActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
