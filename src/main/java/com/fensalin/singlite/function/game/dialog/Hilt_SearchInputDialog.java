/*
 * Hilt base for SearchInputDialog. It wraps the fragment's context in a Hilt context, creates the
 * fragment component manager lazily, and performs injection once when the fragment attaches. Both
 * onAttach overloads build the wrapper and then inject. Injection casts the generated component to
 * SearchInputListener and passes this dialog to showSearchInput. getContext and
 * onGetLayoutInflater hand out the wrapped context, so views and lookups resolve through the
 * component.
 */
package com.fensalin.singlite.function.game.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.search.SearchInputListener;

public abstract class Hilt_SearchInputDialog extends BasicFragment implements GeneratedComponentManager<Object> {
   private ContextWrapper contextWrapper;
   private boolean contextChecked;
   /**
    * Volatile so the double-checked locking in componentManager sees a fully built manager from
    * other threads.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // The fix flag is recorded only once, alongside the wrapper. getContext uses it to decide
         // whether to return the wrapper after detach.
         this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      // The framework's onAttach(Context) also calls onAttach(Activity) while a host activity
      // exists, and both call inject. This flag limits injection to a single run.
      if (!this.injected) {
         this.injected = true;
         ((SearchInputListener)this.generatedComponent()).showSearchInput((SearchInputDialog)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Once the fragment is detached, this returns null unless the fix is disabled. In that case
      // the earlier wrapper is still handed out.
      if (super.getContext() == null && !this.contextChecked) {
         return null;
      }
      this.initContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return hq.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // A fragment reattached to a different activity would keep a wrapper for the old one, so
      // this check fails fast instead.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }
}
