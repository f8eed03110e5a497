/*
 * Builds a Compose header strip. One box holds two children: a row of tab titles taken from
 * tabStringList, and a clickable filter row with an icon and a label, each placed with its own
 * alignment. The fractional selectedItemOffset picks which tab is highlighted. Clicking a tab
 * passes its zero-based index to onTabSelected, and clicking the filter row calls onFilterClick.
 * Each full pass resolves defaulted arguments and registers a restart action that reruns the
 * function with those values.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import androidx.compose.foundation.layout.j_2;

import kotlin.Unit;

import c2.i_2;

import kotlin.collections.CollectionsKt;

import d2.h_2;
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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import t.n0_2;
import t.q0_2;

import w0.q1_2;
import kotlinx.collections.immutable.ImmutableList;

public final class RankTypeSwitchViewKt {

    /**
     * changed packs three bits per parameter starting at bit 1 (mask 14 for modifier, 112 for
     * tabStringList, and so on). defaults has one bit per parameter in order: 1, 2, 4, 8, 16, 32.
     * tabStringList must be non-null.
     */
    public static final void RankTypeSwitchLayout(
        androidx.compose.ui.e_2 modifier,
        ImmutableList<String> tabStringList,
        float selectedItemOffset,
        String filterText,
        Function1<? super Integer, Unit> onTabSelected,
        kotlin.jvm.functions.Function0<Unit> onFilterClick,
        m_2 composer,
        int changed,
        int defaults
    ) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(tabStringList, "tabStringList");
        m_2 restartComposer = composer.q(1055940137);
        // Collect which arguments are defaulted or changed since the last composition
        int modifierDefault = defaults & 1;
        androidx.compose.ui.e_2 actualModifier;
        if (modifierDefault != 0) {
            // A defaulted argument is stored as 6 in its slot and not compared. Otherwise, when
            // the caller gave no slot bits, Q decides: 4 if the value changed, 2 if not. The later
            // parameters repeat this shifted by three bits, with g comparing the float and m the
            // listeners.
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.Q(tabStringList) ? 32 : 16;
        }
        int offsetDefault = defaults & 4;
        float offset = selectedItemOffset;
        if (offsetDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.g(selectedItemOffset) ? 256 : 128;
        }
        int filterTextDefault = defaults & 8;
        String actualFilterText;
        if (filterTextDefault != 0) {
            dirty |= 3072;
            actualFilterText = filterText;
        } else if ((changed & 7168) == 0) {
            actualFilterText = filterText;
            dirty |= restartComposer.Q(filterText) ? 2048 : 1024;
        } else {
            actualFilterText = filterText;
        }
        int tabSelectedDefault = defaults & 16;
        Function1 tabSelected;
        if (tabSelectedDefault != 0) {
            dirty |= 24576;
            tabSelected = onTabSelected;
        } else if ((changed & 57344) == 0) {
            tabSelected = onTabSelected;
            dirty |= restartComposer.m(onTabSelected) ? 16384 : 8192;
        } else {
            tabSelected = onTabSelected;
        }
        int filterClickDefault = defaults & 32;
        kotlin.jvm.functions.Function0 filterClick;
        if (filterClickDefault != 0) {
            dirty |= 196608;
            filterClick = onFilterClick;
        } else {
            filterClick = onFilterClick;
            if ((changed & 458752) == 0) {
                dirty |= restartComposer.m(onFilterClick) ? 131072 : 65536;
            }
        }
        // Skipping needs t() to agree and every slot to read unchanged: 2+16+128+1024+8192+65536 =
        // 74898. The mask also covers bit 0, which must be clear. A defaulted slot (6) or a
        // changed one (4) fails the test and forces a full run. When skipped, defaults stay
        // unresolved and the raw arguments go to the restart action.
        if ((dirty & 374491) == 74898 && restartComposer.t()) {
            restartComposer.B();
        } else {
            // Defaults are resolved only on this path: a plain modifier, offset 0, null filter
            // text, and the no-op listener singletons. The restart action passes the same defaults
            // mask, so a rerun resolves them again.
            if (modifierDefault != 0) {
                actualModifier = androidx.compose.ui.e_2.a_5;
            }
            if (offsetDefault != 0) {
                offset = 0.0f;
            }
            if (filterTextDefault != 0) {
                actualFilterText = null;
            }
            if (tabSelectedDefault != 0) {
                tabSelected = DefaultTabSelectListener.INSTANCE;
            }
            if (filterClickDefault != 0) {
                filterClick = DefaultFilterClickListener.INSTANCE;
            }
            if (o_2.K()) {
                o_2.V(1055940137, dirty, -1, "com.fensalin.singlite.function.ranklist.ui.coinrank.common.RankTypeSwitchLayout (RankTypeSwitchView.kt:63)");
            }
            // The trailing 14 in j_2.m sets bits 1 to 3, so the last three spacing values are
            // defaulted and only 16 takes effect.
            androidx.compose.ui.e_2 boxModifier = j_2.m(androidx.compose.foundation.layout.m_2.i(actualModifier, h_2.l(28)), h_2.l(16), 0.0f, 0.0f, 0.0f, 14, null);
            restartComposer.e(733328855);
            r0.c_2.a_2 alignments = r0.c_2.a;
            i0_2 boxMeasurePolicy = androidx.compose.foundation.layout.d_2.h(alignments.o(), false, restartComposer, 0);
            restartComposer.e(-1323940314);
            int boxHash = g0.j_2.a(restartComposer, 0);
            w_2 boxLocals = restartComposer.E();
            l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
            kotlin.jvm.functions.Function0<l1.g_2> boxFactory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> boxContent = x_2.c(boxModifier);
            // The same node sequence repeats for the box, the tab row and the filter row. It
            // checks w() against g0.f_2, starts the node with s(), then creates it with S(factory)
            // when n() is true or reuses it with G(). Next it writes the measure policy and
            // locals. The hash is stored and applied only on insert or when the stored value
            // differs.
            if (!(restartComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(boxFactory);
            } else {
                restartComposer.G();
            }
            m_2 boxUpdater = q3_2.a(restartComposer);
            q3_2.c(boxUpdater, boxMeasurePolicy, nodeCompanion.e());
            q3_2.c(boxUpdater, boxLocals, nodeCompanion.g());
            Function2 boxSetHash = nodeCompanion.b();
            if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), Integer.valueOf(boxHash))) {
                boxUpdater.H(Integer.valueOf(boxHash));
                boxUpdater.A(Integer.valueOf(boxHash), boxSetHash);
            }
            boxContent.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            t.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            androidx.compose.ui.e_2 tabsRowModifier = boxScope.c(androidx.compose.ui.e_2.a_5, alignments.h());
            restartComposer.e(693286680);
            i0_2 tabsRowMeasurePolicy = n0_2.a(t.b_2.a.e(), alignments.l(), restartComposer, 0);
            restartComposer.e(-1323940314);
            int tabsRowHash = g0.j_2.a(restartComposer, 0);
            w_2 tabsRowLocals = restartComposer.E();
            kotlin.jvm.functions.Function0<l1.g_2> tabsRowFactory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> tabsRowContent = x_2.c(tabsRowModifier);
            if (!(restartComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(tabsRowFactory);
            } else {
                restartComposer.G();
            }
            m_2 tabsRowUpdater = q3_2.a(restartComposer);
            q3_2.c(tabsRowUpdater, tabsRowMeasurePolicy, nodeCompanion.e());
            q3_2.c(tabsRowUpdater, tabsRowLocals, nodeCompanion.g());
            Function2 tabsRowSetHash = nodeCompanion.b();
            if (tabsRowUpdater.n() || !Intrinsics.areEqual(tabsRowUpdater.f(), Integer.valueOf(tabsRowHash))) {
                tabsRowUpdater.H(Integer.valueOf(tabsRowHash));
                tabsRowUpdater.A(Integer.valueOf(tabsRowHash), tabsRowSetHash);
            }
            tabsRowContent.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            q0_2 tabsRowScope = q0_2.a;
            restartComposer.e(666539274);
            // The index is counted by hand. The negative check throws once it overflows past
            // Integer.MAX_VALUE items.
            int index = 0;
            for (String tabTitle : tabStringList) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // A tab counts as selected when the offset is closer to it than to its neighbours
                boolean selected = Math.abs(offset - index) < 0.5;
                // Worked example: an offset of 1.4 selects tab 1 (distance 0.4) but not tab 2
                // (0.6). At exactly 1.5 both distances are 0.5, so neither is selected. An offset
                // below -0.5 selects none. A selected tab gets a 0.15 variant of the primary color
                // as its clipped background. The masks of 2 keep only the first value (75, then
                // 4).
                androidx.compose.ui.e_2 tabModifier = androidx.compose.foundation.layout.m_2.w(androidx.compose.foundation.c_2.d(t0.g_2.a(j_2.k(androidx.compose.foundation.layout.m_2.s(androidx.compose.foundation.layout.m_2.i(androidx.compose.ui.e_2.a_5, h_2.l(24)), h_2.l(75), 0.0f, 2, null), h_2.l(4), 0.0f, 2, null), y.g_2.e(h_2.l(15))), selected ? q1_2.p(theme.AppColors.primaryColor(), 0.15f, 0.0f, 0.0f, 0.0f, 14, null) : q1_2.b.e(), null, 2, null), r0.c_2.a.e(), false, 2, null);
                restartComposer.e(511388516);
                // The non-short-circuit | makes both Q calls run every time. The click action is
                // rebuilt and stored with H only when the listener or this index changed, or when
                // f() returns the m_2.a.a() marker. Otherwise the stored action is reused.
                boolean invalid = restartComposer.Q(tabSelected) | restartComposer.Q(Integer.valueOf(index));
                Object onTabClick = restartComposer.f();
                if (invalid || onTabClick == m_2.a.a()) {
                    // index is reassigned each turn, so the local class cannot capture it;
                    // tabIndex fixes the value for this tab.
                    Function1 listener = tabSelected;
                    int tabIndex = index;
                    final class TabClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                        TabClickAction() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            invokeTabSelect();
                            return Unit.INSTANCE;
                        }

                        public final void invokeTabSelect() {
                            listener.invoke(tabIndex);
                        }
                    }
                    onTabClick = new TabClickAction();
                    restartComposer.H(onTabClick);
                }
                restartComposer.N();
                androidx.compose.ui.e_2 clickableTab = j_2.k(androidx.compose.foundation.f_2.e(tabModifier, false, null, null, (kotlin.jvm.functions.Function0) onTabClick, 7, null), h_2.l(8), 0.0f, 2, null);
                long fontSize = t_2.e(14);
                long textColor = selected ? theme.AppColors.primaryColor() : q1_2.p(theme.AppColors.primaryColor(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null);
                // The text mask 65532 (0xFFFC) leaves only the title and modifier explicit below
                // bit 16, and the style sits past that range. The style's own mask 16744444
                // (0xFF7FFC) keeps the color, the size 14 and its sixteenth argument explicit. The
                // text color is the full primary color when selected and a 0.6 variant otherwise.
                c0.i0_2.b(tabTitle, clickableTab, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new r1.i0_2(textColor, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, i_2.g(i_2.b.a()), null, 0L, null, null, null, null, null, null, 16744444, null), restartComposer, 0, 0, 65532);
                index = nextIndex;
            }
            // Closing runs innermost first: N for the loop group and the row content group, O for
            // the row node, then N for the row's two opening groups. Each e(...) above needs
            // exactly one matching N, so any edit to the layout must keep that pairing.
            restartComposer.N();
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            r0.c_2.a_2 filterAlignments = r0.c_2.a;
            r0.c_2.c_3 verticalCenter = filterAlignments.i();
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            // Mask 11 sets bits 0, 1 and 3, so only the third spacing value, 20, applies. n() then
            // aligns the row inside the box.
            androidx.compose.ui.e_2 filterRowModifier = boxScope.c(j_2.m(androidx.compose.foundation.layout.m_2.i(modifierCompanion, h_2.l(43)), 0.0f, 0.0f, h_2.l(20), 0.0f, 11, null), filterAlignments.n());
            restartComposer.e(1157296644);
            // This uses the same caching as the tab actions, keyed only on the filter listener.
            boolean filterClickChanged = restartComposer.Q(filterClick);
            Object onFilter = restartComposer.f();
            if (filterClickChanged || onFilter == m_2.a.a()) {
                kotlin.jvm.functions.Function0 listener = filterClick;
                final class FilterClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    FilterClickAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        invokeFilter();
                        return Unit.INSTANCE;
                    }

                    public final void invokeFilter() {
                        listener.invoke();
                    }
                }
                onFilter = new FilterClickAction();
                restartComposer.H(onFilter);
            }
            restartComposer.N();
            androidx.compose.ui.e_2 clickableFilterRow = androidx.compose.foundation.f_2.e(filterRowModifier, false, null, null, (kotlin.jvm.functions.Function0) onFilter, 7, null);
            restartComposer.e(693286680);
            i0_2 filterRowMeasurePolicy = n0_2.a(t.b_2.a.e(), verticalCenter, restartComposer, 48);
            restartComposer.e(-1323940314);
            int filterRowHash = g0.j_2.a(restartComposer, 0);
            w_2 filterRowLocals = restartComposer.E();
            kotlin.jvm.functions.Function0<l1.g_2> filterRowFactory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> filterRowContent = x_2.c(clickableFilterRow);
            if (!(restartComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(filterRowFactory);
            } else {
                restartComposer.G();
            }
            m_2 filterRowUpdater = q3_2.a(restartComposer);
            q3_2.c(filterRowUpdater, filterRowMeasurePolicy, nodeCompanion.e());
            q3_2.c(filterRowUpdater, filterRowLocals, nodeCompanion.g());
            Function2 filterRowSetHash = nodeCompanion.b();
            if (filterRowUpdater.n() || !Intrinsics.areEqual(filterRowUpdater.f(), Integer.valueOf(filterRowHash))) {
                filterRowUpdater.H(Integer.valueOf(filterRowHash));
                filterRowUpdater.A(Integer.valueOf(filterRowHash), filterRowSetHash);
            }
            filterRowContent.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            q0_2 filterRowScope = q0_2.a;
            p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_icon_filter, restartComposer, 0), null, androidx.compose.foundation.layout.m_2.l(j_2.m(modifierCompanion, 0.0f, 0.0f, h_2.l(4), 0.0f, 11, null), h_2.l(15)), null, null, 0.0f, null, restartComposer, 440, 120);
            restartComposer.e(468443323);
            // A null filter text, including the defaulted case, shows the filter_id string
            // resource; non-null text is shown as given. The surrounding e/N pair is opened in
            // both cases.
            String label = actualFilterText == null ? o1.g_2.a(com.fensalin.joyparty.R.string.filter_id, restartComposer, 0) : actualFilterText;
            restartComposer.N();
            // Mask 16777212 (0xFFFFFC) keeps only the color and the size 12 explicit in the label
            // style. The text mask 65534 leaves all but the label defaulted below bit 16.
            c0.i0_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new r1.i0_2(q1_2.b.g(), t_2.e(12), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null), restartComposer, 0, 0, 65534);
            // This unwinds the filter row (content group, node, two groups), then the box's
            // content group, node and two outer groups.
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
        }
        // When y() returns a scope, the registered RestartAction reruns this function. It uses the
        // resolved locals, tabStringList and the original defaults, and passes d2_2.a(changed |
        // 1), which sets bit 0 that the skip test requires to be clear.
        k2_2 scope = restartComposer.y();
        if (scope != null) {
            final androidx.compose.ui.e_2 restartModifier = actualModifier;
            final float restartOffset = offset;
            final String restartFilterText = actualFilterText;
            final Function1 restartTabSelected = tabSelected;
            final kotlin.jvm.functions.Function0 restartFilterClick = filterClick;
            final class RestartAction extends kotlin.jvm.internal.Lambda implements Function2 {
                RestartAction() {
                    super(2);
                }

                /**
                 * The runtime's int flag is ignored, and the recorded changed and defaults are
                 * reused instead.
                 */
                public final void compose(m_2 nextComposer, int ignored) {
                    RankTypeSwitchViewKt.RankTypeSwitchLayout(restartModifier, tabStringList, restartOffset, restartFilterText, restartTabSelected, restartFilterClick, nextComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object nextComposer, Object flags) {
                    compose((m_2) nextComposer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new RestartAction());
        }
    }
}
