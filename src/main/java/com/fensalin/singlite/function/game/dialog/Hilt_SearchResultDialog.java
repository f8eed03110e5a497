/*
 * Hilt base for SearchResultDialog, with the same flow as the search input base. A Hilt context
 * wrapper is built on attach, and the component manager is created lazily under a lock. Injection
 * runs once by casting the generated component to SearchResultListener and passing this dialog to
 * showSearchResult. getContext and the cloned layout inflater expose the wrapped context, so
 * inflated views and lookups go through the component.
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

import app.search.SearchResultListener;

public abstract class Hilt_SearchResultDialog extends BasicFragment implements GeneratedComponentManager<Object> {
   private ContextWrapper contextWrapper;
   private boolean contextChecked;
   /**
    * The volatile field and the lock below give double-checked lazy creation.
    * createComponentManager can be overridden to supply another manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Captured only on the first wrap, together with the wrapper, and consulted by
         // getContext.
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
      // Both onAttach overloads call inject, and onAttach(Context) forwards to onAttach(Activity).
      // This flag makes the second call a no-op.
      if (!this.injected) {
         this.injected = true;
         ((SearchResultListener)this.generatedComponent()).showSearchResult((SearchResultDialog)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // With no base context and the fix enabled, this returns null, as a detached fragment would.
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
      // Cloning the inflater with a wrapped context makes views inflated by this fragment see the
      // Hilt context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // A first attach passes, and so does a reattach to the same activity. A different activity
      // makes checkState throw IllegalStateException.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }
}
