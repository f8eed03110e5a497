/*
 * Draws a horizontal tab strip whose highlight follows a fractional progress value. renderTabRank
 * records its measured width through a coordinates callback into a remembered int state, converts
 * it with the current density, and splits it evenly across the items. The same width drives the
 * indicator offset, which is passed through o.c_2.c and read back from an l3_2, and the width of
 * each cell. Each label becomes a renderTabItem cell whose click calls onSelect with its index,
 * and renderIndicator draws the highlight at the offset. Every render method folds its parameter
 * checks into a dirty mask, skips its body when nothing changed, then hands scope.a a lambda that
 * calls the same method again.
 */
package app.ranklist.tabs;

import androidx.compose.foundation.c_2;
import androidx.compose.foundation.f_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.g_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.Unit;

import d2.h_2;
import d2.t_2;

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
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s.n_2;

import t.n0_2;
import t.q0_2;

import w0.q1_2;
import w0.s1_2;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.collections.CollectionsKt;

public final class RankAnimatedTabRank {

    /**
     * modifier, progress and onSelect fall back to defaults through bits 1, 4 and 8 of defaults;
     * bit 2 only marks items in the mask, and items has no substitute value. progress is a
     * fractional position, so 1.0 points at the second item.
     */
    public static final void renderTabRank(e_2 modifier, ImmutableList<String> items, float progress, Function1<? super Integer, Unit> onSelect, m_2 composer, int changed, int defaults) {
        // dirty gets one 3-bit slot per parameter (masks 14, 112, 896, 7168): 2/16/128/1024 when
        // the check call returns false, double that when true, and 6/48/384/3072 when the
        // parameter is defaulted.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(items, "items");
        m_2 group = composer.q(-1109539740);
        e_2 resolvedModifier = modifier;
        float resolvedProgress = progress;
        Function1 resolvedOnSelect = onSelect;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (group.Q(modifier) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= group.Q(items) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= group.g(progress) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= group.m(onSelect) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, so the body is skipped only when every slot shows a false check
        // or a default (the mask drops a default's extra bit, e.g. 6 & 10 = 2), bit 0 of changed
        // is clear and group.t() is true.
        if ((dirty & 5851) != 1170 || !group.t()) {
            // Defaults are applied only in the running branch, and these resolved values are the
            // ones the recompose lambda later passes back.
            if ((defaults & 1) != 0) {
                resolvedModifier = e_2.a_5;
            }
            if ((defaults & 4) != 0) {
                resolvedProgress = 0.0f;
            }
            if ((defaults & 8) != 0) {
                resolvedOnSelect = NoOpIntConsumer.INSTANCE;
            }
            // The o_2.V and o_2.U pair runs only when o_2.K() is true and brackets the whole body
            // under this method's group key.
            if (o_2.K()) {
                o_2.V(-1109539740, dirty, -1, "com.fensalin.singlite.function.ranklist.common.RankAnimatedTabRank (RankAnimatedTabRank.kt:59)");
            }
            // The width state is created once, starting at 0, and stored in the slot; later passes
            // get the same object back from group.f(), so a measured width survives between
            // passes.
            group.e(-492369756);
            Object stateSlot = group.f();
            m_2.a_2 composerCompanion = m_2.a;
            if (stateSlot == composerCompanion.a()) {
                stateSlot = d3_2.j(0, null, 2, null);
                group.H(stateSlot);
            }
            group.N();
            // Holds the measured row width in pixels
            n1_2 mutableState = (n1_2) stateSlot;
            // Reading density here lets a density change re-key the width conversion below.
            androidx.compose.ui.unit.Density density = group.I(CompositionLocalsKt.getLocalDensity());
            // The stored width and the density together key the cached converted width.
            Integer widthKey = readSelectedIndex(mutableState);
            group.e(511388516);
            boolean densityChanged = group.Q(density);
            boolean keyChanged = group.Q(widthKey) | densityChanged;
            Object widthSlot = group.f();
            // Recomputed when either key changed or the slot is still empty. Example: a stored
            // width of 1080 at density 3.0 gives 360, so rowWidth is 360.
            if (keyChanged || widthSlot == composerCompanion.a()) {
                widthSlot = h_2.h(readSelectedIndex(mutableState) / density.getDensity());
                group.H(widthSlot);
            }
            group.N();
            float rowWidth = ((h_2) widthSlot).s();
            // The target is the part of the row that progress covers, pulled back by 2 except at
            // exactly 0. Example: 3 items, rowWidth 360, progress 1.0 gives 120 - 2 = 118;
            // progress 0 gives 0. With no items the float division by zero yields NaN or infinity,
            // not an exception.
            l3_2<h_2> indicatorOffset = o.c_2.c(resolvedProgress == 0.0f ? h_2.l(resolvedProgress / items.size() * rowWidth)
                    : h_2.l(h_2.l(resolvedProgress / items.size() * rowWidth) - h_2.l(2)), null, "indicatorOffset", null, group, 384, 10);
            // The coordinates callback is built once per state object and stored, so the modifier
            // below keeps the same function instance across passes.
            group.e(1157296644);
            boolean stateChanged = group.Q(mutableState);
            Object sizeSlot = group.f();
            if (stateChanged || sizeSlot == composerCompanion.a()) {
                final class WidthReporter extends Lambda implements Function1 {
                    WidthReporter() {
                        super(1);
                    }

                    public final void report(j1.s_2 coordinates) {
                        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
                        // Writes d2.p_2.g of the coordinates' a() value into the shared state; on
                        // the next pass widthKey differs and rowWidth is recomputed from it.
                        writeSelectedIndex(mutableState, d2.p_2.g(coordinates.a()));
                    }

                    @Override
                    public Object invoke(Object obj) {
                        report((j1.s_2) obj);
                        return Unit.INSTANCE;
                    }
                }
                sizeSlot = new WidthReporter();
                group.H(sizeSlot);
            }
            group.N();
            // The callback is attached to the caller's modifier first, then c_2.c adds a q1_2.p
            // colour built with 0.15f and a y.g_2.e(15) shape, forming the container for the
            // indicator and the row.
            e_2 container = c_2.c(androidx.compose.ui.layout.b_2.a(resolvedModifier, (Function1) sizeSlot),
                    q1_2.p(q1_2.b.a(), 0.15f, 0.0f, 0.0f, 0.0f, 14, null), y.g_2.e(h_2.l(15)));
            group.e(733328855);
            r0.c_2.a_2 alignments = r0.c_2.a;
            // The block up to boxContent.invoke opens the box node with the alignments.o() policy,
            // creating it through boxFactory when group.n() is true and reusing the existing one
            // otherwise.
            i0_2 boxPolicy = d_2.h(alignments.o(), false, group, 0);
            group.e(-1323940314);
            int boxKey = j_2.a(group, 0);
            w_2 boxLocals = group.E();
            l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
            Function0<l1.g_2> boxFactory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> boxContent = x_2.c(container);
            // j_2.c() is called when group.w() is not a g0.f_2, and the code then carries on.
            if (!(group.w() instanceof g0.f_2)) {
                j_2.c();
            }
            group.s();
            if (group.n()) {
                group.S(boxFactory);
            } else {
                group.G();
            }
            m_2 boxUpdater = q3_2.a(group);
            q3_2.c(boxUpdater, boxPolicy, nodeCompanion.e());
            q3_2.c(boxUpdater, boxLocals, nodeCompanion.g());
            Function2 boxKeySetter = nodeCompanion.b();
            // boxKey is stored and applied through boxKeySetter only for a new node or when the
            // stored value differs from it.
            if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), boxKey)) {
                boxUpdater.H(boxKey);
                boxUpdater.A(boxKey, boxKeySetter);
            }
            boxContent.invoke(m2_2.a(m2_2.b(group)), group, 0);
            group.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            e_2.a_2 modifierCompanion = e_2.a_5;
            // inset is passed to j_2.i and subtracted from the indicator width. Example: rowWidth
            // 360 and 3 items give a 120 cell and a 118 indicator width.
            float inset = 2;
            // Emitted before the row in the same box; readIndicatorWidth returns the current
            // indicatorOffset value, which renderIndicator takes as offsetX.
            renderIndicator(androidx.compose.foundation.layout.m_2.q(androidx.compose.foundation.layout.m_2.d(androidx.compose.foundation.layout.j_2.i(modifierCompanion,
                    h_2.l(inset)), 0.0f, 1, null), h_2.l(h_2.l(rowWidth / items.size()) - h_2.l(inset))), readIndicatorWidth(indicatorOffset), group, 0);
            e_2 rowModifier = androidx.compose.foundation.layout.m_2.f(modifierCompanion, 0.0f, 1, null);
            r0.c_2.c_3 verticalAlignment = alignments.i();
            t.b_2.f_2 horizontalArrangement = t.b_2.a.d();
            group.e(693286680);
            // The row uses alignments.i() vertically and t.b_2.a.d() horizontally, and opens its
            // node with the same create-or-reuse steps as the box.
            i0_2 rowPolicy = n0_2.a(horizontalArrangement, verticalAlignment, group, 54);
            group.e(-1323940314);
            int rowKey = j_2.a(group, 0);
            w_2 rowLocals = group.E();
            Function0<l1.g_2> rowFactory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> rowContent = x_2.c(rowModifier);
            if (!(group.w() instanceof g0.f_2)) {
                j_2.c();
            }
            group.s();
            if (group.n()) {
                group.S(rowFactory);
            } else {
                group.G();
            }
            m_2 rowUpdater = q3_2.a(group);
            q3_2.c(rowUpdater, rowPolicy, nodeCompanion.e());
            q3_2.c(rowUpdater, rowLocals, nodeCompanion.g());
            Function2 rowKeySetter = nodeCompanion.b();
            if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), rowKey)) {
                rowUpdater.H(rowKey);
                rowUpdater.A(rowKey, rowKeySetter);
            }
            rowContent.invoke(m2_2.a(m2_2.b(group)), group, 0);
            group.e(2058660585);
            q0_2 rowScope = q0_2.a;
            group.e(628785006);
            // index counts positions from 0 alongside the iterator; nextIndex is taken first and
            // assigned at the end of each pass.
            Iterator<String> iterator = items.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index turns negative only after int overflow past Integer.MAX_VALUE items, and
                // that throws rather than handing out a wrong position.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String label = (String) next;
                // Each cell gets an equal share of the row, rowWidth / items.size(), e.g. 360 / 3
                // = 120.
                e_2 cell = androidx.compose.foundation.layout.m_2.q(androidx.compose.foundation.layout.m_2.d(e_2.a_5,
                        0.0f, 1, null), h_2.l(rowWidth / items.size()));
                Integer indexKey = index;
                group.e(511388516);
                // The click lambda is cached per cell and rebuilt only when onSelect or this
                // cell's index changes, so unchanged cells keep the same instance.
                boolean selectChanged = group.Q(resolvedOnSelect) | group.Q(indexKey);
                Object clickSlot = group.f();
                if (selectChanged || clickSlot == m_2.a.a()) {
                    Function1 target = resolvedOnSelect;
                    int position = index;
                    final class SelectForwarder extends Lambda implements Function0 {
                        SelectForwarder() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            runSelect();
                            return Unit.INSTANCE;
                        }

                        public final void runSelect() {
                            // Calls onSelect with the captured position; with the default
                            // NoOpIntConsumer nothing happens.
                            target.invoke(position);
                        }
                    }
                    clickSlot = new SelectForwarder();
                    group.H(clickSlot);
                }
                group.N();
                // A cell is active when progress is within half a step of its index. Example:
                // progress 1.4 makes index 1 active (0.4) and index 2 inactive (0.6); at exactly
                // 1.5 both differ by 0.5, so no cell is active.
                renderTabItem(cell, (Function0) clickSlot, label, Math.abs(resolvedProgress - index) < 0.5, group, 0, 0);
                index = nextIndex;
            }
            // Each N closes one group opened by e and each O closes a node opened by s, innermost
            // first: the loop, then the row, then the box; they must stay paired with the opening
            // calls.
            group.N();
            group.N();
            group.O();
            group.N();
            group.N();
            group.N();
            group.O();
            group.N();
            group.N();
            if (o_2.K()) {
                o_2.U();
            }
        } else {
            // Skipped path: group.B() is called in place of the body, so nothing is emitted again.
            group.B();
        }
        // group.y() may return null, and then no lambda is registered; otherwise the lambda
        // re-enters renderTabRank with the resolved arguments and the original defaults, so
        // defaulted parameters resolve the same way again.
        k2_2 scope = group.y();
        if (scope != null) {
            e_2 finalModifier = resolvedModifier;
            float finalProgress = resolvedProgress;
            Function1 finalOnSelect = resolvedOnSelect;
            final class RecomposeTabRank extends Lambda implements Function2 {
                RecomposeTabRank() {
                    super(2);
                }

                public final void render(m_2 composer2, int unused) {
                    // changed | 1 sets bit 0, which lies inside the 5851 mask but is clear in
                    // 1170, before d2_2.a is applied.
                    RankAnimatedTabRank.renderTabRank(finalModifier, items, finalProgress, finalOnSelect, composer2, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj3, Object obj4) {
                    render((m_2) obj3, ((Number) obj4).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new RecomposeTabRank());
        }
    }

    /**
     * One tab cell: clips the modifier, adds onClick to it, centres a box and shows label in a
     * colour chosen by active. Only active has a default, through bit 8, and renderTabRank always
     * passes defaults 0.
     */
    private static final void renderTabItem(e_2 modifier, Function0<Unit> onClick, String label, boolean active, m_2 composer, int changed, int defaults) {
        int dirty = changed;
        m_2 group = composer.q(-2102796940);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (group.Q(modifier) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= group.m(onClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= group.Q(label) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= group.c(active) ? 2048 : 1024;
        }
        // Same slot layout and skip test as renderTabRank, with label in the third slot and active
        // in the fourth.
        if ((dirty & 5851) != 1170 || !group.t()) {
            if ((defaults & 8) != 0) {
                active = false;
            }
            if (o_2.K()) {
                o_2.V(-2102796940, dirty, -1, "com.fensalin.singlite.function.ranklist.common.MyTabItem (RankAnimatedTabRank.kt:136)");
            }
            // The modifier is clipped with a y.g_2.e(10) shape before the click handling is added
            // to it.
            e_2 clipped = t0.g_2.a(modifier, y.g_2.e(h_2.l(10)));
            n_2 interactionSource = s.m_2.a();
            group.e(1157296644);
            boolean clickChanged = group.Q(onClick);
            Object clickSlot = group.f();
            // The wrapper is cached and rebuilt only when onClick changes; it just forwards to
            // onClick.
            if (clickChanged || clickSlot == m_2.a.a()) {
                final class ClickForwarder extends Lambda implements Function0 {
                    ClickForwarder() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        runClick();
                        return Unit.INSTANCE;
                    }

                    public final void runClick() {
                        onClick.invoke();
                    }
                }
                clickSlot = new ClickForwarder();
                group.H(clickSlot);
            }
            group.N();
            // f_2.c receives the clipped modifier, the interaction source and the cached wrapper
            // as the click action.
            e_2 clickable = f_2.c(clipped, interactionSource, null, false, null, null, (Function0) clickSlot, 28, null);
            r0.c_2 center = r0.c_2.a.e();
            group.e(733328855);
            // The box centres its content with r0.c_2.a.e() and is opened with the same
            // create-or-reuse steps as in renderTabRank.
            i0_2 boxPolicy = d_2.h(center, false, group, 6);
            group.e(-1323940314);
            int boxKey = j_2.a(group, 0);
            w_2 boxLocals = group.E();
            l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
            Function0<l1.g_2> boxFactory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> boxContent = x_2.c(clickable);
            if (!(group.w() instanceof g0.f_2)) {
                j_2.c();
            }
            group.s();
            if (group.n()) {
                group.S(boxFactory);
            } else {
                group.G();
            }
            m_2 boxUpdater = q3_2.a(group);
            q3_2.c(boxUpdater, boxPolicy, nodeCompanion.e());
            q3_2.c(boxUpdater, boxLocals, nodeCompanion.g());
            Function2 boxKeySetter = nodeCompanion.b();
            if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), boxKey)) {
                boxUpdater.H(boxKey);
                boxUpdater.A(boxKey, boxKeySetter);
            }
            boxContent.invoke(m2_2.a(m2_2.b(group)), group, 0);
            group.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            boolean selected = active;
            // labelDirty carries the outer mask into the label lambda; shifting right by 6 and
            // masking with 14 moves label's slot into slot 0, e.g. 256 >> 6 = 4.
            int labelDirty = dirty;
            final class LabelContent extends Lambda implements Function2 {
                LabelContent() {
                    super(2);
                }

                public final void render(m_2 inner, int innerChanged) {
                    // When innerChanged & 11 is 2 and inner.t() is true, the text is skipped, the
                    // same way the outer methods use their masks.
                    if ((innerChanged & 11) == 2 && inner.t()) {
                        inner.B();
                    } else {
                        if (o_2.K()) {
                            o_2.V(1508194075, innerChanged, -1,
                                    "com.fensalin.singlite.function.ranklist.common.MyTabItem.<anonymous>.<anonymous> (RankAnimatedTabRank.kt:151)");
                        }
                        long fontSize = t_2.e(15);
                        // Font size is t_2.e(15); a selected label uses the fixed colour
                        // s1_2.c(4282788620L) and any other uses q1_2.b.g().
                        long textColor = selected ? s1_2.c(4282788620L) : q1_2.b.g();
                        r1.i0_2 textStyle = new r1.i0_2(textColor, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null);
                        // The label's dirty slot is forwarded here so the text call reuses the
                        // outer check on label.
                        c0.i0_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, textStyle,
                                inner, labelDirty >> 6 & 14, 3072, 57342);
                        if (o_2.K()) {
                            o_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj2, Object obj3) {
                    render((m_2) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The label lambda is wrapped by n0.c_2.b under key 1508194075 and passed to
            // ContentWrapper.
            wrapper.ContentWrapperKt.ContentWrapper((Function2) n0.c_2.b(group, 1508194075, true, new LabelContent()), group, 6);
            group.N();
            group.O();
            group.N();
            group.N();
            if (o_2.K()) {
                o_2.U();
            }
        } else {
            group.B();
        }
        // Registers a lambda that reruns renderTabItem with the same arguments and the possibly
        // defaulted active.
        k2_2 scope = group.y();
        if (scope != null) {
            boolean finalActive = active;
            final class RecomposeTabItem extends Lambda implements Function2 {
                RecomposeTabItem() {
                    super(2);
                }

                public final void render(m_2 composer2, int unused) {
                    RankAnimatedTabRank.renderTabItem(modifier, onClick, label, finalActive, composer2, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj2, Object obj3) {
                    render((m_2) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new RecomposeTabItem());
        }
    }

    /**
     * Draws the highlight: g_2.c moves the modifier by offsetX with 0.0f as its second amount, the
     * result is clipped to a y.g_2.e(15) shape, coloured with s1_2.c(4294959750L) through c_2.d
     * and emitted by d_2.a. There is no defaults parameter, so both arguments are always supplied.
     */
    private static final void renderIndicator(e_2 modifier, float offsetX, m_2 composer, int changed) {
        m_2 group = composer.q(1331003589);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty = (group.Q(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= group.g(offsetX) ? 32 : 16;
        }
        // 91 keeps bit 0 and parts of the two slots; 18 is 2+16, so the body is skipped only when
        // both checks returned false, bit 0 is clear and group.t() is true.
        if ((dirty & 91) == 18 && group.t()) {
            group.B();
        } else {
            if (o_2.K()) {
                o_2.V(1331003589, changed, -1, "com.fensalin.singlite.function.ranklist.common.MyTabIndicator (RankAnimatedTabRank.kt:122)");
            }
            d_2.a(c_2.d(t0.g_2.a(g_2.c(modifier, offsetX, 0.0f, 2, null), y.g_2.e(h_2.l(15))), s1_2.c(4294959750L), null, 2, null),
                    group, 0);
            if (o_2.K()) {
                o_2.U();
            }
        }
        k2_2 scope = group.y();
        if (scope != null) {
            final class RecomposeIndicator extends Lambda implements Function2 {
                RecomposeIndicator() {
                    super(2);
                }

                public final void render(m_2 composer2, int unused) {
                    RankAnimatedTabRank.renderIndicator(modifier, offsetX, composer2, d2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((m_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new RecomposeIndicator());
        }
    }

    /**
     * Unwraps the current value of the offset produced by o.c_2.c; its only caller passes it on as
     * offsetX.
     */
    private static final float readIndicatorWidth(l3_2<h_2> l3_2Var) {
        return l3_2Var.getValue().s();
    }

    /**
     * Reads the int held in the width state; it serves both as a cache key and as the width before
     * density conversion.
     */
    private static final int readSelectedIndex(n1_2<Integer> mutableState) {
        return ((Number) mutableState.getValue()).intValue();
    }

    /**
     * Stores a measured width into the state; only the coordinates callback calls it.
     */
    private static final void writeSelectedIndex(n1_2<Integer> mutableState, int i) {
        mutableState.setValue(Integer.valueOf(i));
    }
}
