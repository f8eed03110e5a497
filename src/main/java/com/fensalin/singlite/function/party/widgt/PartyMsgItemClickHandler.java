/*
 * Handles taps on message-list items. A tap opens the sender's user card only when the item
 * exists, has subType 0 and carries a sender; every other item is ignored. The view and position
 * are never used.
 */
package com.fensalin.singlite.function.party.widgt;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.model.MsgItem;

final class PartyMsgItemClickHandler extends Lambda implements Function3 {
  final PartyMsgLayout layout;

  PartyMsgItemClickHandler(PartyMsgLayout layout) {
    super(3);
    this.layout = layout;
  }

  @Override
  public Object invoke(Object item, Object view, Object position) {
    invoke((MsgItem) item, (View) view, ((Number) position).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(MsgItem item, View view, int position) {
      if (item != null && item.subType == 0 && item.fromUser != null) {
        layout.getComponent().showUserCard(item.fromUser);
      }
  }
}
