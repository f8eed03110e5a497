/*
 * Runs the same two-slot gift pipeline in a ConstraintLayout built from view binding, with a left
 * and a right slot each paired with an SVGA view. enqueueGift queues entries or merges single
 * combo taps into giftInfos, and the loop thread assigns free slots and messages the main-thread
 * handler. After the enter animation the slot's PartyAnimEffectView is told to showNext, and its
 * finish callback drives resetSlot0 or resetSlot1 and then the exit animation that frees the slot.
 * Taps for a gift a slot is already showing go to that view through onGiftSent and showText
 * instead of the queue.
 */
package com.fensalin.singlite.function.gift.effect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;

import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.function.gift.effect.child.PartyAnimEffectView;
import com.fensalin.singlite.function.gift.effect.model.EffectGift;
import com.fensalin.singlite.function.gift.effect.model.EffectGiftInfo;

import java.util.ArrayList;
import java.util.List;

import app.bean.item.GiftInfo;

import app.build.UrlConfig;

import app.databinding.ViewShowGiftPartyBinding;

public class ShowGiftParty extends ConstraintLayout implements Runnable {

    /**
     * Inflated in the constructor and attached to this layout; supplies both effect views and
     * their SVGA views.
     */
    private ViewShowGiftPartyBinding binding;

    /**
     * Index 0 is the left effect view (slot 1) and index 1 is the right one (slot 2).
     */
    private PartyAnimEffectView[] effectViews = new PartyAnimEffectView[2];
    private boolean slot1Free = true;
    private boolean slot2Free = true;

    protected ArrayList<EffectGift> giftQueue = new ArrayList<>();

    private volatile Thread loopThread;
    /**
     * Volatile, so the loop thread sees the value written in onDetachedFromWindow.
     */
    private volatile boolean stopped = false;

    protected ArrayList<EffectGiftInfo> giftInfos = new ArrayList<>();
    /**
     * Keys "uid_session" of combo entries waiting in giftQueue; the handler removes a key when its
     * entry is dispatched.
     */
    protected List<String> pendingGiftIds = new ArrayList<>();

    /**
     * Sender uid per slot, set to -1 when the slot is reset; enqueueGift matches it together with
     * slotGiftIds.
     */
    private int[] userIds = new int[2];
    protected String[] slotGiftIds = new String[2];
    /**
     * Loop iterations; every 10000th, which is at least 300 s, prunes old combo records.
     */
    private int tickCount = 0;
    private boolean orderPriority = true;

    /**
     * The finish callbacks are Kotlin functions, so each lambda returns Unit.INSTANCE after
     * resetting its slot.
     */
    public ShowGiftParty(Context context, AttributeSet attrs) {
        super(context, attrs);

        binding = ViewShowGiftPartyBinding.inflate(LayoutInflater.from(context), this, true);
        binding.leftEffect.setSvgaView(binding.leftSvga);
        binding.rightEffect.setSvgaView(binding.rightSvga);
        binding.leftEffect.setFinishCallback(() -> { resetSlot0(); return kotlin.Unit.INSTANCE; });
        binding.rightEffect.setFinishCallback(() -> { resetSlot1(); return kotlin.Unit.INSTANCE; });
        effectViews[0] = binding.leftEffect;
        effectViews[1] = binding.rightEffect;
    }

    /**
     * Returns a 1-based slot number, or 0 when both are taken; orderPriority decides which free
     * slot wins.
     */
    private int chooseSlot() {
        if (orderPriority) {
            if (slot1Free) return 1;
            if (slot2Free) return 2;
        } else {
            if (slot2Free) return 2;
            if (slot1Free) return 1;
        }
        return 0;
    }

    /**
     * The timing matches the other banner: a 500 ms overshoot slide from the left, a 360 ms
     * fade-in, and a 20 px drift from 500 ms to 2120 ms, held by fillAfter.
     */
    private void playEnterAnimation(int slot) {
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
        slide.setDuration(500L);
        slide.setInterpolator(new OvershootInterpolator(0.6F));
        Animation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setDuration(360L);
        Animation bounceBack = new TranslateAnimation(0.0F, -20.0F, 0.0F, 0.0F);
        bounceBack.setInterpolator(new DecelerateInterpolator());
        bounceBack.setStartOffset(500L);
        bounceBack.setDuration(1620L);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(slide);
        set.addAnimation(fadeIn);
        set.addAnimation(bounceBack);
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hands control to the effect view once the entry is in place; its finish callback
                // later ends the slot.
                effectViews[slot].showNext();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        effectViews[slot].startAnimation(set);
    }

    /**
     * Runs on the main looper; msg.arg1 is the 1-based slot chosen by the loop thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int slot = msg.arg1 - 1;
            Object msgObj = msg.obj;
            if (msgObj == null) {
                return;
            }
            EffectGift eg = (EffectGift) msgObj;
            if (eg.getUserInfo() == null) {
                return;
            }
            requestLayout();

            slotGiftIds[slot] = eg.getGiftBean().getSession();
            userIds[slot] = eg.getUserInfo().getUid();
            // A plain entry starts and ends at its own count.
            effectViews[slot].setCounts(eg.getNum(), eg.getNum());

            // For a combo the record's now_num and max_num replace those counts, and now_num moves
            // past max so later displays of this key start after it.
            if (isCountableGift(eg.getGiftBean().getSession())) {
                synchronized (giftInfos) {
                    for (EffectGiftInfo info : giftInfos) {
                        if (info.getKey().equals(eg.getUserInfo().getUid() + "_" + eg.getGiftBean().getSession())) {
                            effectViews[slot].setCounts(info.getNow_num(), info.getMax_num());
                            info.setNow_num(info.getMax_num() + 1);
                        }
                    }
                }
                pendingGiftIds.remove(eg.getUserInfo().getUid() + "_" + eg.getGiftBean().getSession());
            }
            effectViews[slot].setViewByGift(eg);
            playEnterAnimation(slot);
        }
    };

    /**
     * A null session or the session "1" marks a gift that is never merged.
     */
    private boolean isCountableGift(String session) {
        return session != null && !"1".equals(session);
    }

    /**
     * Clears the slot identity before exiting, so taps arriving during the exit are queued instead
     * of sent to this view.
     */
    private Unit resetSlot0() {
        userIds[0] = -1;
        slotGiftIds[0] = null;
        playExitAnimation(effectViews[0], 0);
        return null;
    }

    private Unit resetSlot1() {
        userIds[1] = -1;
        slotGiftIds[1] = null;
        playExitAnimation(effectViews[1], 1);
        return null;
    }

    /**
     * The exit slides one parent width left, or right when UrlConfig.isGrayEnabled() is true, and
     * fades over 200 ms. On end the view is reset and the slot freed; the view is not hidden here.
     */
    private void playExitAnimation(View view, int slot) {
        TranslateAnimation slideOut = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, -1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
        if (UrlConfig.isGrayEnabled()) {
            slideOut = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
        }
        Animation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(slideOut);
        set.addAnimation(fadeOut);
        set.setDuration(200L);
        set.setInterpolator(new LinearInterpolator());
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                effectViews[slot].reset();
                setSlotFree(slot + 1, true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        view.startAnimation(set);
    }

    /**
     * Synchronized on this view; slot is 1-based.
     */
    private synchronized void setSlotFree(int slot, boolean value) {
        if (slot == 1) slot1Free = value;
        if (slot == 2) slot2Free = value;
    }

    /**
     * The callbacks are set again because detach clears them. A new loop thread replaces any older
     * one, and both views are reset.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        slot1Free = true;
        slot2Free = true;
        stopped = false;
        binding.leftEffect.setFinishCallback(() -> { resetSlot0(); return kotlin.Unit.INSTANCE; });
        binding.rightEffect.setFinishCallback(() -> { resetSlot1(); return kotlin.Unit.INSTANCE; });
        loopThread = new Thread(this);
        loopThread.start();
        effectViews[0].reset();
        effectViews[1].reset();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the callbacks first stops a finish event after detach from running resetSlot0
        // or resetSlot1.
        binding.leftEffect.setFinishCallback(null);
        binding.rightEffect.setFinishCallback(null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        stopped = true;
        synchronized (giftQueue) {
            giftQueue.clear();
        }
        synchronized (giftInfos) {
            giftInfos.clear();
        }
        pendingGiftIds.clear();
    }

    @Override
    public void run() {
        // The queue lock is held across the slot choice and the removal, so enqueueGift cannot
        // insert at the head in between.
        while (!stopped && loopThread == Thread.currentThread()) {
            synchronized (giftQueue) {
                if (!giftQueue.isEmpty()) {
                    int freeSlot = chooseSlot();
                    if (freeSlot != 0) {
                        EffectGift eg = giftQueue.remove(0);
                        if (eg != null && eg.getUserInfo() != null) {
                            // The slot is marked taken before sending, so the next pass cannot
                            // choose it again before the handler has bound it.
                            setSlotFree(freeSlot, false);
                            Message msg = Message.obtain();
                            msg.arg1 = freeSlot;
                            msg.obj = eg;
                            handler.sendMessage(msg);
                        }
                    }
                }
            }
            try {
                Thread.sleep(30L);
            } catch (InterruptedException ignored) {
            }
            // Every so often drop combo records older than five minutes
            if (++tickCount % 10000 == 0) {
                long now = System.currentTimeMillis();
                synchronized (giftInfos) {
                    // Records at least 300000 ms (five minutes) past their creation time are
                    // collected from a copy and removed together.
                    ArrayList<EffectGiftInfo> snapshot = (ArrayList<EffectGiftInfo>) giftInfos.clone();
                    ArrayList<EffectGiftInfo> expired = new ArrayList<>();
                    for (int i = snapshot.size() - 1; i >= 0; i--) {
                        EffectGiftInfo info = snapshot.get(i);
                        if (now - info.getTime() >= 300000L) {
                            expired.add(info);
                        }
                    }
                    giftInfos.removeAll(expired);
                    snapshot.clear();
                    expired.clear();
                }
            }
        }
    }

    /**
     * Only the session and count decide the path here: any count other than 1, or a non-countable
     * session, goes straight to the queue with luckyAward attached to the entry.
     */
    public void enqueueGift(GiftInfo gift, int count, UserModel sender, UserModel receiver, boolean atHead, int type, int friendType, int cpLv, int bday, boolean raffle, String luckyAward) {
        if (!isCountableGift(gift.getSession()) || count != 1) {
            EffectGift eg = new EffectGift();
            eg.setGiftBean(gift);
            eg.setNum(count);
            eg.setLucky_award(gift.getLuckyAward());
            eg.setUserInfo(sender);
            eg.setToUserInfo(receiver);
            eg.addLuckyRate(luckyAward);
            eg.setSendType(type);
            eg.setFriendshipType(friendType);
            eg.setCpLevel(cpLv);
            eg.set_birthday(bday);
            synchronized (giftQueue) {
                if (atHead) {
                    giftQueue.add(0, eg);
                } else {
                    giftQueue.add(eg);
                }
            }
            return;
        }
        // Single combo gifts are merged into a running count per sender and gift
        boolean merged = false;
        Integer maxNum = 1;
        boolean inPending = pendingGiftIds.contains(sender.getUid() + "_" + gift.getSession());
        EffectGiftInfo matched = null;
        synchronized (giftInfos) {
            for (EffectGiftInfo info : giftInfos) {
                if (info.getKey().equals(sender.getUid() + "_" + gift.getSession())) {
                    maxNum = info.getMax_num();
                    int newMax;
                    if (maxNum == null) {
                        newMax = 1;
                    } else {
                        maxNum = maxNum + 1;
                        newMax = maxNum;
                    }
                    info.setMax_num(newMax);
                    matched = info;
                    merged = true;
                    break;
                }
            }
            if (!merged) {
                EffectGiftInfo info = new EffectGiftInfo();
                info.setMax_num(count);
                // Only a newly created record gets luckyAward through addLuckyRate; a merged tap
                // leaves the record's rate unchanged.
                info.addLuckyRate(luckyAward);
                info.setNow_num(1);
                info.setLucky_award(gift.getLuckyAward());
                info.setTime(System.currentTimeMillis());
                info.setKey(sender.getUid() + "_" + gift.getSession());
                giftInfos.add(0, info);
                matched = info;
            }
        }
        // A slot already showing this sender and session gets the new total through onGiftSent.
        // The record's now_num moves past it, and a non-empty luckyAward is shown as text on that
        // view.
        for (int i = 0; i < 2; i++) {
            if (userIds[i] == sender.getUid() && gift.getSession().equals(slotGiftIds[i])) {
                effectViews[i].onGiftSent(maxNum);
                inPending = true;
                matched.setNow_num(maxNum + 1);
                if (!TextUtils.isEmpty(luckyAward)) {
                    effectViews[i].showText(luckyAward);
                }
                break;
            }
        }
        // At most one entry per key waits in the queue; the handler later reads the record, so the
        // entry shows every tap merged since.
        if (!inPending) {
            EffectGift eg = new EffectGift();
            eg.setGiftBean(gift);
            eg.setNum(count);
            eg.setLucky_award(gift.getLuckyAward());
            eg.setUserInfo(sender);
            eg.setToUserInfo(receiver);
            eg.addLuckyRate(luckyAward);
            eg.setSendType(type);
            eg.setFriendshipType(friendType);
            eg.setCpLevel(cpLv);
            eg.set_birthday(bday);
            pendingGiftIds.add(sender.getUid() + "_" + gift.getSession());
            synchronized (giftQueue) {
                if (atHead) {
                    giftQueue.add(0, eg);
                } else {
                    giftQueue.add(eg);
                }
            }
        }
    }

    /**
     * Read by chooseSlot on the loop thread's next pass.
     */
    public void setOrderPriority(boolean value) {
        orderPriority = value;
    }
}
