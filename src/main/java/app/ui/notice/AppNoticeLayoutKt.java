/*
 * Places the current notice of a NoticeStateHolder inside a single layout node. AppNoticeLayout
 * reads the notice from the holder's MutableState and hands it, with AnimatedContentTransform and
 * the shared content lambda from ComposableSingletons, to n.b_2.a. It then registers
 * AppNoticeLayoutLambda so the same arguments can be composed again later.
 */
package app.ui.notice;

import androidx.compose.ui.Modifier;

import banner.FeedItem;

import kotlin.Unit;

import g0.Applier;
import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.ScopeUpdateScope;
import g0.SkippableUpdater;
import g0.Updater;
import g0.d2_2;
import g0.j_2;

import androidx.compose.ui.layout.MeasurePolicy;
import j1.x_2;

import l1.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r0.Alignment;

public final class AppNoticeLayoutKt {

    public static final void AppNoticeLayout(Modifier modifier, final NoticeStateHolder noticeState, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(noticeState, "noticeState");
        Composer $composer2 = $composer.q(-66497707);
        // $dirty starts from the caller's $changed. For each parameter whose bits the caller left
        // at zero, the composer's Q answer adds one of two values: 4 or 2 for modifier, and 32 or
        // 16 for noticeState.
        int $dirty = $changed;
        if (($changed & 14) == 0) {
            $dirty |= $composer2.Q(modifier) ? 4 : 2;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer2.Q(noticeState) ? 32 : 16;
        }
        // When $dirty masked with 91 equals 18 and t() is true, only B() is called and the layout
        // below is not built; any other combination builds it.
        if (($dirty & 91) == 18 && $composer2.t()) {
            $composer2.B();
        } else {
            // When ComposerKt.K() is true, V is called here with the function key and U at the end
            // of the branch, so the two stay paired.
            if (ComposerKt.K()) {
                ComposerKt.V(-66497707, $dirty, -1, "com.example.singlite.function.global.notice.AppNoticeLayout (AppNoticeLayout.kt:26)");
            }
            Alignment.Companion alignments = Alignment.a;
            Alignment center = alignments.m();
            int $dirty2 = $dirty;
            int i = ($dirty2 & 14) | 48;
            $composer2.e(733328855);
            // i is ($dirty & 14) | 48, so this argument is 6 for any $dirty: i >> 3 is 6 or 7,
            // which gives 0 under & 112 and 6 under & 14.
            MeasurePolicy measure = androidx.compose.foundation.layout.d_2.h(center, false, $composer2, ((i >> 3) & 112) | ((i >> 3) & 14));
            $composer2.e(-1323940314);
            int compoundKeyHash = j_2.a($composer2, 0);
            CompositionLocalMap cur = $composer2.E();
            ComposeUiNode.Companion uiNode = ComposeUiNode.q0;
            Function0 factory$iv = uiNode.a();
            Function3 materialize$iv = x_2.c(modifier);
            // This always comes out as 6, because the kept bits land at positions 13 to 15 while
            // 7168 keeps only 10 to 12. That makes the value passed to materialize below (6 >> 3)
            // & 112 = 0.
            int $changed$iv = ((((i << 3) & 112) << 9) & 7168) | 6;
            if (!($composer2.w() instanceof Applier)) {
                j_2.c();
            }
            $composer2.s();
            // n() chooses between building the node from uiNode's factory with S and taking the G
            // path. The measure policy and CompositionLocalMap are then written through Updater.c
            // in both cases.
            if ($composer2.n()) {
                $composer2.S(factory$iv);
            } else {
                $composer2.G();
            }
            Composer $this$m510constructorimpl$iv = Updater.a($composer2);
            Updater.c($this$m510constructorimpl$iv, measure, uiNode.e());
            Updater.c($this$m510constructorimpl$iv, cur, uiNode.g());
            Function2 block$iv$iv$iv = uiNode.b();
            // The key hash is stored and uiNode.b() applied when n() is true or when the stored
            // f() value differs from compoundKeyHash, so an unchanged hash causes no write.
            if ($this$m510constructorimpl$iv.n() || !Intrinsics.areEqual($this$m510constructorimpl$iv.f(), compoundKeyHash)) {
                $this$m510constructorimpl$iv.H(compoundKeyHash);
                $this$m510constructorimpl$iv.A(compoundKeyHash, block$iv$iv$iv);
            }
            Composer $composer3 = $composer2;
            materialize$iv.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, ($changed$iv >> 3) & 112);
            $composer3.e(2058660585);
            androidx.compose.foundation.layout.e_2 this_$iv = androidx.compose.foundation.layout.e_2.a;
            // The notice is read from the holder's MutableState during composition, so setNotice
            // makes this layout compose again with the new value.
            FeedItem value = noticeState.getNotice();
            AnimatedContentTransform anim = AnimatedContentTransform.INSTANCE;
            Alignment center2 = alignments.m();
            // The content lambda comes from ComposableSingletons, so the same function object is
            // passed on every composition.
            n.b_2.a(value, null, anim, center2, "", null, ComposableSingletons.INSTANCE.getNoticeContent(), $composer3, 1600904, 34);
            // These four calls pair with the three e calls and the one s call made above; keep
            // both sides matched when editing either.
            $composer3.N();
            $composer3.O();
            $composer3.N();
            $composer3.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // y() may return null, in which case nothing is registered. Otherwise the lambda keeps
        // modifier, noticeState and $changed so it can call AppNoticeLayout again.
        ScopeUpdateScope scope = $composer2.y();
        if (scope != null) {
            scope.a(new AppNoticeLayoutLambda(modifier, noticeState, $changed));
        }
    }

    /**
     * Captures the three arguments. render ignores the int it receives and calls AppNoticeLayout
     * with the captured $changed, its lowest bit set, passed through d2_2.a.
     */
    public static final class AppNoticeLayoutLambda extends Lambda implements Function2 {
        final int $$changed;
        final Modifier $modifier;
        final NoticeStateHolder $noticeState;

        AppNoticeLayoutLambda(Modifier $modifier, NoticeStateHolder $noticeState, int $changed) {
            super(2);
            this.$modifier = $modifier;
            this.$noticeState = $noticeState;
            this.$$changed = $changed;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            render((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        private final void render(Composer $composer, int $force) {
            AppNoticeLayoutKt.AppNoticeLayout(this.$modifier, this.$noticeState, $composer, d2_2.a(this.$$changed | 1));
        }
    }
}
