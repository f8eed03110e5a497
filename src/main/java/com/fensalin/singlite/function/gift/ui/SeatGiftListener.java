/*
 * Keeps a reference to its owning GiftPopWindow and implements
 * KMultiRadioSeatGiftView.GiftCountListener without declaring any methods of its own.
 */
package com.fensalin.singlite.function.gift.ui;

import com.fensalin.singlite.function.gift.view.KMultiRadioSeatGiftView;

public final class SeatGiftListener implements KMultiRadioSeatGiftView.GiftCountListener {

    public final GiftPopWindow owner;

    public SeatGiftListener(GiftPopWindow owner) {
        this.owner = owner;
    }
}
