/*
 * Converts between the app's Gift and GiftInfo beans and GameGift, keeping id, name, image and
 * resource fields aligned.
 */
package com.fensalin.singlite.function.game.model;

import app.bean.item.Gift;
import app.bean.item.GiftInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameGiftKt {
    public static final GameGift toGameGift(Gift gift) {
        int id = gift.id;
        String resourceNew = gift.resourceNew;
        String name = gift.name;
        String image = gift.image;
        // Mask 2 selects only the session default, so the null passed here becomes "1".
        return new GameGift(id, (String) null, resourceNew, name, image, 2, (DefaultConstructorMarker) null);
    }

    public static final GiftInfo toGiftBean(GameGift gameGift) {
        GiftInfo giftInfo = new GiftInfo();
        String session = gameGift.getSession();
        // A null session also falls back to "1", matching the constructor default.
        if (session == null) {
            session = "1";
        }
        giftInfo.setSession(session);
        giftInfo.setGiftId(gameGift.getGiftId());
        giftInfo.setName(gameGift.getName());
        // The gift's image address is stored as the bean's url.
        giftInfo.setUrl(gameGift.getImgUrl());
        giftInfo.setResourceNew(gameGift.getResourceUrlNew());
        return giftInfo;
    }
}
