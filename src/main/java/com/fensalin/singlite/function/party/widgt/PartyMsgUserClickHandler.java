/*
 * Opens the user card for the given user by passing it unchanged to the layout's component. The
 * untyped entry casts its argument to UserModel and returns Unit.
 */
package com.fensalin.singlite.function.party.widgt;

import com.fensalin.singlite.deprecate.bean.user.UserModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PartyMsgUserClickHandler extends Lambda implements Function1 {
  final PartyMsgLayout layout;

  PartyMsgUserClickHandler(PartyMsgLayout layout) {
    super(1);
    this.layout = layout;
  }

  public final void invoke(UserModel it) {
    layout.getComponent().showUserCard(it);
  }

  @Override
  public Object invoke(Object it) {
    invoke((UserModel) it);
    return Unit.INSTANCE;
  }

}
