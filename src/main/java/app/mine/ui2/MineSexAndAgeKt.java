/*
 * Draws a rounded badge as a row. Its background is one of two fixed colors chosen by isMale, and
 * it holds a white man or female icon. When age is non-null, the age follows as size-11 text.
 * MineSexAndAge combines the change bits for both arguments with the defaults mask to decide
 * between building the row and the else branch. It then hands the group a MineSexAndAgeRecompose
 * that captures the resolved isMale and age.
 */
package app.mine.ui2;

import kotlin.Unit;

import com.fensalin.joyparty.R;

import dimens.TextSizes;

import g0.d2_2;
import g0.k2_2;
import g0.m2_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import t.n0_2;
import t.q0_2;

import w0.q1_2;
import w0.s1_2;

import w1.c0_2;

public final class MineSexAndAgeKt {
	/**
	 * These two background values are computed once when the class loads and are reused on every
	 * call. The choice between them depends only on isMale.
	 */
	private static final long maleBgColor = s1_2.c(4287744255L);
	private static final long femaleBgColor = s1_2.c(4294939070L);

	public static final void MineSexAndAge(boolean isMale, Integer age, g0.m_2 composer, final int changed, final int defaults) {
		int $dirty;
		g0.m_2 $composer2 = composer.q(453539487);
		// Bit 1 of defaults stands for isMale, using changed mask 14, and bit 2 stands for age,
		// using mask 112. An omitted argument gets its bits set to 6 or 48 without querying the
		// composer.
		if ((defaults & 1) != 0) {
			$dirty = changed | 6;
		} else if ((changed & 14) != 0) {
			$dirty = changed;
		} else {
			$dirty = changed | ($composer2.c(isMale) ? 4 : 2);
		}
		if ((defaults & 2) != 0) {
			$dirty |= 48;
		} else if ((changed & 112) == 0) {
			// age uses the next three bits, so its answers of 32 or 16 are the isMale values
			// shifted three places left.
			$dirty |= $composer2.Q(age) ? 32 : 16;
		}
		// Mask 91 is 11 ORed with 88, which is 11 shifted three bits left. A result of exactly 18
		// means both arguments read 2, for example 2|16, and with t() holding this skips to the
		// else branch.
		if (($dirty & 91) != 18 || !$composer2.t()) {
			// The defaults here make isMale true and age null. This differs from
			// MineResidentCardPop, where an omitted isMale becomes false.
			if ((defaults & 1) != 0) {
				isMale = true;
			}
			if ((defaults & 2) != 0) {
				age = null;
			}
			if (g0.o_2.K()) {
				g0.o_2.V(453539487, changed, -1, "com.fensalin.singlite.function.mine.ui.MineSexAndAge (MineSexAndAge.kt:42)");
			}
			androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_5;
			androidx.compose.ui.e_2 heightIn = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.c_2.d(t0.g_2.a(modifier, y.g_2.a(50)), isMale ? maleBgColor : femaleBgColor, null, 2, null), d2.h_2.l(17));
			float dpOf = d2.h_2.l(16);
			androidx.compose.ui.e_2 composeContentScope = androidx.compose.foundation.layout.m_2.s(heightIn, dpOf, 0.0F, 2, null);
			r0.c_2.c_3 centerVertically = r0.c_2.a.i();
			t.b_2.f_2 vertical = t.b_2.a.b();
			$composer2.e(693286680);
			i0_2 rowMeasurePolicy = n0_2.a(vertical, centerVertically, $composer2, 54);
			$composer2.e(-1323940314);
			int rawCompoKey = g0.j_2.a($composer2, 0);
			w_2 compoMap = $composer2.E();
			l1.g_2.a_2 viewHost = l1.g_2.q0;
			kotlin.jvm.functions.Function0<l1.g_2> function0 = viewHost.a();
			kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> pair = x_2.c(composeContentScope);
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
			q3_2.c($composer3, rowMeasurePolicy, viewHost.e());
			q3_2.c($composer3, compoMap, viewHost.g());
			kotlin.jvm.functions.Function2 itemPositionAction = viewHost.b();
			if ($composer3.n() || !kotlin.jvm.internal.Intrinsics.areEqual($composer3.f(), rawCompoKey)) {
				$composer3.H(rawCompoKey);
				$composer3.A(rawCompoKey, itemPositionAction);
			}
			pair.invoke(m2_2.a(m2_2.b($composer2)), $composer2, 0);
			$composer2.e(2058660585);
			q0_2 icon = q0_2.a;
			// The first value passed to j_2.m is 3 when age text follows and 0 otherwise, so the
			// spacing before the icon depends on whether age is shown.
			androidx.compose.ui.e_2 padding = androidx.compose.foundation.layout.m_2.l(androidx.compose.foundation.layout.j_2.m(modifier, d2.h_2.l(age != null ? (float) 3 : 0), 0.0F, 0.0F, 0.0F, 14, null), d2.h_2.l(10));
			p.q_2.a(o1.e_2.d(isMale ? R.drawable.comm_icon_man_white : R.drawable.comm_icon_female_white, $composer2, 0), null, padding, null, null, 0.0F, null, $composer2, 56, 120);
			$composer2.e(-1037765138);
			// With age null only the icon is drawn. With age 25, the text "25" is drawn with 2 and
			// 6 dp values passed to j_2.m.
			if (age != null) {
				String stamp = age.toString();
				long textSize = TextSizes.textSize(11, $composer2, 6);
				long normalWhite = q1_2.b.g();
				c0.i0_2.b(stamp, androidx.compose.foundation.layout.j_2.m(modifier, d2.h_2.l(2), 0.0F, d2.h_2.l(6), 0.0F, 10, null), normalWhite, textSize, null, c0_2.c.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 197040, 0, 131024);
			}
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
			// Both parameters may be reassigned to their defaults above, so they are copied into
			// finals that the local class can capture.
			final boolean isMaleValue = isMale;
			final Integer ageValue = age;
			final class MineSexAndAgeRecompose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
				MineSexAndAgeRecompose() {
					super(2);
				}

				public final void recompose(g0.m_2 composer, int i) {
					// defaults is passed along with the already resolved values, so an omitted
					// argument falls back to the same default on the re-run.
					MineSexAndAgeKt.MineSexAndAge(isMaleValue, ageValue, composer, d2_2.a(changed | 1), defaults);
				}

				@Override
				public Object invoke(Object a0, Object a1) {
					g0.m_2 p1 = (g0.m_2) a0;
					int i = ((Number) a1).intValue();
					recompose(p1, i);
					return Unit.INSTANCE;
				}
			}
			endRestartGroup.a(new MineSexAndAgeRecompose());
		}
	}
}
