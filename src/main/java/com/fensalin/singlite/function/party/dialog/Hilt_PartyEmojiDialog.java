/*
 * Adds Hilt injection to the PartyEmojiDialog fragment. Either onAttach overload lets the
 * superclass attach first, then builds one context wrapper around the host context and injects
 * once through the PartyEmojiDialogBinder taken from the lazily created component manager.
 * getContext and the layout inflater hand out wrapped contexts, so callers and inflated views
 * reach that same component.
 */
package com.fensalin.singlite.function.party.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hiltflags.ActivityContextChecker;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.oblerex.effect.PartyEmojiDialogBinder;

/**
 * Hilt base of {@link PartyEmojiDialog}: wraps the fragment context and injects the dialog on attach.
 */
public abstract class Hilt_PartyEmojiDialog extends BasicFragment implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * Recorded together with the wrapper. When true, getContext keeps returning the cached wrapper
   * after the host context is gone.
   */
  private boolean contextNeedsFallback;

  /**
   * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext to reach the raw host context, because this class's own getContext
      // would return the wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextNeedsFallback = ActivityContextChecker.needsContextFallback(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so threads that race past the first check still create only
        // one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method will only be called once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment once.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before binding, so later onAttach calls never bind a second time.
      injected = true;
      ((PartyEmojiDialogBinder) generatedComponent()).bind(UnsafeCasts.<PartyEmojiDialog>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach this returns null. After a detach it returns the cached wrapper only
    // when the fallback flag was recorded as true.
    if (super.getContext() == null && !contextNeedsFallback) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hq.a_2.b(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is reattached to a different activity, because the cached wrapper is
    // never rebuilt for the new one.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }
}
