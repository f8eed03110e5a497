/*
 * Builds the boss reward result screen from three composables. KillBossRewardLayout places the
 * reward card and a confirm button that runs onConfirm. The card draws backgrounds, title images,
 * a title and a grid, and each grid cell calls singleRewardLayout, which hands the tile's inside
 * to SingleRewardBody. Each composable first folds changed and defaults into dirty. When dirty
 * shows nothing changed and t() is true, it skips via B(); otherwise it draws. Last, it registers
 * a restart lambda with the scope from y(), which calls the public wrapper again with changed | 1.
 * Rank type Killer switches images, strings and colours throughout.
 */
package evlavia.result;

import kotlin.Unit;
import kotlin.Pair;

import d2.t_2;

import f2.l_2;
import f2.n_2;
import layout.constraint.z_2;

import g0.d2_2;
import g0.d3_2;
import g0.k2_2;
import g0.m2_2;
import g0.m_2;
import g0.n1_2;
import g0.o_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;

import wrapper.ContentWrapperKt;

import kotlin.jvm.internal.Lambda;

import p.q_2;

import p1.x_2;

import w0.f1_2;
import w0.q1_2;
import w0.s1_2;

import w1.c0_2;
import kotlin.collections.CollectionsKt;

public final class KillBossRewardLayoutKt {
    /**
     * Draws the reward card for state. Bit 1 of defaults marks modifier as defaulted and bit 2
     * marks state. The card's children are drawn in CardContent on a constraint scope kept in
     * slots across passes.
     */
    private static final void KillBossRewardCard(androidx.compose.ui.e_2 modifier, KillBossReward state, m_2 composer, int changed, int defaults) {
        int dirty = changed;
        m_2 restartComposer = composer.q(-16360491);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.e_2 cardModifier;
        // A defaulted modifier counts as settled: dirty gets 6. The real value, e_2.a_5, is
        // substituted only when the body runs.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            cardModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            cardModifier = modifier;
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            cardModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // Same scheme for state in the next bit pair: 32 on change, 16 otherwise, or 0x30 when
            // state is defaulted.
            dirty |= restartComposer.Q(state) ? 32 : 16;
        }
        int flags = dirty;
        // 0x5b is 91 and 18 is 16+2. So the body is skipped only when both Q checks reported no
        // change, bit 0 of changed is clear and t() is true. For example, dirty 18 skips, while
        // dirty 34 gives 34 & 91 = 2 and draws.
        if ((flags & 0x5b) == 18 && restartComposer.t()) {
            restartComposer.B();
        } else {
            if (modifierDefault != 0) {
                cardModifier = androidx.compose.ui.e_2.a_5;
            }
            // o_2.V and o_2.U are called as a pair, each only when o_2.K() is true, with this
            // composable's key and its source location string.
            if (o_2.K()) {
                o_2.V(-16360491, flags, -1,
                        "com.fensalin.singlite.function.evlavia.ui.result.KillBossRewardCard (KillBossRewardLayout.kt:200)");
            }
            state.getRewards().size();
            int layoutChanged = flags & 0xe;
            restartComposer.e(-270267587);
            // Three values are kept in slots in a fixed order: the z_2 measurer, the n_2 scope,
            // and the value from d3_2.j(Boolean.FALSE, ...). Each is created and passed to H()
            // only when f() returns the m_2.a.a() sentinel, so later passes get the stored objects
            // back. Reordering these reads would hand a stored object to the wrong cast.
            restartComposer.e(-3687241);
            Object measurerValue = restartComposer.f();
            m_2.a_2 composerCompanion = m_2.a;
            if (measurerValue == composerCompanion.a()) {
                measurerValue = new z_2();
                restartComposer.H(measurerValue);
            }
            restartComposer.N();
            z_2 measurer = (z_2) measurerValue;
            restartComposer.e(-3687241);
            Object scopeValue = restartComposer.f();
            if (scopeValue == composerCompanion.a()) {
                scopeValue = new n_2();
                restartComposer.H(scopeValue);
            }
            restartComposer.N();
            n_2 scope = (n_2) scopeValue;
            restartComposer.e(-3687241);
            Object remeasureValue = restartComposer.f();
            if (remeasureValue == composerCompanion.a()) {
                remeasureValue = d3_2.j(Boolean.FALSE, null, 2, null);
                restartComposer.H(remeasureValue);
            }
            restartComposer.N();
            // flags & 0xe is at most 14, so shifting right by 3 leaves 0 or 1, and & 0xe clears
            // that. The last argument is therefore always 0x11c0 (4544), the same literal the
            // single reward tile passes. The returned pair holds the measure policy and the
            // invalidate function called at the end of CardContent.
            Pair<i0_2, kotlin.jvm.functions.Function0<Unit>> policyAndInvalidate = l_2.f(257, scope, (n1_2) remeasureValue, measurer, restartComposer,
                    layoutChanged >> 3 & 0xe | 0x11c0);
            i0_2 measurePolicy = policyAndInvalidate.component1();
            kotlin.jvm.functions.Function0 invalidate = policyAndInvalidate.component2();
            // Passes the captured measurer to b0_2.a on the node's semantics receiver, the same
            // step SemanticsLambda performs for the tile.
            final class CardSemantics extends Lambda implements kotlin.jvm.functions.Function1 {
                public CardSemantics() {
                    super(1);
                }

                public final void applySemantics(x_2 $this$semantics) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                    layout.constraint.b0_2.a($this$semantics, measurer);
                }

                @Override
                public Object invoke(Object receiver) {
                    applySemantics((x_2) receiver);
                    return Unit.INSTANCE;
                }
            }
            // Card body, run later with its own composer and changed value. It reads the state,
            // measurer and scope captured from the enclosing call, which is why those locals are
            // never reassigned.
            final class CardContent extends Lambda implements kotlin.jvm.functions.Function2 {
                public CardContent() {
                    super(2);
                }

                public final void content(m_2 contentComposer, int contentChanged) {
                    // & binds tighter than ^, so this test is (contentChanged & 0xb) == 2.
                    if ((contentChanged & 0xb ^ 2) == 0 && contentComposer.t()) {
                        contentComposer.B();
                    } else {
                        // helpersHash is compared with scope.e() after all children are placed. If
                        // the value differs, invalidate is called once at the end.
                        int helpersHash = scope.e();
                        scope.g();
                        n_2 layoutScope = scope;
                        // The four references are taken in a fixed order. They serve as title
                        // image, hero title image, title text and grid.
                        n_2.b_2 refs = layoutScope.k();
                        f2.h_2 titleRef = refs.a();
                        f2.h_2 heroRef = refs.b();
                        f2.h_2 textRef = refs.c();
                        f2.h_2 gridRef = refs.d();
                        BossRankType rankType = state.getRankType();
                        BossRankType killer = BossRankType.Killer;
                        // Killer selects boss_img_skill_bg_default2; every other rank selects
                        // boss_img_skill_bg_default.
                        androidx.compose.ui.graphics.painter.Painter backgroundPainter = o1.e_2.d(rankType == killer ? com.fensalin.joyparty.R.drawable.boss_img_skill_bg_default2
                                : com.fensalin.joyparty.R.drawable.boss_img_skill_bg_default, contentComposer, 0);
                        androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
                        // cardWidth 250 goes through m_2.q for both the background and the title
                        // image, so the two share that value. The background then gets 385 through
                        // m_2.i, and the title image gets 140.
                        float cardWidth = 250;
                        q_2.a(backgroundPainter, null,
                                androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.q(modifierCompanion,
                                d2.h_2.l(cardWidth)), d2.h_2.l(385)), null, j1.f_2.a.a(), 0.0F, null, contentComposer, 25016, 104);
                        // The title image is placed on titleRef with TopCenterConstraint. Killer
                        // shows boss_img_skill_award_title_default; other ranks show
                        // boss_img_skill_hero_title_default.
                        q_2.a(o1.e_2.d(state.getRankType() == killer ? com.fensalin.joyparty.R.drawable.boss_img_skill_award_title_default
                                : com.fensalin.joyparty.R.drawable.boss_img_skill_hero_title_default, contentComposer, 0), null,
                                layoutScope.i(androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.q(modifierCompanion,
                                d2.h_2.l(cardWidth)), d2.h_2.l(140)), titleRef, TopCenterConstraint.INSTANCE), null, null, 0.0F, null,
                                contentComposer, 56, 120);
                        BossRankType heroType = state.getRankType();
                        int heroTitleRes;
                        // A null rank type throws NullPointerException at this switch. Any rank
                        // type not listed throws kotlin.NoWhenBranchMatchedException, so a new BossRankType value needs a case
                        // here.
                        switch (heroType) {
                            case Killer:
                                heroTitleRes = com.fensalin.joyparty.R.drawable.boss_img_skill_hero_title_killer;
                                break;
                            case DamageTopOne:
                                heroTitleRes = com.fensalin.joyparty.R.drawable.boss_img_skill_hero_title_top1;
                                break;
                            case DamageTopTwo:
                                heroTitleRes = com.fensalin.joyparty.R.drawable.boss_img_skill_hero_title_top2;
                                break;
                            case DamageTopThree:
                                heroTitleRes = com.fensalin.joyparty.R.drawable.boss_img_skill_hero_title_top3;
                                break;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        androidx.compose.ui.graphics.painter.Painter heroPainter = o1.e_2.d(heroTitleRes, contentComposer, 0);
                        androidx.compose.ui.e_2 heroModifier = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.q(modifierCompanion,
                                d2.h_2.l(120)), d2.h_2.l(70));
                        // HeroTitleConstraint is rebuilt only when Q(titleRef) is true or the slot
                        // still holds the m_2.a.a() sentinel. This keeps its anchor tied to the
                        // current title reference.
                        contentComposer.e(1157296644);
                        boolean titleChanged = contentComposer.Q(titleRef);
                        Object constrainHero = contentComposer.f();
                        if (titleChanged || constrainHero == m_2.a.a()) {
                            constrainHero = new HeroTitleConstraint(titleRef);
                            contentComposer.H(constrainHero);
                        }
                        contentComposer.N();
                        q_2.a(heroPainter, null, layoutScope.i(heroModifier, heroRef, (kotlin.jvm.functions.Function1) constrainHero), null, null, 0.0F, null,
                                contentComposer, 56, 120);
                        // The title text uses the shared BottomTitleConstraint, so its placement
                        // depends only on the parent.
                        androidx.compose.ui.e_2 textModifier = layoutScope.i(modifierCompanion, textRef, BottomTitleConstraint.INSTANCE);
                        String title;
                        // The two branches open groups with different keys, -1463838296 and
                        // -1463838204. Each branch's string lookup therefore sits under its own
                        // key when the rank changes between passes.
                        if (state.getRankType() == killer) {
                            contentComposer.e(-1463838296);
                            title = o1.g_2.a(com.fensalin.joyparty.R.string.kill_boss_title_not_hero, contentComposer, 0);
                            contentComposer.N();
                        } else {
                            contentComposer.e(-1463838204);
                            title = o1.g_2.a(com.fensalin.joyparty.R.string.kill_boss_title_is_hero, contentComposer, 0);
                            contentComposer.N();
                        }
                        // The title uses size 15, the colour literal that the confirm text also
                        // uses for Killer, and the weight from c0_2.c.f().
                        long fontSize = t_2.e(15);
                        long color = s1_2.c(4294959750L);
                        c0_2 fontWeight = c0_2.c.f();
                        c0.i0_2.b(title, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                new r1.i0_2(color, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                null, null, null, 0L, null, null, null, null, null, null, 16777208, null), contentComposer, 0, 0,
                                65532);
                        // The grid is placed with FullWidthConstraint and then gets 25 as the
                        // first argument of j_2.k.
                        androidx.compose.ui.e_2 gridModifier = androidx.compose.foundation.layout.j_2.k(layoutScope.i(modifierCompanion,
                                gridRef, FullWidthConstraint.INSTANCE), d2.h_2.l(25), 0.0F, 2, null);
                        // Columns are built from 2. The spacings 14.5 and 20 are passed to v.i_2.a
                        // in that order.
                        v.b_2.a_2 columns = new v.b_2.a_2(2);
                        t.b_2 arrangement = t.b_2.a;
                        t.b_2.f_2 wideSpacing = arrangement.m(d2.h_2.l(20));
                        t.b_2.f_2 narrowSpacing = arrangement.m(d2.h_2.l((float) 14.5));
                        // RewardGridBuilder is rebuilt when Q(state) is true. The grid builder
                        // therefore holds the state from the latest change and reads its rewards
                        // from there.
                        contentComposer.e(1157296644);
                        boolean stateChanged = contentComposer.Q(state);
                        Object gridContent = contentComposer.f();
                        if (stateChanged || gridContent == m_2.a.a()) {
                            gridContent = new RewardGridBuilder(state);
                            contentComposer.H(gridContent);
                        }
                        contentComposer.N();
                        v.i_2.a(columns, gridModifier, null, null, false, narrowSpacing, wideSpacing, null, false,
                                (kotlin.jvm.functions.Function1) gridContent, contentComposer, 1769472, 412);
                        if (scope.e() != helpersHash) {
                            invalidate.invoke();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The semantics lambda and the card body share one node with the measure policy from
            // l_2.f. The body is wrapped by n0.c_2.b under key -819894182.
            j1.x_2.a(p1.o_2.c(cardModifier, false, new CardSemantics(), 1, null),
                    (kotlin.jvm.functions.Function2) n0.c_2.b(restartComposer, -819894182, true, new CardContent()), measurePolicy, restartComposer, 48, 0);
            // Closes the -270267587 group opened before the slot reads.
            restartComposer.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // y() may return null, in which case nothing is registered. Otherwise CardRestart is
        // stored so that a later pass can call rewardCard again with the same modifier, state and
        // defaults.
        k2_2 restartScope = restartComposer.y();
        if (restartScope != null) {
            // A separate local is needed because cardModifier is reassigned, and Java lets a local
            // class capture only effectively final locals.
            androidx.compose.ui.e_2 restartModifier = cardModifier;
            final class CardRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                CardRestart() {
                    super(2);
                }

                public final void restart(m_2 nextComposer, int force) {
                    // changed | 1 goes through d2_2.a before it is reused. defaults is passed
                    // unchanged, so a defaulted modifier is substituted again on the rerun.
                    KillBossRewardLayoutKt.rewardCard(restartModifier, state, nextComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    restart((m_2) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.a(new CardRestart());
        }
    }

    /**
     * Screen-level composable. It places the reward card on the left reference and a confirm
     * button below it, and the button runs onConfirm when clicked. Bits 1, 2 and 4 of defaults
     * mark modifier, state and onConfirm as defaulted.
     */
    public static final void KillBossRewardLayout(androidx.compose.ui.e_2 modifier, KillBossReward state, kotlin.jvm.functions.Function0<Unit> onConfirm, m_2 composer,
            int changed, int defaults) {
        int dirty = changed;
        // A null state throws here, before any composer call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        m_2 restartComposer = composer.q(1199998051);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.e_2 layoutModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            layoutModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            layoutModifier = modifier;
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            layoutModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.Q(state) ? 32 : 16;
        }
        // For onConfirm, m() decides instead of Q(), giving 256 on change and 128 otherwise. A
        // defaulted onConfirm sets 0x180 and is replaced with EmptyAction.INSTANCE when the body
        // runs.
        int onConfirmDefault = defaults & 4;
        kotlin.jvm.functions.Function0 confirmAction;
        if (onConfirmDefault != 0) {
            dirty |= 0x180;
            confirmAction = onConfirm;
        } else if ((changed & 0x380) == 0) {
            confirmAction = onConfirm;
            dirty |= restartComposer.m(onConfirm) ? 256 : 128;
        } else {
            confirmAction = onConfirm;
        }
        int flags = dirty;
        // 0x2db is 731 and 146 is 128+16+2, so skipping needs all three arguments reported
        // unchanged and t() true. For example, Q(modifier) false, Q(state) true and m() false give
        // 2|32|128 = 162. Then 162 & 731 = 130, so the body draws.
        if ((flags & 0x2db) == 146 && restartComposer.t()) {
            restartComposer.B();
        } else {
            if (modifierDefault != 0) {
                layoutModifier = androidx.compose.ui.e_2.a_5;
            }
            if (onConfirmDefault != 0) {
                confirmAction = EmptyAction.INSTANCE;
            }
            if (o_2.K()) {
                o_2.V(1199998051, flags, -1,
                        "com.fensalin.singlite.function.evlavia.ui.result.KillBossRewardLayout (KillBossRewardLayout.kt:351)");
            }
            int layoutChanged = flags & 0xe;
            restartComposer.e(-270267587);
            // Same three slot reads, in the same order, as the card, each created only on the
            // sentinel.
            restartComposer.e(-3687241);
            Object measurerValue = restartComposer.f();
            m_2.a_2 composerCompanion = m_2.a;
            if (measurerValue == composerCompanion.a()) {
                measurerValue = new z_2();
                restartComposer.H(measurerValue);
            }
            restartComposer.N();
            z_2 measurer = (z_2) measurerValue;
            restartComposer.e(-3687241);
            Object scopeValue = restartComposer.f();
            if (scopeValue == composerCompanion.a()) {
                scopeValue = new n_2();
                restartComposer.H(scopeValue);
            }
            restartComposer.N();
            n_2 scope = (n_2) scopeValue;
            restartComposer.e(-3687241);
            Object remeasureValue = restartComposer.f();
            if (remeasureValue == composerCompanion.a()) {
                remeasureValue = d3_2.j(Boolean.FALSE, null, 2, null);
                restartComposer.H(remeasureValue);
            }
            restartComposer.N();
            // As in the card, the last argument always works out to 0x11c0.
            Pair<i0_2, kotlin.jvm.functions.Function0<Unit>> policyAndInvalidate = l_2.f(257, scope, (n1_2) remeasureValue, measurer, restartComposer,
                    layoutChanged >> 3 & 0xe | 0x11c0);
            i0_2 measurePolicy = policyAndInvalidate.component1();
            kotlin.jvm.functions.Function0 invalidate = policyAndInvalidate.component2();
            // onClick is the action in effect after defaulting. It is copied to an effectively
            // final local so that LayoutContent can capture it.
            kotlin.jvm.functions.Function0 onClick = confirmAction;
            final class LayoutContent extends Lambda implements kotlin.jvm.functions.Function2 {
                public LayoutContent() {
                    super(2);
                }

                public final void content(m_2 contentComposer, int contentChanged) {
                    if ((contentChanged & 0xb ^ 2) == 0 && contentComposer.t()) {
                        contentComposer.B();
                    } else {
                        // Snapshot compared with scope.e() at the end of this body; a different
                        // value calls invalidate.
                        int helpersHash = scope.e();
                        scope.g();
                        n_2 layoutScope = scope;
                        n_2.b_2 refs = layoutScope.k();
                        // Only two references are taken here: the card and the button.
                        f2.h_2 cardRef = refs.a();
                        f2.h_2 buttonRef = refs.b();
                        androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
                        // The card gets flags & 0x70 as its changed value. This carries over the
                        // state bits computed here, but the modifier bits are 0, so the card tests
                        // its own modifier with Q. Passing defaults 0 means nothing is defaulted
                        // there.
                        KillBossRewardLayoutKt.rewardCard(layoutScope.i(modifierCompanion, cardRef, StartCenterConstraint.INSTANCE), state,
                                contentComposer, flags & 0x70, 0);
                        // isKiller drives the button's fill and text colour and is the key for
                        // both stored values.
                        boolean isKiller;
                        if (state.getRankType() == BossRankType.Killer) {
                            isKiller = true;
                        } else {
                            isKiller = false;
                        }
                        // BelowIconConstraint is rebuilt only when Q(cardRef) is true or the slot
                        // still holds the sentinel.
                        contentComposer.e(1157296644);
                        boolean cardChanged = contentComposer.Q(cardRef);
                        Object constrainButton = contentComposer.f();
                        if (cardChanged || constrainButton == m_2.a.a()) {
                            constrainButton = new BelowIconConstraint(cardRef);
                            contentComposer.H(constrainButton);
                        }
                        contentComposer.N();
                        // After its constraint, the button gets 200 through m_2.q and is then
                        // clipped with the y.g_2.e shape built from 27.5.
                        androidx.compose.ui.e_2 buttonShapeModifier = t0.g_2.a(androidx.compose.foundation.layout.m_2.q(layoutScope.i(modifierCompanion,
                                buttonRef, (kotlin.jvm.functions.Function1) constrainButton), d2.h_2.l(200)), y.g_2.e(d2.h_2.l((float) 27.5)));
                        Boolean brushKey = isKiller;
                        // The brush is stored under the isKiller key. It is rebuilt only when the
                        // rank switches between Killer and any other value.
                        contentComposer.e(1157296644);
                        boolean brushKeyChanged = contentComposer.Q(brushKey);
                        Object brush = contentComposer.f();
                        if (brushKeyChanged || brush == m_2.a.a()) {
                            if (isKiller) {
                                f1_2.a_2 brushCompanion = f1_2.b;
                                q1_2[] colors = new q1_2[2];
                                q1_2.a_2 colorCompanion = q1_2.b;
                                // For Killer, both list entries are built the same way, from
                                // colorCompanion.a() with 0.85 passed to q1_2.p, so the brush gets
                                // two equal colours.
                                colors[0] = q1_2.h(q1_2.p(colorCompanion.a(), 0.85F, 0.0F, 0.0F, 0.0F, 14, null));
                                colors[1] = q1_2.h(q1_2.p(colorCompanion.a(), 0.85F, 0.0F, 0.0F, 0.0F, 14, null));
                                brush = f1_2.a_2.b(brushCompanion, CollectionsKt.listOf(colors), 0.0F, 0.0F, 0, 14, null);
                            } else {
                                // Other ranks get two different literal colours.
                                brush = f1_2.a_2.b(f1_2.b,
                                        CollectionsKt.listOf(new q1_2[]{q1_2.h(s1_2.c(4289762815L)), q1_2.h(s1_2.c(4287136765L))}),
                                        0.0F, 0.0F, 0, 14, null);
                            }
                            contentComposer.H(brush);
                        }
                        contentComposer.N();
                        androidx.compose.ui.e_2 backgroundModifier = androidx.compose.foundation.c_2.b(buttonShapeModifier, (f1_2) brush, null,
                                0.0F, 6, null);
                        // ActionWrapper is rebuilt when Q(onClick) is true, so a new onConfirm
                        // reaches the click handler; otherwise the stored wrapper is reused.
                        contentComposer.e(1157296644);
                        boolean onClickChanged = contentComposer.Q(onClick);
                        Object clickAction = contentComposer.f();
                        if (onClickChanged || clickAction == m_2.a.a()) {
                            clickAction = new ActionWrapper(onClick);
                            contentComposer.H(clickAction);
                        }
                        contentComposer.N();
                        // Click handling is added after the background. Then 10 is passed as the
                        // second argument of j_2.k.
                        androidx.compose.ui.e_2 buttonModifier = androidx.compose.foundation.layout.j_2.k(androidx.compose.foundation.f_2.e(backgroundModifier,
                                false, null, null, (kotlin.jvm.functions.Function0) clickAction, 7, null), 0.0F, d2.h_2.l(10), 1, null);
                        r0.c_2 alignment = r0.c_2.a.e();
                        // Box node setup. e(733328855), e(-1323940314), s() and e(2058660585) open
                        // here and are closed after the text by N(), O(), N() and N() in reverse
                        // order. Adding or dropping any one of them breaks that pairing.
                        contentComposer.e(733328855);
                        i0_2 boxPolicy = androidx.compose.foundation.layout.d_2.h(alignment, false, contentComposer, 6);
                        contentComposer.e(-1323940314);
                        int compositeKeyHash = g0.j_2.a(contentComposer, 0);
                        w_2 localMap = contentComposer.E();
                        l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
                        kotlin.jvm.functions.Function0<l1.g_2> nodeFactory = nodeCompanion.a();
                        kotlin.jvm.functions.Function3<m2_2<l1.g_2>, m_2, Integer, Unit> materializer = j1.x_2.c(buttonModifier);
                        // g0.j_2.c() is called when w() is not a g0.f_2; execution then continues
                        // either way.
                        if (!(contentComposer.w() instanceof g0.f_2)) {
                            g0.j_2.c();
                        }
                        contentComposer.s();
                        // n() chooses between S(nodeFactory), which makes a new node, and G().
                        if (contentComposer.n()) {
                            contentComposer.S(nodeFactory);
                        } else {
                            contentComposer.G();
                        }
                        m_2 updater = q3_2.a(contentComposer);
                        q3_2.c(updater, boxPolicy, nodeCompanion.e());
                        q3_2.c(updater, localMap, nodeCompanion.g());
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeCompanion.b();
                        // The composite key hash is written only when n() is true or the stored
                        // value differs from it.
                        if (updater.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                            updater.H(compositeKeyHash);
                            updater.A(compositeKeyHash, setCompositeKeyHash);
                        }
                        materializer.invoke(m2_2.a(m2_2.b(contentComposer)), contentComposer, 0);
                        contentComposer.e(2058660585);
                        androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
                        String confirmText = o1.g_2.a(com.fensalin.joyparty.R.string.confirm, contentComposer, 0);
                        long fontSize = t_2.e(16);
                        Boolean colorKey = isKiller;
                        // The text colour is stored under the isKiller key as well. Killer uses
                        // the card title's colour literal and other ranks use q1_2.b.g(); z()
                        // unwraps the stored value to a long.
                        contentComposer.e(1157296644);
                        boolean colorKeyChanged = contentComposer.Q(colorKey);
                        Object textColorValue = contentComposer.f();
                        if (colorKeyChanged || textColorValue == m_2.a.a()) {
                            textColorValue = q1_2.h(isKiller ? s1_2.c(4294959750L) : q1_2.b.g());
                            contentComposer.H(textColorValue);
                        }
                        contentComposer.N();
                        long textColor = ((q1_2) textColorValue).z();
                        c0_2 fontWeight = c0_2.c.f();
                        c0.i0_2.b(confirmText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                new r1.i0_2(textColor, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                null, null, null, 0L, null, null, null, null, null, null, 16777208, null), contentComposer, 0, 0,
                                65534);
                        contentComposer.N();
                        contentComposer.O();
                        contentComposer.N();
                        contentComposer.N();
                        // Compares with the snapshot from the start of this body and calls
                        // invalidate if scope.e() changed.
                        if (scope.e() != helpersHash) {
                            invalidate.invoke();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Same semantics step as CardSemantics, applied to the outer layout node with its own
            // measurer.
            final class LayoutSemantics extends Lambda implements kotlin.jvm.functions.Function1 {
                public LayoutSemantics() {
                    super(1);
                }

                public final void applySemantics(x_2 $this$semantics) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                    layout.constraint.b0_2.a($this$semantics, measurer);
                }

                @Override
                public Object invoke(Object receiver) {
                    applySemantics((x_2) receiver);
                    return Unit.INSTANCE;
                }
            }
            // Attaches semantics, the wrapped LayoutContent under key -819894182, and the measure
            // policy to one node.
            j1.x_2.a(p1.o_2.c(layoutModifier, false, new LayoutSemantics(), 1, null),
                    (kotlin.jvm.functions.Function2) n0.c_2.b(restartComposer, -819894182, true, new LayoutContent()), measurePolicy, restartComposer, 48, 0);
            restartComposer.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        k2_2 restartScope = restartComposer.y();
        if (restartScope != null) {
            // Captures layoutModifier and confirmAction as they stand after this pass. When the
            // body was skipped, they are still the caller's arguments.
            androidx.compose.ui.e_2 restartModifier = layoutModifier;
            kotlin.jvm.functions.Function0 restartAction = confirmAction;
            final class LayoutRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                LayoutRestart() {
                    super(2);
                }

                public final void restart(m_2 nextComposer, int force) {
                    // defaults is passed unchanged, so defaulted arguments are substituted again
                    // on the rerun; changed | 1 goes through d2_2.a.
                    KillBossRewardLayoutKt.KillBossRewardLayout(restartModifier, state, restartAction, nextComposer, d2_2.a(changed | 1),
                            defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    restart((m_2) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.a(new LayoutRestart());
        }
    }

    /**
     * Draws one reward tile for a grid cell. Unlike the other two composables, it builds no
     * constraint scope at this level. The tile is drawn inside ContentWrapper, where
     * SingleRewardContent sets up the scope and hands the inside to SingleRewardBody.
     */
    private static final void KillBossSingleRewardLayout(androidx.compose.ui.e_2 modifier, KillBossRewardSingleState reward, m_2 composer,
            int changed, int defaults) {
        m_2 restartComposer = composer.q(-1869699905);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.Q(reward) ? 32 : 16;
        }
        // Same skip test as the card: the bits under 0x5b must equal 18.
        if ((dirty & 0x5b) == 18 && restartComposer.t()) {
            restartComposer.B();
        } else {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.e_2.a_5;
            }
            if (o_2.K()) {
                o_2.V(-1869699905, changed, -1,
                        "com.fensalin.singlite.function.evlavia.ui.result.KillBossSingleRewardLayout (KillBossRewardLayout.kt:92)");
            }
            // A separate local is needed because modifier may be reassigned above, and the local
            // class can capture only effectively final locals.
            androidx.compose.ui.e_2 contentModifier = modifier;
            final class SingleRewardContent extends Lambda implements kotlin.jvm.functions.Function2 {
                SingleRewardContent() {
                    super(2);
                }

                public final void content(m_2 contentComposer, int contentChanged) {
                    // Written without ^, but the test is the same, (contentChanged & 0xb) == 2.
                    if ((contentChanged & 0xb) == 2 && contentComposer.t()) {
                        contentComposer.B();
                    } else {
                        if (o_2.K()) {
                            o_2.V(43795646, contentChanged, -1,
                                    "com.fensalin.singlite.function.evlavia.ui.result.KillBossSingleRewardLayout.<anonymous> (KillBossRewardLayout.kt:97)");
                        }
                        // 100 is passed through m_2.i on the caller's modifier.
                        androidx.compose.ui.e_2 sizedModifier = androidx.compose.foundation.layout.m_2.i(contentModifier, d2.h_2.l(100));
                        float cornerRadius = 15;
                        // cornerRadius 15 builds both the clip shape and the border shape, so the
                        // two match. The fill is a colour literal with 0.9 passed to q1_2.p. The
                        // border gets 2 and the colour literal shared with the price text.
                        androidx.compose.ui.e_2 cardModifier = p.e_2.e(androidx.compose.foundation.c_2.d(t0.g_2.a(sizedModifier,
                                y.g_2.e(d2.h_2.l(cornerRadius))), q1_2.p(s1_2.c(4280754483L), 0.9F, 0.0F, 0.0F, 0.0F, 14, null),
                                null, 2, null), d2.h_2.l(2), s1_2.c(4294959750L), y.g_2.e(d2.h_2.l(cornerRadius)));
                        // item copies reward into a local that is passed to the SingleRewardBody
                        // constructor.
                        KillBossRewardSingleState item = reward;
                        // Unlike the card, the measurer, scope and d3_2.j value are stored through
                        // contentComposer, inside the wrapped content, in the same fixed order.
                        contentComposer.e(-270267587);
                        contentComposer.e(-3687241);
                        Object measurerValue = contentComposer.f();
                        m_2.a_2 composerCompanion = m_2.a;
                        if (measurerValue == composerCompanion.a()) {
                            measurerValue = new z_2();
                            contentComposer.H(measurerValue);
                        }
                        contentComposer.N();
                        z_2 measurer = (z_2) measurerValue;
                        contentComposer.e(-3687241);
                        Object scopeValue = contentComposer.f();
                        if (scopeValue == composerCompanion.a()) {
                            scopeValue = new n_2();
                            contentComposer.H(scopeValue);
                        }
                        contentComposer.N();
                        n_2 scope = (n_2) scopeValue;
                        contentComposer.e(-3687241);
                        Object remeasureValue = contentComposer.f();
                        if (remeasureValue == composerCompanion.a()) {
                            remeasureValue = d3_2.j(Boolean.FALSE, null, 2, null);
                            contentComposer.H(remeasureValue);
                        }
                        contentComposer.N();
                        // The last argument is the literal 4544, 0x11c0, which is what the other
                        // two layouts always end up passing.
                        Pair<i0_2, kotlin.jvm.functions.Function0<Unit>> policyAndInvalidate = l_2.f(257, scope, (n1_2) remeasureValue, measurer, contentComposer,
                                4544);
                        i0_2 measurePolicy = policyAndInvalidate.component1();
                        kotlin.jvm.functions.Function0<Unit> invalidate = policyAndInvalidate.component2();
                        // The tile node gets a SemanticsLambda built on this measurer, and a
                        // SingleRewardBody built with 0 for flags and the invalidate from l_2.f.
                        j1.x_2.a(p1.o_2.c(cardModifier, false, new SemanticsLambda(measurer), 1, null),
                                (kotlin.jvm.functions.Function2) n0.c_2.b(contentComposer, -819894182, true, new SingleRewardBody(scope, 0, invalidate, item)),
                                measurePolicy, contentComposer, 48, 0);
                        contentComposer.N();
                        if (o_2.K()) {
                            o_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The whole tile is placed inside ContentWrapper under key 43795646.
            ContentWrapperKt.ContentWrapper((kotlin.jvm.functions.Function2) n0.c_2.b(restartComposer, 43795646, true, new SingleRewardContent()), restartComposer, 6);
            if (o_2.K()) {
                o_2.U();
            }
        }
        k2_2 restartScope = restartComposer.y();
        if (restartScope != null) {
            // A separate local is needed because modifier is reassigned, and a local class may
            // capture only effectively final locals.
            androidx.compose.ui.e_2 restartModifier = modifier;
            final class SingleRewardRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                SingleRewardRestart() {
                    super(2);
                }

                public final void restart(m_2 nextComposer, int force) {
                    // reward is never reassigned, so it is captured directly. As in the other
                    // restarts, changed | 1 goes through d2_2.a.
                    KillBossRewardLayoutKt.singleRewardLayout(restartModifier, reward, nextComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    restart((m_2) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.a(new SingleRewardRestart());
        }
    }

    // Gives the lambda classes access to the private card composable.
    public static final void rewardCard(androidx.compose.ui.e_2 modifier, KillBossReward state, m_2 composer, int changed, int defaults) {
        KillBossRewardCard(modifier, state, composer, changed, defaults);
    }

    // Gives the lambda classes access to the private single reward composable.
    public static final void singleRewardLayout(androidx.compose.ui.e_2 modifier, KillBossRewardSingleState reward, m_2 composer, int changed,
            int defaults) {
        KillBossSingleRewardLayout(modifier, reward, composer, changed, defaults);
    }
}
