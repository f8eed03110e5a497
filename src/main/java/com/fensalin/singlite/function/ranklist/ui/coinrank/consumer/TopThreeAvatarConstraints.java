/*
 * Constrains the first top-three slot relative to $this$constrainAs.j(): the l() anchor gets a 5
 * margin from j().g(), and then ConstrainScope.c is called with j(). topThreeContent uses the
 * single INSTANCE, since the lambda captures nothing.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import kotlin.Unit;

import d2.h_2;

import layout.constraint.ConstrainScope;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TopThreeAvatarConstraints extends Lambda implements Function1 {
   public static final TopThreeAvatarConstraints INSTANCE = new TopThreeAvatarConstraints();

   TopThreeAvatarConstraints() {
      super(1);
   }

   public final void constrain(ConstrainScope $this$constrainAs) {
      x_2.a_2.a($this$constrainAs.l(), $this$constrainAs.j().g(), h_2.l(5), 0.0F, 4, null);
      ConstrainScope.c($this$constrainAs, $this$constrainAs.j(), 0.0F, 2, null);
   }

   @Override
   public Object invoke(Object scope) {
      constrain((ConstrainScope) scope);
      return Unit.INSTANCE;
   }
}
