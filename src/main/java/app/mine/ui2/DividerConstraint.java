/*
 * Places a small marker next to a captured icon reference. The scope's l() is linked to the icon's
 * g(), and its h() to the icon's d(), each with an offset of 2 passed through Dp.l.
 * TrailingConstraint has the same body.
 */
package app.mine.ui2;

import kotlin.Unit;

import d2.Dp;

import layout.constraint.ConstrainScope;
import layout.constraint.ConstrainedLayoutReference;
import layout.constraint.c0_2;
import layout.constraint.k_2;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: MineFunctionArea.kt */
final class DividerConstraint extends Lambda implements Function1 {
  /**
   * The icon reference both links target. A new instance is needed when the reference changes.
   */
  final ConstrainedLayoutReference $iconRef;

  DividerConstraint(ConstrainedLayoutReference iconRef) {
    super(1);
    this.$iconRef = iconRef;
  }

  public final void constrain(ConstrainScope $this$constrainAs) {
    Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
    x_2 anchorable = $this$constrainAs.l();
    k_2.b_2 target = this.$iconRef.g();
    // This one offset value feeds both links, so changing it moves the marker along both anchors
    // at once.
    float offset = 2;
    x_2.a_2.a(anchorable, target, Dp.l(offset), 0.0f, 4, null);
    c0_2.a_2.a($this$constrainAs.h(), this.$iconRef.d(), Dp.l(offset), 0.0f, 4, null);
  }

  @Override
  public Object invoke(Object obj) {
    constrain((ConstrainScope) obj);
    return Unit.INSTANCE;
  }
}
