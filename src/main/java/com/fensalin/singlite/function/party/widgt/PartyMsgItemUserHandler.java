/*
 * Opens the user card for the sender of the given message item. The untyped Function1 entry casts
 * its argument to MsgItem and returns Unit.
 */
package com.fensalin.singlite.function.party.widgt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.MsgItem;

final class PartyMsgItemUserHandler extends Lambda implements Function1 {
  final PartyMsgLayout layout;

  PartyMsgItemUserHandler(PartyMsgLayout layout) {
    super(1);
    this.layout = layout;
  }

  public final void invoke(MsgItem it) {
    layout.getComponent().showUserCard(it.fromUser);
  }

  @Override
  public Object invoke(Object it) {
    invoke((MsgItem) it);
    return Unit.INSTANCE;
  }

}
