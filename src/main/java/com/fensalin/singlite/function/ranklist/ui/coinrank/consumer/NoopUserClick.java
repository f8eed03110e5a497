/*
 * Ignores the user and rank it receives. ConsumerRankContent passes its INSTANCE as onUserClick
 * when the caller omits that parameter, so clicks on rows and top slots then do nothing.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class NoopUserClick extends Lambda implements Function2 {
   public static final NoopUserClick INSTANCE = new NoopUserClick();

   NoopUserClick() {
      super(2);
   }

   public final void onClick(UserBean user, int rank) {
   }

   @Override
   public Object invoke(Object user, Object rank) {
      onClick((UserBean) user, ((Number) rank).intValue());
      return Unit.INSTANCE;
   }
}
