/*
 * Base for PartyTopLayout that injects it during construction. The constructor calls inject, which
 * gets the component from a Hilt ViewComponentManager built on first use and passes this view once
 * to PartyTopBinder.bind.
 */
package com.fensalin.singlite.function.party.widgt;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PartyTopLayout extends ConstraintLayout implements GeneratedComponentManager {
  /**
   * Created on the first getComponentManager call and reused after that.
   */
  private ViewComponentManager componentManager;

  private boolean injectionDone = false;

  Hilt_PartyTopLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs inside this superclass constructor, before any subclass constructor body.
    inject();
  }

  protected void inject() {
    if (!injectionDone) {
      // The flag stops a second inject call from binding again.
      injectionDone = true;
      ((PartyTopBinder) generatedComponent()).bind((PartyTopLayout) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ViewComponentManager getComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    // The false argument asks Hilt for a view component without fragment bindings.
    return new ViewComponentManager(this, false);
  }
}
