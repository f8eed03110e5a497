/*
 * Builds the property row of the mine screen from a MineState. The row holds three items: wealth
 * level, recharge and bag. Each item shares one cached background modifier and has its own cached
 * callback that sends a MineShortcut value to the caller's handler. showPropertyArea reads the
 * level, tier, diamonds and knapsack gift count from the user, using 0 when the user or wallet is
 * null. It sends the wealth item to functionItemType1 and the other two to functionItemType2. Both
 * helpers set up a constraint layout from remembered measurer, scope and state objects, and place
 * their icon, title and value with the constraint lambdas of this package. Each of the three
 * functions registers a Restart lambda that calls it again with the arguments it captured.
 */
package app.mine.ui2;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.datacenter.bean.Wallet;
import com.fensalin.singlite.function.mine.MineViewModel;

import layout.constraint.z_2;

import g0.d2_2;
import g0.d3_2;
import g0.k2_2;
import g0.m2_2;
import g0.n1_2;
import g0.q3_2;
import g0.w_2;

import p1.x_2;

import t.n0_2;
import t.p0_2;
import t.q0_2;

import theme.AppColors;

import app.util.NumberFormatUtil;

import w0.s1_2;

import w1.c0_2;

/**
 * Holds only static functions: showPropertyArea is the public entry, and the two private helpers
 * are called once per item.
 */
public final class MinePropertyArea {
    /**
     * modifier and onShortcutClick are optional through defaults. Bit 1 selects Modifier.Companion
     * and bit 2 selects NoopActionHandler.instance, so a caller that passes defaults 3 supplies
     * only mineState. changed is only passed on to the trace call and the restart lambda; this
     * function has no skip path and rebuilds the row on every pass.
     */
    public static final void showPropertyArea(Modifier modifier, kotlin.jvm.functions.Function1<? super MineShortcut, Unit> onShortcutClick,
            MineViewModel.MineState mineState, g0.m_2 parentComposer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mineState, "mineState");
        // The same integer key goes to q here and to g0.o_2.V below; keep the two equal when
        // editing.
        g0.m_2 composer = parentComposer.q(-1947743276);
        Modifier areaModifier;
        if ((defaults & 1) != 0) {
            areaModifier = Modifier.Companion;
        } else {
            areaModifier = modifier;
        }
        kotlin.jvm.functions.Function1 clickHandler;
        if ((defaults & 2) != 0) {
            clickHandler = NoopActionHandler.instance;
        } else {
            clickHandler = onShortcutClick;
        }
        // V runs only when K() is true and is matched by the U() call under the same check at the
        // end, so the two calls must stay paired.
        if (g0.o_2.K()) {
            g0.o_2.V(-1947743276, changed, -1, "com.fensalin.singlite.function.mine.ui.MinePropertyArea (MinePropertyArea.kt:53)");
        }
        // The context is used only for the getString calls that fill the recharge and bag titles.
        Context context = composer.I(AndroidCompositionLocals_androidKt.getLocalContext());
        Modifier rowModifier = androidx.compose.foundation.layout.m_2.h(areaModifier, 0.0F, 1, null);
        t.b_2.f_2 spacing = t.b_2.a.m(d2.h_2.l(11));
        // The e calls with keys 693286680, -1323940314 and 2058660585 open groups, and
        // composer.s() begins a node. These are closed after the bag item by the N, O, N, N
        // sequence, which must mirror the opening calls if any of them is added or removed.
        composer.e(693286680);
        j1.i0_2 measurePolicy = n0_2.a(spacing, r0.c_2.a.l(), composer, 6);
        composer.e(-1323940314);
        int compositeKey = g0.j_2.a(composer, 0);
        w_2 localMap = composer.E();
        l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
        kotlin.jvm.functions.Function0<l1.g_2> nodeFactory = nodeCompanion.a();
        kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> rowContent = j1.x_2.c(rowModifier);
        if (!(composer.w() instanceof g0.f_2)) {
            g0.j_2.c();
        }
        composer.s();
        // composer.n() chooses the path. When it is true the node is created through S with
        // nodeFactory; otherwise G() is called and nodeFactory is not used.
        if (composer.n()) {
            composer.S(nodeFactory);
        } else {
            composer.G();
        }
        // measurePolicy and localMap are written through q3_2.c on every pass. The composite key
        // is written with H and A only when updater.n() is true or updater.f() differs from
        // compositeKey, so an unchanged key on a pass that is not inserting skips both calls.
        g0.m_2 updater = q3_2.a(composer);
        q3_2.c(updater, measurePolicy, nodeCompanion.e());
        q3_2.c(updater, localMap, nodeCompanion.g());
        kotlin.jvm.functions.Function2 setCompositeKey = nodeCompanion.b();
        if (updater.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.f(), compositeKey)) {
            updater.H(compositeKey);
            updater.A(compositeKey, setCompositeKey);
        }
        rowContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
        composer.e(2058660585);
        p0_2 rowScope = q0_2.a;
        composer.e(-492369756);
        Object cachedModifier = composer.f();
        g0.m_2.a_2 composerCompanion = g0.m_2.a;
        // No input feeds this modifier, so the object built on the first pass is stored with H and
        // reused by all three items on later passes. It combines rowScope.a with 1.0F and false,
        // the 55 passed to m_2.i, a fixed colour value from s1_2.c and a shape from y.g_2.e(10).
        if (cachedModifier == composerCompanion.a()) {
            // Shared card background for every item in the row
            cachedModifier = androidx.compose.foundation.c_2.c(androidx.compose.foundation.layout.m_2.i(rowScope.a(androidx.compose.foundation.layout.m_2.h(Modifier.Companion,
                    0.0F, 1, null), 1.0F, false), d2.h_2.l(55)), s1_2.c(4294440951L), y.g_2.e(d2.h_2.l(10)));
            composer.H(cachedModifier);
        }
        composer.N();
        Modifier itemModifier = (Modifier) cachedModifier;
        composer.e(1157296644);
        // Each click callback is cached in its own slot. It is rebuilt only when
        // composer.Q(clickHandler) returns true or the slot still holds composerCompanion.a();
        // otherwise the stored lambda is reused, so a stable handler keeps the same callback
        // instance across passes.
        boolean wealthHandlerChanged = composer.Q(clickHandler);
        Object wealthClick = composer.f();
        if (wealthHandlerChanged || wealthClick == composerCompanion.a()) {
            kotlin.jvm.functions.Function1 handler = clickHandler;
            // Captures the handler in use when this callback was built and sends it
            // MineShortcut.WealthLevel; invoke returns Unit.
            final class WealthLevelClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                WealthLevelClick() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }

                public final void onClick() {
                    handler.invoke(MineShortcut.WealthLevel);
                }
            }
            wealthClick = new WealthLevelClick();
            composer.H(wealthClick);
        }
        composer.N();
        // Each item wraps the shared itemModifier with its own cached callback, so the three items
        // share one background but have different callbacks.
        Modifier wealthModifier = androidx.compose.foundation.f_2.e(itemModifier, false, null, null, (kotlin.jvm.functions.Function0) wealthClick, 7, null);
        UserBean levelUser = mineState.getUser();
        // The user is read once for each value, and a null user gives level 0 here and tier 0 in
        // the next argument.
        int richLevel = levelUser != null ? levelUser.getRichLv() : 0;
        UserBean tierUser = mineState.getUser();
        // The trailing zeros pass empty changed and defaults, so functionItemType1 probes every
        // parameter itself and substitutes no default values.
        functionItemType1(wealthModifier, R.drawable.user_icon_wealth_level, richLevel,
                tierUser != null ? tierUser.getRichTier() : 0, composer, 0, 0);
        composer.e(1157296644);
        boolean rechargeHandlerChanged = composer.Q(clickHandler);
        Object rechargeClick = composer.f();
        if (rechargeHandlerChanged || rechargeClick == composerCompanion.a()) {
            kotlin.jvm.functions.Function1 handler = clickHandler;
            // Same shape as WealthLevelClick but sends MineShortcut.Recharge.
            final class RechargeClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                RechargeClick() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }

                public final void onClick() {
                    handler.invoke(MineShortcut.Recharge);
                }
            }
            rechargeClick = new RechargeClick();
            composer.H(rechargeClick);
        }
        composer.N();
        Modifier rechargeModifier = androidx.compose.foundation.f_2.e(itemModifier, false, null, null, (kotlin.jvm.functions.Function0) rechargeClick, 7, null);
        // checkNotNullExpressionValue throws if getString returns null, so the title is never null
        // when it reaches functionItemType2.
        String rechargeTitle = context.getString(R.string.mine_recharge);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rechargeTitle, "context.getString(R.string.mine_recharge)");
        NumberFormatUtil.CompactFormatter formatter = NumberFormatUtil.compact;
        UserBean walletUser = mineState.getUser();
        Wallet wallet;
        int diamonds;
        // The wallet is read inside the condition only after the user check passes; diamonds fall
        // back to 0 when either the user or its wallet is null.
        if (walletUser != null && (wallet = walletUser.getWallet()) != null) {
            diamonds = wallet.getDiamonds();
        } else {
            diamonds = 0;
        }
        // Recharge uses formatGroupedInt, while the bag value below uses formatInt; both come from
        // the same NumberFormatUtil.compact formatter.
        functionItemType2(rechargeModifier, R.drawable.user_icon_user_icon_wallet, rechargeTitle,
                formatter.formatGroupedInt(diamonds), composer, 0, 0);
        composer.e(1157296644);
        boolean bagHandlerChanged = composer.Q(clickHandler);
        Object bagClick = composer.f();
        if (bagHandlerChanged || bagClick == composerCompanion.a()) {
            kotlin.jvm.functions.Function1 handler = clickHandler;
            // Sends MineShortcut.Bag.
            final class BagClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                BagClick() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }

                public final void onClick() {
                    handler.invoke(MineShortcut.Bag);
                }
            }
            bagClick = new BagClick();
            composer.H(bagClick);
        }
        composer.N();
        Modifier bagModifier = androidx.compose.foundation.f_2.e(itemModifier, false, null, null, (kotlin.jvm.functions.Function0) bagClick, 7, null);
        String bagTitle = context.getString(R.string.mine_bag);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bagTitle, "context.getString(R.string.mine_bag)");
        UserBean bagUser = mineState.getUser();
        // A null user gives a knapsack gift count of 0.
        functionItemType2(bagModifier, R.drawable.user_icon_user_icon_bag, bagTitle,
                formatter.formatInt(bagUser != null ? bagUser.getKnapsackGiftNum() : 0), composer, 0, 0);
        composer.N();
        composer.O();
        composer.N();
        composer.N();
        if (g0.o_2.K()) {
            g0.o_2.U();
        }
        // No restart is registered when composer.y() returns null. Otherwise Restart captures
        // areaModifier and clickHandler as resolved from defaults, plus mineState, and calls
        // showPropertyArea again with changed | 1 passed through d2_2.a and the original defaults.
        k2_2 recomposeScope = composer.y();
        if (recomposeScope != null) {
            Modifier restartModifier = areaModifier;
            kotlin.jvm.functions.Function1 restartHandler = clickHandler;
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void invoke(g0.m_2 restartComposer, int ignored) {
                    showPropertyArea(restartModifier, restartHandler, mineState, restartComposer,
                            d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((g0.m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            recomposeScope.a(new Restart());
        }
    }

    /**
     * Draws the wealth-level item: an icon from iconRes, the wealth_level string and a
     * UserWealthIcon built from level and tier. Defaults bits 1, 4 and 8 substitute
     * Modifier.Companion, level 1 and tier 1; bit 2 only marks iconRes in the dirty flags and has
     * no fallback value.
     */
    private static final void functionItemType1(Modifier modifier, int iconRes, int level, int tier,
            g0.m_2 parentComposer, int changed, int defaults) {
        // dirty holds one three-bit slot per parameter: modifier in 0xe, iconRes in 0x70, level in
        // 0x380 and tier in 0x1c00. A probe writes the slot's low value (2, 16, 128 or 1024) when
        // Q or i returns false and the high value (4, 32, 256 or 2048) when it returns true. A
        // defaulted parameter sets both bits, and a slot already non-zero in changed is left as
        // given.
        int dirty = changed;
        g0.m_2 composer = parentComposer.q(-900604686);
        int modifierDefault = defaults & 1;
        Modifier itemModifier;
        // Compose changed-flag bookkeeping for each parameter
        if (modifierDefault != 0) {
            dirty = changed | 6;
            itemModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            itemModifier = modifier;
            dirty = (composer.Q(modifier) ? 4 : 2) | changed;
        } else {
            itemModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.i(iconRes) ? 32 : 16;
        }
        int levelDefault = defaults & 4;
        if (levelDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.i(level) ? 256 : 128;
        }
        int tierDefault = defaults & 8;
        if (tierDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.i(tier) ? 2048 : 1024;
        }
        int flags = dirty;
        // The mask keeps bit 0 and the lowest and highest bit of each slot, so the result is 1170
        // (2 + 16 + 128 + 1024) only when every slot holds its low value. A defaulted level,
        // 0x180, also masks to 128. A new level writes 256 instead, which the mask drops, giving
        // 1042, so the item is redrawn even when t() is true.
        if ((flags & 0x16db) == 1170 && composer.t()) {
            composer.B();
        } else {
            // Defaults are applied only on the redraw path. On the skip path the raw arguments
            // remain, and the restart lambda captures them.
            if (modifierDefault != 0) {
                itemModifier = Modifier.Companion;
            }
            if (levelDefault != 0) {
                level = 1;
            }
            if (tierDefault != 0) {
                tier = 1;
            }
            if (g0.o_2.K()) {
                g0.o_2.V(-900604686, flags, -1,
                        "com.fensalin.singlite.function.mine.ui.MineFunctionItemType1 (MinePropertyArea.kt:101)");
            }
            Context context = composer.I(AndroidCompositionLocals_androidKt.getLocalContext());
            Modifier layoutModifier = androidx.compose.foundation.layout.m_2.i(itemModifier, d2.h_2.l(55));
            // This group closes with the N before the final trace check. Each e(-3687241) below
            // closes with the N that follows its slot.
            composer.e(-270267587);
            composer.e(-3687241);
            Object measurerSlot = composer.f();
            g0.m_2.a_2 composerCompanion = g0.m_2.a;
            // The measurer, the f2.n_2 scope and the d3_2.j(Boolean.FALSE) state are each created
            // on the first pass and stored with H; composer.f() returns them afterwards, so
            // f2.l_2.f receives the same three objects on every pass.
            if (measurerSlot == composerCompanion.a()) {
                measurerSlot = new z_2();
                composer.H(measurerSlot);
            }
            composer.N();
            z_2 measurer = (z_2) measurerSlot;
            composer.e(-3687241);
            Object scopeSlot = composer.f();
            if (scopeSlot == composerCompanion.a()) {
                scopeSlot = new f2.n_2();
                composer.H(scopeSlot);
            }
            composer.N();
            f2.n_2 layoutScope = (f2.n_2) scopeSlot;
            composer.e(-3687241);
            Object remeasureState = composer.f();
            if (remeasureState == composerCompanion.a()) {
                remeasureState = d3_2.j(Boolean.FALSE, null, 2, null);
                composer.H(remeasureState);
            }
            composer.N();
            // The first element is the measure policy handed to j1.x_2.a. ItemContent runs the
            // second element when layoutScope.e() changes while the children are placed.
            kotlin.Pair<j1.i0_2, kotlin.jvm.functions.Function0<Unit>> policyPair = f2.l_2.f(257, layoutScope, (n1_2) remeasureState, measurer,
                    composer, 4544);
            j1.i0_2 measurePolicy = policyPair.component1();
            kotlin.jvm.functions.Function0 onHelpersChanged = policyPair.component2();
            // level and tier are reassigned above, so Java's effectively-final rule requires these
            // copies for the nested classes to capture them.
            int levelValue = level;
            int tierValue = tier;
            final class DesignInfo extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                public DesignInfo() {
                    super(1);
                }

                public final void invoke(x_2 $this$semantics) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                    f2.b0_2.a($this$semantics, measurer);
                }

                @Override
                public Object invoke(Object receiver) {
                    invoke((x_2) receiver);
                    return Unit.INSTANCE;
                }
            }
            final class ItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                public ItemContent() {
                    super(2);
                }

                public final void invoke(g0.m_2 innerComposer, int innerChanged) {
                    // Java precedence groups this test as (innerChanged & 0xb) ^ 2. The content is
                    // skipped only when those bits equal exactly 2 and t() is true; for example,
                    // innerChanged 3 gives 1, and the content is redrawn.
                    if ((innerChanged & 0xb ^ 2) == 0 && innerComposer.t()) {
                        innerComposer.B();
                    } else {
                        // revision is read before g() and before any child is placed, then
                        // compared after the last child; a different value runs onHelpersChanged.
                        int revision = layoutScope.e();
                        layoutScope.g();
                        f2.n_2 scope = layoutScope;
                        // The three references are taken in order a, b, c and used for the icon,
                        // the title and the value respectively.
                        f2.n_2.b_2 refs = scope.k();
                        f2.h_2 iconRef = refs.a();
                        f2.h_2 titleRef = refs.b();
                        f2.h_2 valueRef = refs.c();
                        // flags >> 3 & 0xe moves the iconRes slot from bits 4–6 into bits 1–3, the
                        // callee's first slot; an unchanged flag of 16 becomes 2.
                        androidx.compose.ui.graphics.painter.Painter painter = o1.e_2.d(iconRes, innerComposer, flags >> 3 & 0xe);
                        j1.f_2 contentScale = j1.f_2.a.a();
                        Modifier.Companion companion = Modifier.Companion;
                        float iconSize = 28;
                        // The icon is placed with the shared WealthIconConstraint instance, which
                        // holds no references and so needs no caching.
                        p.q_2.a(painter, null,
                                scope.i(androidx.compose.foundation.layout.m_2.n(companion, d2.h_2.l(iconSize), d2.h_2.l(iconSize)), iconRef,
                                WealthIconConstraint.instance), null, contentScale, 0.0F, null, innerComposer, 24632, 104);
                        String title = context.getString(R.string.wealth_level);
                        // LevelTextConstraint depends only on iconRef, so it is cached under that
                        // key alone and rebuilt when Q(iconRef) returns true or the slot is empty.
                        innerComposer.e(1157296644);
                        boolean titleKeyChanged = innerComposer.Q(iconRef);
                        Object titleConstraint = innerComposer.f();
                        if (titleKeyChanged || titleConstraint == g0.m_2.a.a()) {
                            titleConstraint = new LevelTextConstraint(iconRef);
                            innerComposer.H(titleConstraint);
                        }
                        innerComposer.N();
                        Modifier titleModifier = androidx.compose.foundation.layout.m_2.s(scope.i(companion, titleRef,
                                (kotlin.jvm.functions.Function1) titleConstraint), 0.0F, d2.h_2.l(58), 1, null);
                        int overflow = c2.r_2.a.b();
                        long fontSize = d2.t_2.e(13);
                        long textColor = AppColors.textPrimary();
                        c0_2 fontWeight = c0_2.c.a();
                        int textAlign = c2.i_2.b.f();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.wealth_level)");
                        c0.i0_2.b(title, titleModifier, textColor, fontSize, null, fontWeight, null, 0L, null,
                                c2.i_2.g(textAlign), 0L, overflow, false, 1, 0, null, null, innerComposer, 200064, 3120,
                                120272);
                        innerComposer.e(1157296644);
                        boolean valueKeyChanged = innerComposer.Q(iconRef);
                        Object valueConstraint = innerComposer.f();
                        if (valueKeyChanged || valueConstraint == g0.m_2.a.a()) {
                            valueConstraint = new LevelValueConstraint(iconRef);
                            innerComposer.H(valueConstraint);
                        }
                        innerComposer.N();
                        androidx.compose.ui.e_2 valueModifier = scope.i(companion, valueRef, (kotlin.jvm.functions.Function1) valueConstraint);
                        // The shifts move level's slot from bits 7–9 to bits 4–6 and tier's slot
                        // from bits 10–12 to bits 7–9, so they match the callee's second and third
                        // parameters. 0x36c00 sets flags in the slots of the constants true, true
                        // and -104. For example, a level flag of 256 becomes 32.
                        UserWealthIconKt.UserWealthIcon(valueModifier, levelValue, tierValue, true, true, -104,
                                innerComposer, flags >> 3 & 0x380 | (flags >> 3 & 0x70 | 0x36c00), 0);
                        if (layoutScope.e() != revision) {
                            onHelpersChanged.invoke();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((g0.m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The semantics-wrapped layoutModifier, the content lambda wrapped by n0.c_2.b under
            // key -819894182 and the policy from policyPair go to j1.x_2.a together.
            j1.x_2.a(p1.o_2.c(layoutModifier, false, new DesignInfo(), 1, null),
                    (kotlin.jvm.functions.Function2) n0.c_2.b(composer, -819894182, true, new ItemContent()), measurePolicy, composer, 48, 0);
            composer.N();
            if (g0.o_2.K()) {
                g0.o_2.U();
            }
        }
        // Restart captures itemModifier, level and tier as they stand after this pass, along with
        // iconRes, and reruns the function with changed | 1 through d2_2.a and the same defaults.
        k2_2 recomposeScope = composer.y();
        if (recomposeScope != null) {
            Modifier restartModifier = itemModifier;
            int restartLevel = level;
            int restartTier = tier;
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void invoke(g0.m_2 restartComposer, int ignored) {
                    functionItemType1(restartModifier, iconRes, restartLevel, restartTier, restartComposer,
                            d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((g0.m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            recomposeScope.a(new Restart());
        }
    }

    /**
     * Draws an icon, title and value item and is used for both recharge and bag. The setup matches
     * functionItemType1, but title and value are Strings probed with Q, and defaults bits 4 and 8
     * only mark flags without substituting values. A value of 10 or more characters gets font size
     * 10 instead of 13: "1,234,567" (9 characters) stays at 13, while "12,345,678" drops to 10.
     */
    private static final void functionItemType2(Modifier modifier, int iconRes, String title, String value,
            g0.m_2 parentComposer, int changed, int defaults) {
        // The slot layout is the same as in functionItemType1: modifier 0xe, iconRes 0x70, title
        // 0x380 and value 0x1c00.
        int dirty = changed;
        g0.m_2 composer = parentComposer.q(575264729);
        int modifierDefault = defaults & 1;
        Modifier itemModifier;
        // Compose changed-flag bookkeeping for each parameter
        if (modifierDefault != 0) {
            dirty = changed | 6;
            itemModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            itemModifier = modifier;
            dirty = (composer.Q(modifier) ? 4 : 2) | changed;
        } else {
            itemModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.i(iconRes) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.Q(title) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.Q(value) ? 2048 : 1024;
        }
        int flags = dirty;
        // The skip test is the same: the masked flags equal 1170 only when every slot holds its
        // low value.
        if ((flags & 0x16db) == 1170 && composer.t()) {
            composer.B();
        } else {
            // Only the modifier has a substitute; title and value are used as passed, even when
            // their default bits are set.
            if (modifierDefault != 0) {
                itemModifier = Modifier.Companion;
            }
            if (g0.o_2.K()) {
                g0.o_2.V(575264729, flags, -1,
                        "com.fensalin.singlite.function.mine.ui.MineFunctionItemType2 (MinePropertyArea.kt:160)");
            }
            // Long values get a smaller font so they fit
            long valueFontSize = value.length() < 10 ? d2.t_2.e(13) : d2.t_2.e(10);
            Modifier layoutModifier = androidx.compose.foundation.layout.m_2.i(itemModifier, d2.h_2.l(55));
            composer.e(-270267587);
            composer.e(-3687241);
            Object measurerSlot = composer.f();
            g0.m_2.a_2 composerCompanion = g0.m_2.a;
            if (measurerSlot == composerCompanion.a()) {
                measurerSlot = new z_2();
                composer.H(measurerSlot);
            }
            composer.N();
            z_2 measurer = (z_2) measurerSlot;
            composer.e(-3687241);
            Object scopeSlot = composer.f();
            if (scopeSlot == composerCompanion.a()) {
                scopeSlot = new f2.n_2();
                composer.H(scopeSlot);
            }
            composer.N();
            f2.n_2 layoutScope = (f2.n_2) scopeSlot;
            composer.e(-3687241);
            Object remeasureState = composer.f();
            if (remeasureState == composerCompanion.a()) {
                remeasureState = d3_2.j(Boolean.FALSE, null, 2, null);
                composer.H(remeasureState);
            }
            composer.N();
            kotlin.Pair<j1.i0_2, kotlin.jvm.functions.Function0<Unit>> policyPair = f2.l_2.f(257, layoutScope, (n1_2) remeasureState, measurer,
                    composer, 4544);
            j1.i0_2 measurePolicy = policyPair.component1();
            kotlin.jvm.functions.Function0 onHelpersChanged = policyPair.component2();
            final class DesignInfo extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                public DesignInfo() {
                    super(1);
                }

                public final void invoke(x_2 $this$semantics) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                    f2.b0_2.a($this$semantics, measurer);
                }

                @Override
                public Object invoke(Object receiver) {
                    invoke((x_2) receiver);
                    return Unit.INSTANCE;
                }
            }
            final class ItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                public ItemContent() {
                    super(2);
                }

                public final void invoke(g0.m_2 innerComposer, int innerChanged) {
                    if ((innerChanged & 0xb ^ 2) == 0 && innerComposer.t()) {
                        innerComposer.B();
                    } else {
                        int revision = layoutScope.e();
                        layoutScope.g();
                        f2.n_2 scope = layoutScope;
                        f2.n_2.b_2 refs = scope.k();
                        f2.h_2 iconRef = refs.a();
                        f2.h_2 titleRef = refs.b();
                        f2.h_2 valueRef = refs.c();
                        androidx.compose.ui.graphics.painter.Painter painter = o1.e_2.d(iconRes, innerComposer, flags >> 3 & 0xe);
                        j1.f_2 contentScale = j1.f_2.a.a();
                        Modifier.Companion companion = Modifier.Companion;
                        float iconSize = 28;
                        p.q_2.a(painter, null,
                                scope.i(androidx.compose.foundation.layout.m_2.n(companion, d2.h_2.l(iconSize), d2.h_2.l(iconSize)), iconRef,
                                BagIconConstraint.instance), null, contentScale, 0.0F, null, innerComposer, 24632, 104);
                        innerComposer.e(1157296644);
                        boolean titleKeyChanged = innerComposer.Q(iconRef);
                        Object titleConstraint = innerComposer.f();
                        if (titleKeyChanged || titleConstraint == g0.m_2.a.a()) {
                            titleConstraint = new BagTextConstraint(iconRef);
                            innerComposer.H(titleConstraint);
                        }
                        innerComposer.N();
                        Modifier titleModifier = androidx.compose.foundation.layout.m_2.s(scope.i(companion, titleRef,
                                (kotlin.jvm.functions.Function1) titleConstraint), 0.0F, d2.h_2.l(58), 1, null);
                        int overflow = c2.r_2.a.b();
                        long titleFontSize = d2.t_2.e(13);
                        long titleColor = AppColors.textPrimary();
                        c0_2.a_2 fontWeights = c0_2.c;
                        c0_2 titleWeight = fontWeights.a();
                        c2.i_2.a_2 textAligns = c2.i_2.b;
                        int titleAlign = textAligns.f();
                        // flags >> 6 & 0xe brings the title slot from bits 7–9 down to bits 1–3;
                        // an unchanged flag of 128 becomes 2.
                        c0.i0_2.b(title, titleModifier, titleColor, titleFontSize, null, titleWeight, null, 0L, null,
                                c2.i_2.g(titleAlign), 0L, overflow, false, 1, 0, null, null, innerComposer,
                                flags >> 6 & 0xe | 0x30d80, 3120, 120272);
                        innerComposer.e(511388516);
                        // Bitwise | instead of || makes both Q probes run on every pass. The value
                        // constraint is rebuilt when either reference reports a change.
                        boolean valueKeysChanged = innerComposer.Q(iconRef) | innerComposer.Q(titleRef);
                        Object valueConstraint = innerComposer.f();
                        if (valueKeysChanged || valueConstraint == g0.m_2.a.a()) {
                            valueConstraint = new BagValueConstraint(iconRef, titleRef);
                            innerComposer.H(valueConstraint);
                        }
                        innerComposer.N();
                        Modifier valueModifier = scope.i(companion, valueRef, (kotlin.jvm.functions.Function1) valueConstraint);
                        // The value uses AppColors.getSecondaryTextColor and the length-based
                        // valueFontSize, while the title uses textPrimary at a fixed 13.
                        long valueColor = AppColors.getSecondaryTextColor();
                        c0_2 valueWeight = fontWeights.a();
                        int valueAlign = textAligns.f();
                        // flags >> 9 & 0xe brings the value slot from bits 10–12 down to bits 1–3,
                        // so 1024 becomes 2.
                        c0.i0_2.b(value, valueModifier, valueColor, valueFontSize, null, valueWeight, null, 0L, null,
                                c2.i_2.g(valueAlign), 0L, 0, false, 0, 0, null, null, innerComposer,
                                flags >> 9 & 0xe | 0x30180, 0, 130512);
                        if (layoutScope.e() != revision) {
                            onHelpersChanged.invoke();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((g0.m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            j1.x_2.a(p1.o_2.c(layoutModifier, false, new DesignInfo(), 1, null),
                    (kotlin.jvm.functions.Function2) n0.c_2.b(composer, -819894182, true, new ItemContent()), measurePolicy, composer, 48, 0);
            composer.N();
            if (g0.o_2.K()) {
                g0.o_2.U();
            }
        }
        // title and value are never reassigned, so Restart captures them directly; only
        // itemModifier needs a copy.
        k2_2 recomposeScope = composer.y();
        if (recomposeScope != null) {
            Modifier restartModifier = itemModifier;
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void invoke(g0.m_2 restartComposer, int ignored) {
                    functionItemType2(restartModifier, iconRes, title, value, restartComposer,
                            d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((g0.m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            recomposeScope.a(new Restart());
        }
    }
}
