/*
 * Connects ConversationDialog to Hilt's fragment component. On attach, ensureContext wraps the
 * host context once. inject then asks the fragment component, created lazily by
 * getComponentManager, to inject this instance through ConversationDialogListener, and a flag
 * limits this to a single run. getContext and onGetLayoutInflater hand out component-aware
 * wrappers, so lookups and inflated views inside the dialog resolve through its component.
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

import app.ui.callback.ConversationDialogListener;

public abstract class Hilt_ConversationDialog extends BasicFragment
  implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach. After that it is built once by ensureContext and reused for the
   * life of the instance.
   */
  private ContextWrapper contextWrapper;

  /**
   * Decides what getContext returns after detach. With super.getContext() null, a false value
   * makes getContext return null, and a true value makes it keep returning the cached wrapper.
   */
  private boolean contextReady;

  /**
   * volatile so the unsynchronized first read in getComponentManager never sees a partly
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject, so without this flag the instance could be injected twice
   * in one attach.
   */
  private boolean injected = false;

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only once, together with the wrapper, so later context changes do not alter it.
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
      // The flag is set before the injection call, so a re-entrant inject does nothing.
      injected = true;
      ((ConversationDialogListener) generatedComponent()).onConversationDialog(
        (ConversationDialog) UnsafeCasts.unsafeCast(this));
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
    // Cloning the inflater with a component wrapper means views inflated through it see this
    // fragment's component, not just the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Check if this Fragment's host Context is correct.
    ContextWrapper wrappedActivity = contextWrapper;
    // If a wrapper already exists, it must point at the activity now attaching. A fragment
    // reattached to a different activity fails here with an IllegalStateException, because its
    // cached wrapper still refers to the old one.
    Preconditions.checkState(wrappedActivity == null
      || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
