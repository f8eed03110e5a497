/*
 * Centres a layout element by passing the receiver scope's own j() value to its d(). It captures
 * no reference, so one shared instance serves every call.
 */
package app.mine.ui2;

import kotlin.Unit;

import layout.constraint.ConstrainScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: MineFunctionArea.kt */
final class CenterConstraint extends Lambda implements Function1 {
  public static final CenterConstraint instance = new CenterConstraint();

  CenterConstraint() {
    super(1);
  }

  public final void constrain(ConstrainScope $this$constrainAs) {
    Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
    // This reads and writes only the scope given as receiver, so the same instance gives the same
    // result each time it is used.
    $this$constrainAs.d($this$constrainAs.j());
  }

  @Override
  public Object invoke(Object obj) {
    constrain((ConstrainScope) obj);
    return Unit.INSTANCE;
  }
}
