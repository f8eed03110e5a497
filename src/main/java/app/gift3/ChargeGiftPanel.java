/*
 * Gift panel controller for a game room that sends the selected gift to the game user set through
 * setGameUser. getSelectedPosition packs the gift details into a Bundle and passes it, with the
 * room id, scene id and target uid, to GiftManager.sendGameGift. onGiftResponse then hands a
 * non-null result to GameRoomRepository. The listener installed in setupPages tags balance-window
 * analytics with this panel's room id, and the store and recharge pages open the wallet for that
 * room.
 */
package app.gift3;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import app.bean.item.Gift;
import app.billing.RelationManager;
import app.diagnostics.ReportUtil;
import app.game.GameRoomRepository;
import app.gift4.GiftManager;

import com.fensalin.singlite.function.game.model.GameUser;

import gift.panel2.GiftPanelController;
import gift.panel2.GiftPanelListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import wallet.WalletLauncher;

public final class ChargeGiftPanel extends GiftPanelController {
    private final int roomId;
    private final int sceneId;
    /**
     * This is the target of a send. It stays null until setGameUser is called, and while it is
     * null getSelectedPosition sends nothing.
     */
    private GameUser gameUser;

    public ChargeGiftPanel(final AppCompatActivity activity, final int roomId, final int sceneId) {
        super(activity);
        this.roomId = roomId;
        this.sceneId = sceneId;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    protected void setupViews() {
        GiftPanelController.createGiftPageDefault(this, 1, 0, 2, null);
    }

    @Override
    protected void setupPages() {
        this.setListener(new GiftPanelListener() {
            @Override
            public void onSendClicked(final HashMap<String, Object> map) {
                // The send click stores the room id as a String, while the recharge click below
                // stores the int under the same key.
                map.put("BalanceWindowDisplay_form", String.valueOf(ChargeGiftPanel.this.getRoomId()));
                ReportUtil.track2("InsufficientBalanceWindow_GoCharge_click", map);
            }

            @Override
            public void onRechargeClicked(final HashMap<String, Object> map) {
                map.put("BalanceWindowDisplay_form", ChargeGiftPanel.this.getRoomId());
                ReportUtil.track2("InsufficientBalanceWindow_display", map);
            }
        });
    }

    @Override
    public void onPanelVisibilityChanged(final boolean visible) {
        GiftManager.getInstance().requestGameGiftList(this.roomId, visible);
    }

    @Override
    public int getSelectedPosition() {
        // With no target user, only reportEasyGiftShown runs and 0 is returned, so the bottom
        // sheet is never shown.
        if (this.gameUser == null) {
            this.reportEasyGiftShown();
            return 0;
        } else {
            // The sheet is shown before the gift is checked. With no selected gift the sheet still
            // opens and 0 is returned without a send.
            this.showBottomSheet();
            Bundle bundle = new Bundle();
            Gift giftItem = this.getGiftItem();
            if (giftItem != null) {
                bundle.putInt("gid", giftItem.id);
                bundle.putString("name", giftItem.name);
                bundle.putInt("price", giftItem.price);
                bundle.putInt("isVip", giftItem.vip);
            }
            // The selected gift is fetched again. The discount, easy-gift and count keys, and the
            // send itself, all depend on this second read.
            Gift giftItem2 = this.getGiftItem();
            if (giftItem2 != null) {
                bundle.putInt("discount", giftItem2.discountTag);
                bundle.putInt("discount_price", giftItem2.discountPrice);
                bundle.putAll(this.getEasyGiftGivingBundle());
                bundle.putInt("sendGiftCount", this.getGiftIndex());
                final GiftManager instance = GiftManager.getInstance();
                final int roomId = this.roomId;
                final int sceneId = this.sceneId;
                final GameUser gameUser = this.gameUser;
                // getGiftIndex supplies both the bundle's sendGiftCount and the count argument.
                // Because gameUser was checked above, the 0 fallback for the uid is not reached
                // from here.
                instance.sendGameGift(roomId, sceneId, (gameUser == null) ? 0 : gameUser.getUid(), this.getGiftIndex(), giftItem2.id, 0, bundle);
            }
            return 0;
        }
    }

    @Override
    public boolean onGiftResponse(final int resultCode, final JSONObject result, final int giftId, final int giftCount, final int giftPrice, final int eventValue) throws RemoteException, JSONException {
        // Every path returns true. The repository is updated only when a target user, a selected
        // gift and a non-null result all exist.
        final GameUser gameUser = this.gameUser;
        if (gameUser == null) {
            return true;
        }
        final Gift giftItem = this.getGiftItem();
        if (giftItem == null) {
            return true;
        }
        if (result != null) {
            GameRoomRepository.getInstance().sendGift(giftItem, giftCount, gameUser);
        }
        return true;
    }

    @Override
    public void openStorePage(final Activity activity, final int source) {
        // The store and recharge calls differ only in one argument, 3 here and 2 in
        // openRechargePage. Every other value is identical.
        WalletLauncher.openWallet$default(activity, 0, null, null, null, 0, 0, source, null, false, this.roomId, 3, 894, null);
    }

    @Override
    public void openRechargePage(final Activity activity, final int source) {
        WalletLauncher.openWallet$default(activity, 0, null, null, null, 0, 0, source, null, false, this.roomId, 2, 894, null);
    }

    public final int getRoomId() {
        return this.roomId;
    }

    public final void setGameUser(final GameUser gameUser) {
        this.gameUser = gameUser;
    }

    @Override
    public void onGiftTabChanged(final int tab) {
        // The tab is focused under a fixed id, the same one SongGiftPanel uses.
        RelationManager.getInstance().focus(tab, 10000001);
    }

    @Override
    public int getPanelScene() {
        return 3;
    }
}
