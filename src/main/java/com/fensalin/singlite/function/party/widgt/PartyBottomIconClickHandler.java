/*
 * Handles taps on the bottom bar's interaction icons and reaches every room action through the
 * layout's component. Function icons go to a new RoomFuncIconHandler. A quick-gift icon sends one
 * of its gift to the first seated user who is not the current user. When no seat is taken, or the
 * only seated user is the current user, it tracks a failed click and shows a toast instead. Icons
 * of any other type do nothing.
 */
package com.fensalin.singlite.function.party.widgt;

import android.view.View;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.function.party.models.FuncIcon;
import com.fensalin.singlite.function.party.models.InteractionIcon;
import com.fensalin.singlite.function.party.models.QuickGiftIcon;

import java.util.List;
import java.util.NoSuchElementException;

import app.bean.item.ItemRecord;
import app.ext.CommonExtensionsKt;
import app.ext.ContextExtKt;
import app.party.mic.RoomFuncIconHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import party.basics.PartySeatRepo;

final class PartyBottomIconClickHandler extends Lambda<Unit> implements Function3<InteractionIcon, View, Integer, Unit> {
  final PartyBottomLayout layout;

  PartyBottomIconClickHandler(PartyBottomLayout layout) {
    super(3);
    this.layout = layout;
  }

  @Override
  public Unit invoke(InteractionIcon icon, View view, Integer position) {
    // This is the boxed entry point the Kotlin caller uses; it unboxes the position and always
    // returns Unit.
    invoke(icon, view, position.intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(InteractionIcon icon, View view, int position) {
    if (icon instanceof FuncIcon) {
      new RoomFuncIconHandler(layout.getComponent())
        .handleFuncIcon((FuncIcon) icon);
    } else if (icon instanceof QuickGiftIcon) {
      PartySeatRepo seatRepo = layout.getComponent().getRoomManager().getSeatRepo();
      List seatUsers;
      // A missing seat repository is treated like an empty seat list, so the empty-seat toast is
      // shown.
      if (seatRepo != null) {
        seatUsers = seatRepo.collectSeatUsers(true);
      } else {
        seatUsers = null;
      }
      if (seatUsers == null || seatUsers.isEmpty()) {
        layout.getComponent().getStateStore().trackQuickGiftClick(((QuickGiftIcon) icon).getGift().id, false);
        ContextExtKt.showAppToast(CommonExtensionsKt.getStringRes(R.string.gift_forbid_empty_seat));
        return;
      }
      // Example: seats holding only the current user's uid end here, while seats holding the
      // current user and uid 9 pass on and make uid 9 the target.
      if (seatUsers.size() == 1 && ((UserModel) seatUsers.get(0)).getUid() == layout.getComponent().getLoginUid()) {
        layout.getComponent().getStateStore().trackQuickGiftClick(((QuickGiftIcon) icon).getGift().id, false);
        ContextExtKt.showAppToast(CommonExtensionsKt.getStringRes(R.string.no_support_send_gift_to_self));
        return;
      }
      // First seated user other than the current user; any failure means no target.
      UserModel user;
      try {
        user = null;
        for (Object seatUser : seatUsers) {
          if (((UserModel) seatUser).getUid() != layout.getComponent().getLoginUid()) {
            user = (UserModel) seatUser;
            break;
          }
        }
        if (user == null) {
          throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
      } catch (Throwable e) {
        user = null;
      }
      // No target returns quietly, with no toast or tracking, for example when two seats both hold
      // the current uid.
      if (user == null) {
        return;
      }
      // The record carries the creation time, the target uid in its score, the gift, a minimum
      // count of 1, and the status and extra codes.
      ItemRecord record = new ItemRecord();
      record.setCreatedTime(System.currentTimeMillis());
      record.setScore(user.getUid());
      QuickGiftIcon quickGift = (QuickGiftIcon) icon;
      record.setGift(quickGift.getGift());
      record.setMinCount(1);
      record.setStatus("1");
      record.setExtra("2");
      layout.getComponent().sendGift(quickGift.getGift(), 1, record, user.getUid(), 1);
    }
  }
}
