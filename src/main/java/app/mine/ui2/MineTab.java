/*
 * Lays out one tab per TabState in a list. tabs opens two nested layout nodes on composer2 and
 * iterates the list, read through a cached l3_2. For each entry it calls showSingleTab with a
 * cached action that passes the entry's index to onTabSelected. singleTab draws one tab: the
 * title, a count only when getNum() is non-zero, and an indicator only when isSelected() is true,
 * each placed by TextConstraints, StartConstraint or EndConstraint relative to the title's
 * reference. Both functions read a defaults bitmask to substitute NoOpTabSelected or EmptyAction,
 * and both register a Restart that calls them again with the same arguments.
 */
package app.mine.ui2;

import androidx.compose.foundation.y_2;

import kotlin.Unit;

import layout.constraint.z_2;

import g0.d2_2;
import g0.d3_2;
import g0.k2_2;
import g0.l3_2;
import g0.m2_2;
import g0.n1_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;

import java.util.Iterator;
import java.util.List;

import p1.x_2;

import t.n0_2;
import t.p0_2;
import t.q0_2;

import theme.AppColors;

import w0.q1_2;

import w1.c0_2;
import kotlin.collections.CollectionsKt;

public final class MineTab {
    /**
     * Only bit 2 of defaults is read here: with defaults 2 or 3, onTabSelected is replaced by
     * NoOpTabSelected.INSTANCE; with 0 or 1, the passed callback is kept. A null list is rejected
     * by checkNotNullParameter before any composer call. changed is only forwarded to V and to the
     * restart call and is never tested here.
     */
    public static final void tabs(List<TabState> list, kotlin.jvm.functions.Function1<? super Integer, Unit> onTabSelected, g0.m_2 composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        g0.m_2 composer2 = composer.q(1851023559);
        kotlin.jvm.functions.Function1 onTabSelected2 = ((defaults&2)!=0) ? NoOpTabSelected.INSTANCE : onTabSelected;
        if (g0.o_2.K()) {
            g0.o_2.V(1851023559, changed, -1, "com.fensalin.singlite.function.mine.ui.MineTab (MineTab.kt:106)");
        }

        // Derived state remembered per list instance, so a new list recreates it.
        composer2.e(1157296644);
        boolean changed2 = composer2.Q(list);
        Object cached = composer2.f();
        // The stored l3_2 is replaced only when Q(list) returns true or f() returns the
        // g0.m_2.a.a() marker; otherwise the object stored earlier through H is reused.
        if (changed2 || (cached == g0.m_2.a.a())) {
            // Captures the list parameter and returns it unchanged from invoke. The tab loop reads
            // the list back only through tabList's getValue call on the d3_2.e result, never from
            // the parameter directly.
            final class TabListSource extends kotlin.jvm.internal.Lambda<List<? extends TabState>> implements kotlin.jvm.functions.Function0<List<? extends TabState>> {
                TabListSource() {
                    super(0);
                }

                @Override
                public final List<TabState> invoke() {
                    return list;
                }
            }
            cached = d3_2.e(new TabListSource());
            composer2.H(cached);
        }
        composer2.N();
        final l3_2<List<TabState>> tabList$delegate = (l3_2) cached;

        final y_2 state = androidx.compose.foundation.x_2.c(0, composer2, 0, 1);
        r0.c_2.a_2 alignments = r0.c_2.a;
        r0.c_2.b_2 horizontalAlignment = alignments.g();
        composer2.e(-483455358);
        final androidx.compose.ui.e_2.a_2 emptyModifier = androidx.compose.ui.e_2.a_5;
        t.b_2 arrangements = t.b_2.a;
        j1.i0_2 columnPolicy = t.i_2.a(arrangements.f(), horizontalAlignment, composer2, 48);
        composer2.e(-1323940314);
        int compositeKey = g0.j_2.a(composer2, 0);
        w_2 localMap = composer2.E();
        l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
        kotlin.jvm.functions.Function0<l1.g_2> constructor = nodeCompanion.a();
        kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> content = j1.x_2.c(emptyModifier);
        if (!(composer2.w() instanceof g0.f_2)) {
            g0.j_2.c();
        }
        composer2.s();
        if (composer2.n()) {
            composer2.S(constructor);
        } else {
            composer2.G();
        }
        g0.m_2 updater = q3_2.a(composer2);
        q3_2.c(updater, columnPolicy, nodeCompanion.e());
        q3_2.c(updater, localMap, nodeCompanion.g());
        kotlin.jvm.functions.Function2 setCompositeKey = nodeCompanion.b();
        // The composite key is written through H and A only when n() is true or f() holds a
        // different value: a stored 7 with a new key 7 skips both calls, while a stored 7 with a
        // new key 9 runs them. The inner row repeats this same sequence with its own key.
        if (updater.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.f(), compositeKey)) {
            updater.H(compositeKey);
            updater.A(compositeKey, setCompositeKey);
        }
        content.invoke(m2_2.a(m2_2.b(composer2)), composer2, 0);
        composer2.e(2058660585);
        t.l_2 columnScope = t.l_2.a;
        // The inner node's modifier starts from emptyModifier and passes through m_2.h, c_2.d with
        // q1_2.b.g(), j_2.m with 13 (through d2.h_2.l) as the first of its four float arguments,
        // and x_2.b with the state created above.
        androidx.compose.ui.e_2 modifier = androidx.compose.foundation.x_2.b(androidx.compose.foundation.layout.j_2.m(androidx.compose.foundation.c_2.d(androidx.compose.foundation.layout.m_2.h(emptyModifier, 0.0f, 1, null), q1_2.b.g(), null, 2, null), d2.h_2.l(13), 0.0f, 0.0f, 0.0f, 14, null), state, false, null, false, 14, null);

        composer2.e(693286680);
        j1.i0_2 rowPolicy = n0_2.a(arrangements.e(), alignments.l(), composer2, 0);
        composer2.e(-1323940314);
        int compositeKey2 = g0.j_2.a(composer2, 0);
        w_2 localMap2 = composer2.E();
        kotlin.jvm.functions.Function0<l1.g_2> constructor2 = nodeCompanion.a();
        kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> content2 = j1.x_2.c(modifier);
        if (!(composer2.w() instanceof g0.f_2)) {
            g0.j_2.c();
        }
        composer2.s();
        if (composer2.n()) {
            composer2.S(constructor2);
        } else {
            composer2.G();
        }
        g0.m_2 updater2 = q3_2.a(composer2);
        q3_2.c(updater2, rowPolicy, nodeCompanion.e());
        q3_2.c(updater2, localMap2, nodeCompanion.g());
        kotlin.jvm.functions.Function2 setCompositeKey2 = nodeCompanion.b();
        if (updater2.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updater2.f(), compositeKey2)) {
            updater2.H(compositeKey2);
            updater2.A(compositeKey2, setCompositeKey2);
        }
        m2_2 skippableUpdater = m2_2.a(m2_2.b(composer2));
        int index = 0;
        content2.invoke(skippableUpdater, composer2, 0);
        composer2.e(2058660585);
        p0_2 rowScope = q0_2.a;
        composer2.e(-1276386886);
        // Indices are counted by hand from 0 over tabList(tabList$delegate): a three-element list
        // produces showSingleTab calls whose actions report 0, 1 and 2, in iteration order.
        Iterator<TabState> tabIterator = tabList(tabList$delegate).iterator();
        while (tabIterator.hasNext()) {
            Object next = tabIterator.next();
            // nextIndex is stored back into index only after showSingleTab, so every call in this
            // iteration sees the value index had on entry.
            int nextIndex = index + 1;
            // This can only go negative after int overflow, past Integer.MAX_VALUE tabs. In that
            // case CollectionsKt.throwIndexOverflow() is called.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            TabState tab = (TabState) next;

            androidx.compose.ui.e_2 weighted = rowScope.a(androidx.compose.ui.e_2.a_5, 1f, true);
            Integer boxedIndex = index;
            composer2.e(511388516);
            // The non-short-circuit | runs Q for both onTabSelected2 and boxedIndex on every pass,
            // even when the first call already returned true, so each tab always makes exactly two
            // Q calls here.
            boolean changedKeys = composer2.Q(onTabSelected2) | composer2.Q(boxedIndex);
            Object action = composer2.f();
            if (changedKeys || action == g0.m_2.a.a()) {
                final kotlin.jvm.functions.Function1 onSelect = onTabSelected2;
                final int tabIndex = index;
                // Captures onSelect and tabIndex when built. For the tab at index 2, the cached
                // instance calls onSelect.invoke(2), with the int boxed, until either key changes
                // and a new SelectTab replaces it.
                final class SelectTab extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SelectTab() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        onSelect.invoke(tabIndex);
                    }
                }
                action = new SelectTab();
                composer2.H(action);
            }
            composer2.N();
            // Passing changed 0 and defaults 0 means singleTab takes none of its default branches.
            // It fills every part of dirty from Q and m, and it uses the passed action as is.
            showSingleTab(weighted, tab, (kotlin.jvm.functions.Function0) action, composer2, 0, 0);
            index = nextIndex;
        }
        // Reading from the loop outward, these calls mirror the openings in reverse: N for
        // e(-1276386886), N for the row's e(2058660585), O for the row's s(), then N for
        // e(-1323940314), e(693286680) and the column's e(2058660585), O for the column's s(), and
        // N for e(-1323940314) and e(-483455358). Any opening added above needs its match here.
        composer2.N();
        composer2.N();
        composer2.O();
        composer2.N();
        composer2.N();
        composer2.N();
        composer2.O();
        composer2.N();
        composer2.N();
        if (g0.o_2.K()) {
            g0.o_2.U();
        }
        // Lets the runtime call this composable again on recomposition.
        k2_2 restartScope = composer2.y();
        // Restart calls tabs with the same list and defaults, the possibly substituted callback,
        // and changed with bit 0 set through d2_2.a. Because defaults is unchanged, the
        // NoOpTabSelected substitution repeats on that call.
        if (restartScope != null) {
            final kotlin.jvm.functions.Function1 onTabSelected3 = onTabSelected2;
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void restart(g0.m_2 restartComposer, int ignored) {
                    MineTab.tabs(list, onTabSelected3, restartComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((g0.m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.a(new Restart());
        }
    }

    private static final List<TabState> tabList(l3_2<? extends List<TabState>> tabList$delegate) {
        return tabList$delegate.getValue();
    }

    public static final void showSingleTab(androidx.compose.ui.e_2 modifier, TabState tab, kotlin.jvm.functions.Function0 onClick, g0.m_2 composer, int changed, int defaults) {
        MineTab.singleTab(modifier, tab, onClick, composer, changed, defaults);
    }

    /**
     * Bits 1, 2 and 4 of defaults mark modifier, tab and onClick as defaulted. Their parts of
     * dirty use the bits in 14, 112 and 896. A defaulted parameter sets its part to 6, 48 or 384.
     * Otherwise, when changed has none of those bits, the part becomes 4, 32 or 256 for a true
     * check, or 2, 16 or 128 for a false one.
     */
    private static final void singleTab(androidx.compose.ui.e_2 modifier, TabState tab, kotlin.jvm.functions.Function0<Unit> onClick, g0.m_2 composer, int changed, int defaults) {
        int dirty = changed;
        g0.m_2 composer2 = composer.q(-414322007);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer2.Q(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer2.Q(tab) ? 32 : 16;
        }
        kotlin.jvm.functions.Function0 onClick2;
        // All three branches leave onClick2 equal to onClick; they differ only in the bits added
        // to dirty. This parameter is checked with m rather than Q.
        if ((defaults & 4) != 0) {
            dirty |= 384;
            onClick2 = onClick;
        } else if ((changed & 896) == 0) {
            onClick2 = onClick;
            dirty |= composer2.m(onClick) ? 256 : 128;
        } else {
            onClick2 = onClick;
        }
        // Masking with 0x2db (731) keeps bits 0, 1, 3, 4, 6, 7 and 9, and the test needs exactly
        // 146 (2|16|128). With Q(modifier), Q(tab) and m(onClick) all false, dirty is 146; if t()
        // is also true, B() runs instead of the body. Q(modifier) true puts 4 in place of 2, 4 &
        // 731 is 0, and the body runs. A defaulted 6, 48 or 384 masks to 2, 16 or 128.
        if (((dirty & 0x2db) == 146) && composer2.t()) {
            composer2.B();
        } else {
            // EmptyAction replaces onClick only when the body runs. On the skip path onClick2
            // keeps the passed value, and bit 4 in the unchanged defaults repeats the substitution
            // on the restart call.
            if ((defaults & 4) != 0) {
                onClick2 = EmptyAction.INSTANCE;
            }
            if (g0.o_2.K()) {
                g0.o_2.V(-414322007, dirty, -1, "com.fensalin.singlite.function.mine.ui.MineSingleTab (MineTab.kt:45)");
            }
            // Wraps the caller's modifier with s, m and i, passing 53, 5 and 40 through d2.h_2.l.
            // The 5 is the last of m's four float arguments; the others are 0.
            final androidx.compose.ui.e_2 modifier_decor = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.j_2.m(androidx.compose.foundation.layout.m_2.s(
                    modifier, d2.h_2.l(53), 0f, 2, null)
                    , 0.0f, 0.0f, 0.0f, d2.h_2.l(5), 7, null), d2.h_2.l(40));

            composer2.e(1157296644);
            boolean clickChanged = composer2.Q(onClick2);
            Object clickAction = composer2.f();
            // ClickAction forwards to the onClick2 it captured. It is rebuilt only when
            // Q(onClick2) is true or f() returns the marker, so a new onClick gets a new
            // forwarder.
            if (clickChanged || clickAction == g0.m_2.a.a()) {
                kotlin.jvm.functions.Function0 onClick3 = onClick2;
                final class ClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    ClickAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        onClick3.invoke();
                    }
                }
                clickAction = new ClickAction();
                composer2.H(clickAction);
            }
            composer2.N();
            androidx.compose.ui.e_2 notRippleClick = androidx.compose.foundation.f_2.e(modifier_decor, false, null, null, (kotlin.jvm.functions.Function0) clickAction, 7, null);
            composer2.e(-270267587);
            composer2.e(-3687241);
            Object cachedMeasurer = composer2.f();
            g0.m_2.a_2 composerCompanion = g0.m_2.a;
            // The measurer, constraintScope and remeasureState have no keys. Each is built only
            // when f() returns the marker and is then reused, so ConstraintContent,
            // ConstraintSemantics and f2.l_2.f all share the same three objects.
            if (cachedMeasurer == composerCompanion.a()) {
                cachedMeasurer = new z_2();
                composer2.H(cachedMeasurer);
            }
            composer2.N();
            final z_2 measurer = (z_2) cachedMeasurer;
            composer2.e(-3687241);
            Object cachedScope = composer2.f();
            if (cachedScope == composerCompanion.a()) {
                cachedScope = new f2.n_2();
                composer2.H(cachedScope);
            }
            composer2.N();
            final f2.n_2 constraintScope = (f2.n_2) cachedScope;
            composer2.e(-3687241);
            Object remeasureState = composer2.f();
            if (remeasureState == composerCompanion.a()) {
                remeasureState = d3_2.j(Boolean.FALSE, null, 2, null);
                composer2.H(remeasureState);
            }
            composer2.N();
            // The pair's first element is the measure policy given to the layout node below. The
            // second is invoked from ConstraintContent when constraintScope.e() differs after the
            // children are built.
            kotlin.Pair<i0_2, kotlin.jvm.functions.Function0<Unit>> layoutPair = f2.l_2.f(257, constraintScope, (n1_2) remeasureState, measurer, composer2, 4544);
            j1.i0_2 measurePolicy = layoutPair.component1();
            final kotlin.jvm.functions.Function0 onHelpersChanged = layoutPair.component2();

            // Hands the cached measurer to f2.b0_2.a for the receiver, after rejecting a null
            // receiver.
            final class ConstraintSemantics extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                ConstraintSemantics() {
                    super(1);
                }

                public final void applySemantics(x_2 $this$semantics) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                    f2.b0_2.a($this$semantics, measurer);
                }

                @Override
                public Object invoke(Object receiver) {
                    applySemantics((x_2) receiver);
                    return Unit.INSTANCE;
                }
            }
            final class ConstraintContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                ConstraintContent() {
                    super(2);
                }

                public final void content(g0.m_2 contentComposer, int changedFlags) {
                    // Java applies & before ^, so the test is (changedFlags & 11) ^ 2 == 0, true
                    // only when changedFlags & 11 equals 2. Flags 2 or 6 skip when t() is true;
                    // flags 3 run the body.
                    if ((changedFlags & 0xb ^ 2) == 0 && contentComposer.t()) {
                        contentComposer.B();
                    } else {
                        // helpersHash is read before g() and the children, then compared with e()
                        // at the end, so onHelpersChanged runs only when building these children
                        // changed that value.
                        int helpersHash = constraintScope.e();
                        constraintScope.g();
                        f2.n_2 scope = constraintScope;
                        f2.n_2.b_2 refs = scope.k();
                        f2.h_2 titleRef = refs.a();
                        f2.h_2 countRef = refs.b();
                        f2.h_2 indicatorRef = refs.c();
                        androidx.compose.ui.e_2.a_2 emptyModifier = androidx.compose.ui.e_2.a_5;
                        // TextConstraints holds no captured state, so one shared INSTANCE serves
                        // every tab, unlike the count and indicator blocks, which are cached per
                        // titleRef.
                        androidx.compose.ui.e_2 titleModifier = scope.i(emptyModifier, titleRef, TextConstraints.INSTANCE);
                        String title = tab.getTitle();
                        r1.i0_2 titleStyle;
                        // Selected tabs use getSelectedText and pass c0_2.c.f() as the third
                        // argument. Unselected tabs use getUnselectedText and null there. Both
                        // pass 16 through d2.t_2.e.
                        titleStyle = new r1.i0_2(tab.isSelected() ? AppColors.Companion.getSelectedText() : AppColors.Companion.getUnselectedText(), d2.t_2.e(16), tab.isSelected() ? c0_2.c.f() : null,
                                null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L,
                                null, null, null, null, null, null, 16777208, null);
                        c0.i0_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, contentComposer,
                                0, 0, 65532);
                        // Count next to the title, only when it is not zero
                        contentComposer.e(1036630506);
                        // Example: getNum() of 5 shows 5 and 0 shows nothing. A negative value
                        // such as -2 is shown as -2, since only zero is excluded.
                        if (tab.getNum() != 0) {
                            contentComposer.e(1157296644);
                            boolean titleRefChanged = contentComposer.Q(titleRef);
                            Object countConstraints = contentComposer.f();
                            // Cached with titleRef as its only key, so one StartConstraint is
                            // reused while the title reference stays the same; the indicator block
                            // is cached the same way.
                            if (titleRefChanged || countConstraints == g0.m_2.a.a()) {
                                countConstraints = new StartConstraint(titleRef);
                                contentComposer.H(countConstraints);
                            }
                            contentComposer.N();
                            androidx.compose.ui.e_2 countModifier = scope.i(emptyModifier, countRef, (kotlin.jvm.functions.Function1) countConstraints);
                            String count = String.valueOf(tab.getNum());
                            r1.i0_2 countStyle;
                            // Uses the same colour choice as the title, 14 through d2.t_2.e, and
                            // null as the third argument for both states.
                            countStyle = new r1.i0_2(tab.isSelected() ? AppColors.Companion.getSelectedText() : AppColors.Companion.getUnselectedText(), d2.t_2.e(14), null, null, null,
                                    null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null,
                                    null, null, null, null, 16777212, null);
                            c0.i0_2.b(count, countModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle,
                                    contentComposer, 0, 0, 65532);
                        }
                        contentComposer.N();
                        // Indicator below the title of the selected tab
                        contentComposer.e(-616254760);
                        if (tab.isSelected()) {
                            androidx.compose.ui.e_2 indicatorModifier = androidx.compose.foundation.c_2.d(t0.g_2.a(androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.q(emptyModifier,
                                    d2.h_2.l(15)), d2.h_2.l(4)), y.g_2.e(d2.h_2.l(3))), AppColors.Companion.getIndicator(), null, 2, null);
                            contentComposer.e(1157296644);
                            boolean titleRefChanged = contentComposer.Q(titleRef);
                            Object indicatorConstraints = contentComposer.f();
                            if (titleRefChanged || indicatorConstraints == g0.m_2.a.a()) {
                                indicatorConstraints = new EndConstraint(titleRef);
                                contentComposer.H(indicatorConstraints);
                            }
                            contentComposer.N();
                            androidx.compose.foundation.layout.d_2.a(scope.i(indicatorModifier, indicatorRef, (kotlin.jvm.functions.Function1) indicatorConstraints), contentComposer, 0);
                        }
                        contentComposer.N();
                        if (constraintScope.e() != helpersHash) {
                            onHelpersChanged.invoke();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((g0.m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            androidx.compose.ui.e_2 semanticsModifier = p1.o_2.c(notRippleClick, false, new ConstraintSemantics(), 1, null);
            // The node receives the semantics chain, which is built on the click chain, plus the
            // content wrapped by n0.c_2.b under key -819894182 and the measure policy from
            // f2.l_2.f.
            j1.x_2.a(semanticsModifier, (kotlin.jvm.functions.Function2) n0.c_2.b(composer2, -819894182, true, new ConstraintContent()), measurePolicy, composer2, 48, 0);
            composer2.N();
            if (g0.o_2.K()) {
                g0.o_2.U();
            }
        }
        // Lets the runtime call this composable again on recomposition.
        k2_2 restartScope = composer2.y();
        // onClick3 is onClick2, which is EmptyAction only if the body ran with bit 4 set. Restart
        // calls showSingleTab with the same modifier, tab and defaults, and changed with bit 0 set
        // through d2_2.a.
        if (restartScope != null) {
            kotlin.jvm.functions.Function0 onClick3 = onClick2;
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void restart(g0.m_2 restartComposer, int ignored) {
                    MineTab.showSingleTab(modifier, tab, onClick3, restartComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((g0.m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.a(new Restart());
        }
    }
}
