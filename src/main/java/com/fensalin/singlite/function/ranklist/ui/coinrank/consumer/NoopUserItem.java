/*
 * Ignores both arguments. topThreeContent uses its INSTANCE as the default onUserClick, so
 * TopOneClick, TopTwoClick and TopThreeClick then call into nothing.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class NoopUserItem extends Lambda implements Function2 {
   public static final NoopUserItem INSTANCE = new NoopUserItem();

   NoopUserItem() {
      super(2);
   }

   public final void onItem(UserBean item, int rank) {
   }

   @Override
   public Object invoke(Object item, Object rank) {
      onItem((UserBean) item, ((Number) rank).intValue());
      return Unit.INSTANCE;
   }
}
