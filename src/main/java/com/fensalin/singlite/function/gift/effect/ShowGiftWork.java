/*
 * Queues gift effects for the work-playback screen. It reuses the ShowGift machinery, but supplies
 * WorkAnimEffectView rows and hides views with INVISIBLE. addGift wraps each incoming gift in an
 * EffectGift and adds it to the shared giftQueue. Gifts of type 2 are also tallied in giftInfos
 * under a sender-uid and session key, and pendingGiftIds stops a second EffectGift being queued
 * for a key it already holds.
 */
package com.fensalin.singlite.function.gift.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.function.gift.effect.child.BaseAnimEffectView;
import com.fensalin.singlite.function.gift.effect.child.WorkAnimEffectView;
import com.fensalin.singlite.function.gift.effect.model.EffectGift;
import com.fensalin.singlite.function.gift.effect.model.EffectGiftInfo;

import app.bean.item.GiftInfo;

public class ShowGiftWork extends ShowGift{
    public ShowGiftWork(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseAnimEffectView getAnimEffectView(){
        return new WorkAnimEffectView(getContext());
    }

    /**
     * INVISIBLE keeps the view's layout space, so hiding a view does not move its siblings.
     */
    @Override
    public void setViewVisible(View view, boolean visible) {
        if(visible){
            view.setVisibility(VISIBLE);
        }else {
            view.setVisibility(INVISIBLE);
        }
    }

    /**
     * gift and fromInfo are dereferenced without checks, so neither may be null. A gift flagged
     * fromBarrage jumps to the head of the queue instead of waiting at the tail.
     */
    public void addGift(GiftInfo gift, int giftNum, UserModel fromInfo, UserModel toUserInfo, boolean isGlobal, boolean fromBarrage) {
        gift.setGlobalGift(isGlobal);
        if (gift.getType() == 2) {
            // The pending check is taken before the tally below changes, so the first gift of a
            // session both creates the tally and queues one effect.
            boolean flag = pendingGiftIds.contains(fromInfo.getUid() + "_" + gift.getSession());
            EffectGiftInfo fm = null;
            for (EffectGiftInfo efi : giftInfos) {
                if (efi.getKey().equals(fromInfo.getUid() + "_" + gift.getSession())) {
                    fm = efi;
                    break;
                }
            }
            // A new tally starts at max_num = giftNum and now_num = 1 and goes to the front of
            // giftInfos. For example, a first gift with giftNum 5 gives max 5, now 1.
            if (fm == null) {
                EffectGiftInfo effectGiftInfo = new EffectGiftInfo();
                effectGiftInfo.setMax_num(giftNum);
                effectGiftInfo.setNow_num(1);
                effectGiftInfo.setTime(System.currentTimeMillis());
                effectGiftInfo.setKey(fromInfo.getUid() + "_" + gift.getSession());
                giftInfos.add(0, effectGiftInfo);
            } else {
                // A repeat for the same key adds exactly one to max_num whatever giftNum is, so
                // after the example above a second gift gives max 6.
                fm.setMax_num(fm.getMax_num() + 1);
            }

            // Only the first gift per key reaches the queue; later ones just raise the tally that
            // the queued entry shares by key.
            if (!flag) {
                EffectGift effectGift = new EffectGift();
                effectGift.setGiftBean(gift);
                effectGift.setNum(giftNum);
                effectGift.setUserInfo(fromInfo);
                effectGift.setToUserInfo(toUserInfo);
                pendingGiftIds.add(fromInfo.getUid() + "_" + gift.getSession());
                // giftQueue is locked while it is changed, so adds here do not interleave with
                // other code that locks the same list.
                synchronized (giftQueue) {
                    if (fromBarrage) {
                        giftQueue.add(0, effectGift);
                    } else {
                        giftQueue.add(effectGift);
                    }
                }
            }
        } else {
            // Gifts of any other type are queued on every call, with no grouping or pending check.
            EffectGift effectGift = new EffectGift();
            effectGift.setGiftBean(gift);
            effectGift.setNum(giftNum);
            effectGift.setUserInfo(fromInfo);
            effectGift.setToUserInfo(toUserInfo);
            synchronized (giftQueue) {
                if (fromBarrage) {
                    giftQueue.add(0, effectGift);
                } else {
                    giftQueue.add(effectGift);
                }
            }
        }
    }
}
