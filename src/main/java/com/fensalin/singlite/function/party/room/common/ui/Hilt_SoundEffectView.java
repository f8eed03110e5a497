/*
 * LinearLayout base that injects itself while being constructed. The constructor calls inject,
 * which creates a ViewComponentManager on demand, treats its component as a SoundEffectCallback
 * and passes this view to apply. The injected flag keeps that to a single call.
 */
package com.fensalin.singlite.function.party.room.common.ui;

import android.content.Context;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.party.popup.SoundEffectCallback;

public abstract class Hilt_SoundEffectView extends LinearLayout implements GeneratedComponentManager {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_SoundEffectView(Context context) {
    super(context);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    // Created on first use and then reused; no lock guards this check.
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
      ((SoundEffectCallback) generatedComponent()).apply((SoundEffectView) UnsafeCasts.unsafeCast(this));
    }
  }
}
