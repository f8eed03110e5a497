/*
 * Builds a Compose column holding the balance_left_not_enough and recharge texts, a box with a
 * two-colour Brush background that shows go_to_pay, a spacer, a box showing cancel, and a closing
 * spacer. The two boxes take click lambdas that forward to onGoToPay and onCancel.
 * BalanceInsufficientDialog first folds each parameter's state into changed. It then either emits
 * the whole tree or takes the $composer.B() path. Finally it hands the scope a Restart lambda that
 * calls it again with the same arguments. Bits 1, 2 and 4 of $default swap in Modifier.Companion,
 * NoOpAction1.INSTANCE and NoOpAction2.INSTANCE.
 */
package app.evlavia.ui;

import t.Arrangement;
import t.ColumnKt;
import t.ColumnScopeInstance;
import t.SpacerKt;
import y.RoundedCornerShapeKt;
import g0.Applier;
import g0.ComposablesKt;
import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;
import g0.SkippableUpdater;
import g0.Updater;
import r0.Alignment;
import androidx.compose.ui.Modifier;
import t0.ClipKt;
import w0.Brush;
import w0.Color;
import w0.ColorKt;
import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import l1.ComposeUiNode;
import o1.StringResources_androidKt;
import r1.TextStyle;
import c2.TextOverflow;
import d2.Dp;
import d2.TextUnitKt;

import com.fensalin.joyparty.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

public final class BalanceInsufficientDialogKt {

    /**
     * $changed and $default come from the caller; Restart passes both back unchanged except that
     * bit 0 of $changed is set, so the caller and a restart share one encoding.
     */
    public static final void BalanceInsufficientDialog(Modifier modifier, Function0<Unit> onGoToPay, Function0<Unit> onCancel, Composer composer, final int $changed, final int $default) {
        Modifier actualModifier;
        int changed;
        Function0<Unit> goToPayAction;
        Function0<Unit> cancelAction;
        Composer $composer = composer.q(635372821);
        // Each parameter owns a 3-bit slot of changed: bits 1–3 (mask 14), bits 4–6 (mask 112) and
        // bits 7–9 (mask 896). A slot the caller already filled is kept as given; an empty slot is
        // filled here.
        int modifierDefault = $default & 1;
        if (modifierDefault != 0) {
            // 6 fills the slot without asking the composer; under mask 731 it leaves 2 in the
            // slot, the same value a false result gives below.
            changed = $changed | 6;
            actualModifier = modifier;
        } else if (($changed & 14) == 0) {
            actualModifier = modifier;
            // Q's result picks 4 when true or 2 when false; only 2 fits the 146 pattern tested
            // before the body.
            changed = $changed | ($composer.Q(actualModifier) ? 4 : 2);
        } else {
            actualModifier = modifier;
            changed = $changed;
        }
        int goToPayDefault = $default & 2;
        if (goToPayDefault != 0) {
            changed |= 48;
            goToPayAction = onGoToPay;
        } else if (($changed & 112) == 0) {
            goToPayAction = onGoToPay;
            // Same scheme shifted three bits left: a default gives 48, and otherwise m's result
            // gives 32 or 16.
            changed |= $composer.m(goToPayAction) ? 32 : 16;
        } else {
            goToPayAction = onGoToPay;
        }
        int cancelDefault = $default & 4;
        if (cancelDefault != 0) {
            changed |= 384;
            cancelAction = onCancel;
        } else if (($changed & 896) == 0) {
            cancelAction = onCancel;
            // Shifted six bits left for the third slot: 384 for a default, and otherwise 256 or
            // 128 from m.
            changed |= $composer.m(cancelAction) ? 256 : 128;
        } else {
            cancelAction = onCancel;
        }
        // Skip recomposition when no parameter changed
        if ((changed & 731) != 146 || !$composer.t()) {
            // This branch runs unless changed & 731 (bits 0, 1, 3, 4, 6, 7, 9) equals 146 (2 in
            // each slot, bit 0 clear) and t() is true. Example: all three parameters defaulted
            // with $changed 0 gives 438, and 438 & 731 = 146, so the else branch may run. A
            // modifier for which Q returns true gives 436 & 731 = 144, so the body runs. Defaults
            // are swapped in only here.
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (goToPayDefault != 0) {
                goToPayAction = NoOpAction1.INSTANCE;
            }
            if (cancelDefault != 0) {
                cancelAction = NoOpAction2.INSTANCE;
            }
            // ComposerKt.V here and ComposerKt.U at the end sit behind the same K() test; keep
            // them paired if the body gains an early return.
            if (ComposerKt.K()) {
                ComposerKt.V(635372821, changed, -1, "com.fensalin.singlite.function.evlavia.ui.BalanceInsufficientDialog (BalanceInsufficientDialog.kt:35)");
            }
            // The caller's modifier starts the chain. Its elements come before m_2.s with 265, the
            // ClipKt.a clip with a 15-unit rounded shape, and c_2.d with Color.Companion.g().
            Modifier cardModifier = androidx.compose.foundation.c_2.d(ClipKt.a(androidx.compose.foundation.layout.m_2.s(actualModifier, Dp.l(265), 0.0f, 2, null), RoundedCornerShapeKt.e(Dp.l(15))), Color.Companion.g(), null, 2, null);
            Modifier columnModifier = androidx.compose.foundation.layout.j_2.k(cardModifier, Dp.l(20), 0.0f, 2, null);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
            // Every $composer.e(key) in this body is closed by later N calls in reverse order. The
            // column's three keys close at the final N, O, N, N sequence, and each box repeats
            // that shape. Adding or dropping one call unbalances the rest.
            $composer.e(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.a(Arrangement.INSTANCE.f(), horizontalAlignment, $composer, 48);
            $composer.e(-1323940314);
            int columnKeyHash = ComposablesKt.a($composer, 0);
            CompositionLocalMap columnLocals = $composer.E();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> columnFactory = companion.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnContent = LayoutKt.c(columnModifier);
            if (!($composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer.s();
            // n() chooses between S, which is handed the factory from companion.a(), and G; both
            // boxes repeat this choice.
            if ($composer.n()) {
                $composer.S(columnFactory);
            } else {
                $composer.G();
            }
            // The measure policy and the composition locals go through Updater.c with
            // companion.e() and companion.g(). The key hash is sent with A only when n() is true
            // or f() differs from columnKeyHash, and H receives it first.
            Composer columnUpdater = Updater.a($composer);
            Updater.c(columnUpdater, columnPolicy, companion.e());
            Updater.c(columnUpdater, columnLocals, companion.g());
            Function2 setColumnKeyHash = companion.b();
            if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.H(Integer.valueOf(columnKeyHash));
                columnUpdater.A(Integer.valueOf(columnKeyHash), setColumnKeyHash);
            }
            // columnContent comes from LayoutKt.c(columnModifier) and is invoked before any child
            // is emitted.
            columnContent.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.e(2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Children run in call order: balance_left_not_enough, recharge, the go_to_pay box, a
            // 10 spacer, the cancel box and a 20 spacer. Moving a call moves that child.
            c0.i0_2.b(StringResources_androidKt.a(R.string.balance_left_not_enough, $composer, 0), androidx.compose.foundation.layout.j_2.k(Modifier.Companion, 0.0f, Dp.l(20), 1, null), 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 1, 0, null, new TextStyle(ColorKt.c(4281476681L), TextUnitKt.e(17), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null), $composer, 48, 3120, 55292);
            c0.i0_2.b(StringResources_androidKt.a(R.string.recharge, $composer, 0), androidx.compose.foundation.layout.j_2.m(Modifier.Companion, 0.0f, 0.0f, 0.0f, Dp.l(35), 7, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(ColorKt.c(4287530387L), TextUnitKt.e(15), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null), $composer, 48, 0, 65532);
            // Pay chain order: m_2.q with 225, a clip with a 27.5 rounded shape, the Brush
            // background, f_2.e with payClick, then j_2.k with 10.
            Modifier payButtonBase = ClipKt.a(androidx.compose.foundation.layout.m_2.q(Modifier.Companion, Dp.l(225)), RoundedCornerShapeKt.e(Dp.l(27.5f)));
            $composer.e(-492369756);
            // The gradient is built only when f() returns Composer.Companion.a(), and it is then
            // passed to H. On other passes brush is whatever f() returns, so no new colour list is
            // allocated.
            Object brush = $composer.f();
            if (brush == Composer.Companion.a()) {
                brush = Brush.Companion.b(Brush.Companion, CollectionsKt.listOf(new Color[]{Color.h(ColorKt.c(4289762815L)), Color.h(ColorKt.c(4287136765L))}), 0.0f, 0.0f, 0, 14, null);
                $composer.H(brush);
            }
            $composer.N();
            Modifier payButtonBackground = androidx.compose.foundation.c_2.b(payButtonBase, (Brush) brush, null, 0.0f, 6, null);
            $composer.e(1157296644);
            // payClick is rebuilt when Q(goToPayAction) is true or f() returns
            // Composer.Companion.a(). Otherwise the earlier GoToPayClick is used, holding the
            // callback it captured then.
            boolean payChanged = $composer.Q(goToPayAction);
            Object payClick = $composer.f();
            if (payChanged || payClick == Composer.Companion.a()) {
                final Function0<Unit> payCallback = goToPayAction;
                // Adapts the captured callback to the Function0 that f_2.e takes; invoke forwards
                // through invoke_2 and returns Unit.INSTANCE.
                final class GoToPayClick extends Lambda<Unit> implements Function0<Unit> {
                    GoToPayClick() {
                        super(0);
                    }

                    @Override // kotlin.jvm.functions.Function0
                    public Unit invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        payCallback.invoke();
                    }
                }
                payClick = new GoToPayClick();
                $composer.H(payClick);
            }
            $composer.N();
            Modifier payButtonModifier = androidx.compose.foundation.layout.j_2.k(androidx.compose.foundation.f_2.e(payButtonBackground, false, null, null, (Function0) payClick, 7, null), 0.0f, Dp.l(10), 1, null);
            Alignment payAlignment = Alignment.Companion.e();
            $composer.e(733328855);
            // The pay box takes its policy from d_2.h with Alignment.Companion.e(), then follows
            // the same node sequence as the column.
            MeasurePolicy payPolicy = androidx.compose.foundation.layout.d_2.h(payAlignment, false, $composer, 6);
            $composer.e(-1323940314);
            int payKeyHash = ComposablesKt.a($composer, 0);
            CompositionLocalMap payLocals = $composer.E();
            Function0<ComposeUiNode> payFactory = companion.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> payContent = LayoutKt.c(payButtonModifier);
            if (!($composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer.s();
            if ($composer.n()) {
                $composer.S(payFactory);
            } else {
                $composer.G();
            }
            Composer payUpdater = Updater.a($composer);
            Updater.c(payUpdater, payPolicy, companion.e());
            Updater.c(payUpdater, payLocals, companion.g());
            Function2 setPayKeyHash = companion.b();
            if (payUpdater.n() || !Intrinsics.areEqual(payUpdater.f(), Integer.valueOf(payKeyHash))) {
                payUpdater.H(Integer.valueOf(payKeyHash));
                payUpdater.A(Integer.valueOf(payKeyHash), setPayKeyHash);
            }
            payContent.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScopeInstance = androidx.compose.foundation.layout.e_2.a;
            // The only child of the pay box has no modifier of its own, and its TextStyle uses
            // Color.Companion.g() with size 16.
            c0.i0_2.b(StringResources_androidKt.a(R.string.go_to_pay, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(Color.Companion.g(), TextUnitKt.e(16), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null), $composer, 0, 0, 65534);
            $composer.N();
            $composer.O();
            $composer.N();
            $composer.N();
            SpacerKt.a(androidx.compose.foundation.layout.m_2.i(Modifier.Companion, Dp.l(10)), $composer, 6);
            $composer.e(1157296644);
            // Same reuse rule as payClick, keyed on cancelAction.
            boolean cancelChanged = $composer.Q(cancelAction);
            Object cancelClick = $composer.f();
            if (cancelChanged || cancelClick == Composer.Companion.a()) {
                final Function0<Unit> cancelCallback = cancelAction;
                final class CancelClick extends Lambda<Unit> implements Function0<Unit> {
                    CancelClick() {
                        super(0);
                    }

                    @Override // kotlin.jvm.functions.Function0
                    public Unit invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        cancelCallback.invoke();
                    }
                }
                cancelClick = new CancelClick();
                $composer.H(cancelClick);
            }
            $composer.N();
            // Unlike the pay box, the cancel chain has no clip or background: f_2.e with
            // cancelClick sits on Modifier.Companion, followed by m_2.q with 132.5.
            Modifier cancelModifier = androidx.compose.foundation.layout.m_2.q(androidx.compose.foundation.f_2.e(Modifier.Companion, false, null, null, (Function0) cancelClick, 7, null), Dp.l(132.5f));
            Alignment cancelAlignment = Alignment.Companion.e();
            $composer.e(733328855);
            MeasurePolicy cancelPolicy = androidx.compose.foundation.layout.d_2.h(cancelAlignment, false, $composer, 6);
            $composer.e(-1323940314);
            int cancelKeyHash = ComposablesKt.a($composer, 0);
            CompositionLocalMap cancelLocals = $composer.E();
            Function0<ComposeUiNode> cancelFactory = companion.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> cancelContent = LayoutKt.c(cancelModifier);
            if (!($composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer.s();
            if ($composer.n()) {
                $composer.S(cancelFactory);
            } else {
                $composer.G();
            }
            Composer cancelUpdater = Updater.a($composer);
            Updater.c(cancelUpdater, cancelPolicy, companion.e());
            Updater.c(cancelUpdater, cancelLocals, companion.g());
            Function2 setCancelKeyHash = companion.b();
            if (cancelUpdater.n() || !Intrinsics.areEqual(cancelUpdater.f(), Integer.valueOf(cancelKeyHash))) {
                cancelUpdater.H(Integer.valueOf(cancelKeyHash));
                cancelUpdater.A(Integer.valueOf(cancelKeyHash), setCancelKeyHash);
            }
            cancelContent.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.e(2058660585);
            // The cancel text shares recharge's TextStyle colour and its size 15.
            c0.i0_2.b(StringResources_androidKt.a(R.string.cancel, $composer, 0), androidx.compose.foundation.layout.j_2.k(Modifier.Companion, 0.0f, Dp.l(10), 1, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new TextStyle(ColorKt.c(4287530387L), TextUnitKt.e(15), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null), $composer, 48, 1572864, 65532);
            $composer.N();
            $composer.O();
            $composer.N();
            $composer.N();
            SpacerKt.a(androidx.compose.foundation.layout.m_2.i(Modifier.Companion, Dp.l(20)), $composer, 6);
            // These four calls close the column's three e keys opened at the top; they must stay
            // after the final spacer.
            $composer.N();
            $composer.O();
            $composer.N();
            $composer.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        } else {
            // Reached only when every slot holds 2, bit 0 is clear and t() is true. Nothing is
            // emitted and no default is swapped in.
            $composer.B();
        }
        // When y() returns null, no Restart is registered.
        ScopeUpdateScope scope = $composer.y();
        if (scope != null) {
            // These are captured after the branch, so they hold the substituted defaults when the
            // body ran and the raw arguments after B(). Because $default is forwarded as well, a
            // restart substitutes defaults again.
            final Modifier finalModifier = actualModifier;
            final Function0<Unit> finalGoToPay = goToPayAction;
            final Function0<Unit> finalCancel = cancelAction;
            // Re-runs this composable when its scope is invalidated
            final class Restart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                Restart() {
                    super(2);
                }

                @Override // kotlin.jvm.functions.Function2
                public Unit invoke(Composer restartComposer, Integer force) {
                    invoke(restartComposer, force.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    // Bit 0 from $changed | 1 is inside mask 731 but not in 146, so if
                    // RecomposeScopeImplKt.a leaves it set the restarted call runs the full body.
                    BalanceInsufficientDialogKt.BalanceInsufficientDialog(finalModifier, finalGoToPay, finalCancel, restartComposer, RecomposeScopeImplKt.a($changed | 1), $default);
                }
            }
            scope.a(new Restart());
        }
    }
}
