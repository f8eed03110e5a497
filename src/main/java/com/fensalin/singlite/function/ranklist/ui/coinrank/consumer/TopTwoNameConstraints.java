/*
 * Places the second top-three slot with the same 18 margin from j().g() as
 * TopThreeNameConstraints. It links its h() anchor to the first slot's f() with 12.5, where the
 * third slot links k() to d(). The anchor is the firstRef from topThreeContent.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import kotlin.Unit;

import layout.constraint.c0_2;
import layout.constraint.ConstrainScope;
import layout.constraint.ConstrainedLayoutReference;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TopTwoNameConstraints extends Lambda implements Function1 {
   final ConstrainedLayoutReference anchor;

   TopTwoNameConstraints(ConstrainedLayoutReference anchor) {
      super(1);
      this.anchor = anchor;
   }

   public final void constrain(ConstrainScope $this$constrainAs) {
      x_2.a_2.a($this$constrainAs.l(), $this$constrainAs.j().g(), d2.h_2.l(18), 0.0F, 4, null);
      c0_2.a_2.a($this$constrainAs.h(), this.anchor.f(), d2.h_2.l((float) 12.5), 0.0F, 4, null);
   }

   @Override
   public Object invoke(Object scope) {
      constrain((ConstrainScope) scope);
      return Unit.INSTANCE;
   }
}
