/*
 * Places a level text against a captured icon reference. The scope's g() is linked to the icon's
 * c(), and its h() and k() to the icon's d() and f(), all with zero margins.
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
final class LabelConstraint extends Lambda implements Function1 {
  final ConstrainedLayoutReference $iconRef;

  LabelConstraint(ConstrainedLayoutReference iconRef) {
    super(1);
    this.$iconRef = iconRef;
  }

  public final void constrain(ConstrainScope $this$constrainAs) {
    Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
    // IndicatorConstraint links its h() and k() to this text's d() and f(). Moving these anchors
    // therefore moves the background drawn behind the text as well.
    x_2.a_2.a($this$constrainAs.g(), this.$iconRef.c(), 0.0f, 0.0f, 6, null);
    c0_2.a_2.a($this$constrainAs.h(), this.$iconRef.d(), 0.0f, 0.0f, 6, null);
    c0_2.a_2.a($this$constrainAs.k(), this.$iconRef.f(), 0.0f, 0.0f, 6, null);
  }

  @Override
  public Object invoke(Object obj) {
    constrain((ConstrainScope) obj);
    return Unit.INSTANCE;
  }
}
