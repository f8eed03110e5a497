package com.fensalin.singlite.function.mine;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fensalin.singlite.deprecate.base.BasicActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that sets up Hilt injection for {@link MineActivity}.
 */
public abstract class Hilt_MineActivity extends BasicActivity implements GeneratedComponentManager {

  /**
   * Lock object used to synchronize component generation.
   */
  private final Object componentLock = new Object();

  /**
   * Component manager this class uses to inject itself.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A flag for indicating if this activity has been injected.
   */
  private boolean injected = false;


  /**
   * The listener is registered in the constructor so that injection runs as soon as a context
   * becomes available.
   */
  Hilt_MineActivity() {
    registerInjectionListener();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Registers a listener that injects this activity once its context is available.
   */
  private void registerInjectionListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hq.a_2.a(this, super.getDefaultViewModelProviderFactory() );
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking; the volatile field makes a manager created by one thread visible
      // to the others.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   *
   * @return a Component Manager instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity, only once.
   */
  protected void inject() {
    // The flag makes repeated calls no-ops, so the activity is injected at most once.
    if (!injected) {
      injected =  true;
      MineActivityInjector inject = (MineActivityInjector) this.generatedComponent();
      inject.inject((MineActivity) UnsafeCasts.unsafeCast(this))  ;
    }
  }

}
