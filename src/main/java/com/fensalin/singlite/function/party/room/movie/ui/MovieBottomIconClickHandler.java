/*
 * Click callback for the movie room's bottom-bar icons, called with the icon, its view and its
 * position. Function icons go to a new RoomFuncIconHandler built on the layout's component.
 * Quick-gift icons become a single-count gift sent through that same component. Any other icon
 * type is ignored.
 */
package com.fensalin.singlite.function.party.room.movie.ui;

import android.view.View;

import com.fensalin.singlite.function.party.models.FuncIcon;
import com.fensalin.singlite.function.party.models.InteractionIcon;
import com.fensalin.singlite.function.party.models.QuickGiftIcon;

import app.bean.item.ItemRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.party.mic.RoomFuncIconHandler;

final class MovieBottomIconClickHandler extends Lambda<Unit> implements Function3<InteractionIcon, View, Integer, Unit> {
  final MovieBottomLayout layout;
  
  MovieBottomIconClickHandler(MovieBottomLayout layout) {
    super(3);
    this.layout = layout;
  }
  
  public final void handleIcon(InteractionIcon it, View view, int position) {
    // A null view throws here even though the view is never read; the position is not used either.
    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
    if (it instanceof FuncIcon) {
      new RoomFuncIconHandler(layout.getComponent()).handleFuncIcon((FuncIcon) it);
    } else if (it instanceof QuickGiftIcon) {
      ItemRecord ire = new ItemRecord();
      MovieBottomLayout layout = this.layout;
      // The record gets the creation time now, a score equal to the room type, the icon's gift, a
      // minimum count of 1 and fixed status and extra strings.
      ire.setCreatedTime(System.currentTimeMillis());
      ire.setScore(layout.getComponent().getRoomType());
      QuickGiftIcon icon = (QuickGiftIcon) it;
      ire.setGift(icon.getGift());
      ire.setMinCount(1);
      ire.setStatus("1");
      ire.setExtra("2");
      layout.getComponent().sendGift(icon.getGift(), 1, ire, layout.getComponent().getRoomType(), 1);
    }
  }

  @Override
  public Unit invoke(InteractionIcon interactionIcon, View view, Integer position) {
    // A null position throws NullPointerException when it is unboxed.
    handleIcon(interactionIcon, view, position.intValue());
    return Unit.INSTANCE;
  }
}
