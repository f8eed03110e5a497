/*
 * Gift panel controller for sending gifts to a song work: the one given to the constructor, or the
 * media service's current item when that is null. getSelectedPosition checks the target, shows the
 * bottom sheet, fills a Bundle and sends through GiftManager. Box gifts open a lucky box, and
 * other gifts go through sendGift with a TimedGift's bid value. onGiftResponse reports through the
 * SongGiftListener installed in setupPages, shows a throttled toast and posts a dispatcher event
 * through the static helper. The return values are 0 for no send, 2 for a box gift and 3 for a
 * regular gift.
 */
package app.gift3;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.bean.item.BoxGift;
import app.bean.item.Gift;
import app.bean.item.TimedGift;
import app.billing.RelationManager;
import app.eventbus.EventDispatcher;
import app.dordazo.RoomType;
import app.gift4.GiftManager;
import app.music.Work;
import app.navigation.NavUiHelper;
import app.util.ResourceProvider;
import analytics.EventHub;
import analytics.StatsReporter;
import gift.panel2.GiftPanelController;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.service.MediaService;
import com.fensalin.singlite.deprecate.views.TipToast;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public final class SongGiftPanel extends GiftPanelController {
    /**
     * Shared by every instance. onGiftResponse uses it to post the gift event.
     */
    public static final GiftHelper helper;
    public static final int MAX_COUNT = 8;
    /**
     * The fixed target work. When null, each send resolves the media service's current item
     * instead.
     */
    private final Work song;
    /**
     * The time of the last call accepted by isRapidClick. Only that method updates it.
     */
    private long lastClickTime;
    /**
     * A public field copied into each send bundle as "cpStatus". It defaults to 0.
     */
    public int cpStatus;

    public SongGiftPanel(final AppCompatActivity activity, final Work song) {
        super(activity);
        this.song = song;
    }

    /**
     * Kotlin default-argument constructor: when bit 2 of mask is set, song is replaced with null.
     * For example, mask 2 or 3 builds a panel that follows the current item.
     */
    public SongGiftPanel(final AppCompatActivity activity, final Work song, final int mask, final DefaultConstructorMarker marker) {
        this(activity, (mask & 2) != 0 ? null : song);
    }

    // Throttles repeated taps within one second.
    private final boolean isRapidClick() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Rejected calls do not move lastClickTime, so the window counts from the last accepted
        // call. Calls at 0, 600 and 1100 ms pass at 0 and 1100.
        if (currentTimeMillis - this.lastClickTime < 1000L) {
            return true;
        }
        this.lastClickTime = currentTimeMillis;
        return false;
    }

    private final void sendSongGift(final int workId, final int boxType, final Bundle bundle) {
        // Both send helpers call reportEasyGiftShown right after handing off to GiftManager.
        GiftManager.getInstance().openLuckyBox(workId, boxType, bundle);
        this.reportEasyGiftShown();
    }

    private final void sendSongGiftWithCount(final int workId, final int giftCount, final int giftId, final Bundle bundle, final int bidValue) {
        GiftManager.getInstance().sendGift(workId, giftCount, giftId, bundle, bidValue);
        this.reportEasyGiftShown();
    }

    private final void showSuccessToast(final int resultCode) {
        // The toast is skipped when it comes within a second of the last shown toast.
        if (this.isRapidClick()) {
            return;
        }
        TipToast.showWithIcon(App.getInstance(), null, ResourceProvider.getInstance().getString(R.string.friends_song_operator_gift_success));
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    protected void setupViews() {
        GiftPanelController.createGiftPageDefault(this, 1, 0, 2, null);
        GiftPanelController.createGiftPageDefault(this, 3, 0, 2, null);
    }

    @Override
    protected void setupPages() {
        this.setListener(new SongGiftListener());
    }

    @Override
    public void release() {
        // State is cleared before the base release runs.
        this.clearBundle();
        super.release();
    }

    @Override
    public void onPanelVisibilityChanged(final boolean visible) {
        // Each visibility change requests the general gift list and also the type-0 list.
        GiftManager.getInstance().requestGiftList(visible);
        GiftManager.getInstance().requestGiftListByType(0);
    }

    @Override
    public int getSelectedPosition() {
        Work song = this.song;
        if (song == null) {
            // With no fixed song and no media service or current item, 0 is returned before any UI
            // change.
            final MediaService mediaService = App.getInstance().getMediaService();
            if (mediaService != null) {
                song = mediaService.getCurrentItem();
            }
            else {
                song = null;
            }
            if (song == null) {
                return 0;
            }
        }
        // Sending to one's own work is blocked with a short toast (duration 0) and returns 0
        // before showBottomSheet().
        if (App.getInstance().getUserId() == song.uid) {
            Toast.makeText(App.getInstance(), ResourceProvider.getInstance().getString(R.string.cannot_post_gift_to_self), 0).show();
            return 0;
        }
        this.showBottomSheet();
        final Bundle bundle = new Bundle();
        // The bundle records both the work's owner uid and its id, alongside the selected count
        // and cpStatus.
        final int workId = song.getWorkId();
        bundle.putInt("uid", song.uid);
        bundle.putInt("songId", song.getWorkId());
        bundle.putString("songName", song.getWorkDesc());
        bundle.putInt("sendGiftCount", this.getGiftIndex());
        bundle.putInt("cpStatus", this.cpStatus);
        final Gift giftItem = this.getGiftItem();
        if (giftItem != null) {
            bundle.putInt("gid", giftItem.id);
            bundle.putString("name", giftItem.name);
            bundle.putInt("price", giftItem.price);
            bundle.putInt("isVip", giftItem.vip);
        }
        final Gift giftItem2 = this.getGiftItem();
        // With no selected gift, 0 is returned after showBottomSheet() and the bundle have already
        // been done.
        if (giftItem2 == null) {
            return 0;
        }
        // The send is reported before the box/regular split, so both paths are counted.
        StatsReporter.events.reportSendGift(String.valueOf(song.uid), String.valueOf(giftItem2.id), "1");
        // Box gifts skip the discount and easy-gift extras and open the box with the gift's box
        // type.
        if (giftItem2 instanceof BoxGift) {
            this.sendSongGift(workId, ((BoxGift)giftItem2).boxType, bundle);
            return 2;
        }
        // A gift that is not a TimedGift passes a bid value of 0.
        final int bidValue = giftItem2 instanceof TimedGift ? ((TimedGift)giftItem2).bidValue : 0;
        bundle.putInt("discount", giftItem2.discountTag);
        bundle.putInt("discount_price", giftItem2.discountPrice);
        bundle.putAll(this.getEasyGiftGivingBundle());
        // The friend-song event is posted only during easy gift giving, before the send.
        if (this.isEasyGiftGiving()) {
            EventHub.events.sendEvent(RoomType.FRIEND_SONG_ACTIVITY, false, true);
        }
        this.sendSongGiftWithCount(workId, this.getGiftIndex(), giftItem2.id, bundle, bidValue);
        return 3;
    }

    @Override
    public boolean onGiftResponse(final int resultCode, final JSONObject result, final int giftId, final int giftCount, final int giftPrice, final int eventValue) {
        // The same reporting runs for every call whatever resultCode and result hold, and the
        // method returns false.
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("gift_id", giftId);
        this.getListener().onGiftSent(map);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("click_content", "成功赠送作品家族礼物");
        hashMap.put("send_gift_id", String.valueOf(giftId));
        hashMap.put("send_gift_count", String.valueOf(giftCount));
        hashMap.put("send_gift_price", String.valueOf(giftPrice));
        this.getListener().onRechargeDataReady(hashMap);
        // The map is cleared so the second report carries only click_content.
        hashMap.clear();
        hashMap.put("click_content", "给作品送礼成功");
        this.getListener().onRechargeDataReady(hashMap);
        this.showSuccessToast(0);
        // The helper posts only when eventValue is positive, since the second argument is always 0
        // here.
        SongGiftPanel.helper.postGiftEvent(eventValue, 0);
        return false;
    }

    @Override
    public void openStorePage(final Activity activity, final int source) {
        NavUiHelper.navigator.openEntrancePage(activity, "作品送禮", "song_panel", 30002, 0, source);
    }

    @Override
    public void openRechargePage(final Activity activity, final int source) {
        NavUiHelper.navigator.openEntrancePage(activity, "作品送禮", "song_hook", 30001, 0, source);
    }

    @Override
    public void onGiftTabChanged(final int tab) {
        RelationManager.getInstance().focus(tab, 10000001);
    }

    @Override
    public void clearBundle() {
        super.clearBundle();
    }

    @Override
    public int getPanelScene() {
        return 0;
    }

    static {
        helper = new GiftHelper(null);
    }

    public static final class GiftHelper
    {
        public GiftHelper(final DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Posts event 6502 only when at least one argument is positive. For example, (0, 0) and
         * (-2, 0) post nothing, while (3, 0) posts payloadG 3 and payloadH 0.
         */
        public final void postGiftEvent(final int arg1, final int arg2) {
            if (arg1 > 0 || arg2 > 0) {
                final EventDispatcher.Event event = new EventDispatcher.Event(6502);
                event.payloadG = arg1;
                event.payloadH = arg2;
                EventDispatcher.getInstance().post(event);
            }
        }

        private GiftHelper() {}
    }
}
