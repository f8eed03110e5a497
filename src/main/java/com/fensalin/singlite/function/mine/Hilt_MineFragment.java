/*
 * Sets up Hilt injection for the MineFragment subclass. On attach it wraps the host context and
 * then injects once, using the component from a lazily created FragmentComponentManager.
 * getContext and the layout inflater both hand out wrappers tied to this fragment's component, so
 * code and views created from them can reach it. The injected flag and the check in
 * onAttach(Activity) limit injection to a single attach against one activity.
 */
package com.fensalin.singlite.function.mine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BaseLazyLoadFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that sets up Hilt injection for {@link MineFragment}.
 */
public abstract class Hilt_MineFragment extends BaseLazyLoadFragment implements GeneratedComponentManager {

  /**
   * Lock object used to synchronize component generation.
   */
  private final Object componentLock = new Object();

  /**
   * Context wrapper which associate activity scope context
   */
  private ContextWrapper contextWrapper;

  /**
   * A flag for indicating extra check on context.
   */
  private boolean disableGetContextFix;

  /**
   * Component manager this class uses to inject itself.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * A flag for indicating if this fragment has been injected.
   */
  private boolean injected = false;


  /**
   * Builds the wrapper once from the base context and reads the getContext fix flag from that same
   * context, so both stay fixed for the fragment's life.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking: the volatile field gives a lock-free fast path after creation, and the
   * lock ensures only one manager is ever created.
   */
  public final FragmentComponentManager getComponentManager() {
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
   * Creates the component manager.
   *
   * @return a Component Manager instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment, only once.
   */
  protected void inject() {
    // The flag is set before injecting, so a second attach call returns at once.
    if (!injected) {
      injected =  true;
      MineFragmentInjector inject = (MineFragmentInjector) this.generatedComponent();
      inject.inject((MineFragment) UnsafeCasts.unsafeCast(this))  ;
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the fix is disabled, in which case the stored wrapper
    // keeps being returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around this fragment's component, so view-level
    // injection can reach it.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A retained fragment reattached to a new activity fails here, because the saved wrapper still
    // points at the old activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            ("onAttach called multiple times with different Context! Hilt Fragments should not be retained."));
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both onAttach overloads may run for one attach; the injected flag keeps this to a single
    // injection.
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

}
