/*
 * Hosts Compose content inside an Android FrameLayout and feeds it three boolean values that are
 * set from the View side. The constructor stores the three values, each starting FALSE, and then
 * installs a ComposeView whose content is RootContent. Each time RootContent runs, it reads the
 * values through the getters and provides them as FlagStates' first, second and third flags around
 * InnerContent. InnerContent takes the cache, source, boss view state and boss service from the
 * EvlaViaManager singleton, along with the current notice, and passes them to EvlaViaScreen. It
 * also passes InnerContentAction, which opens the boss web view with the view's Context.
 */
package com.fensalin.singlite.function.evlavia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;

import app.ui.notice.AppNoticeRepository;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import g0.d3_2;
import g0.m_2;
import g0.n1_2;
import g0.o_2;
import g0.v_2;

import evlavia.ui.attackboss.FlagStates;

import evlavia.EvlaViaSource;
import evlavia.EvlaViaManager;

import app.evlavia.ui.EvlaViaFloatingWindowState;
import app.evlavia.ui.EvlaViaMaskLayoutKt;

import n0.c_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EvlaViaMaskView extends FrameLayout {
    /**
     * Holders for the three public boolean values. Each is read with getValue and written with
     * setValue, and holds Boolean.FALSE until a setter runs.
     */
    private final n1_2 inRoom$delegate;
    private final n1_2 panelStyle$delegate;
    private final n1_2 weak$delegate;

    // Default-argument constructor: bit 2 of the mask means the attribute set was omitted.
    public EvlaViaMaskView(Context context, AttributeSet attributeSet, int flags, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 2 is tested and other bits are ignored. With flags 3, 3 & 2 = 2, so null is
        // passed; with flags 1 the result is 0 and the given attribute set is kept.
        this(context, (flags & 2) != 0 ? null : attributeSet);
    }

    public final boolean getPanelStyle() {
        return ((Boolean) this.panelStyle$delegate.getValue()).booleanValue();
    }

    public final void setPanelStyle(boolean z) {
        this.panelStyle$delegate.setValue(Boolean.valueOf(z));
    }

    public final boolean getWeak() {
        return ((Boolean) this.weak$delegate.getValue()).booleanValue();
    }

    public final void setWeak(boolean z) {
        this.weak$delegate.setValue(Boolean.valueOf(z));
    }

    public final boolean getInRoom() {
        return ((Boolean) this.inRoom$delegate.getValue()).booleanValue();
    }

    public final void setInRoom(boolean z) {
        this.inRoom$delegate.setValue(Boolean.valueOf(z));
    }

    public EvlaViaMaskView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Java requires the super call first, so the null check on context runs only after
        // FrameLayout has been constructed with it.
        Intrinsics.checkNotNullParameter(context, "context");
        Boolean boolFalse = Boolean.FALSE;
        // All three values begin FALSE, so content composed before any setter call sees FALSE for
        // each flag.
        this.inRoom$delegate = d3_2.j(boolFalse, null, 2, null);
        this.weak$delegate = d3_2.j(boolFalse, null, 2, null);
        this.panelStyle$delegate = d3_2.j(boolFalse, null, 2, null);
        ComposeView composeView = new ComposeView(context, null, 0);
        // RootContent receives the constructor's Context, which travels on to InnerContent and
        // InnerContentAction. The integer key here is the same one RootContent passes to o_2.V.
        composeView.setContent((kotlin.jvm.functions.Function2) c_2.c(1662868219, true, new RootContent(context)));
        addView(composeView);
    }

    // Provides the view's state flags to the composed mask content.
    final class RootContent extends Lambda implements Function2 {
        private final Context context;

        RootContent(Context context) {
            super(2);
            this.context = context;
        }

        public final void invoke(m_2 composer, int changed) {
            // Skip when nothing changed and the composer allows skipping.
            if ((changed & 11) == 2 && composer.t()) {
                composer.B();
                return;
            }
            if (o_2.K()) {
                o_2.V(1662868219, changed, -1, "com.fensalin.singlite.function.evlavia.ui.EvlaViaMaskView.<anonymous>.<anonymous> (EvlaViaMaskLayout.kt:602)");
            }
            // The first flag carries inRoom, the second weak and the third panelStyle, each read
            // during this run. InnerContent is wrapped with the same integer key that it passes to
            // o_2.V.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{FlagStates.getFirstFlag().provides(Boolean.valueOf(EvlaViaMaskView.this.getInRoom())), FlagStates.getSecondFlag().provides(Boolean.valueOf(EvlaViaMaskView.this.getWeak())), FlagStates.getThirdFlag().provides(Boolean.valueOf(EvlaViaMaskView.this.getPanelStyle()))}, (kotlin.jvm.functions.Function2) c_2.b(composer, -1645867077, true, new InnerContent(this.context)), (m_2) composer, 56);
            if (o_2.K()) {
                o_2.U();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // The second argument must be a Number and is narrowed with intValue. The result is
            // always Unit.INSTANCE.
            invoke((m_2) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }

    // Lays out the full-size mask content.
    static final class InnerContent extends Lambda implements Function2 {
        final Context context;

        InnerContent(Context context) {
            super(2);
            this.context = context;
        }

        public final void invoke(m_2 composer, int changed) {
            // Skip when nothing changed and the composer allows skipping.
            if ((changed & 11) == 2 && composer.t()) {
                composer.B();
                return;
            }
            if (o_2.K()) {
                o_2.V(-1645867077, changed, -1, "com.fensalin.singlite.function.evlavia.ui.EvlaViaMaskView.<anonymous>.<anonymous>.<anonymous> (EvlaViaMaskLayout.kt:607)");
            }
            e_2 modifier = androidx.compose.foundation.layout.m_2.f(e_2.a_5, 0.0F, 1, null);
            EvlaViaManager.Companion companion = EvlaViaManager.Companion;
            // getInstance is called again for each value rather than held once, so every run
            // fetches fresh values. evlaViaSource is the one manager call that receives the
            // composer.
            EvlaViaFloatingWindowState maskConfig = companion.getInstance().getCache();
            EvlaViaSource maskState = companion.getInstance().evlaViaSource(composer, 8);
            // EvlaViaScreen gets its arguments in this order: modifier, boss view state, source,
            // cache, current notice, boss service, then the action. A new InnerContentAction is
            // built on each run with the same Context.
            EvlaViaMaskLayoutKt.EvlaViaScreen(modifier, companion.getInstance().getBossViewState(), maskState, maskConfig, AppNoticeRepository.Companion.getInstance().getCurrent(), companion.getInstance().getBossService(), new InnerContentAction(this.context), composer, 6, 0);
            if (o_2.K()) {
                o_2.U();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((m_2) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }

    // Action handed to the mask content; forwards the context to the manager.
    static final class InnerContentAction extends Lambda implements Function0 {
        final Context context;

        InnerContentAction(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public Object invoke() {
            invoke2();
            return Unit.INSTANCE;
        }

        /**
         * The manager is looked up when the action fires, not when the action is created. The boss
         * web view opens with the Context first given to EvlaViaMaskView.
         */
        public final void invoke2() {
            EvlaViaManager.Companion.getInstance().openBossWebView(this.context);
        }
    }
}
