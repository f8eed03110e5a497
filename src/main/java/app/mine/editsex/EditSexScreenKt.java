/*
 * Renders a sex picker: a title from R.string.sex, then a male row and a female row. Each row can
 * be tapped, and each shows the comm_icon_select_on_color icon when sex matches its code, 0 for
 * male and 1 for female. A tap calls onSexSelected with that code. The picker never stores the
 * choice, so the caller must pass the new value back in for the icon to move. The $changed and
 * $default masks are folded into $dirty, which decides whether the whole body is skipped; on both
 * paths a lambda that calls EditSexScreen again with the same arguments is then handed to the
 * scope from y() when there is one.
 */
package app.mine.editsex;

import androidx.compose.foundation.c_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.e_2;

import kotlin.Unit;

import d2.h_2;
import d2.t_2;

import g0.d2_2;
import g0.f_2;
import g0.j_2;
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
import kotlin.jvm.internal.Lambda;

import t.b_2;
import t.i_2;
import t.s0_2;

import w0.q1_2;

import y.g_2;

public final class EditSexScreenKt {
    /**
     * $changed packs one 3-bit group per parameter (modifier in 0xe, sex in 0x70, onSexSelected in
     * 0x380), and $default holds one bit per parameter (1, 2, 4) that marks that argument as
     * omitted.
     */
    public static final void EditSexScreen(e_2 modifier, int sex, Function1<? super Integer, Unit> onSexSelected, m_2 $composer, int $changed, int $default) {
        int $dirty = $changed;
        m_2 $composer2 = $composer.q(-862714519);
        int defaultModifier = $default & 1;
        e_2 modifier2;
        // A defaulted modifier gets 6 in its group without asking the composer. Otherwise, when
        // the caller left the group at 0, Q(modifier) picks 4 when true or 2 when false. When the
        // caller set the group, its bits are kept as given.
        if (defaultModifier != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 0xe) == 0) {
            modifier2 = modifier;
            $dirty = ($composer2.Q(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        // sex follows the same pattern in the 0x70 group: 0x30 when defaulted, else 32 or 16 from
        // i(sex) when the caller supplied nothing.
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            $dirty |= $composer2.i(sex) ? 32 : 16;
        }
        int defaultOnSexSelected = $default & 4;
        Function1 onSexSelected2;
        // onSexSelected uses the 0x380 group: 0x180 when defaulted, else 256 or 128 from
        // m(onSexSelected).
        if (defaultOnSexSelected != 0) {
            $dirty |= 0x180;
            onSexSelected2 = onSexSelected;
        } else if (($changed & 0x380) == 0) {
            onSexSelected2 = onSexSelected;
            $dirty |= $composer2.m(onSexSelected) ? 256 : 128;
        } else {
            onSexSelected2 = onSexSelected;
        }
        // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2 + 16 + 128. The skip therefore
        // needs the low two bits of each group to read 10, and bits 0 and 9 to be clear. Example:
        // $changed of 0 with Q, i and m all false gives 146, and if t() is true, B() runs instead
        // of drawing. If i(sex) were true instead, $dirty would be 162, which masks to 130, so the
        // body redraws.
        if (($dirty & 0x2db) == 146 && $composer2.t()) {
            $composer2.B();
        } else {
            if (defaultModifier != 0) {
                modifier2 = e_2.a_5;
            }
            // With bit 4 of $default set, the passed callback is ignored and
            // NoOpIntConsumer.INSTANCE is used, so taps on either row do nothing.
            Function1 onSexSelected3 = defaultOnSexSelected != 0 ? NoOpIntConsumer.INSTANCE : onSexSelected2;
            if (o_2.K()) {
                o_2.V(-862714519, $dirty, -1,
                        "com.fensalin.singlite.function.mine.edit.editsex.ui.EditSexScreen (EditSexScreen.kt:27)");
            }
            // 15 goes through h_2.l and is given to g_2.g as its first two values, with 0.0F for
            // the other two.
            float cornerRadius = 15;
            e_2 clippedModifier = t0.g_2.a(modifier2, g_2.g(h_2.l(cornerRadius), h_2.l(cornerRadius), 0.0F, 0.0F, 12, null));
            q1_2.a_2 colors = q1_2.b;
            e_2 columnModifier = c_2.d(clippedModifier, colors.g(), null, 2, null);
            r0.c_2.a_2 alignments = r0.c_2.a;
            r0.c_2.b_2 horizontalAlignment = alignments.g();
            $composer2.e(-483455358);
            i0_2 columnMeasurePolicy = i_2.a(b_2.a.f(), horizontalAlignment, $composer2, 48);
            $composer2.e(-1323940314);
            int columnHash = j_2.a($composer2, 0);
            w_2 columnLocals = $composer2.E();
            l1.g_2.a_2 nodes = l1.g_2.q0;
            kotlin.jvm.functions.Function0<l1.g_2> columnFactory = nodes.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> columnContent = x_2.c(columnModifier);
            // j_2.c() runs whenever the composer's w() result is not an f_2. The same guard,
            // followed by the s, S or G, q3_2.c and hash steps, repeats below for the male and
            // female rows, each with its own measure policy, locals and factory.
            if (!($composer2.w() instanceof f_2)) {
                j_2.c();
            }
            $composer2.s();
            if ($composer2.n()) {
                $composer2.S(columnFactory);
            } else {
                $composer2.G();
            }
            m_2 columnUpdater = q3_2.a($composer2);
            q3_2.c(columnUpdater, columnMeasurePolicy, nodes.e());
            q3_2.c(columnUpdater, columnLocals, nodes.g());
            Function2 setColumnHash = nodes.b();
            // H and A are called with the hash only when n() is true or the value from f() differs
            // from columnHash; an equal stored hash skips both calls.
            if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnHash)) {
                columnUpdater.H(columnHash);
                columnUpdater.A(columnHash, setColumnHash);
            }
            columnContent.invoke(m2_2.a(m2_2.b($composer2)), $composer2, 0);
            $composer2.e(2058660585);
            t.l_2 columnScope = t.l_2.a;
            String sexStr = o1.g_2.a(com.fensalin.joyparty.R.string.sex, $composer2, 0);
            // The title is sized with 16 through t_2.e, while both row labels below use 14.
            long titleSize = t_2.e(16);
            long titleColor = colors.a();
            e_2.a_2 companion = e_2.a_5;
            c0.i0_2.b(sexStr, androidx.compose.foundation.layout.j_2.k(companion, 0.0F, h_2.l(16), 1, null), titleColor, titleSize, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 3504, 0, 131056);
            // 47 feeds both rows through h_2.l, so the male and female rows share one height
            // value.
            float rowHeight = 47;
            e_2 maleRowSize = androidx.compose.foundation.layout.m_2.h(androidx.compose.foundation.layout.m_2.i(companion, h_2.l(rowHeight)),
                    0.0F, 1, null);
            $composer2.e(1157296644);
            boolean maleInvalid = $composer2.Q(onSexSelected3);
            Object maleClick = $composer2.f();
            // A new SelectMaleClick is built and stored with H only when Q reports the callback as
            // changed or f() returns the value from m_2.a.a(). Otherwise the stored object is
            // reused, so an unchanged onSexSelected3 keeps the same click object across passes.
            if (maleInvalid || maleClick == m_2.a.a()) {
                final class SelectMaleClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    SelectMaleClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        invokeWithValue();
                        return Unit.INSTANCE;
                    }

                    public final void invokeWithValue() {
                        // Male is reported as 0, the same code the icon check below compares sex
                        // against.
                        onSexSelected3.invoke(0);
                    }
                }
                maleClick = new SelectMaleClick();
                $composer2.H(maleClick);
            }
            $composer2.N();
            e_2 maleClickable = androidx.compose.foundation.f_2.e(maleRowSize, false, null, null, (kotlin.jvm.functions.Function0) maleClick, 7, null);
            // 20 is reused for the male row, the female row and the trailing s0_2.a call.
            float horizontalPadding = 20;
            e_2 male = androidx.compose.foundation.layout.j_2.k(maleClickable, h_2.l(horizontalPadding), 0.0F, 2, null);
            $composer2.e(733328855);
            i0_2 maleMeasurePolicy = d_2.h(alignments.o(), false, $composer2, 0);
            $composer2.e(-1323940314);
            int maleHash = j_2.a($composer2, 0);
            w_2 maleLocals = $composer2.E();
            kotlin.jvm.functions.Function0<l1.g_2> maleFactory = nodes.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> maleContent = x_2.c(male);
            if (!($composer2.w() instanceof f_2)) {
                j_2.c();
            }
            $composer2.s();
            if ($composer2.n()) {
                $composer2.S(maleFactory);
            } else {
                $composer2.G();
            }
            m_2 maleUpdater = q3_2.a($composer2);
            q3_2.c(maleUpdater, maleMeasurePolicy, nodes.e());
            q3_2.c(maleUpdater, maleLocals, nodes.g());
            Function2 setMaleHash = nodes.b();
            if (maleUpdater.n() || !Intrinsics.areEqual(maleUpdater.f(), maleHash)) {
                maleUpdater.H(maleHash);
                maleUpdater.A(maleHash, setMaleHash);
            }
            maleContent.invoke(m2_2.a(m2_2.b($composer2)), $composer2, 0);
            $composer2.e(2058660585);
            t.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            String maleStr = o1.g_2.a(com.fensalin.joyparty.R.string.male, $composer2, 0);
            long maleColor = colors.a();
            long maleSize = t_2.e(14);
            c0.i0_2.b(maleStr, boxScope.c(companion, alignments.h()), maleColor, maleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    $composer2, 3456, 0, 131056);
            $composer2.e(-495973613);
            // Only sex == 0 shows the icon on this row; a sex that is neither 0 nor 1 leaves both
            // rows without it.
            if (sex == 0) {
                p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_icon_select_on_color, $composer2, 0), null,
                        boxScope.c(androidx.compose.foundation.layout.m_2.l(companion, h_2.l(22)), alignments.f()), null, null, 0.0F, null,
                        $composer2, 56, 120);
            }
            $composer2.N();
            $composer2.N();
            $composer2.O();
            $composer2.N();
            $composer2.N();
            e_2 femaleRowSize = androidx.compose.foundation.layout.m_2.h(androidx.compose.foundation.layout.m_2.i(companion, h_2.l(rowHeight)),
                    0.0F, 1, null);
            $composer2.e(1157296644);
            boolean femaleInvalid = $composer2.Q(onSexSelected3);
            Object femaleClick = $composer2.f();
            // Same reuse rule as the male click, with its own stored slot tested against
            // onSexSelected3 again.
            if (femaleInvalid || femaleClick == m_2.a.a()) {
                final class SelectFemaleClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    SelectFemaleClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        invokeWithValue();
                        return Unit.INSTANCE;
                    }

                    public final void invokeWithValue() {
                        // Female is reported as 1, matching the sex == 1 check below.
                        onSexSelected3.invoke(1);
                    }
                }
                femaleClick = new SelectFemaleClick();
                $composer2.H(femaleClick);
            }
            $composer2.N();
            e_2 female = androidx.compose.foundation.layout.j_2.k(androidx.compose.foundation.f_2.e(femaleRowSize, false, null, null,
                    (kotlin.jvm.functions.Function0) femaleClick, 7, null), h_2.l(horizontalPadding), 0.0F, 2, null);
            $composer2.e(733328855);
            i0_2 femaleMeasurePolicy = d_2.h(alignments.o(), false, $composer2, 0);
            $composer2.e(-1323940314);
            int femaleHash = j_2.a($composer2, 0);
            w_2 femaleLocals = $composer2.E();
            kotlin.jvm.functions.Function0<l1.g_2> femaleFactory = nodes.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> femaleContent = x_2.c(female);
            if (!($composer2.w() instanceof f_2)) {
                j_2.c();
            }
            $composer2.s();
            if ($composer2.n()) {
                $composer2.S(femaleFactory);
            } else {
                $composer2.G();
            }
            m_2 femaleUpdater = q3_2.a($composer2);
            q3_2.c(femaleUpdater, femaleMeasurePolicy, nodes.e());
            q3_2.c(femaleUpdater, femaleLocals, nodes.g());
            Function2 setFemaleHash = nodes.b();
            if (femaleUpdater.n() || !Intrinsics.areEqual(femaleUpdater.f(), femaleHash)) {
                femaleUpdater.H(femaleHash);
                femaleUpdater.A(femaleHash, setFemaleHash);
            }
            femaleContent.invoke(m2_2.a(m2_2.b($composer2)), $composer2, 0);
            $composer2.e(2058660585);
            String femaleStr = o1.g_2.a(com.fensalin.joyparty.R.string.female, $composer2, 0);
            long femaleColor = colors.a();
            long femaleSize = t_2.e(14);
            e_2 femaleTextModifier = boxScope.c(companion, alignments.h());
            // onSexSelected2 takes the resolved callback, so on this path the restart lambda
            // captures NoOpIntConsumer instead of the raw argument when the callback was
            // defaulted.
            onSexSelected2 = onSexSelected3;
            c0.i0_2.b(femaleStr, femaleTextModifier, femaleColor, femaleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 3456, 0,
                    131056);
            $composer2.e(-495972793);
            // Only sex == 1 marks this row.
            if (sex == 1) {
                p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_icon_select_on_color, $composer2, 0), null,
                        boxScope.c(androidx.compose.foundation.layout.m_2.l(companion, h_2.l(22)), alignments.f()), null, null, 0.0F, null,
                        $composer2, 56, 120);
            }
            $composer2.N();
            $composer2.N();
            $composer2.O();
            $composer2.N();
            $composer2.N();
            s0_2.a(androidx.compose.foundation.layout.m_2.i(companion, h_2.l(horizontalPadding)), $composer2, 6);
            $composer2.N();
            $composer2.O();
            $composer2.N();
            $composer2.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // y() is read after both the skipped and the drawn path; when it returns null, no restart
        // lambda is registered.
        k2_2 scopeUpdateScope = $composer2.y();
        if (scopeUpdateScope != null) {
            // modifier3 and onSexSelected4 hold the resolved values on the drawn path but the raw
            // arguments on the skipped path. Because $default is passed back unchanged, the
            // defaults are applied again on each rerun.
            final e_2 modifier3 = modifier2;
            final Function1 onSexSelected4 = onSexSelected2;
            final class EditSexScreenContent extends Lambda implements Function2 {
                EditSexScreenContent() {
                    super(2);
                }

                public final void invoke(m_2 composer, int force) {
                    // $changed is sent again with bit 0 set, through d2_2.a. Bit 0 lies inside the
                    // 0x2db mask, so a $dirty carrying that bit fails the skip test.
                    EditSexScreenKt.EditSexScreen(modifier3, sex, onSexSelected4, composer, d2_2.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    // force is unboxed only to satisfy the typed invoke, which ignores it and uses
                    // composer alone.
                    invoke((m_2) composer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.a(new EditSexScreenContent());
        }
    }
}
