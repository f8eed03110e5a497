/*
 * Wraps a ConstraintLayout so it can receive injected fields. Both constructors call inject() once
 * super has run. inject() asks a lazily created ViewComponentManager for the generated component,
 * casts it to SpecialEffectBinder and binds this view into it.
 */
package com.fensalin.singlite.function.party.widgt;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SpecialEffectLayout extends ConstraintLayout implements GeneratedComponentManager {
    private boolean injected = false;
    private ViewComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        // The manager is created on first use and cached, so generatedComponent() always returns
        // the same manager's component.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    // Injects this view through the generated component, only once.
    protected void inject() {
        if (!injected) {
            // The flag is set before bind runs, so any nested call to inject() returns at once
            // instead of binding twice.
            injected = true;
            ((SpecialEffectBinder) generatedComponent()).bind(UnsafeCasts.unsafeCast(this));
        }
    }

    Hilt_SpecialEffectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    Hilt_SpecialEffectLayout(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        inject();
    }
}
