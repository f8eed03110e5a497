/*
 * Builds the consumer coin ranking screen from three composable functions. ConsumerRankContent
 * resolves its defaulted parameters, passes the view model's loading, refreshing and has-more
 * flows to d3_2.b, creates the list state and hands all of these to BoxWithConstraintsBody under
 * v_2.a. The list header then runs TopThreeHeader → topThree → topThreeContent, which places three
 * slots with constraint lambdas and draws each one through topThreeItem → topThreeItemContent.
 * Each of the three functions ends by giving the non-null scope from composer.y() a lambda that
 * calls it again with the values resolved in that call. rankIconRes is the only static state and
 * is indexed by slot 0, 1 or 2.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankViewModel;
import com.fensalin.singlite.function.ranklist.ui.singerrank.SingerRankScreenKt;

import kotlin.collections.CollectionsKt;

import d2.h_2;
import d2.t_2;

import f2.l_2;
import f2.n_2;
import layout.constraint.z_2;

import g0.a2_2;
import g0.d2_2;
import g0.d3_2;
import g0.j_2;
import g0.k2_2;
import g0.l3_2;
import g0.m2_2;
import g0.m_2;
import g0.n1_2;
import g0.o_2;
import g0.q3_2;
import g0.v_2;
import g0.w_2;

import j1.i0_2;

import java.util.List;

import l1.g_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import p.d0_2;

import p1.x_2;

import t.f_2;
import t.i_2;
import t.n0_2;
import t.q0_2;
import t.s0_2;

import app.ui.text.FontHolder;

import androidx.compose.foundation.lazy.LazyListState;

import app.util.NumberFormatUtil;

import w0.q1_2;
import w0.s1_2;

import w1.c0_2;

import app.mine.ui2.UserWealthIconKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Holds the consumer rank composables. Other classes and the restart lambdas reach the private
 * helpers through the public access$ methods, topThree and topThreeItem.
 */
public final class ConsumerRankKt {

    // Background drawables of the first, second and third place cards
    private static final List<Integer> rankIconRes;

    static {
        // Indexed by the slot number 0, 1 or 2 in topThreeItemContent; any other rank makes get
        // throw IndexOutOfBoundsException.
        List<Integer> backgrounds = CollectionsKt.listOf(new Integer[]{R.drawable.rank_lebi_income_bg_1,
                R.drawable.rank_lebi_income_bg_2, R.drawable.rank_lebi_income_bg_3});
        rankIconRes = backgrounds;
    }

    /**
     * Bits of $default mark the parameters the caller left out: 1 modifier, 2 state, 4
     * showLargeCount, 8 loadMore and 0x10 onUserClick. For example, with $default 0x1C,
     * showLargeCount, loadMore and onUserClick become FalseSupplier, EmptyAction and
     * NoopUserClick, while the given modifier and state are kept.
     */
    public static final void ConsumerRankContent(Modifier modifier, CoinRankViewModel state,
            kotlin.jvm.functions.Function0<Boolean> showLargeCount, kotlin.jvm.functions.Function0<Unit> loadMore, Function2<? super UserBean, ? super Integer, Unit> onUserClick,
            m_2 $composer, int $changed, int $default) {
        // $dirty starts as $changed. For each parameter it gains a fixed value when that parameter
        // is defaulted, or a Q or m check result when its bits in $changed are zero; otherwise it
        // is left alone.
        int $dirty = $changed;
        m_2 composer = $composer.q(559290748);
        int modifierDefaulted = $default & 1;
        Modifier actualModifier;
        if (modifierDefaulted != 0) {
            $dirty = $changed | 6;
            actualModifier = modifier;
        } else if (($changed & 0xe) == 0) {
            actualModifier = modifier;
            $dirty = (composer.Q(modifier) ? 4 : 2) | $changed;
        } else {
            actualModifier = modifier;
        }
        // state has no substitute: a set bit 2 only changes $dirty, and the state argument is used
        // as given.
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            $dirty |= composer.Q(state) ? 32 : 16;
        }
        int showLargeCountDefaulted = $default & 4;
        kotlin.jvm.functions.Function0 actualShowLargeCount;
        if (showLargeCountDefaulted != 0) {
            $dirty |= 0x180;
            actualShowLargeCount = showLargeCount;
        } else if (($changed & 0x380) == 0) {
            actualShowLargeCount = showLargeCount;
            // Function parameters are checked through composer.m, while the modifier and state go
            // through composer.Q.
            $dirty |= composer.m(showLargeCount) ? 256 : 128;
        } else {
            actualShowLargeCount = showLargeCount;
        }
        int loadMoreDefaulted = $default & 8;
        kotlin.jvm.functions.Function0 actualLoadMore;
        if (loadMoreDefaulted != 0) {
            $dirty |= 0xc00;
            actualLoadMore = loadMore;
        } else if (($changed & 0x1c00) == 0) {
            actualLoadMore = loadMore;
            $dirty |= composer.m(loadMore) ? 2048 : 1024;
        } else {
            actualLoadMore = loadMore;
        }
        int onUserClickDefaulted = $default & 0x10;
        Function2 actualOnUserClick;
        if (onUserClickDefaulted != 0) {
            $dirty |= 0x6000;
            actualOnUserClick = onUserClick;
        } else if ((0xe000 & $changed) == 0) {
            actualOnUserClick = onUserClick;
            $dirty |= composer.m(onUserClick) ? 16384 : 8192;
        } else {
            actualOnUserClick = onUserClick;
        }
        // When the masked $dirty equals 9362 and composer.t() is true, only composer.B() runs. The
        // substitutions below are then not made, and the restart lambda captures the arguments as
        // they came in.
        if ((0xb6db & $dirty) == 9362 && composer.t()) {
            composer.B();
        } else {
            // Substitutes are assigned only on this path, after the check above, so each defaulted
            // parameter's incoming value is replaced before anything below reads it.
            if (modifierDefaulted != 0) {
                actualModifier = Modifier.Companion;
            }
            if (showLargeCountDefaulted != 0) {
                actualShowLargeCount = FalseSupplier.INSTANCE;
            }
            if (loadMoreDefaulted != 0) {
                actualLoadMore = EmptyAction.INSTANCE;
            }
            if (onUserClickDefaulted != 0) {
                actualOnUserClick = NoopUserClick.INSTANCE;
            }
            if (o_2.K()) {
                o_2.V(559290748, $dirty, -1,
                        "com.fensalin.singlite.function.ranklist.ui.coinrank.consumer.ConsumerRankContent (ConsumerRank.kt:111)");
            }
            // loadingState feeds the empty check through isFirstFlag, and hasMoreState feeds
            // ConditionalAction through isSecondFlag; both come from d3_2.b over the view model's
            // flows.
            l3_2 loadingState = d3_2.b(state.getLoadingFlow(), null, composer, 8, 1);
            d3_2.b(state.getRefreshingFlow(), null, composer, 8, 1);
            l3_2 hasMoreState = d3_2.b(state.getHasMoreFlow(), null, composer, 8, 1);
            // listState is created here and handed to BoxWithConstraintsBody, which gives the same
            // object to onBottomReached and to the list.
            LazyListState listState = u.b0_2.a(0, 0, composer, 0, 3);
            // providedValues holds d0_2.a().c(null) and is the first argument of v_2.a below,
            // around the whole content.
            a2_2[] providedValues = {d0_2.a().c(null)};
            // Java local classes may capture only effectively final locals. The actual values are
            // reassigned above, so ConsumerRankContentLambda captures these copies instead.
            Modifier contentModifier = actualModifier;
            int dirty = $dirty;
            kotlin.jvm.functions.Function0 loadMoreAction = actualLoadMore;
            Function2 userClick = actualOnUserClick;
            kotlin.jvm.functions.Function0 largeCount = actualShowLargeCount;
            // Content given to v_2.a: it calls f_2.a with contentModifier and a
            // BoxWithConstraintsBody built from the copied values, wrapped by n0.c_2.b under key
            // 40137362.
            final class ConsumerRankContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {
                ConsumerRankContentLambda() {
                    super(2);
                }

                public final void content(m_2 innerComposer, int innerChanged) {
                    // When (innerChanged & 0xb) equals 2 and t() is true, only B() runs and f_2.a
                    // is not called.
                    if ((innerChanged & 0xb) == 2 && innerComposer.t()) {
                        innerComposer.B();
                    } else {
                        if (o_2.K()) {
                            o_2.V(287907388, innerChanged, -1,
                                    "com.fensalin.singlite.function.ranklist.ui.coinrank.consumer.ConsumerRankContent.<anonymous> (ConsumerRank.kt:126)");
                        }
                        f_2.a(contentModifier, null, false, (Function3) n0.c_2.b(innerComposer, 40137362, true,
                                new BoxWithConstraintsBody(listState, hasMoreState, loadMoreAction, dirty, state,
                                        loadingState, userClick, largeCount)),
                                innerComposer, dirty & 0xe | 0xc00, 6);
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
            // The key 287907388 given to n0.c_2.b is the same one ConsumerRankContentLambda gives
            // o_2.V.
            v_2.a(providedValues, (Function2) n0.c_2.b(composer, 287907388, true, new ConsumerRankContentLambda()), composer,
                    56);
            if (o_2.K()) {
                o_2.U();
            }
        }
        // composer.y() may return null, and only a non-null scope gets ConsumerRankContentUpdate.
        k2_2 scope = composer.y();
        if (scope != null) {
            // These are the same effectively final copies, made for the restart lambda. state,
            // $changed and $default are never reassigned, so they are captured directly.
            Modifier restartModifier = actualModifier;
            kotlin.jvm.functions.Function0 restartShowLargeCount = actualShowLargeCount;
            kotlin.jvm.functions.Function0 restartLoadMore = actualLoadMore;
            Function2 restartOnUserClick = actualOnUserClick;
            final class ConsumerRankContentUpdate extends kotlin.jvm.internal.Lambda implements Function2 {
                ConsumerRankContentUpdate() {
                    super(2);
                }

                /**
                 * Runs ConsumerRankContent again with the same $default, so each defaulted
                 * parameter is substituted again. force is not read, and $changed goes through
                 * d2_2.a after 1 is OR-ed in.
                 */
                public final void content(m_2 restartComposer, int force) {
                    ConsumerRankKt.ConsumerRankContent(restartModifier, state, restartShowLargeCount, restartLoadMore,
                            restartOnUserClick, restartComposer, d2_2.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new ConsumerRankContentUpdate());
        }
    }

    /**
     * Returns the loading state's current value; unboxing makes a null value throw
     * NullPointerException.
     */
    private static final boolean isFirstFlag(l3_2<Boolean> flagState) {
        return flagState.getValue().booleanValue();
    }

    /**
     * Same body as isFirstFlag; ConditionalAction reads the has-more state through this one.
     */
    private static final boolean isSecondFlag(l3_2<Boolean> flagState) {
        return flagState.getValue().booleanValue();
    }

    /**
     * Lays out the three top slots: index 0 with TopThreeAvatarConstraints, and indexes 1 and 2
     * with TopTwoNameConstraints and TopThreeNameConstraints built on the first slot's reference.
     * Each slot gets getOrNull(ranks, i), so with two entries the third slot gets null and
     * topThreeItemContent draws only its background.
     */
    private static final void topThreeContent(Modifier modifier, ImmutableList<CoinRankViewModel.UserBeanWithCoin> topRanks,
            Function2<? super UserBean, ? super Integer, Unit> onUserClick, m_2 $composer, int $changed, int $default) {
        int $dirty = $changed;
        m_2 composer = $composer.q(-1919598954);
        int modifierDefaulted = $default & 1;
        Modifier actualModifier;
        if (modifierDefaulted != 0) {
            $dirty = $changed | 6;
            actualModifier = modifier;
        } else if (($changed & 0xe) == 0) {
            actualModifier = modifier;
            $dirty = (composer.Q(modifier) ? 4 : 2) | $changed;
        } else {
            actualModifier = modifier;
        }
        int topRanksDefaulted = $default & 2;
        ImmutableList<CoinRankViewModel.UserBeanWithCoin> actualTopRanks;
        // $default bit 2 swaps in an empty persistentListOf() list below, which leaves all three
        // slots without an entry.
        if (topRanksDefaulted != 0) {
            $dirty |= 0x30;
            actualTopRanks = topRanks;
        } else if (($changed & 0x70) == 0) {
            actualTopRanks = topRanks;
            $dirty |= composer.Q(topRanks) ? 32 : 16;
        } else {
            actualTopRanks = topRanks;
        }
        int onUserClickDefaulted = $default & 4;
        Function2 actualOnUserClick;
        if (onUserClickDefaulted != 0) {
            $dirty |= 0x180;
            actualOnUserClick = onUserClick;
        } else if (($changed & 0x380) == 0) {
            actualOnUserClick = onUserClick;
            $dirty |= composer.m(onUserClick) ? 256 : 128;
        } else {
            actualOnUserClick = onUserClick;
        }
        int dirty = $dirty;
        // When (dirty & 0x2db) equals 146 and composer.t() is true, only composer.B() runs.
        if ((dirty & 0x2db) == 146 && composer.t()) {
            composer.B();
        } else {
            if (modifierDefaulted != 0) {
                actualModifier = Modifier.Companion;
            }
            if (topRanksDefaulted != 0) {
                actualTopRanks = ExtensionsKt.persistentListOf();
            }
            if (onUserClickDefaulted != 0) {
                // The default onUserClick here is NoopUserItem, not the NoopUserClick that
                // ConsumerRankContent uses; both ignore their arguments.
                actualOnUserClick = NoopUserItem.INSTANCE;
            }
            if (o_2.K()) {
                o_2.V(-1919598954, dirty, -1,
                        "com.fensalin.singlite.function.ranklist.ui.coinrank.consumer.TopThree (ConsumerRank.kt:213)");
            }
            actualTopRanks.size();
            // The caller's modifier gets 217 through m_2.i; p1.o_2.c later wraps the result with
            // TopThreeContentBody.
            Modifier sizedModifier = androidx.compose.foundation.layout.m_2.i(actualModifier, h_2.l(217));
            composer.e(-270267587);
            composer.e(-3687241);
            Object rememberedMeasurer = composer.f();
            m_2.a_2 composerCompanion = m_2.a;
            // Each of measurer, constraintScope and remeasureState is constructed only when f()
            // returns the composerCompanion.a() marker; otherwise the f() result is cast and used.
            if (rememberedMeasurer == composerCompanion.a()) {
                rememberedMeasurer = new z_2();
                composer.H(rememberedMeasurer);
            }
            composer.N();
            z_2 measurer = (z_2) rememberedMeasurer;
            composer.e(-3687241);
            Object rememberedScope = composer.f();
            if (rememberedScope == composerCompanion.a()) {
                rememberedScope = new n_2();
                composer.H(rememberedScope);
            }
            composer.N();
            n_2 constraintScope = (n_2) rememberedScope;
            composer.e(-3687241);
            Object remeasureState = composer.f();
            if (remeasureState == composerCompanion.a()) {
                // remeasureState starts from Boolean.FALSE through d3_2.j and is passed to l_2.f
                // as an n1_2.
                remeasureState = d3_2.j(Boolean.FALSE, null, 2, null);
                composer.H(remeasureState);
            }
            composer.N();
            // l_2.f returns a pair. Its first part is the measure policy for j1.x_2.a; its second
            // part is run by TopThreeItemRestart when constraintScope's e() value changes across
            // the slot calls.
            kotlin.Pair<i0_2, kotlin.jvm.functions.Function0<Unit>> policyPair = l_2.f(257, constraintScope, (n1_2) remeasureState, measurer,
                    composer, 4544);
            i0_2 measurePolicy = policyPair.getFirst();
            kotlin.jvm.functions.Function0 onHelpersChanged = policyPair.getSecond();
            // Effectively final copies for the local classes, since actualTopRanks and
            // actualOnUserClick are reassigned above and cannot be captured directly.
            ImmutableList ranks = actualTopRanks;
            Function2 click = actualOnUserClick;
            // Semantics lambda for p1.o_2.c: it passes its receiver and measurer to f2.b0_2.a.
            final class TopThreeContentBody extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                public TopThreeContentBody() {
                    super(1);
                }

                public final void semantics(x_2 $this$semantics) {
                    f2.b0_2.a($this$semantics, measurer);
                }

                @Override
                public Object invoke(Object receiver) {
                    semantics((x_2) receiver);
                    return Unit.INSTANCE;
                }
            }
            // Content of the constraint layout: it records constraintScope.e(), calls g(), takes
            // three references from k(), draws slots 0, 1 and 2 in that order, and then compares
            // e() again.
            final class TopThreeItemRestart extends kotlin.jvm.internal.Lambda implements Function2 {
                public TopThreeItemRestart() {
                    super(2);
                }

                public final void content(m_2 innerComposer, int innerChanged) {
                    // When (innerChanged & 0xb ^ 2) is 0 and t() is true, only B() runs and no
                    // slot is drawn.
                    if ((innerChanged & 0xb ^ 2) == 0 && innerComposer.t()) {
                        innerComposer.B();
                    } else {
                        int previousHelpersHash = constraintScope.e();
                        constraintScope.g();
                        n_2 layoutScope = constraintScope;
                        n_2.b_2 refs = layoutScope.k();
                        // a(), b() and c() map to slots 0, 1 and 2; firstRef is also the anchor of
                        // the other two slots' constraints.
                        f2.h_2 firstRef = refs.a();
                        f2.h_2 secondRef = refs.b();
                        f2.h_2 thirdRef = refs.c();
                        Modifier.Companion companion = Modifier.Companion;
                        innerComposer.e(511388516);
                        boolean firstChanged = innerComposer.Q(ranks) | innerComposer.Q(click);
                        Object firstClick = innerComposer.f();
                        // TopOneClick is constructed when the Q checks on ranks or click are true,
                        // or when f() returns m_2.a.a(); the same rule applies to TopTwoClick and
                        // TopThreeClick below.
                        if (firstChanged || firstClick == m_2.a.a()) {
                            firstClick = new TopOneClick(ranks, click);
                            innerComposer.H(firstClick);
                        }
                        innerComposer.N();
                        // Slot 0 passes index 0 to topThreeItem, which picks the first rankIconRes
                        // background, while TopOneClick reports rank 1 for the same entry.
                        ConsumerRankKt.topThreeItem(layoutScope.i(androidx.compose.foundation.f_2.e(companion, false, null, null,
                                (kotlin.jvm.functions.Function0) firstClick, 7, null), firstRef, TopThreeAvatarConstraints.INSTANCE),
                                (CoinRankViewModel.UserBeanWithCoin) CollectionsKt.getOrNull(ranks, 0), 0, innerComposer, 384, 0);
                        innerComposer.e(511388516);
                        boolean secondChanged = innerComposer.Q(ranks) | innerComposer.Q(click);
                        Object secondClick = innerComposer.f();
                        if (secondChanged || secondClick == m_2.a.a()) {
                            secondClick = new TopTwoClick(ranks, click);
                            innerComposer.H(secondClick);
                        }
                        innerComposer.N();
                        Modifier secondModifier = androidx.compose.foundation.f_2.e(companion, false, null, null, (kotlin.jvm.functions.Function0) secondClick, 7,
                                null);
                        innerComposer.e(1157296644);
                        boolean secondRefChanged = innerComposer.Q(firstRef);
                        Object secondConstraints = innerComposer.f();
                        // TopTwoNameConstraints takes only firstRef, so its Q check covers
                        // firstRef alone.
                        if (secondRefChanged || secondConstraints == m_2.a.a()) {
                            secondConstraints = new TopTwoNameConstraints(firstRef);
                            innerComposer.H(secondConstraints);
                        }
                        innerComposer.N();
                        // getOrNull(ranks, 1) gives null for a list of one entry, and this slot
                        // then shows only the second background.
                        ConsumerRankKt.topThreeItem(layoutScope.i(secondModifier, secondRef, (kotlin.jvm.functions.Function1) secondConstraints),
                                (CoinRankViewModel.UserBeanWithCoin) CollectionsKt.getOrNull(ranks, 1), 1, innerComposer, 384, 0);
                        innerComposer.e(511388516);
                        boolean thirdChanged = innerComposer.Q(ranks) | innerComposer.Q(click);
                        Object thirdClick = innerComposer.f();
                        if (thirdChanged || thirdClick == m_2.a.a()) {
                            // TopThreeClick reports rank 3 for entry 2 and does nothing when the
                            // list has fewer than three entries.
                            thirdClick = new TopThreeClick(ranks, click);
                            innerComposer.H(thirdClick);
                        }
                        innerComposer.N();
                        Modifier thirdModifier = androidx.compose.foundation.f_2.e(companion, false, null, null, (kotlin.jvm.functions.Function0) thirdClick, 7,
                                null);
                        innerComposer.e(1157296644);
                        // Like the second slot, the third slot's constraints depend only on
                        // firstRef, not on secondRef.
                        boolean thirdRefChanged = innerComposer.Q(firstRef);
                        Object thirdConstraints = innerComposer.f();
                        if (thirdRefChanged || thirdConstraints == m_2.a.a()) {
                            thirdConstraints = new TopThreeNameConstraints(firstRef);
                            innerComposer.H(thirdConstraints);
                        }
                        innerComposer.N();
                        ConsumerRankKt.topThreeItem(layoutScope.i(thirdModifier, thirdRef, (kotlin.jvm.functions.Function1) thirdConstraints),
                                (CoinRankViewModel.UserBeanWithCoin) CollectionsKt.getOrNull(ranks, 2), 2, innerComposer, 384, 0);
                        // The pair's second function runs only when constraintScope.e() differs
                        // from previousHelpersHash after the three slots.
                        if (constraintScope.e() != previousHelpersHash) {
                            onHelpersChanged.invoke();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // j1.x_2.a gets the semantics-wrapped sizedModifier, the slot content under key
            // -819894182, and measurePolicy.
            j1.x_2.a(p1.o_2.c(sizedModifier, false, new TopThreeContentBody(), 1, null),
                    (Function2) n0.c_2.b(composer, -819894182, true, new TopThreeItemRestart()), measurePolicy, composer, 48,
                    0);
            composer.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // As in ConsumerRankContent, a non-null scope gets a lambda that calls topThree again with
        // the resolved modifier, list and click and the same $default.
        k2_2 scope = composer.y();
        if (scope != null) {
            Modifier restartModifier = actualModifier;
            ImmutableList restartTopRanks = actualTopRanks;
            Function2 restartOnUserClick = actualOnUserClick;
            final class TopThreeRestart extends kotlin.jvm.internal.Lambda implements Function2 {
                TopThreeRestart() {
                    super(2);
                }

                public final void content(m_2 restartComposer, int force) {
                    ConsumerRankKt.topThree(restartModifier, restartTopRanks, restartOnUserClick, restartComposer,
                            d2_2.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new TopThreeRestart());
        }
    }

    /**
     * Draws one top-three card: rankIconRes.get(rank) as the backdrop and, for a non-null item, an
     * avatar, a nickname row with a wealth level icon, a coin row and a region line. rank is both
     * the background index and the value TopThreeHead receives, so callers pass 0, 1 or 2.
     */
    private static final void topThreeItemContent(Modifier modifier, CoinRankViewModel.UserBeanWithCoin item, int rank,
            m_2 $composer, int $changed, int $default) {
        int $dirty = $changed;
        m_2 composer = $composer.q(-8612908);
        int modifierDefaulted = $default & 1;
        Modifier actualModifier;
        if (modifierDefaulted != 0) {
            $dirty = $changed | 6;
            actualModifier = modifier;
        } else if (($changed & 0xe) == 0) {
            actualModifier = modifier;
            $dirty = (composer.Q(modifier) ? 4 : 2) | $changed;
        } else {
            actualModifier = modifier;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            $dirty |= composer.Q(item) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            // rank is checked through composer.i, and the modifier and item through Q.
            $dirty |= composer.i(rank) ? 256 : 128;
        }
        if (($dirty & 0x2db) == 146 && composer.t()) {
            composer.B();
        } else {
            if (modifierDefaulted != 0) {
                actualModifier = Modifier.Companion;
            }
            if (o_2.K()) {
                o_2.V(-8612908, $dirty, -1,
                        "com.fensalin.singlite.function.ranklist.ui.coinrank.consumer.TopThreeItem (ConsumerRank.kt:290)");
            }
            // The card box gets 100 through m_2.q and 185 through m_2.i.
            Modifier boxModifier = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.q(actualModifier, h_2.l(100)), h_2.l(185));
            r0.c_2.a_2 alignments = r0.c_2.a;
            r0.c_2 boxAlignment = alignments.m();
            composer.e(733328855);
            i0_2 boxPolicy = androidx.compose.foundation.layout.d_2.h(boxAlignment, false, composer, 6);
            composer.e(-1323940314);
            int boxKeyHash = j_2.a(composer, 0);
            w_2 boxLocals = composer.E();
            g_2.a_2 nodeFactory = g_2.q0;
            kotlin.jvm.functions.Function0<g_2> boxConstructor = nodeFactory.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> boxContent = j1.x_2.c(boxModifier);
            if (!(composer.w() instanceof g0.f_2)) {
                j_2.c();
            }
            composer.s();
            if (composer.n()) {
                composer.S(boxConstructor);
            } else {
                composer.G();
            }
            m_2 boxUpdater = q3_2.a(composer);
            q3_2.c(boxUpdater, boxPolicy, nodeFactory.e());
            q3_2.c(boxUpdater, boxLocals, nodeFactory.g());
            Function2 setBoxKeyHash = nodeFactory.b();
            if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), boxKeyHash)) {
                boxUpdater.H(boxKeyHash);
                boxUpdater.A(boxKeyHash, setBoxKeyHash);
            }
            boxContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            // rankIconRes.get(rank) throws IndexOutOfBoundsException for a rank outside 0–2,
            // before any null check on item.
            p.q_2.a(o1.e_2.d(((Number) ConsumerRankKt.rankIconRes.get(rank)).intValue(), composer, 0), null, null, null,
                    j1.f_2.a.a(), 0.0F, null, composer, 24632, 108);
            composer.e(-1083911270);
            // A null item, which getOrNull gives when the list is short, leaves the card with only
            // its background.
            if (item != null) {
                Modifier.Companion companion = Modifier.Companion;
                // size 90 is used both for the avatar through m_2.l and for the region text's
                // m_2.s value.
                float size = 90;
                Modifier avatarModifier = androidx.compose.foundation.layout.m_2.l(companion, h_2.l(size));
                UserBean user = item.getUser();
                String headImg;
                if (user != null) {
                    headImg = user.getHeadImg();
                } else {
                    headImg = null;
                }
                // A null user or head image becomes an empty string, so TopThreeHead always
                // receives a non-null String.
                SingerRankScreenKt.TopThreeHead(avatarModifier, headImg == null ? "" : headImg, rank, null, composer,
                        $dirty & 0x380 | 6, 8);
                r0.c_2.b_2 columnAlignment = alignments.g();
                // The text column takes 81 as j_2.m's second value, the same position
                // BoxWithConstraintsBody uses for listTop.
                Modifier columnModifier = androidx.compose.foundation.layout.j_2.m(companion, 0.0F, h_2.l(81), 0.0F, 0.0F, 13, null);
                composer.e(-483455358);
                t.b_2 arrangement = t.b_2.a;
                i0_2 columnPolicy = i_2.a(arrangement.f(), columnAlignment, composer, 48);
                composer.e(-1323940314);
                int columnKeyHash = j_2.a(composer, 0);
                w_2 columnLocals = composer.E();
                kotlin.jvm.functions.Function0<g_2> columnConstructor = nodeFactory.a();
                Function3<m2_2<g_2>, m_2, Integer, Unit> columnContent = j1.x_2.c(columnModifier);
                if (!(composer.w() instanceof g0.f_2)) {
                    j_2.c();
                }
                composer.s();
                if (composer.n()) {
                    composer.S(columnConstructor);
                } else {
                    composer.G();
                }
                m_2 columnUpdater = q3_2.a(composer);
                q3_2.c(columnUpdater, columnPolicy, nodeFactory.e());
                q3_2.c(columnUpdater, columnLocals, nodeFactory.g());
                Function2 setColumnKeyHash = nodeFactory.b();
                if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
                    columnUpdater.H(columnKeyHash);
                    columnUpdater.A(columnKeyHash, setColumnKeyHash);
                }
                columnContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
                composer.e(2058660585);
                t.l_2 columnScope = t.l_2.a;
                r0.c_2.c_3 nameRowAlignment = alignments.i();
                // The name row and the coin row both use alignments.i() and arrangement.b()
                // through n0_2.a.
                t.b_2.f_2 nameRowArrangement = arrangement.b();
                composer.e(693286680);
                i0_2 nameRowPolicy = n0_2.a(nameRowArrangement, nameRowAlignment, composer, 54);
                composer.e(-1323940314);
                int nameRowKeyHash = j_2.a(composer, 0);
                w_2 nameRowLocals = composer.E();
                kotlin.jvm.functions.Function0<g_2> nameRowConstructor = nodeFactory.a();
                Function3<m2_2<g_2>, m_2, Integer, Unit> nameRowContent = j1.x_2.c(companion);
                if (!(composer.w() instanceof g0.f_2)) {
                    j_2.c();
                }
                composer.s();
                if (composer.n()) {
                    composer.S(nameRowConstructor);
                } else {
                    composer.G();
                }
                m_2 nameRowUpdater = q3_2.a(composer);
                q3_2.c(nameRowUpdater, nameRowPolicy, nodeFactory.e());
                q3_2.c(nameRowUpdater, nameRowLocals, nodeFactory.g());
                Function2 setNameRowKeyHash = nodeFactory.b();
                if (nameRowUpdater.n() || !Intrinsics.areEqual(nameRowUpdater.f(), nameRowKeyHash)) {
                    nameRowUpdater.H(nameRowKeyHash);
                    nameRowUpdater.A(nameRowKeyHash, setNameRowKeyHash);
                }
                nameRowContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
                composer.e(2058660585);
                q0_2 nameRowScope = q0_2.a;
                String nick = user != null ? user.getNick() : null;
                // A missing user or nick shows as an empty string.
                String nickText = nick == null ? "" : nick;
                c0_2 fontWeight = c0_2.c.f();
                long nickSize = t_2.e(12);
                q1_2.a_2 colors = q1_2.b;
                long textColor = colors.g();
                r1.i0_2 nickStyle = new r1.i0_2(textColor, nickSize, fontWeight, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777208, null);
                // The nickname gets 50 as m_2.s's second value, against 90 for the region line.
                Modifier nickModifier = androidx.compose.foundation.layout.m_2.s(companion, 0.0F, h_2.l(50), 1, null);
                c2.i_2.a_2 textAligns = c2.i_2.b;
                c0.i0_2.b(nickText, nickModifier, 0L, 0L, null, null, null, 0L, null, c2.i_2.g(textAligns.a()), 0L, 0,
                        false, 1, 0, null, nickStyle, composer, 48, 3072, 56828);
                s0_2.a(androidx.compose.foundation.layout.m_2.q(companion, h_2.l(2)), composer, 6);
                // The wealth level icon needs a non-null user for getRichLv and getRichTier;
                // without one, the row holds only the nickname and the s0_2.a with 2.
                if (user != null) {
                    UserWealthIconKt.UserWealthIcon(null, user.getRichLv(), user.getRichTier(), false,
                            false, -105, composer, 196608, 25);
                }
                composer.N();
                composer.O();
                composer.N();
                composer.N();
                r0.c_2.c_3 coinRowAlignment = alignments.i();
                t.b_2.f_2 coinRowArrangement = arrangement.b();
                composer.e(693286680);
                i0_2 coinRowPolicy = n0_2.a(coinRowArrangement, coinRowAlignment, composer, 54);
                composer.e(-1323940314);
                int coinRowKeyHash = j_2.a(composer, 0);
                w_2 coinRowLocals = composer.E();
                kotlin.jvm.functions.Function0<g_2> coinRowConstructor = nodeFactory.a();
                Function3<m2_2<g_2>, m_2, Integer, Unit> coinRowContent = j1.x_2.c(companion);
                if (!(composer.w() instanceof g0.f_2)) {
                    j_2.c();
                }
                composer.s();
                if (composer.n()) {
                    composer.S(coinRowConstructor);
                } else {
                    composer.G();
                }
                m_2 coinRowUpdater = q3_2.a(composer);
                q3_2.c(coinRowUpdater, coinRowPolicy, nodeFactory.e());
                q3_2.c(coinRowUpdater, coinRowLocals, nodeFactory.g());
                Function2 setCoinRowKeyHash = nodeFactory.b();
                if (coinRowUpdater.n() || !Intrinsics.areEqual(coinRowUpdater.f(), coinRowKeyHash)) {
                    coinRowUpdater.H(coinRowKeyHash);
                    coinRowUpdater.A(coinRowKeyHash, setCoinRowKeyHash);
                }
                coinRowContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
                composer.e(2058660585);
                // The coin row is the comm_icon_wealth image given 15 through m_2.l, an s0_2.a
                // with 4 through m_2.q, and the score text.
                p.q_2.a(o1.e_2.d(R.drawable.comm_icon_wealth, composer, 0), null, androidx.compose.foundation.layout.m_2.l(companion, h_2.l(15)), null,
                        null, 0.0F, null, composer, 440, 120);
                s0_2.a(androidx.compose.foundation.layout.m_2.q(companion, h_2.l(4)), composer, 6);
                // The score is read from item, not from its user, so a card with a null user still
                // shows the coin row; the text comes from NumberFormatUtil.compact.formatLong.
                c0.i0_2.b(NumberFormatUtil.compact.formatLong(item.getScore()), null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        new r1.i0_2(s1_2.c(4294963391L), t_2.e(14), null, null, null, FontHolder.getDinBold(), null, 0L,
                                null, null, null, 0L, null, null, null, c2.i_2.g(textAligns.a()), null, 0L, null, null,
                                null, null, null, null, 16744412, null),
                        composer, 0, 0, 65534);
                composer.N();
                composer.O();
                composer.N();
                composer.N();
                // The user is read again from item here; a null user or region name gives an empty
                // region line.
                UserBean regionUser = item.getUser();
                String regionCCName;
                if (regionUser != null) {
                    regionCCName = regionUser.getRegionCCName();
                } else {
                    regionCCName = null;
                }
                String regionText = regionCCName == null ? "" : regionCCName;
                long regionSize = t_2.e(10);
                // The region colour is colors.g() passed to q1_2.p with 0.8F, while the nickname
                // uses colors.g() directly.
                long regionColor = q1_2.p(colors.g(), 0.8F, 0.0F, 0.0F, 0.0F, 14, null);
                r1.i0_2 regionStyle = new r1.i0_2(regionColor, regionSize, null, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null);
                int overflow = c2.r_2.a.b();
                c0.i0_2.b(regionText, androidx.compose.foundation.layout.m_2.s(companion, 0.0F, h_2.l(size), 1, null), 0L, 0L, null, null, null, 0L,
                        null, c2.i_2.g(textAligns.a()), 0L, overflow, false, 1, 0, null, regionStyle, composer, 48, 3120,
                        54780);
                composer.N();
                composer.O();
                composer.N();
                composer.N();
            }
            composer.N();
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // item and rank are never reassigned and are captured directly; only actualModifier needs
        // the copy.
        k2_2 scope = composer.y();
        if (scope != null) {
            Modifier restartModifier = actualModifier;
            final class TopThreeItemUpdate extends kotlin.jvm.internal.Lambda implements Function2 {
                TopThreeItemUpdate() {
                    super(2);
                }

                public final void content(m_2 restartComposer, int force) {
                    ConsumerRankKt.topThreeItem(restartModifier, item, rank, restartComposer, d2_2.a($changed | 1),
                            $default);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new TopThreeItemUpdate());
        }
    }

    /**
     * Package-visible bridge to the private isFirstFlag, used by BoxWithConstraintsBody for the
     * loading check.
     */
    public static final boolean access$isFirstFlag(l3_2 flagState) {
        return isFirstFlag(flagState);
    }

    /**
     * Package-visible bridge to the private isSecondFlag, used by ConditionalAction.
     */
    public static final boolean access$isSecondFlag(l3_2 flagState) {
        return isSecondFlag(flagState);
    }

    /**
     * Forwards all six arguments unchanged to topThreeContent; TopThreeHeader and TopThreeRestart
     * call it.
     */
    public static final void topThree(Modifier modifier, ImmutableList topRanks, Function2 onUserClick, m_2 $composer, int $changed,
            int $default) {
        topThreeContent(modifier, topRanks, onUserClick, $composer, $changed, $default);
    }

    /**
     * Forwards all six arguments unchanged to topThreeItemContent; the three slots in
     * topThreeContent and TopThreeItemUpdate call it.
     */
    public static final void topThreeItem(Modifier modifier, CoinRankViewModel.UserBeanWithCoin item, int rank,
            m_2 $composer, int $changed, int $default) {
        topThreeItemContent(modifier, item, rank, $composer, $changed, $default);
    }
}
