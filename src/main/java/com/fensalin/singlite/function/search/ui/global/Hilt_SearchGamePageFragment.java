/*
 * Base for SearchGamePageFragment, built on the lazy-load fragment, that connects it to a Dagger
 * Hilt fragment component. Attaching wraps the host context once, and inject then casts the
 * component to SearchGamePageCallback and passes the fragment to onGamePageReady. The component
 * manager is built lazily under a lock for both inject and generatedComponent. getContext and
 * onGetLayoutInflater supply the wrapped context. Both onAttach overloads wrap and then inject,
 * with a flag that limits injection to one call.
 */
package com.fensalin.singlite.function.search.ui.global;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicLazyLoadFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchGamePageFragment extends BasicLazyLoadFragment
    implements GeneratedComponentManager<Object> {
  /**
   * The ContextWrapper for this component
   */
  private ContextWrapper componentContext;

  /**
   * Volatile, so the unlocked read in componentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected;

  /**
   * Set on the first wrap. While false, getContext returns null when no host context is present.
   */
  private boolean disableGetContextFix;

  private void initializeContext() {
    // Only the first call builds the wrapper, and nothing resets it, so it stays tied to the first
    // host. onAttach(Activity) rejects a different activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The outer check skips locking once the manager is set; the inner check keeps creation to a
    // single thread.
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
   * Creates a new component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Set before onGamePageReady runs, so the second attach overload or a reattach does not call
    // it again.
    if (!injected) {
      injected = true;
      ((SearchGamePageCallback) generatedComponent())
          .onGamePageReady((SearchGamePageFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: detached, super.getContext() is null. A false flag yields null; a true flag returns
    // the wrapper kept from the last attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrap, then inject. Both do nothing if onAttach(Activity) already handled them inside
    // super.onAttach.
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a context wrapped for this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException if an existing wrapper belongs to another activity, because the
    // stored wrapper would keep referring to it.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
