/*
 * Gift panel controller for a KTV party room that turns a gift selection into an ItemRecord
 * session and hands it to the room's PartyGiftRepo. Before a send, callers configure it through
 * setStatus, setSign, setTargetUser, setMultiplier, setCount and the Bundle from getReturnParams.
 * getSelectedPosition then calls sendRepeatGift, which builds the session with buildSession and
 * fills it according to status. Statuses 0 to 3 resolve a target user and keep a GiftSendRecord in
 * sessionMap. Statuses 4 and 5 tag the session with the sign string instead. clearBundle resets
 * the per-send session, sign and return parameters.
 */
package app.gift3;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.PartyRoomManager;
import app.bean.item.GiftSendRecord;
import app.bean.item.Gift;
import app.bean.item.ItemRecord;
import app.bean.item.TimedGift;
import app.billing.RelationManager;
import app.dordazo.RoomType;
import app.gift4.GiftManager;
import app.lucky.SharedIntHolder;
import app.navigation.NavUiHelper;
import app.party.state3.PartyRoomState;
import app.util.LogUtil;
import analytics.EventHub;
import gift.panel2.GiftPanelController;
import party.basics.BaseRoomRepo;
import party.basics.PartyGiftRepo;

import com.fensalin.singlite.deprecate.bean.party.RoomNoticeConfig;
import com.fensalin.singlite.deprecate.bean.party.SendGift;
import com.fensalin.singlite.deprecate.bean.user.UserModel;

import java.util.HashMap;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.StateFlow;

public final class KtvGiftPanel extends GiftPanelController {
    private final AppCompatActivity activity2;
    private final int roomType;
    private final boolean isPrivate;
    private final PartyRoomManager ktvContext;
    /**
     * This is the last session built by buildSession. clearBundle sets it back to null.
     */
    private ItemRecord session;
    /**
     * Set by setSign and written as the session tag for status 4 and 5. clearBundle resets it to
     * an empty string.
     */
    private String sequence;
    /**
     * This is copied into the session version. buildSession overwrites it with "1" except when it
     * reuses it for an unlocked session.
     */
    private String repeatSession;
    /**
     * Chooses the branch in sendRepeatGift. Values 0 to 3 fill the target, 4 and 5 fill the tag,
     * and any other value fills neither.
     */
    private int status;
    private int multiplier;
    private UserModel targetUser;
    /**
     * Send records are keyed by session creation time in milliseconds. Two sessions created in the
     * same millisecond replace one another.
     */
    private final HashMap<Long, GiftSendRecord> sessionMap;
    /**
     * Callers fill this through getReturnParams. buildSession reads "env", "sign" and "salt" from
     * it, with defaults of empty strings and 0.
     */
    private Bundle returnParams;
    /**
     * Copied into the session stock. A stock of 0, which includes the unset default, makes
     * sendRepeatGift send at once.
     */
    private int count;

    public KtvGiftPanel(final AppCompatActivity activity2, final int roomType, final boolean isPrivate) {
        super(activity2);
        this.activity2 = activity2;
        this.roomType = roomType;
        this.isPrivate = isPrivate;
        this.ktvContext = PartyRoomManager.INSTANCE;
        this.repeatSession = "";
        this.returnParams = new Bundle();
        this.sessionMap = new HashMap<Long, GiftSendRecord>();
    }

    private final ItemRecord buildSession(final Gift gift, final int minCount) {
        final ItemRecord session = new ItemRecord();
        session.setCreatedTime(System.currentTimeMillis());
        // The tab index is stored as the score here. sendRepeatGift also compares it against user
        // uids and passes it as the send target.
        session.setScore(this.getTabIndex());
        session.setGift(gift);
        session.setMultiplier(this.multiplier);
        session.setMinCount(minCount);
        session.setStock(this.count);
        final PartyRoomState roomState = PartyRoomManager.INSTANCE.getRoomViewModel();
        final StateFlow<RoomNoticeConfig> noticeConfig;
        boolean burstEnable = false;
        // burstEnable stays false if any link is null: the room view model, its notice config
        // flow, the current config or its send-gift section.
        if (roomState != null && (noticeConfig = roomState.getNoticeConfig()) != null) {
            final RoomNoticeConfig value = noticeConfig.getValue();
            if (value != null) {
                final SendGift sendGift = value.getSendGift();
                if (sendGift != null) {
                    burstEnable = sendGift.getBurstEnable();
                }
            }
        }
        session.setAvailable(burstEnable);
        // The key "env" goes into the session's sign and the key "sign" into its remark. "salt"
        // becomes the priority.
        final String string = this.returnParams.getString("env", "");
        session.setSign(string);
        final String string2 = this.returnParams.getString("sign", "");
        session.setRemark(string2);
        session.setPriority(this.returnParams.getInt("salt", 0));
        session.setLimit(gift.type);
        // Only a TimedGift sets the rank from its bid value. Other gifts leave the rank at the
        // ItemRecord default.
        if (gift instanceof TimedGift) {
            session.setRank(((TimedGift)gift).bidValue);
        }
        if (this.isEasyGiftGiving()) {
            session.setLocked(true);
            session.setStatus("1");
        }
        else {
            session.setLocked(false);
            session.setStatus("0");
        }
        session.setExtra(this.getEasyGiftFrom());
        // A locked session forces version "1". An unlocked one reuses repeatSession, because
        // shouldShowHeader returns true in this class.
        if (session.getLocked()) {
            this.repeatSession = "1";
            session.setVersion("1");
        }
        else if (this.shouldShowHeader()) {
            session.setVersion(this.repeatSession);
        }
        else {
            this.repeatSession = "1";
            session.setVersion("1");
        }
        // The session is cached in the field and also returned to sendRepeatGift.
        return this.session = session;
    }

    private final int sendRepeatGift(final Gift gift, final int giftCount) {
        final ItemRecord session = this.buildSession(gift, giftCount);
        final int status = this.status;
        fillTarget: {
            if (status == 0 || status == 1 || status == 2 || status == 3) {
                UserModel targetUser;
                // The preset target is reused only when its uid equals getTabIndex. Otherwise the
                // user is looked up in the room by that index, and with no room call the target
                // stays null.
                if ((targetUser = this.targetUser) == null || targetUser.getUid() != this.getTabIndex()) {
                    final BaseRoomRepo roomCall = this.ktvContext.getRoomCall();
                    if (roomCall != null) {
                        targetUser = roomCall.getUserByUid(this.getTabIndex());
                    }
                    else {
                        targetUser = null;
                    }
                }
                // With no target, the sheet is dismissed and clearBundle nulls the session and
                // sign. Then 0 is returned before any record, log or send.
                if (targetUser == null) {
                    this.dismissBottomSheet();
                    this.clearBundle();
                    this.reportEasyGiftShown();
                    return 0;
                }
                final GiftSendRecord record = new GiftSendRecord();
                record.user = targetUser;
                record.giftId = gift.id;
                record.price = gift.price;
                record.name = gift.name;
                record.image = gift.image;
                record.count = giftCount;
                record.resourceIdx = gift.resourceIdx;
                record.resourceUrl = gift.resourceUrl;
                record.pkFree = gift.isPkFree();
                record.ticket = gift.ticket;
                // The record is stored before the send, so getSessionMap can match a later result
                // by the session's creation time.
                this.sessionMap.put(session.getCreatedTime(), record);
                session.setQuantity(targetUser.getRole());
                final String displayName = targetUser.getDisplayName();
                session.setDescription(displayName);
                final String displayNameLegacy = targetUser.getDisplayNameLegacy();
                session.setLabel(displayNameLegacy);
                session.setOwner(targetUser);
            }
            else {
                // Status 5 sets gift name "0" and the tag. Status 4 sets gift name "1" only when
                // the sign contains '|', and still sets the tag. Other statuses fall through with
                // neither.
                if (status != 4) {
                    if (status == 5) {
                        session.setGiftName("0");
                        session.setTag(this.sequence);
                        break fillTarget;
                    }
                    break fillTarget;
                }
                final String sequence = this.sequence;
                if (sequence != null && StringsKt.contains(sequence, "|", false)) {
                    session.setGiftName("1");
                }
                session.setTag(this.sequence);
            }
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("repeatGiftSession=");
        sb.append(this.repeatSession);
        sb.append("\ncount=");
        sb.append(giftCount);
        sb.append("\nid=");
        sb.append(gift.id);
        LogUtil.log("KtvGiftPanelImpl", sb.toString());
        // Only locked sessions, which are those built during easy gift giving, post the room
        // event.
        if (session.getLocked()) {
            EventHub.events.sendEvent(RoomType.OBLEREX, false, true);
        }
        // The session becomes the player's current record whenever this point is reached, even
        // when no send follows below.
        final PartyGiftRepo roomPlayer = this.ktvContext.getRoomPlayer();
        if (roomPlayer != null) {
            roomPlayer.setCurrentRecord(session);
        }
        // Only a stock of 0 sends right away, with the tab index as target. Either way 3 is
        // returned. The RepeatGiftListener installed by setupPages does nothing in
        // onGiftItemSelected.
        if (session.getStock() == 0) {
            final PartyGiftRepo roomPlayer2 = PartyRoomManager.INSTANCE.getRoomPlayer();
            if (roomPlayer2 != null) {
                roomPlayer2.sendGiftWithDefaults(gift, giftCount, session, this.getTabIndex(), 0, false);
            }
            this.getListener().onGiftItemSelected(gift, giftCount);
        }
        return 3;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    protected void setupViews() {
        // Two gift pages are created, of types 1 and 3.
        GiftPanelController.createGiftPageDefault(this, 1, 0, 2, null);
        GiftPanelController.createGiftPageDefault(this, 3, 0, 2, null);
    }

    @Override
    public boolean shouldShowHeader() {
        return true;
    }

    @Override
    protected void setupPages() {
        this.setListener(new RepeatGiftListener());
    }

    @Override
    public void onPanelVisibilityChanged(final boolean visible) {
        // Each visibility change requests the KTV list and also the type-1 gift list.
        GiftManager.getInstance().requestKtvGiftList(visible);
        GiftManager.getInstance().requestGiftListByType(1);
    }

    @Override
    public int getSelectedPosition() {
        // Returns 0 with no side effects when no gift is selected. Otherwise the result comes from
        // sendRepeatGift, which is 0 or 3.
        if (this.getGiftItem() == null) {
            return 0;
        }
        return this.sendRepeatGift(this.getGiftItem(), this.getGiftIndex());
    }

    @Override
    public void openStorePage(final Activity activity, final int source) {
        NavUiHelper.navigator.openEntrancePage(activity, "k房送禮", "ktv_panel", 20002, 0, source);
    }

    @Override
    public void openRechargePage(final Activity activity, final int source) {
        NavUiHelper.navigator.openEntrancePage(activity, "k房送禮", "ktv_hook", 20001, 0, source);
    }

    public final Bundle getReturnParams() {
        return this.returnParams;
    }

    public final HashMap<Long, GiftSendRecord> getSessionMap() {
        return this.sessionMap;
    }

    public final void setCount(final int count) {
        this.count = count;
    }

    @Override
    public void onGiftTabChanged(final int tab) {
        // The shared value is set to 1 before the tab is focused under this panel's fixed id.
        SharedIntHolder.setValue(1);
        RelationManager.getInstance().focus(tab, 6103);
    }

    public final void setStatus(final int status) {
        this.status = status;
    }

    public final void setSign(final String sequence) {
        this.sequence = sequence;
    }

    public final void setTargetUser(final UserModel targetUser) {
        this.targetUser = targetUser;
    }

    public final void setRepeatSession(final String repeatSession) {
        this.repeatSession = repeatSession;
    }

    public final void setMultiplier(final int multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public void clearBundle() {
        super.clearBundle();
        this.session = null;
        this.sequence = "";
        this.returnParams.clear();
    }

    @Override
    public int getPanelScene() {
        return 1;
    }
}
