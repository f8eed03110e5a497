/*
 * Turns queued items into notice views. createView chooses a lucky-gift or fishman view by the
 * item's runtime type, fills it with the item and returns it as a task; any other item type gives
 * null.
 */
package com.fensalin.singlite.function.party.widgt.announcement;

import android.content.Context;
import android.util.AttributeSet;

import com.fensalin.singlite.function.common.functionmodule.animfield.AnimContainer;
import com.fensalin.singlite.function.party.models.LuckyGiftNoticeBean;

import banner.FishWinnerBean;

import task.queue.Prioritized;
import task.queue.Task;

public final class RoomNoticeLayout extends AnimContainer {
    public RoomNoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Task createView(Prioritized item) {
        NormalNoticeView normalNoticeView = null;
        if (item instanceof LuckyGiftNoticeBean) {
            Context context = getContext();
            // Mask 6 sets bits 2 and 4, so the view is built with null attrs and defStyle 0.
            LuckyGiftNoticeView luckyGiftNoticeView = new LuckyGiftNoticeView(context, null, 0, 6, null);
            luckyGiftNoticeView.setData((LuckyGiftNoticeBean) item);
            normalNoticeView = luckyGiftNoticeView;

        } else if (item instanceof FishWinnerBean) {
            Context context = getContext();
            FishmanWinnerNoticeView fishmanWinnerNoticeView = new FishmanWinnerNoticeView(context, null, 0, 6, null);
            fishmanWinnerNoticeView.setData((FishWinnerBean) item);
            normalNoticeView = fishmanWinnerNoticeView;
        }
        return normalNoticeView;
    }

}
