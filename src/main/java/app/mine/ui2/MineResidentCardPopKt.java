/*
 * Lays out a popup as a column sized with 35 and 120 dp values. The column holds a bubble arrow
 * image above a box whose modifier is shaped with a 15 dp value and filled with a fixed color.
 * Inside the box is a 12 sp text showing one of two string resources, chosen by isMale. The column
 * and the box are each created with the same sequence: a measure policy, a composition key, a
 * composition map, and content invoked through the modifier's Function3. The box's copy is nested
 * inside the column's content, so the order of the opening steps matters. A
 * MineResidentCardRecompose keeps isMale, changed and defaults, so the popup can be produced again
 * with the same inputs.
 */
package app.mine.ui2;

import kotlin.Unit;

import com.fensalin.joyparty.R;

import app.ext.CommonExtensionsKt;

import g0.d2_2;
import g0.k2_2;
import g0.m2_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import w0.q1_2;
import w0.s1_2;

public final class MineResidentCardPopKt {
	public static final void MineResidentCardPop(boolean isMale, g0.m_2 composer, final int changed, final int defaults) {
		int $dirty;
		g0.m_2 $composer2 = composer.q(1460724572);
		// Bit 1 of defaults means isMale was omitted. In that case its argument bits are set to 6
		// without querying the composer, and isMale is reset to false inside the layout branch.
		if ((defaults & 1) != 0) {
			$dirty = changed | 6;
		} else if ((changed & 14) != 0) {
			$dirty = changed;
		} else {
			$dirty = changed | ($composer2.c(isMale) ? 4 : 2);
		}
		// Only the bits under mask 11 describe the single argument. The value 2 together with t()
		// holding sends control to the else branch.
		if (($dirty & 11) != 2 || !$composer2.t()) {
			if ((defaults & 1) != 0) {
				// The default is applied only in this branch. On the else path, isMale keeps
				// whatever was passed, and that value is what gets captured for re-running.
				isMale = false;
			}
			if (g0.o_2.K()) {
				g0.o_2.V(1460724572, changed, -1, "com.fensalin.singlite.function.mine.ui.MineResidentCardPop (MineResidentCardPop.kt:31)");
			}
			androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_5;
			androidx.compose.ui.e_2 padding = androidx.compose.foundation.layout.j_2.m(androidx.compose.foundation.layout.m_2.s(androidx.compose.foundation.layout.m_2.k(modifier, d2.h_2.l(35), 0.0F, 2, null), d2.h_2.l(120), 0.0F, 2, null), 0.0F, 0.0F, d2.h_2.l(6), 0.0F, 11, null);
			t.b_2.f_2 top = t.b_2.a.b();
			r0.c_2.a_2 companion = r0.c_2.a;
			r0.c_2.b_2 horizontal = companion.j();
			$composer2.e(-483455358);
			i0_2 columnMeasurePolicy = t.i_2.a(top, horizontal, $composer2, 54);
			$composer2.e(-1323940314);
			int rawCompoKey = g0.j_2.a($composer2, 0);
			w_2 compoMap = $composer2.E();
			l1.g_2.a_2 viewHost = l1.g_2.q0;
			kotlin.jvm.functions.Function0<l1.g_2> function0 = viewHost.a();
			kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> pair = x_2.c(padding);
			if (!($composer2.w() instanceof g0.f_2)) {
				g0.j_2.c();
			}
			$composer2.s();
			if ($composer2.n()) {
				$composer2.S(function0);
			} else {
				$composer2.G();
			}
			g0.m_2 $composer3 = q3_2.a($composer2);
			q3_2.c($composer3, columnMeasurePolicy, viewHost.e());
			q3_2.c($composer3, compoMap, viewHost.g());
			kotlin.jvm.functions.Function2 itemPositionAction = viewHost.b();
			if ($composer3.n() || !kotlin.jvm.internal.Intrinsics.areEqual($composer3.f(), rawCompoKey)) {
				$composer3.H(rawCompoKey);
				$composer3.A(rawCompoKey, itemPositionAction);
			}
			pair.invoke(m2_2.a(m2_2.b($composer2)), $composer2, 0);
			$composer2.e(2058660585);
			t.k_2 columnScope = t.l_2.a;
			androidx.compose.ui.e_2 columnModifier = androidx.compose.foundation.layout.j_2.m(modifier, 0.0F, 0.0F, d2.h_2.l(50), 0.0F, 11, null);
			p.q_2.a(o1.e_2.d(R.drawable.comm_guide_bubble_up_bg_arrow_color, $composer2, 0), null, androidx.compose.foundation.layout.m_2.n(columnModifier, d2.h_2.l(11), d2.h_2.l(5)), null, null, 0.0F, null, $composer2, 440, 120);
			androidx.compose.ui.e_2 width = androidx.compose.foundation.layout.m_2.s(androidx.compose.foundation.layout.m_2.k(modifier, d2.h_2.l(30), 0.0F, 2, null), d2.h_2.l(114), 0.0F, 2, null);
			// The value 15 feeds both the shape given to t0.g_2.a and the j_2.k call on the box
			// modifier, so changing it alters both.
			float dpOf = 15;
			androidx.compose.ui.e_2 clip = columnScope.b(androidx.compose.foundation.c_2.d(t0.g_2.a(width, y.g_2.e(d2.h_2.l(dpOf))), s1_2.c(3867110114L), null, 2, null), companion.j());
			androidx.compose.ui.e_2 paddingHorizontalVertical = androidx.compose.foundation.layout.j_2.k(clip, d2.h_2.l(dpOf), 0.0F, 2, null);
			// The inner box repeats the column's creation sequence with its own rawCompoKey2,
			// compoMap2 and pair2. These must not be swapped with the column's values, or the key
			// check would compare against the wrong key.
			$composer2.e(733328855);
			i0_2 boxMeasurePolicy = androidx.compose.foundation.layout.d_2.h(companion.o(), false, $composer2, 0);
			$composer2.e(-1323940314);
			int rawCompoKey2 = g0.j_2.a($composer2, 0);
			w_2 compoMap2 = $composer2.E();
			kotlin.jvm.functions.Function0<l1.g_2> function02 = viewHost.a();
			kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> pair2 = x_2.c(paddingHorizontalVertical);
			if (!($composer2.w() instanceof g0.f_2)) {
				g0.j_2.c();
			}
			$composer2.s();
			if ($composer2.n()) {
				$composer2.S(function02);
			} else {
				$composer2.G();
			}
			g0.m_2 $composer4 = q3_2.a($composer2);
			q3_2.c($composer4, boxMeasurePolicy, viewHost.e());
			q3_2.c($composer4, compoMap2, viewHost.g());
			kotlin.jvm.functions.Function2 itemPositionAction2 = viewHost.b();
			if ($composer4.n() || !kotlin.jvm.internal.Intrinsics.areEqual($composer4.f(), rawCompoKey2)) {
				$composer4.H(rawCompoKey2);
				$composer4.A(rawCompoKey2, itemPositionAction2);
			}
			pair2.invoke(m2_2.a(m2_2.b($composer2)), $composer2, 0);
			$composer2.e(2058660585);
			t.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
			// When isMale is true the text is click_see_identity_card; when false it is
			// click_got_identity_card. The resource is looked up again each time this branch runs.
			String tips = CommonExtensionsKt.getStringRes(isMale ? R.string.click_see_identity_card : R.string.click_got_identity_card);
			long textColor = q1_2.b.g();
			// The size here is a fixed 12 from d2.t_2.e, whereas the other texts in this package
			// get their size from TextSizes.textSize.
			long textSize = d2.t_2.e(12);
			c0.i0_2.b(tips, boxScope.c(modifier, companion.e()), textColor, textSize, null, null, null, 0L, null, c2.i_2.g(c2.i_2.b.a()), 0L, 0, false, 1, 0, null, null, $composer2, 3456, 3072, 122352);
			$composer2.N();
			$composer2.O();
			$composer2.N();
			$composer2.N();
			$composer2.N();
			$composer2.O();
			$composer2.N();
			$composer2.N();
			if (g0.o_2.K()) {
				g0.o_2.U();
			}
		} else {
			$composer2.B();
		}
		final k2_2 endRestartGroup = $composer2.y();
		if (endRestartGroup != null) {
			// isMale is reassigned above, so it is copied into a final local. Java lets a local
			// class capture only effectively final variables.
			final boolean isMaleValue = isMale;
			final class MineResidentCardRecompose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
				MineResidentCardRecompose() {
					super(2);
				}

				public final void recompose(g0.m_2 composer, int i) {
					// defaults is forwarded unchanged, so an omitted isMale is still treated as
					// omitted on the re-run and resolves to false again.
					MineResidentCardPopKt.MineResidentCardPop(isMaleValue, composer, d2_2.a(changed | 1), defaults);
				}

				@Override
				public Object invoke(Object a0, Object a1) {
					g0.m_2 p1 = (g0.m_2) a0;
					int i = ((Number) a1).intValue();
					recompose(p1, i);
					return Unit.INSTANCE;
				}
			}
			endRestartGroup.a(new MineResidentCardRecompose());
		}
	}
}
