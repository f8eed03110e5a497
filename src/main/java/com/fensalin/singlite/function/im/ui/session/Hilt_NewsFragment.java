/*
 * Connects NewsFragment to Hilt's fragment component using the same pattern as the dialog's base
 * class. Attaching wraps the host context once through ensureContext. It then injects the fragment
 * once, through NewsFragmentListener, from a component manager that is created lazily under a
 * lock. getContext and onGetLayoutInflater expose wrappers around that component, so anything the
 * fragment inflates or looks up resolves through it.
 */
package com.fensalin.singlite.function.im.ui.session;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.callback.NewsFragmentListener;

public abstract class Hilt_NewsFragment extends BasicFragment
  implements GeneratedComponentManager<Object> {
  /**
   * Built on first use by ensureContext and kept afterwards; null before the first attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the cached wrapper after detach. When false, getContext
   * returns null once super.getContext() is null.
   */
  private boolean contextReady;

  /**
   * volatile makes the outer null check in getComponentManager safe to read without holding
   * componentLock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject, because both onAttach overloads call it during attach.
   */
  private boolean injected = false;

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed once, at the moment the wrapper is first built.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Double-checked locking so the component manager is created only once.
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked before delegating, so a nested or repeated call cannot inject again.
      injected = true;
      ((NewsFragmentListener) generatedComponent()).onNewsFragment(
        (NewsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
	if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Returns a clone tied to a component-aware context instead of the plain inflater, so inflated
    // views can reach the fragment's bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Check if this Fragment's host Context is correct.
    ContextWrapper wrappedActivity = contextWrapper;
    // A wrapper from an earlier attach must belong to the same activity. Attaching this fragment
    // to a new activity after a retain throws here.
    Preconditions.checkState(wrappedActivity == null
      || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
