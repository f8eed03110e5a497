/*
 * Lays out a top bar: an outer box holding a clickable back icon, a title text in a remembered
 * color, and an inner box that hosts caller-supplied content. Both TopTitleBar overloads only
 * adapt argument types and forward to topTitleBar. topTitleBar turns the defaults and changed bit
 * masks into a dirty mask and skips the body when nothing changed. Otherwise it fills in
 * TopTitleBarNoOp or a shared default content for missing arguments. The back click goes through a
 * remembered BackClickAction, and a TopTitleBarContent registered at the end lets the composer
 * re-run topTitleBar with the same arguments.
 */
package app.ui.common;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import d2.t_2;

import g0.d2_2;
import g0.k2_2;
import g0.m2_2;
import g0.m_2;
import g0.o_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import w0.q1_2;
import w0.s1_2;

import w1.c0_2;

public final class TopTitleBarKt {
    /** topTitleBar under the name the other callers give it. */
    public static final void TopTitleBar(String title, kotlin.jvm.functions.Function0<Unit> onBack, Function2<? super m_2, ? super Integer, Unit> content, m_2 composer, int changed, int defaults) {
        // Passes every argument through unchanged, changed and defaults included.
        topTitleBar(title, onBack, content, composer, changed, defaults);
    }

    /** topTitleBar for callers holding the real function and composer types. */
    public static final void TopTitleBar(String title, kotlin.jvm.functions.Function0<?> onBack, kotlin.jvm.functions.Function2<? super m_2, ? super Integer, ?> content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // onBack and content are wrapped so that their results are discarded and Unit is returned.
        // A null stays null here; fallbacks for missing lambdas come only from the defaults bits
        // in topTitleBar.
        topTitleBar(title, onBack == null ? null : () -> {
            onBack.invoke();
            return Unit.INSTANCE;
        }, content == null ? null : (c, i) -> {
            content.invoke(c, i);
            return Unit.INSTANCE;
        }, g0.ComposerShim.of(composer), changed, defaults);
    }

    /**
     * defaults has one bit per parameter (1 title, 2 onBack, 4 content), and changed has a
     * three-bit slot per parameter (masks 14, 112, 896). title must be non-null even when its
     * defaults bit is set, because the null check runs first.
     */
    public static final void topTitleBar(String title, kotlin.jvm.functions.Function0<Unit> onBack, Function2<? super m_2, ? super Integer, Unit> content, m_2 composer, int changed, int defaults) {
        int dirty;
        kotlin.jvm.functions.Function0<Unit> backAction;
        Function2<? super m_2, ? super Integer, Unit> contentLambda;
        Intrinsics.checkNotNullParameter(title, "title");
        m_2 restartComposer = composer.q(-2042470191);
        // A defaulted parameter puts 6, 48 or 384 in its slot. A slot the caller left at zero is
        // filled by comparing the argument with the stored one: 4, 32 or 256 when it differs, 2,
        // 16 or 128 when equal. A non-zero slot is kept as given.
        int titleDefaulted = defaults & 1;
        if (titleDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.Q(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int onBackDefaulted = defaults & 2;
        if (onBackDefaulted != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.m(onBack) ? 32 : 16;
        }
        kotlin.jvm.functions.Function0<Unit> currentOnBack = onBack;
        int contentDefaulted = defaults & 4;
        if (contentDefaulted != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.m(content) ? 256 : 128;
        }
        Function2<? super m_2, ? super Integer, Unit> currentContent = content;
        // 146 is the all-equal pattern 2|16|128. Example: changed=0 and defaults=0 with only a new
        // title gives dirty 148, and 148&731=144, so the body runs. Nothing new gives 146, which
        // skips if t() allows. All three defaulted gives 438, which also masks to 146.
        if ((dirty & 731) == 146 && restartComposer.t()) {
            restartComposer.B();
        } else {
            // Fallbacks are applied only in this branch. On the skip path currentOnBack and
            // currentContent keep the raw arguments, and the restart lambda still receives
            // defaults, so it resolves them again.
            if (onBackDefaulted != 0) {
                backAction = TopTitleBarNoOp.INSTANCE;
            } else {
                backAction = currentOnBack;
            }
            if (contentDefaulted != 0) {
                contentLambda = ComposableSingletons.INSTANCE.getDefaultContent();
            } else {
                contentLambda = currentContent;
            }
            if (o_2.K()) {
                o_2.V(-2042470191, dirty, -1, "com.fensalin.singlite.function.common.ui.TopTitleBar (TopTitleBar.kt:24)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Bar size and horizontal inset come from the 50 and 20 values; the trailing 0.0f and
            // mask arguments leave the other parameters at their defaults.
            Modifier barModifier = androidx.compose.foundation.layout.j_2.k(androidx.compose.foundation.layout.m_2.h(androidx.compose.foundation.layout.m_2.i(companion, d2.h_2.l(50)), 0.0f, 1, null), d2.h_2.l(20), 0.0f, 2, null);
            // Groups nest: the outer e(733328855), e(-1323940314), s() and e(2058660585) close
            // with the last N(), O(), N(), N(). The inner actions box opens the same four and
            // closes with the four just before those.
            restartComposer.e(733328855);
            r0.c_2.a_2 alignment = r0.c_2.a;
            i0_2 measurePolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false, restartComposer, 0);
            restartComposer.e(-1323940314);
            int compositeKeyHash = g0.j_2.a(restartComposer, 0);
            w_2 localMap = restartComposer.E();
            l1.g_2.a_2 uiNode = l1.g_2.q0;
            kotlin.jvm.functions.Function0<l1.g_2> constructor = uiNode.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> materializerOf = x_2.c(barModifier);
            if (!(restartComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(constructor);
            } else {
                restartComposer.G();
            }
            m_2 updater = q3_2.a(restartComposer);
            q3_2.c(updater, measurePolicy, uiNode.e());
            q3_2.c(updater, localMap, uiNode.g());
            Function2 setCompositeKeyHash = uiNode.b();
            if (updater.n() || !Intrinsics.areEqual(updater.f(), Integer.valueOf(compositeKeyHash))) {
                updater.H(Integer.valueOf(compositeKeyHash));
                updater.A(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            materializerOf.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            t.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            androidx.compose.ui.graphics.painter.Painter backIcon = o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_navigation_icon_back, restartComposer, 0);
            Modifier iconModifier = t0.g_2.a(androidx.compose.foundation.layout.m_2.l(androidx.compose.foundation.layout.j_2.k(companion, 0.0f, d2.h_2.l(10), 1, null), d2.h_2.l(18)), y.g_2.h());
            // Remembered click handler, recreated only when the back action changes
            restartComposer.e(1157296644);
            boolean backChanged = restartComposer.Q(backAction);
            Object onClick = restartComposer.f();
            // The stored slot is compared with m_2.a.a(), so the first composition also builds and
            // stores a handler.
            if (backChanged || onClick == m_2.a.a()) {
                onClick = new BackClickAction(backAction);
                restartComposer.H(onClick);
            }
            restartComposer.N();
            // The back icon is drawn with iconModifier made clickable through the remembered
            // onClick and aligned by alignment.h().
            p.q_2.a(backIcon, null,
                    boxScope.c(androidx.compose.foundation.f_2.e(iconModifier, false, null, null, (kotlin.jvm.functions.Function0) onClick, 7, null), alignment.h()), null,
                    null, 0.0f, null, restartComposer, 56, 120);
            long fontSize = t_2.e(17);
            // This is remembered without a key, so the title color is built on the first pass and
            // reused on every later one.
            restartComposer.e(-492369756);
            Object titleColor = restartComposer.f();
            if (titleColor == m_2.a.a()) {
                titleColor = q1_2.h(s1_2.c(4280754483L));
                restartComposer.H(titleColor);
            }
            restartComposer.N();
            // Only the title's slot of dirty (mask 14) is forwarded, ORed with a fixed constant,
            // so the text call sees whether the title changed.
            c0.i0_2.b(title, boxScope.c(companion, alignment.e()), ((q1_2) titleColor).z(), fontSize, null, c0_2.c.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, (dirty & 14) | 0x30d80, 0, 131024);
            // The inner box aligned by alignment.f() gets its own layout node, built by the same
            // steps as the outer one.
            Modifier actionsModifier = boxScope.c(companion, alignment.f());
            restartComposer.e(733328855);
            i0_2 actionsMeasurePolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false, restartComposer, 0);
            restartComposer.e(-1323940314);
            int actionsKeyHash = g0.j_2.a(restartComposer, 0);
            w_2 actionsLocalMap = restartComposer.E();
            kotlin.jvm.functions.Function0<l1.g_2> actionsConstructor = uiNode.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> materializerOf2 = x_2.c(actionsModifier);
            if (!(restartComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(actionsConstructor);
            } else {
                restartComposer.G();
            }
            m_2 actionsUpdater = q3_2.a(restartComposer);
            q3_2.c(actionsUpdater, actionsMeasurePolicy, uiNode.e());
            q3_2.c(actionsUpdater, actionsLocalMap, uiNode.g());
            Function2 setActionsKeyHash = uiNode.b();
            if (actionsUpdater.n() || !Intrinsics.areEqual(actionsUpdater.f(), Integer.valueOf(actionsKeyHash))) {
                actionsUpdater.H(Integer.valueOf(actionsKeyHash));
                actionsUpdater.A(Integer.valueOf(actionsKeyHash), setActionsKeyHash);
            }
            materializerOf2.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            // The content slot (mask 896, bits 7 to 9) is shifted down into the 14 position; for
            // example, dirty 146 gives (146>>6)&14 = 2.
            contentLambda.invoke(restartComposer, (dirty >> 6) & 14);
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            if (o_2.K()) {
                o_2.U();
            }
            // Storing the resolved lambdas makes the restart lambda capture the fallbacks actually
            // used.
            currentOnBack = backAction;
            currentContent = contentLambda;
        }
        // When y() returns a scope, it gets a TopTitleBarContent holding the caller's original
        // changed and defaults, not dirty.
        k2_2 scope = restartComposer.y();
        if (scope != null) {
            scope.a(new TopTitleBarContent(title, currentOnBack, currentContent, changed, defaults));
        }
    }

    /**
     * Calls the back action it captured each time the icon is clicked; invoke returns Unit after
     * click.
     */
    static final class BackClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
        private final kotlin.jvm.functions.Function0 onBack;

        BackClickAction(kotlin.jvm.functions.Function0 onBack) {
            super(0);
            this.onBack = onBack;
        }

        @Override
        public Object invoke() {
            click();
            return Unit.INSTANCE;
        }

        public final void click() {
            onBack.invoke();
        }
    }

    /**
     * Snapshot of topTitleBar's arguments. content calls topTitleBar again with bit 1 ORed into
     * changed through d2_2.a and with the same defaults.
     */
    public static final class TopTitleBarContent extends Lambda implements Function2 {
        private final String title;
        private final kotlin.jvm.functions.Function0 onBack;
        private final Function2 contentLambda;
        private final int changed;
        private final int defaults;

        TopTitleBarContent(String title, kotlin.jvm.functions.Function0 onBack, Function2 contentLambda, int changed, int defaults) {
            super(2);
            this.title = title;
            this.onBack = onBack;
            this.contentLambda = contentLambda;
            this.changed = changed;
            this.defaults = defaults;
        }

        public final void content(m_2 composer, int i) {
            TopTitleBarKt.topTitleBar(title, onBack, contentLambda, composer, d2_2.a(changed | 1), defaults);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            content((m_2) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }
}
