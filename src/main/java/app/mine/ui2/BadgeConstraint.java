/*
 * Positions a badge against a captured icon reference in a constraint layout. constrain makes four
 * link calls with zero margins: the scope's l() and g() both go to the icon's g(), and its k() and
 * h() both go to the icon's d(). invoke casts its argument to ConstrainScope and returns
 * Unit.INSTANCE.
 */
package app.mine.ui2;

import kotlin.Unit;

import layout.constraint.ConstrainScope;
import layout.constraint.ConstrainedLayoutReference;
import layout.constraint.c0_2;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: MineFunctionArea.kt */
final class BadgeConstraint extends Lambda implements Function1 {
  /**
   * The icon reference every link targets. It is fixed at construction, so a new instance is
   * needed when the reference changes.
   */
  final ConstrainedLayoutReference $iconRef;

  BadgeConstraint(ConstrainedLayoutReference iconRef) {
    super(1);
    this.$iconRef = iconRef;
  }

  public final void constrain(ConstrainScope $this$constrainAs) {
    // A null scope throws here, before any link is made.
    Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
    x_2.a_2.a($this$constrainAs.l(), this.$iconRef.g(), 0.0f, 0.0f, 6, null);
    x_2.a_2.a($this$constrainAs.g(), this.$iconRef.g(), 0.0f, 0.0f, 6, null);
    c0_2.a_2.a($this$constrainAs.k(), this.$iconRef.d(), 0.0f, 0.0f, 6, null);
    c0_2.a_2.a($this$constrainAs.h(), this.$iconRef.d(), 0.0f, 0.0f, 6, null);
  }

  @Override
  public Object invoke(Object obj) {
    constrain((ConstrainScope) obj);
    return Unit.INSTANCE;
  }
}
