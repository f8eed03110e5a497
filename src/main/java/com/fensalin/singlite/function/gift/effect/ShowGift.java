/*
 * A two-slot gift banner: enqueueGift, callable from any thread, either queues a display entry or,
 * for a single combo tap, bumps a running count kept in giftInfos under the key "uid_session". A
 * loop thread started on attach checks the queue every 30 ms, claims a free slot with chooseSlot
 * and setSlotFree, and hands the entry to the main-thread handler. The handler binds the entry
 * into that slot's view and plays the enter animation, whose end starts advanceSlot; advanceSlot
 * counts nowNums up to maxNums, holds, then plays the exit animation that frees the slot again.
 * Slot views are created in onFinishInflate and must exist before any message is handled.
 */
package com.fensalin.singlite.function.gift.effect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.function.gift.effect.child.AnimEffectView;
import com.fensalin.singlite.function.gift.effect.child.BaseAnimEffectView;
import com.fensalin.singlite.function.gift.effect.model.EffectGift;
import com.fensalin.singlite.function.gift.effect.model.EffectGiftInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.bean.item.GiftInfo;
import app.bean.item.GiftPlaceholder;

import app.build.UrlConfig;

import app.gift4.GiftAnimManager;

public class ShowGift extends LinearLayout implements Runnable, GiftAnimManager.AnimListener {

    /**
     * One view per slot; index 0 is slot 1 and index 1 is slot 2, since chooseSlot, setSlotFree
     * and msg.arg1 use 1-based slot numbers while every array here is 0-based.
     */
    private BaseAnimEffectView[] effectViews = new BaseAnimEffectView[2];
    /**
     * Written through setSlotFree and read by the loop thread in chooseSlot; a slot stays taken
     * from dispatch until its exit animation ends.
     */
    private boolean slot1Free = true;
    private boolean slot2Free = true;

    /**
     * nowNums is the next count a slot will display and maxNums its target; advanceSlot exits once
     * nowNums passes maxNums, so raising maxNums during the hold keeps the slot counting.
     */
    private int[] nowNums = new int[2];
    private int[] maxNums = new int[2];
    private Runnable[] slotRunnables = new Runnable[2];

    /**
     * Guarded by synchronizing on the list itself; index 0 is the next entry shown.
     */
    protected ArrayList<EffectGift> giftQueue = new ArrayList<>();

    /**
     * run keeps looping only while this still refers to its own thread, so starting a new thread
     * on reattach makes any earlier loop end.
     */
    private volatile Thread loopThread;
    private boolean stopped = false;

    /**
     * Combo records holding now_num and max_num per sender and session, guarded by
     * synchronized(giftInfos) and pruned five minutes after creation.
     */
    protected ArrayList<EffectGiftInfo> giftInfos = new ArrayList<>();
    /**
     * Sessions that already have an entry waiting in giftQueue, keyed "uid_session" like giftInfos.
     */
    protected List<String> pendingGiftIds = new ArrayList<>();

    /**
     * Which sender and session each slot is showing; enqueueGift matches a new tap against these
     * to extend the visible count instead of queueing, and advanceSlot sets them to -1 and null
     * when the slot leaves.
     */
    private int[] userIds = new int[2];
    protected String[] slotGiftIds = new String[2];
    /**
     * Set only for beans where isWaitBigGift is true, so that advanceSlot checks busyBeans before
     * holding the final count.
     */
    private GiftInfo[] slotGiftBeans = new GiftInfo[2];
    /**
     * Counts loop iterations; every 10000th, which is at least 300 s given the 30 ms sleep, prunes
     * expired combo records.
     */
    private int tickCount = 0;
    /**
     * True lets slot 1 win when both are free; false lets slot 2 win.
     */
    private boolean orderPriority = true;
    /**
     * Guarded by synchronizing on the set; while a slot's bean is in it, the slot polls every 50
     * ms at its final count instead of starting the 1500 ms hold.
     */
    private final HashSet<GiftInfo> busyBeans = new HashSet<>();
    private GiftInfo[] waitingBeans = new GiftInfo[2];

    /**
     * Vertical orientation stacks the two slot views.
     */
    public ShowGift(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Returns a 1-based slot number or 0 when both are taken; with orderPriority false and both
     * free it returns 2.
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
     * The slide comes in from one parent width to the left over 500 ms with overshoot, fades in
     * over 360 ms, then drifts 20 px left from 500 ms to 2120 ms. AnimationSet(false) keeps each
     * child's own interpolator, and fillAfter holds the drifted position.
     */
    private void playEnterAnimation(View view, int slot) {
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0F,
                Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT, 0.0F);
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
                // Counting only starts after the whole set, about 2120 ms in, has finished.
                postWithDelay(slotRunnables[slot], 0L);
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
     * Bound to the main looper, so all binding and animation for a dispatched entry runs on the UI
     * thread; msg.arg1 carries the 1-based slot.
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
            // Shows the entry's own count first, before any combo record replaces the starting
            // value.
            setSlotGiftNum(slot, eg.getNum());
            requestLayout();

            slotGiftBeans[slot] = eg.getGiftBean().isWaitBigGift() ? eg.getGiftBean() : null;
            slotGiftIds[slot] = eg.getGiftBean().getSession();
            userIds[slot] = eg.getUserInfo().getUid();
            effectViews[slot].setVisibility(VISIBLE);

            // For a plain entry the start and target are equal: with num 5 advanceSlot shows 5,
            // reaches 6 (max + 1), holds 1500 ms and then exits.
            maxNums[slot] = eg.getNum();
            nowNums[slot] = maxNums[slot];
            // For a combo, the record supplies the range, and its now_num moves past the shown
            // maximum. For example, with record now 1 and max 3 the slot counts 1 to 3 and the
            // record's now_num becomes 4.
            if (eg.getGiftBean().getType() == 2 || (eg.getGiftBean().getSession() != null && !"1".equals(eg.getGiftBean().getSession()))) {
                synchronized (giftInfos) {
                    for (EffectGiftInfo info : giftInfos) {
                        if (info.getKey().equals(eg.getUserInfo().getUid() + "_" + eg.getGiftBean().getSession())) {
                            nowNums[slot] = info.getNow_num();
                            maxNums[slot] = info.getMax_num();
                            info.setNow_num(maxNums[slot] + 1);
                        }
                    }
                }
                // Clearing the pending key here lets the slot-match in enqueueGift take over for
                // later taps while this slot shows the combo.
                pendingGiftIds.remove(eg.getUserInfo().getUid() + "_" + eg.getGiftBean().getSession());
            }
            effectViews[slot].bindGift(eg, nowNums[slot]);
            playEnterAnimation(effectViews[slot], slot);
        }
    };

    /**
     * Clipping is turned off so the slide in from the left and the drift can draw outside the
     * bounds. Each slot gets a hidden view and a runnable that captures its index.
     */
    private void initSlots() {
        setClipChildren(false);
        setClipToPadding(false);
        removeAllViews();
        for (int i = 0; i < 2; i++) {
            effectViews[i] = getAnimEffectView();
            effectViews[i].setVisibility(GONE);
            addView(effectViews[i]);
            final int slotIndex = i;
            slotRunnables[i] = () -> advanceSlot(slotIndex);
        }
    }

    /**
     * Runs on the UI thread. Each call displays nowNum and increments it, stepping every 50 ms.
     * When nowNums reaches max + 1 the slot holds; the call after the hold finds nowNums > max and
     * exits. Example: with max 3 the slot holds after showing 3 with nowNums 4. A tap that sets
     * maxNums to 4 makes the next call show 4 and hold again.
     */
    private void advanceSlot(int slot) {
        int nowNum = nowNums[slot];
        if (nowNum > maxNums[slot]) {
            // Clearing the identity first makes enqueueGift queue new taps instead of raising a
            // slot that is leaving.
            userIds[slot] = -1;
            slotGiftIds[slot] = null;
            playExitAnimation(effectViews[slot], slot);
            return;
        }
        effectViews[slot].setGiftNum(nowNum);
        nowNums[slot]++;
        if (nowNums[slot] == maxNums[slot] + 1) {
            // A big-gift slot keeps polling every 50 ms while its bean is in busyBeans. Otherwise
            // the bean is parked in waitingBeans and the slot holds like a plain gift.
            if (slotGiftBeans[slot] == null) {
                postWithDelay(slotRunnables[slot], 1500L);
            } else {
                synchronized (busyBeans) {
                    if (busyBeans.contains(slotGiftBeans[slot])) {
                        postWithDelay(slotRunnables[slot], 50L);
                    } else {
                        waitingBeans[slot] = slotGiftBeans[slot];
                        postWithDelay(slotRunnables[slot], 1500L);
                    }
                }
            }
        } else {
            postWithDelay(slotRunnables[slot], 50L);
        }
    }

    /**
     * Slides one parent width left, or right when UrlConfig.isGrayEnabled() is true, while fading
     * out over 200 ms. AnimationSet(true) applies the shared duration and linear interpolator to
     * both children.
     */
    private void playExitAnimation(View view, int slot) {
        TranslateAnimation slideOut = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT, -1.0F,
                Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT, 0.0F);
        if (UrlConfig.isGrayEnabled()) {
            slideOut = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.0F,
                    Animation.RELATIVE_TO_PARENT, 1.0F,
                    Animation.RELATIVE_TO_PARENT, 0.0F,
                    Animation.RELATIVE_TO_PARENT, 0.0F);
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
                effectViews[slot].setGiftNum(1);
                // The slot is freed only after the exit ends, so the loop cannot hand it a new
                // entry mid-animation.
                setSlotFree(slot + 1, true);
                setViewVisible(effectViews[slot], false);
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

    private void setSlotGiftNum(int slot, int num) {
        effectViews[slot].setGiftNum(num);
    }

    /**
     * A zero delay uses post so the task still runs after the current frame work rather than
     * inline.
     */
    private void postWithDelay(Runnable task, Long delayMs) {
        if (delayMs == 0L) {
            post(task);
        } else {
            postDelayed(task, delayMs);
        }
    }

    /**
     * Synchronized on this view; slot is 1-based, and any other value changes nothing.
     */
    private synchronized void setSlotFree(int slot, boolean value) {
        if (slot == 1) slot1Free = value;
        if (slot == 2) slot2Free = value;
    }

    public int getQueueSize() {
        return giftQueue.size();
    }

    /**
     * Removes the head under the queue lock, or returns null when the list is empty at that
     * moment.
     */
    private EffectGift pollQueue() {
        synchronized (giftQueue) {
            return giftQueue.isEmpty() ? null : giftQueue.remove(0);
        }
    }

    /**
     * Factory for each slot view, called by initSlots; a subclass can return another
     * BaseAnimEffectView.
     */
    protected BaseAnimEffectView getAnimEffectView() {
        return new AnimEffectView(getContext());
    }

    /**
     * Each attach resets both slots to free and starts a fresh loop thread. The slot views exist
     * only after inflation, hence the null checks before hiding them.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        slot1Free = true;
        slot2Free = true;
        stopped = false;
        loopThread = new Thread(this);
        loopThread.start();
        if (effectViews[0] != null) {
            effectViews[0].setVisibility(GONE);
        }
        if (effectViews[1] != null) {
            effectViews[1].setVisibility(GONE);
        }
    }

    /**
     * Dropping handler messages keeps entries already dispatched from being bound after detach.
     * The loop ends within one 30 ms sleep once stopped is set.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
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

    /**
     * Slot views are created only here, and the handler and advanceSlot index effectViews without
     * null checks.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initSlots();
    }

    @Override
    public void run() {
        while (!stopped && loopThread == Thread.currentThread()) {
            if (!giftQueue.isEmpty()) {
                // A slot is chosen before anything is removed, so entries stay queued while both
                // slots are busy.
                int freeSlot = chooseSlot();
                if (freeSlot != 0) {
                    EffectGift eg = pollQueue();
                    if (eg != null && eg.getUserInfo() != null) {
                        // The slot is marked taken before the message is sent, so the next
                        // iteration 30 ms later cannot pick it before the handler runs.
                        setSlotFree(freeSlot, false);
                        Message msg = Message.obtain();
                        msg.arg1 = freeSlot;
                        msg.obj = eg;
                        handler.sendMessage(msg);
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
                    // Expired records are collected from a copy and removed in one removeAll call;
                    // 300000 ms is five minutes from each record's creation time.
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
     * Gifts take the plain path when count is not 1, or when type is not 2 and the session is null
     * or "1". For example, a type 2 gift with count 1 and session "1" takes the combo path. A
     * combo record's time is set only when it is created.
     */
    public void enqueueGift(GiftInfo gift, int count, UserModel sender, UserModel receiver, boolean atHead, int type, int friendType, int cpLv, int bday, boolean raffle) {
        boolean countable = gift.getSession() != null && !gift.getSession().equals("1");
        if (gift.getType() != 2 && !countable || count != 1) {
            EffectGift eg = new EffectGift();
            eg.setGiftBean(gift);
            eg.setNum(count);
            eg.setLucky_award(gift.getLuckyAward());
            eg.setUserInfo(sender);
            eg.setToUserInfo(receiver);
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
                info.setNow_num(1);
                info.setLucky_award(gift.getLuckyAward());
                info.setTime(System.currentTimeMillis());
                info.setKey(sender.getUid() + "_" + gift.getSession());
                giftInfos.add(0, info);
                matched = info;
            }
        }
        // If a slot is showing this sender and session, its target is raised and the record's
        // now_num moves past it, so advanceSlot keeps counting and no entry is queued. Example: a
        // slot with max 3 and a record whose max becomes 4 end with maxNums 4 and now_num 5.
        for (int i = 0; i < 2; i++) {
            if (userIds[i] == sender.getUid() && gift.getSession().equals(slotGiftIds[i])) {
                maxNums[i] = maxNum;
                matched.setNow_num(maxNums[i] + 1);
                inPending = true;
                break;
            }
        }
        // Only one entry per key waits in the queue; later taps only raise the record. With three
        // taps before dispatch, the record reads now 1 and max 3, so the handler shows 1 to 3 from
        // a single entry.
        if (!inPending) {
            EffectGift eg = new EffectGift();
            eg.setGiftBean(gift);
            eg.setNum(count);
            eg.setLucky_award(gift.getLuckyAward());
            eg.setUserInfo(sender);
            eg.setToUserInfo(receiver);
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
     * Takes effect on the loop thread's next chooseSlot call.
     */
    public void setOrderPriority(boolean value) {
        orderPriority = value;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden slot takes no space in the vertical layout.
     */
    public void setViewVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }

    @Override
    public void onFinish(GiftInfo gi, GiftPlaceholder gp) {
    }

    @Override
    public void onStep2() {
    }
}
