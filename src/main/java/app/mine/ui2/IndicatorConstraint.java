/*
 * Anchors a background shape to two references. The scope's g() is linked to the icon's c() with
 * Dp.l(1). Its h() and k() are linked to the label reference's d() and f() with zero margins, so
 * the shape follows wherever the label is placed.
 */
package app.mine.ui2;

import kotlin.Unit;

import d2.Dp;

import layout.constraint.ConstrainScope;
import layout.constraint.ConstrainedLayoutReference;
import layout.constraint.c0_2;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: MineFunctionArea.kt */
final class IndicatorConstraint extends Lambda implements Function1 {
  final ConstrainedLayoutReference $iconRef;
  /**
   * The label reference supplies two of the three anchors. The instance must therefore be rebuilt
   * when either reference changes, not only the icon.
   */
  final ConstrainedLayoutReference $labelRef;

  IndicatorConstraint(ConstrainedLayoutReference iconRef, ConstrainedLayoutReference labelRef) {
    super(1);
    this.$iconRef = iconRef;
    this.$labelRef = labelRef;
  }

  public final void constrain(ConstrainScope $this$constrainAs) {
    Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
    // This is the only link with a non-zero offset. The other two copy the label's own anchors
    // exactly.
    x_2.a_2.a($this$constrainAs.g(), this.$iconRef.c(), Dp.l(1), 0.0f, 4, null);
    c0_2.a_2.a($this$constrainAs.h(), this.$labelRef.d(), 0.0f, 0.0f, 6, null);
    c0_2.a_2.a($this$constrainAs.k(), this.$labelRef.f(), 0.0f, 0.0f, 6, null);
  }

  @Override
  public Object invoke(Object obj) {
    constrain((ConstrainScope) obj);
    return Unit.INSTANCE;
  }
}
