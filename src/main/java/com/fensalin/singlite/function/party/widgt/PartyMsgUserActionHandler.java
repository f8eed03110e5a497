package com.fensalin.singlite.function.party.widgt;

import com.fensalin.singlite.deprecate.bean.user.UserModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PartyMsgUserActionHandler extends Lambda implements Function1 {
  final PartyMsgLayout layout;

  PartyMsgUserActionHandler(PartyMsgLayout layout) {
    super(1);
    this.layout = layout;
  }

  /**
   * Opens input aimed at this user. The avatar @ is then reported on every call.
   */
  public final void invoke(UserModel t) {
    layout.getComponent().showInput(t);
    layout.getComponent().getStateStore().trackRoomAvatarAt();
  }

  @Override
  public Object invoke(Object t) {
    invoke((UserModel) t);
    return Unit.INSTANCE;
  }

}
