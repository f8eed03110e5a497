/*
 * Base for GlobalSearchActivity that hooks it to a Dagger Hilt activity component. A
 * context-available listener added in the constructor calls inject, which casts the component to
 * GlobalSearchCallback and passes the activity to attachActivity once. The component manager is
 * created lazily, and generatedComponent and inject share it.
 */
package com.fensalin.singlite.function.search.ui.global;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Package-private, so only classes in this package can extend it.
 */
abstract class Hilt_GlobalSearchActivity extends BasicActivity
    implements GeneratedComponentManager<Object> {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The listener has to be registered during construction, before the activity gets its context.
   */
  Hilt_GlobalSearchActivity() {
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
    return hq.a_2
        .a(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field: the first caller builds the manager, and later
    // callers skip the lock.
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
    // The flag is set before the callback, so repeated context callbacks do not call
    // attachActivity again.
    if (!injected) {
      injected = true;
      ((GlobalSearchCallback) generatedComponent())
          .attachActivity((GlobalSearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
