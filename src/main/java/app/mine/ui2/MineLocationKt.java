/*
 * Draws a row with an earth icon tinted with AppColors.primaryColor(), then a 2 dp spacer, then
 * the location as size-13 text in the same color. MineLocation reads its change mask and the
 * composer to decide between building the row and the else branch. After either path, if y()
 * returns a group, a MineLocationRecompose is handed to it, so the same call can run again with
 * the captured location. A null location is shown as empty text and does not fail.
 */
package app.mine.ui2;

import kotlin.Unit;

import app.compose.buttonelevation.v_2;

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
import t.s0_2;

import theme.AppColors;

public final class MineLocationKt {
	public static final void MineLocation(final String location, g0.m_2 composer, final int changed) {
		g0.m_2 $composer2 = composer.q(-1944551335);
		int $dirty = changed;
		// Bits under mask 14 describe the location argument. The composer is queried only when all
		// of them are zero, and its answer adds 4 or 2 to $dirty.
		if ((changed & 14) == 0) {
			$dirty |= $composer2.Q(location) ? 4 : 2;
		}
		// The row is built unless the location bits read exactly 2 and t() also holds. For
		// example, changed=2 gives $dirty&11 == 2, which leads to the else branch when t() is
		// true.
		if (($dirty & 11) != 2 || !$composer2.t()) {
			if (g0.o_2.K()) {
				g0.o_2.V(-1944551335, changed, -1, "com.fensalin.singlite.function.mine.ui.MineLocation (MineLocation.kt:25)");
			}
			r0.c_2.c_3 vertical = r0.c_2.a.i();
			$composer2.e(693286680);
			androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_5;
			i0_2 rowMeasurePolicy = n0_2.a(t.b_2.a.e(), vertical, $composer2, 48);
			$composer2.e(-1323940314);
			int rawCompoKey = g0.j_2.a($composer2, 0);
			w_2 compoMap = $composer2.E();
			l1.g_2.a_2 viewHost = l1.g_2.q0;
			kotlin.jvm.functions.Function0<l1.g_2> function0 = viewHost.a();
			kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> pair = x_2.c(modifier);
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
			// The key is written only for a newly inserted node, or when the stored value differs
			// from rawCompoKey. A matching key is left as it is.
			if ($composer3.n() || !kotlin.jvm.internal.Intrinsics.areEqual($composer3.f(), rawCompoKey)) {
				$composer3.H(rawCompoKey);
				$composer3.A(rawCompoKey, itemPositionAction);
			}
			pair.invoke(m2_2.a(m2_2.b($composer2)), $composer2, 0);
			$composer2.e(2058660585);
			q0_2 icon = q0_2.a;
			androidx.compose.ui.e_2 padding = androidx.compose.foundation.layout.m_2.l(modifier, d2.h_2.l(11));
			v_2.b(o1.e_2.d(R.drawable.common_icon_earth, $composer2, 0), null, padding, AppColors.primaryColor(), $composer2, 3512, 0);
			s0_2.a(androidx.compose.foundation.layout.m_2.q(modifier, d2.h_2.l(2)), $composer2, 6);
			// A null location becomes "", so the text call always receives a non-null string.
			String textValue = location == null ? "" : location;
			long textSize = TextSizes.textSize(13, $composer2, 6);
			c0.i0_2.b(textValue, null, AppColors.primaryColor(), textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 384, 0, 131058);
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
			final class MineLocationRecompose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
				MineLocationRecompose() {
					super(2);
				}

				public final void recompose(g0.m_2 composer, int i) {
					// The re-run passes the location captured from the outer call, along with
					// changed with its lowest bit forced on before d2_2.a.
					MineLocationKt.MineLocation(location, composer, d2_2.a(changed | 1));
				}

				@Override
				public Object invoke(Object a0, Object a1) {
					g0.m_2 p1 = (g0.m_2) a0;
					int i = ((Number) a1).intValue();
					recompose(p1, i);
					return Unit.INSTANCE;
				}
			}
			endRestartGroup.a(new MineLocationRecompose());
		}
	}
}
