/*
 * ConstraintLayout base that injects itself in its constructor. It takes the component from a
 * ViewComponentManager created on first use and passes this view to
 * MovieBottomLayoutInjector.inject. The injected flag keeps that to one call.
 */
package com.fensalin.singlite.function.party.room.movie.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MovieBottomLayout extends ConstraintLayout implements GeneratedComponentManager {
  private ViewComponentManager componentManager;

  private boolean injected;

  /**
   * inject runs before any constructor body or field initializer of the MovieBottomLayout
   * subclass.
   */
  Hilt_MovieBottomLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    // Created on first use and then reused, with no lock around the check.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MovieBottomLayoutInjector) generatedComponent()).inject((MovieBottomLayout) UnsafeCasts.unsafeCast(this));
    }
  }
}
