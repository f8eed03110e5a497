/*
 * Wraps this fragment's context in a Hilt fragment-component wrapper and injects the fragment
 * once, on attach, by passing it to the component's SingModeCallback.notifySingMode. Both onAttach
 * overloads build the wrapper lazily and then inject. The layout inflater is cloned over such a
 * wrapper, so views inflated through it see the component context. getContext hands out the
 * wrapper in place of the raw host context.
 */
package com.fensalin.singlite.function.party.room.sing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fensalin.singlite.function.party.room.BaseModeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hiltflags.ActivityContextChecker;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.party.listener.SingModeCallback;

public abstract class Hilt_SingModeFragment extends BaseModeFragment {
  /**
   * Built once from the host context and kept afterwards; onAttach(Activity) compares its activity
   * with a new one to catch a reattach to another host.
   */
  private ContextWrapper componentContext2;

  /**
   * True when the host context seen at the first wrap was an activity context; getContext then
   * keeps returning the wrapper even after the host context is gone.
   */
  private boolean injected5;

  private boolean injectionDone = false;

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

  private void initContextWrapper() {
    if (componentContext2 == null) {
      componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected5 = ActivityContextChecker.isActivityContext(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injectionDone) {
      // The flag is set before the component call, so a second onAttach (both overloads may run)
      // does not inject again.
      injectionDone = true;
      ((SingModeCallback) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).notifySingMode((SingModeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext2;
    // A first attach passes because no wrapper exists yet; on a later attach, checkState throws
    // with this message if the wrapper's activity is not the new one.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Returns null only when detached and the first wrapped context was not an activity; otherwise
    // it makes sure the wrapper exists and returns it.
    if (super.getContext() == null && !injected5) {
      return null;
    }
    initContextWrapper();
    return componentContext2;
  }
}
