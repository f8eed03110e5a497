/*
 * Gives a layout element the same Dimension.Companion.b() value for both u() and s(), then applies
 * the same d(j()) call that CenterConstraint uses. The single shared instance captures no state.
 */
package app.mine.ui2;

import kotlin.Unit;

import layout.constraint.ConstrainScope;
import layout.constraint.Dimension;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: MineFunctionArea.kt */
final class FullWidthConstraint extends Lambda implements Function1 {
  public static final FullWidthConstraint instance = new FullWidthConstraint();

  FullWidthConstraint() {
    super(1);
  }

  public final void constrain(ConstrainScope $this$constrainAs) {
    Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
    Dimension.Companion dimensions = Dimension.Companion;
    // Both u and s get the one Dimension value. To change only one of them, split this pair of
    // calls.
    $this$constrainAs.u(dimensions.b());
    $this$constrainAs.s(dimensions.b());
    $this$constrainAs.d($this$constrainAs.j());
  }

  @Override
  public Object invoke(Object obj) {
    constrain((ConstrainScope) obj);
    return Unit.INSTANCE;
  }
}
