/*
 * Handles taps on users in the top bar. Whatever user and position it receives, it opens the
 * audience dialog through the top layout's bridge.
 */
package com.fensalin.singlite.function.party.widgt;

import com.fensalin.singlite.deprecate.bean.user.UserModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PartyTopUserHandler extends Lambda<Unit> implements Function2<UserModel, Integer, Unit> {
  final PartyTopLayout layout;

  PartyTopUserHandler(PartyTopLayout layout) {
    super(2);
    this.layout = layout;
  }

  public final void invoke(UserModel userInfo, int position) {
    layout.getBridge().getDialogHolder().showAudience();
  }

  @Override
  public Unit invoke(UserModel userInfo, Integer position) {
    // The position is unboxed only to forward it, and neither argument affects the result.
    invoke(userInfo, position.intValue());
    return Unit.INSTANCE;
  }
}
