/*
 * Builds the rank type filter panel with Jetpack Compose. CoinRankTypeFilterLayout emits a column
 * holding a title box, a lazy grid whose cells come from FilterItemRenderer, and a row with
 * CancelButton and ConfirmButton. Selection runs one way: a cell click hands its grid index to
 * selectCallback, but highlighting comes only from the selectedIndex argument, so the caller must
 * pass the new index back in before a cell changes. Confirming turns selectedIndex into that
 * filter's rank type before calling confirmCallback. Each composable reads a bitmask of defaulted
 * arguments, swaps in the shared no-op singletons for defaulted callbacks, and registers a restart
 * lambda that calls it again with the same arguments.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import com.fensalin.singlite.function.ranklist.RankService;

import d2.h_2;
import d2.t_2;

import g0.d2_2;
import g0.k2_2;
import g0.m2_2;
import g0.m_2;
import g0.o_2;
import g0.q3_2;
import g0.v_2;
import g0.w_2;
import androidx.compose.runtime.ProvidableCompositionLocal;

import j1.x_2;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r1.i0_2;

import s.n_2;

import t.i_2;
import t.n0_2;
import t.p0_2;
import t.q0_2;
import t.s0_2;

import v.c0_2;

import w0.f1_2;
import w0.q1_2;
import w0.s1_2;
import kotlin.collections.CollectionsKt;

/**
 * Content of the coin rank type filter: a title bar, a two-column grid of rank types
 * and a row with cancel and confirm buttons.
 */
public final class CoinRankTypeFilterLayoutKt {

    /**
     * Integer composition local whose default comes from DefaultRankTypeSupplier, which always
     * yields 1, the same fallback ConfirmClick reports when nothing is selected; code outside this
     * class can reach it only through getSelectedRankTypeLocal.
     */
    private static final ProvidableCompositionLocal<Integer> SelectedRankTypeLocal = v_2.d(DefaultRankTypeSupplier.INSTANCE);
    /**
     * Border color for the selected cell; unselectedBorderColor below is derived from another
     * constant through q1_2.p with 0.3 as its first number argument.
     */
    private static final long selectedBorderColor = s1_2.c(4287990270L);
    private static final long unselectedBorderColor = q1_2.p(s1_2.c(4287530387L), 0.3F, 0.0F, 0.0F, 0.0F, 14, null);
    /**
     * Cell text styles; this one and unselectedTextStyle share font size 14 and differ only in
     * their first argument, the color, and CoinRankTypeFilterItem picks one by its selected flag.
     */
    private static final i0_2 selectedTextStyle = new i0_2(s1_2.c(4286540514L), t_2.e(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null);
    private static final i0_2 unselectedTextStyle = new i0_2(s1_2.c(4287530387L), t_2.e(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null);

    /**
     * Draws the localized cancel label inside a clickable box whose modifier starts from the
     * argument plus the bordered step; onClick runs on each tap. Bits of defaults mark omitted
     * arguments: 1 turns modifier into Modifier.Companion, 2 turns onClick into
     * CancelButtonClickAction.INSTANCE. changed holds three bits per argument, modifier in 0xe and
     * onClick in 0x70.
     */
    private static final void CancelButton(Modifier modifier, kotlin.jvm.functions.Function0<Unit> onClick, m_2 parentComposer, int changed, int defaults) {
        int dirty = changed;
        m_2 composer = parentComposer.q(1332442499);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        // Three-way rule for modifier's slot: defaulted forces bits 6; caller bits of 0 become 4
        // or 2 depending on composer.Q(modifier); any nonzero caller bits are kept as they are.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composer.Q(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int onClickDefault = defaults & 2;
        kotlin.jvm.functions.Function0 currentOnClick;
        // Same rule for onClick in slot 0x70: 0x30 when defaulted, 32 or 16 from
        // composer.m(onClick) when the caller left 0, otherwise unchanged.
        if (onClickDefault != 0) {
            dirty |= 0x30;
            currentOnClick = onClick;
        } else if ((changed & 0x70) == 0) {
            currentOnClick = onClick;
            dirty |= composer.m(onClick) ? 32 : 16;
        } else {
            currentOnClick = onClick;
        }
        // Mask 0x5b keeps bits 0, 1, 3, 4 and 6, and equals 18 only when modifier shows 2, onClick
        // shows 16 and bit 0 is clear. Example: changed 0, defaults 0, both checks false gives
        // dirty 2 | 16 = 18, so with composer.t() true only composer.B() runs and nothing below is
        // emitted. A defaulted slot (6 or 0x30) masks to the same 2 or 16, so defaults do not
        // block this path, while a 4 or 32 does.
        if ((dirty & 0x5b) == 18 && composer.t()) {
            composer.B();
        } else {
            // Defaults are substituted only when the body runs, after the test above; the skip
            // path leaves currentModifier and currentOnClick as passed.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (onClickDefault != 0) {
                currentOnClick = CancelButtonClickAction.INSTANCE;
            }
            // o_2.V here and o_2.U at the end run only when o_2.K() is true, so they stay paired
            // around the body.
            if (o_2.K()) {
                o_2.V(1332442499, dirty, -1,
                        "com.fensalin.singlite.function.ranklist.ui.coinrank.common.CancelButton (CoinRankTypeFilterLayout.kt:153)");
            }
            Modifier bordered = p.e_2.e(currentModifier, h_2.l(1), s1_2.c(4288449790L), y.g_2.a(50));
            // The interaction source is created once: when composer.f() returns the companion's
            // a() value a new s.m_2.a() object is made and handed to composer.H, otherwise the
            // object returned by composer.f() is reused.
            composer.e(-492369756);
            Object cachedSource = composer.f();
            m_2.a_2 companion = m_2.a;
            if (cachedSource == companion.a()) {
                cachedSource = s.m_2.a();
                composer.H(cachedSource);
            }
            composer.N();
            n_2 interactionSource = (n_2) cachedSource;
            composer.e(1157296644);
            // The click wrapper is rebuilt only when composer.Q(currentOnClick) is true or nothing
            // was stored, so a new onClick replaces it and an unchanged one keeps the stored
            // wrapper.
            boolean onClickChanged = composer.Q(currentOnClick);
            Object clickAction = composer.f();
            if (onClickChanged || clickAction == companion.a()) {
                kotlin.jvm.functions.Function0 action = currentOnClick;
                // Captures the effective handler (the no-op singleton when defaulted) and forwards
                // each invoke to it, returning Unit.
                final class CancelClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    CancelClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        doInvoke();
                        return Unit.INSTANCE;
                    }

                    public final void doInvoke() {
                        action.invoke();
                    }
                }
                clickAction = new CancelClick();
                composer.H(clickAction);
            }
            composer.N();
            // Combines the bordered modifier, the cached interaction source and the wrapper into
            // one clickable modifier, then applies 10 through j_2.k to form the box content.
            Modifier content = androidx.compose.foundation.layout.j_2.k(androidx.compose.foundation.f_2.c(bordered, interactionSource, null, false, null, null,
                    (kotlin.jvm.functions.Function0) clickAction, 28, null), 0.0F, h_2.l(10), 1, null);
            r0.c_2 alignment = r0.c_2.a.e();
            composer.e(733328855);
            // From here to the materializer call the box node is emitted: composer.S(factory) when
            // composer.n() is true, composer.G() otherwise, then the measure policy and local map
            // are written through q3_2.c.
            j1.i0_2 measurePolicy = androidx.compose.foundation.layout.d_2.h(alignment, false, composer, 6);
            composer.e(-1323940314);
            int compositeKeyHash = g0.j_2.a(composer, 0);
            w_2 localMap = composer.E();
            l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
            kotlin.jvm.functions.Function0<l1.g_2> factory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> materializer = x_2.c(content);
            if (!(composer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            composer.s();
            if (composer.n()) {
                composer.S(factory);
            } else {
                composer.G();
            }
            m_2 updater = q3_2.a(composer);
            q3_2.c(updater, measurePolicy, nodeCompanion.e());
            q3_2.c(updater, localMap, nodeCompanion.g());
            Function2 setKeyHash = nodeCompanion.b();
            // The key hash is written only when updater.n() is true or the stored updater.f()
            // differs, so an unchanged hash is not set again on each pass.
            if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.A(compositeKeyHash, setKeyHash);
            }
            materializer.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            // Label comes from the cancel string resource at font size 16 with its own fixed
            // color, unlike ConfirmButton's label color.
            String text = o1.g_2.a(com.fensalin.joyparty.R.string.cancel, composer, 0);
            long fontSize = t_2.e(16);
            long textColor = s1_2.c(4286540514L);
            c0.i0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new i0_2(textColor, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null,
                    null, 0L, null, null, null, null, null, null, 16777212, null), composer, 0, 0, 65534);
            // These four calls close, in reverse order, the e(2058660585), the s() node,
            // e(-1323940314) and e(733328855) opened above; any group added above needs its own
            // matching close here.
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // composer.y() may return null; when it does not, a CancelButtonRestart is registered
        // through restartScope.a.
        k2_2 restartScope = composer.y();
        if (restartScope != null) {
            // Holds the substituted default only if the body ran; because the restart passes the
            // original defaults again, an argument left raw on the skip path is defaulted on the
            // next run.
            Modifier restartModifier = currentModifier;
            kotlin.jvm.functions.Function0 restartOnClick = currentOnClick;
            final class CancelButtonRestart extends Lambda implements Function2 {
                CancelButtonRestart() {
                    super(2);
                }

                public final void restart(m_2 restartComposer, int changedFlags) {
                    // Calls CancelButton again through access$CancelButton with the captured
                    // arguments, d2_2.a applied to changed with bit 1 set, and the original
                    // defaults.
                    CoinRankTypeFilterLayoutKt.access$CancelButton(restartModifier, restartOnClick, restartComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    restart((m_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.a(new CancelButtonRestart());
        }
    }

    /**
     * Draws one grid cell: a box whose border is width 2 with selectedBorderColor when selected,
     * width 1 with unselectedBorderColor otherwise, holding text in the matching style. defaults
     * bits: 1 modifier, 2 text, 4 selected; slots in changed are 0xe, 0x70 and 0x380.
     */
    private static final void CoinRankTypeFilterItem(Modifier modifier, String text, boolean selected, m_2 parentComposer, int changed, int defaults) {
        int dirty = changed;
        m_2 composer = parentComposer.q(-1597406678);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composer.Q(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // text's slot 0x70 becomes 0x30 when bit 2 of defaults is set, or 32 or 16 from
        // composer.Q(text) when the caller left it 0.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.Q(text) ? 32 : 16;
        }
        // selected's slot 0x380 becomes 0x180 when defaulted, or 256 or 128 from
        // composer.c(selected) when the caller left it 0.
        int selectedDefault = defaults & 4;
        if (selectedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.c(selected) ? 256 : 128;
        }
        // Mask 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9; 146 is 2 | 16 | 128. Example:
        // FilterItemRenderer passes changed 0 and defaults 0, and if composer.Q(modifier),
        // composer.Q(text) and composer.c(selected) are all false, dirty is 146, so with
        // composer.t() true only composer.B() runs.
        if ((dirty & 0x2db) == 146 && composer.t()) {
            composer.B();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (selectedDefault != 0) {
                // A defaulted selected becomes false, so the cell uses the unselected border and
                // style.
                selected = false;
            }
            if (o_2.K()) {
                o_2.V(-1597406678, dirty, -1,
                        "com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankTypeFilterItem (CoinRankTypeFilterLayout.kt:230)");
            }
            // Width and color are picked together from selected, so a selected cell always gets
            // both the width 2 and selectedBorderColor.
            Modifier content = androidx.compose.foundation.layout.j_2.k(p.e_2.e(currentModifier, h_2.l(selected ? (float) 2 : 1),
                    selected ? CoinRankTypeFilterLayoutKt.selectedBorderColor : unselectedBorderColor, y.g_2.a(50)),
                    0.0F, h_2.l((float) 8.5), 1, null);
            r0.c_2 alignment = r0.c_2.a.e();
            composer.e(733328855);
            j1.i0_2 measurePolicy = androidx.compose.foundation.layout.d_2.h(alignment, false, composer, 6);
            composer.e(-1323940314);
            int compositeKeyHash = g0.j_2.a(composer, 0);
            w_2 localMap = composer.E();
            l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
            kotlin.jvm.functions.Function0<l1.g_2> factory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> materializer = x_2.c(content);
            if (!(composer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            composer.s();
            if (composer.n()) {
                composer.S(factory);
            } else {
                composer.G();
            }
            m_2 updater = q3_2.a(composer);
            q3_2.c(updater, measurePolicy, nodeCompanion.e());
            q3_2.c(updater, localMap, nodeCompanion.g());
            Function2 setKeyHash = nodeCompanion.b();
            if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.A(compositeKeyHash, setKeyHash);
            }
            materializer.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            // Text style follows the same flag as the border, keeping text and border in step.
            i0_2 textStyle = selected ? CoinRankTypeFilterLayoutKt.selectedTextStyle : CoinRankTypeFilterLayoutKt.unselectedTextStyle;
            // dirty >> 3 & 0xe moves text's bits from slot 0x70 into slot 0xe of this call, whose
            // first argument is text; for example, dirty bits 0x20 become 0x4.
            c0.i0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, c2.r_2.a.b(), false, 1, 0, null, textStyle, composer,
                    dirty >> 3 & 0xe, 3120, 55294);
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        k2_2 restartScope = composer.y();
        if (restartScope != null) {
            Modifier restartModifier = currentModifier;
            // Captures selected after the body's default substitution, so a defaulted flag is
            // replayed as false.
            boolean restartSelected = selected;
            final class FilterItemRestart extends Lambda implements Function2 {
                FilterItemRestart() {
                    super(2);
                }

                public final void restart(m_2 restartComposer, int changedFlags) {
                    // Replays CoinRankTypeFilterItem through its bridge with the captured
                    // arguments, d2_2.a applied to changed | 1, and the same defaults.
                    CoinRankTypeFilterLayoutKt.access$CoinRankTypeFilterItem(restartModifier, text, restartSelected, restartComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    restart((m_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.a(new FilterItemRestart());
        }
    }

    /**
     * Public entry point. Bits of defaults: 1 gives Modifier.Companion, 4 a null selectedIndex, 8
     * CancelButtonDefaultAction, 0x10 DefaultIntSelectAction and 0x20 DefaultIntChangeAction.
     * Example: defaults 0x38 keeps modifier, filters and selectedIndex and replaces all three
     * callbacks with no-ops. Unlike the private composables it has no skip test on changed, so
     * each call runs the whole body.
     */
    public static final void CoinRankTypeFilterLayout(Modifier modifier, List<RankService.RankFilter> filters, Integer selectedIndex,
            kotlin.jvm.functions.Function0<Unit> cancelAction, Function1<? super Integer, Unit> confirmCallback, Function1<? super Integer, Unit> selectCallback, m_2 parentComposer, int changed, int defaults) {
        m_2 composer = parentComposer.q(-514498789);
        Modifier currentModifier;
        if ((defaults & 1) != 0) {
            currentModifier = Modifier.Companion;
        } else {
            currentModifier = modifier;
        }
        // A null index highlights no cell and makes ConfirmClick fall back to rank type 1.
        Integer currentSelectedIndex = (defaults & 4) != 0 ? null : selectedIndex;
        kotlin.jvm.functions.Function0 onCancel;
        if ((defaults & 8) != 0) {
            onCancel = CancelButtonDefaultAction.INSTANCE;
        } else {
            onCancel = cancelAction;
        }
        Function1 onConfirm = (defaults & 0x10) != 0 ? DefaultIntSelectAction.INSTANCE : confirmCallback;
        Function1 onSelect = (defaults & 0x20) != 0 ? DefaultIntChangeAction.INSTANCE : selectCallback;
        if (o_2.K()) {
            o_2.V(-514498789, changed, -1,
                    "com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankTypeFilterLayout (CoinRankTypeFilterLayout.kt:65)");
        }
        // The column takes only modifier's bits; worked value: columnChanged is at most 14, and 14
        // >> 3 is 1, which both masks 0x70 and 0xe clear, so the flags given to i_2.a are always
        // 0.
        int columnChanged = changed & 0xe;
        composer.e(-483455358);
        t.b_2 arrangement = t.b_2.a;
        t.b_2.m_2 verticalArrangement = arrangement.f();
        r0.c_2.a_2 alignments = r0.c_2.a;
        r0.c_2.b_2 horizontalAlignment = alignments.k();
        int shiftedChanged = columnChanged >> 3;
        j1.i0_2 columnPolicy = i_2.a(verticalArrangement, horizontalAlignment, composer, shiftedChanged & 0x70 | shiftedChanged & 0xe);
        composer.e(-1323940314);
        int columnKeyHash = g0.j_2.a(composer, 0);
        w_2 columnLocalMap = composer.E();
        l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
        kotlin.jvm.functions.Function0<l1.g_2> columnFactory = nodeCompanion.a();
        Function3<m2_2<l1.g_2>, m_2, Integer, Unit> columnMaterializer = x_2.c(currentModifier);
        // Always 6: columnChanged << 3 & 0x70 is at most 0x70, shifting by 9 moves it to bits 13
        // to 15, and & 0x1c00 clears it; at the materializer call 6 >> 3 & 0x70 then gives 0.
        int materializerChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(composer.w() instanceof g0.f_2)) {
            g0.j_2.c();
        }
        composer.s();
        if (composer.n()) {
            composer.S(columnFactory);
        } else {
            composer.G();
        }
        m_2 columnUpdater = q3_2.a(composer);
        q3_2.c(columnUpdater, columnPolicy, nodeCompanion.e());
        q3_2.c(columnUpdater, columnLocalMap, nodeCompanion.g());
        Function2 setColumnKeyHash = nodeCompanion.b();
        if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
            columnUpdater.H(columnKeyHash);
            columnUpdater.A(columnKeyHash, setColumnKeyHash);
        }
        columnMaterializer.invoke(m2_2.a(m2_2.b(composer)), composer, materializerChanged >> 3 & 0x70);
        composer.e(2058660585);
        t.l_2 columnScope = t.l_2.a;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The title box is built from Modifier.Companion with 45 through m_2.i; spacing 15 is used
        // twice in its shape, again as the gap between the buttons and in the button row's bottom
        // argument.
        Modifier titleSize = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0F, 1, null), h_2.l(45));
        float spacing = 15;
        Modifier titleClipped = t0.g_2.a(titleSize, y.g_2.g(h_2.l(spacing), h_2.l(spacing), 0.0F, 0.0F, 12, null));
        q1_2.a_2 colors = q1_2.b;
        Modifier titleModifier = androidx.compose.foundation.c_2.d(titleClipped, colors.g(), null, 2, null);
        r0.c_2 titleAlignment = alignments.e();
        composer.e(733328855);
        j1.i0_2 titlePolicy = androidx.compose.foundation.layout.d_2.h(titleAlignment, false, composer, 6);
        composer.e(-1323940314);
        int titleKeyHash = g0.j_2.a(composer, 0);
        w_2 titleLocalMap = composer.E();
        kotlin.jvm.functions.Function0<l1.g_2> titleFactory = nodeCompanion.a();
        Function3<m2_2<l1.g_2>, m_2, Integer, Unit> titleMaterializer = x_2.c(titleModifier);
        if (!(composer.w() instanceof g0.f_2)) {
            g0.j_2.c();
        }
        composer.s();
        if (composer.n()) {
            composer.S(titleFactory);
        } else {
            composer.G();
        }
        m_2 titleUpdater = q3_2.a(composer);
        q3_2.c(titleUpdater, titlePolicy, nodeCompanion.e());
        q3_2.c(titleUpdater, titleLocalMap, nodeCompanion.g());
        Function2 setTitleKeyHash = nodeCompanion.b();
        if (titleUpdater.n() || !Intrinsics.areEqual(titleUpdater.f(), titleKeyHash)) {
            titleUpdater.H(titleKeyHash);
            titleUpdater.A(titleKeyHash, setTitleKeyHash);
        }
        titleMaterializer.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
        composer.e(2058660585);
        androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
        // Title text comes from the filter_id string resource at font size 16 with its own color.
        String filterText = o1.g_2.a(com.fensalin.joyparty.R.string.filter_id, composer, 0);
        // Alias of the effective confirm handler, captured both by ConfirmClick and by
        // LayoutRestart.
        Function1 confirmAction = onConfirm;
        long titleFontSize = t_2.e(16);
        long titleColor = s1_2.c(4281476681L);
        c0.i0_2.b(filterText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                new i0_2(titleColor, titleFontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                0L, null, null, null, null, null, null, 16777212, null), composer, 0, 0, 65534);
        // Closes the title box's four opened calls in reverse order before the grid is emitted as
        // the column's next child.
        composer.N();
        composer.O();
        composer.N();
        composer.N();
        Modifier gridModifier = androidx.compose.foundation.layout.j_2.k(androidx.compose.foundation.c_2.d(androidx.compose.foundation.layout.m_2.h(modifierCompanion,
                0.0F, 1, null), colors.g(), null, 2, null), h_2.l((float) 12.5), 0.0F, 2, null);
        // Two columns; cells fill row by row in grid index order, and that index is what
        // selectCallback receives.
        v.b_2.a_2 gridColumns = new v.b_2.a_2(2);
        Function1 selectAction = onSelect;
        Integer selected = currentSelectedIndex;
        final class FilterGridContent extends Lambda implements Function1 {
            FilterGridContent() {
                super(1);
            }

            /**
             * Item count is filters.size(), or 0 when filters is null, which leaves the grid
             * empty; each cell is drawn by a FilterItemRenderer made on each build with the
             * current filters, selectAction, changed and selected.
             */
            public final void build(c0_2 $this$LazyVerticalGrid) {
                Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
                List<RankService.RankFilter> list = filters;
                v.b0_2.b($this$LazyVerticalGrid, list != null ? list.size() : 0, null, null, null,
                        n0.c_2.c(901500688, true, new FilterItemRenderer(filters, selectAction, changed, selected)), 14, null);
            }

            @Override
            public Object invoke(Object o) {
                build((c0_2) o);
                return Unit.INSTANCE;
            }
        }
        v.i_2.a(gridColumns, gridModifier, null, null, false, null, null, null, false, new FilterGridContent(), composer, 0, 508);
        // The button row gets the color from colors.g(), 20 through j_2.k, then 15 and 20 through
        // j_2.m.
        Modifier buttonRowBackground = androidx.compose.foundation.c_2.d(modifierCompanion, colors.g(), null, 2, null);
        float largeSpacing = 20;
        Modifier buttonRowModifier = androidx.compose.foundation.layout.j_2.m(androidx.compose.foundation.layout.j_2.k(buttonRowBackground, h_2.l(largeSpacing), 0.0F, 2, null), 0.0F, h_2.l(spacing), 0.0F, h_2.l(largeSpacing), 5,
                null);
        composer.e(693286680);
        j1.i0_2 rowPolicy = n0_2.a(arrangement.e(), alignments.l(), composer, 0);
        composer.e(-1323940314);
        int rowKeyHash = g0.j_2.a(composer, 0);
        w_2 rowLocalMap = composer.E();
        kotlin.jvm.functions.Function0<l1.g_2> rowFactory = nodeCompanion.a();
        Function3<m2_2<l1.g_2>, m_2, Integer, Unit> rowMaterializer = x_2.c(buttonRowModifier);
        if (!(composer.w() instanceof g0.f_2)) {
            g0.j_2.c();
        }
        composer.s();
        if (composer.n()) {
            composer.S(rowFactory);
        } else {
            composer.G();
        }
        m_2 rowUpdater = q3_2.a(composer);
        q3_2.c(rowUpdater, rowPolicy, nodeCompanion.e());
        q3_2.c(rowUpdater, rowLocalMap, nodeCompanion.g());
        Function2 setRowKeyHash = nodeCompanion.b();
        if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
            rowUpdater.H(rowKeyHash);
            rowUpdater.A(rowKeyHash, setRowKeyHash);
        }
        rowMaterializer.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
        composer.e(2058660585);
        p0_2 rowScope = q0_2.a;
        // changed >> 6 & 0x70 moves the layout's fourth slot 0x1c00 (cancelAction) into
        // CancelButton's onClick slot 0x70; for example, 0x800 >> 6 = 0x20. Both buttons get the
        // same rowScope.a(..., 1.0F, false) modifier.
        CancelButton(rowScope.a(androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0F, 1, null), 1.0F, false), onCancel, composer, changed >> 6 & 0x70, 0);
        // s0_2.a places the spacing-15 element between the two buttons.
        s0_2.a(androidx.compose.foundation.layout.m_2.q(modifierCompanion, h_2.l(spacing)), composer, 6);
        // Confirms with the rank type of the selected filter, or 1 when nothing is selected.
        final class ConfirmClick extends Lambda implements kotlin.jvm.functions.Function0 {
            ConfirmClick() {
                super(0);
            }

            @Override
            public Object invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            /**
             * Precondition: when filters is non-empty and selected is non-null, selected must be a
             * valid index, or List.get throws IndexOutOfBoundsException on tap. Example: filters
             * with rank types 3 and 5 and selected 1 calls confirmAction with 5; selected 0 gives
             * 3. It reports the rank type, not the grid index that selectAction receives.
             */
            public final void doInvoke() {
                Collection collection = filters;
                int rankType = 1;
                if ((collection != null && !collection.isEmpty() ? 0 : 1) == 0) {
                    Integer index = selected;
                    if (index != null) {
                        rankType = ((RankService.RankFilter) filters.get(index)).getRankType();
                    }
                }
                confirmAction.invoke(rankType);
            }
        }
        // A new ConfirmClick is made on every pass and passed with changed 0 and defaults 0, so
        // ConfirmButton works out its own change bits.
        ConfirmButton(rowScope.a(androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0F, 1, null), 1.0F, false), new ConfirmClick(), composer, 0, 0);
        // The first four calls close the button row and the last four close the column, in the
        // reverse of the order they were opened.
        composer.N();
        composer.O();
        composer.N();
        composer.N();
        composer.N();
        composer.O();
        composer.N();
        composer.N();
        if (o_2.K()) {
            o_2.U();
        }
        // Registered only when composer.y() returns a scope; LayoutRestart calls the public method
        // directly.
        k2_2 restartScope = composer.y();
        if (restartScope != null) {
            Modifier restartModifier = currentModifier;
            kotlin.jvm.functions.Function0 restartOnCancel = onCancel;
            final class LayoutRestart extends Lambda implements Function2 {
                LayoutRestart() {
                    super(2);
                }

                public final void restart(m_2 restartComposer, int changedFlags) {
                    // Passes the effective callbacks alongside the original defaults, so defaulted
                    // callbacks are replaced again by the same singletons on the restart.
                    CoinRankTypeFilterLayoutKt.CoinRankTypeFilterLayout(restartModifier, filters, selected, restartOnCancel, confirmAction, selectAction, restartComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    restart((m_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.a(new LayoutRestart());
        }
    }

    /**
     * Mirrors CancelButton with the same default bits, change slots and skip test, but fills its
     * box with a two-color brush and shows the confirm2 string in q1_2.b.g() color; defaulted
     * onClick becomes ConfirmButtonDefaultAction.INSTANCE.
     */
    private static final void ConfirmButton(Modifier modifier, kotlin.jvm.functions.Function0<Unit> onClick, m_2 parentComposer, int changed, int defaults) {
        int dirty = changed;
        m_2 composer = parentComposer.q(-752729427);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composer.Q(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int onClickDefault = defaults & 2;
        kotlin.jvm.functions.Function0 currentOnClick;
        if (onClickDefault != 0) {
            dirty |= 0x30;
            currentOnClick = onClick;
        } else if ((changed & 0x70) == 0) {
            currentOnClick = onClick;
            dirty |= composer.m(onClick) ? 32 : 16;
        } else {
            currentOnClick = onClick;
        }
        // Same worked rule as in CancelButton: modifier showing 2, onClick showing 16 and bit 0
        // clear give 18, and with composer.t() true only composer.B() runs.
        if ((dirty & 0x5b) == 18 && composer.t()) {
            composer.B();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (onClickDefault != 0) {
                currentOnClick = ConfirmButtonDefaultAction.INSTANCE;
            }
            if (o_2.K()) {
                o_2.V(-752729427, dirty, -1,
                        "com.fensalin.singlite.function.ranklist.ui.coinrank.common.ConfirmButton (CoinRankTypeFilterLayout.kt:183)");
            }
            composer.e(-492369756);
            Object cachedBrush = composer.f();
            m_2.a_2 companion = m_2.a;
            // The brush is built once from two constant colors through CollectionsKt.listOf and
            // kept with composer.H; its inputs never change, so nothing rebuilds it afterwards.
            if (cachedBrush == companion.a()) {
                cachedBrush = f1_2.a_2.b(f1_2.b, CollectionsKt.listOf(new q1_2[]{q1_2.h(s1_2.c(4289762815L)), q1_2.h(s1_2.c(4287136765L))}),
                        0.0F, 0.0F, 0, 14, null);
                composer.H(cachedBrush);
            }
            composer.N();
            // The cached brush and y.g_2.a(50) are applied before the click step, so the
            // interaction source below wraps a modifier that already carries the brush.
            Modifier withBackground = androidx.compose.foundation.c_2.b(currentModifier, (f1_2) cachedBrush, y.g_2.a(50), 0.0F, 4, null);
            composer.e(-492369756);
            Object cachedSource = composer.f();
            if (cachedSource == companion.a()) {
                cachedSource = s.m_2.a();
                composer.H(cachedSource);
            }
            composer.N();
            n_2 interactionSource = (n_2) cachedSource;
            composer.e(1157296644);
            boolean onClickChanged = composer.Q(currentOnClick);
            Object clickAction = composer.f();
            // Like the cancel wrapper, it is rebuilt when composer.Q(currentOnClick) is true or
            // nothing was stored.
            if (onClickChanged || clickAction == companion.a()) {
                kotlin.jvm.functions.Function0 action = currentOnClick;
                final class ConfirmButtonClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    ConfirmButtonClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        doInvoke();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Forwards each tap to the captured effective handler.
                     */
                    public final void doInvoke() {
                        action.invoke();
                    }
                }
                clickAction = new ConfirmButtonClick();
                composer.H(clickAction);
            }
            composer.N();
            Modifier content = androidx.compose.foundation.layout.j_2.k(androidx.compose.foundation.f_2.c(withBackground, interactionSource, null, false, null, null,
                    (kotlin.jvm.functions.Function0) clickAction, 28, null), 0.0F, h_2.l(10), 1, null);
            r0.c_2 alignment = r0.c_2.a.e();
            composer.e(733328855);
            j1.i0_2 measurePolicy = androidx.compose.foundation.layout.d_2.h(alignment, false, composer, 6);
            composer.e(-1323940314);
            int compositeKeyHash = g0.j_2.a(composer, 0);
            w_2 localMap = composer.E();
            l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
            kotlin.jvm.functions.Function0<l1.g_2> factory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> materializer = x_2.c(content);
            if (!(composer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            composer.s();
            if (composer.n()) {
                composer.S(factory);
            } else {
                composer.G();
            }
            m_2 updater = q3_2.a(composer);
            q3_2.c(updater, measurePolicy, nodeCompanion.e());
            q3_2.c(updater, localMap, nodeCompanion.g());
            Function2 setKeyHash = nodeCompanion.b();
            if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.A(compositeKeyHash, setKeyHash);
            }
            materializer.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            String text = o1.g_2.a(com.fensalin.joyparty.R.string.confirm2, composer, 0);
            long fontSize = t_2.e(16);
            long textColor = q1_2.b.g();
            c0.i0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new i0_2(textColor, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null,
                    null, 0L, null, null, null, null, null, null, 16777212, null), composer, 0, 0, 65534);
            // Closes the confirm box's four opened calls in reverse order.
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        k2_2 restartScope = composer.y();
        if (restartScope != null) {
            Modifier restartModifier = currentModifier;
            kotlin.jvm.functions.Function0 restartOnClick = currentOnClick;
            final class ConfirmButtonRestart extends Lambda implements Function2 {
                ConfirmButtonRestart() {
                    super(2);
                }

                public final void restart(m_2 restartComposer, int changedFlags) {
                    // Replays through access$ConfirmButton with the captured modifier and handler,
                    // d2_2.a applied to changed | 1, and the original defaults.
                    CoinRankTypeFilterLayoutKt.access$ConfirmButton(restartModifier, restartOnClick, restartComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    restart((m_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.a(new ConfirmButtonRestart());
        }
    }

    /**
     * The three bridges forward their arguments unchanged; FilterItemRenderer, a separate class,
     * reaches the private CoinRankTypeFilterItem only through access$CoinRankTypeFilterItem.
     */
    public static final void access$CancelButton(Modifier modifier, kotlin.jvm.functions.Function0 onClick, m_2 composer, int changed, int defaults) {
        CancelButton(modifier, onClick, composer, changed, defaults);
    }

    public static final void access$CoinRankTypeFilterItem(Modifier modifier, String text, boolean selected, m_2 composer, int changed, int defaults) {
        CoinRankTypeFilterItem(modifier, text, selected, composer, changed, defaults);
    }

    public static final void access$ConfirmButton(Modifier modifier, kotlin.jvm.functions.Function0 onClick, m_2 composer, int changed, int defaults) {
        ConfirmButton(modifier, onClick, composer, changed, defaults);
    }

    /**
     * Returns the single instance built at class load, so every caller shares one composition
     * local.
     */
    public static final ProvidableCompositionLocal<Integer> getSelectedRankTypeLocal() {
        return SelectedRankTypeLocal;
    }
}
