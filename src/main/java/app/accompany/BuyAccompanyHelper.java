/*
 * Shows the purchase dialog for an accompaniment song and routes its button taps. The coin and
 * ticket buttons open a confirm dialog when the current user's balance allows it, and a recharge
 * or not-enough-tickets dialog otherwise. The VIP button opens the VIP page in a web view. The
 * user's balance is read once when the dialog is built and reused for every tap, and each handled
 * tap dismisses the buy dialog. The two-argument showBuyDialog goes through showBuyDialogDefault,
 * which resets the flagged arguments before calling the three-argument form.
 */
package app.accompany;

import android.content.Context;
import android.content.Intent;

import app.billing.UserInfoManager;
import app.build.UrlConfig;
import app.music.Song;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity;
import com.fensalin.singlite.function.accompany.ui.AccompanyDialogs;
import com.fensalin.singlite.function.accompany.ui.OpenVipDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BuyAccompanyHelper {
    /**
     * Used to build every dialog and toast and to start the web page activity.
     */
    private final Context context;

    public BuyAccompanyHelper(Context context) {
        this.context = context;
    }

    private final void openVipWebPage() {
        Intent intent = new Intent(this.context, BaseWebViewActivity.class);
        intent.putExtra("base_webview_url", UrlConfig.joinVipPageUrl);
        this.context.startActivity(intent);
    }

    private static final void onBuyOptionClicked(BuyAccompanyHelper this$0, UserInfo2 selfUser, Song song, int position, OpenVipDialog dialog, int viewId) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A view id that matches none of the three cases does nothing and leaves the dialog open.
        switch(viewId) {
            case R.id.buy_accompany_tv:
                // This needs strictly more than 10 coins, so a balance of exactly 10 leads to the
                // recharge dialog. The confirm dialog gets 1 here and 2 on the ticket path, plus
                // the song id, or 0 when there is no song.
                if (selfUser.coin > 10) {
                    AccompanyDialogs.createBuyConfirmDialog(this$0.context, R.string.buy_accompany_coin_sure, 1, song != null ? song.getId() : 0, position).show();
                } else {
                    AccompanyDialogs.createRechargeDialog(this$0.context).show();
                }

                dialog.dismiss();
                break;
            case R.id.buy_with_ticket_tv:
                if (selfUser.musicTicketTotal >= 1) {
                    AccompanyDialogs.createBuyConfirmDialog(this$0.context, R.string.buy_ticket_sure, 2, song != null ? song.getId() : 0, position).show();
                } else {
                    AccompanyDialogs.createTicketNotEnoughDialog(this$0.context).show();
                }

                dialog.dismiss();
                break;
            case R.id.open_vip_tv:
                this$0.openVipWebPage();
                dialog.dismiss();
        }

    }

    public final void showBuyDialog(final Song song, final int position, final boolean noPermission) {
        if (noPermission) {
            TipToast.showMessage(this.context, App.getLocalizedString(R.string.no_permission));
        } else {
            final UserInfo2 selfUser = UserInfoManager.getInstance().getSelfUser();
            // With no song, both the VIP flag and the guide flag passed to the dialog default to
            // true.
            OpenVipDialog vipBuyDlg = new OpenVipDialog(this.context, song != null ? song.isVip() : true, song != null ? song.hasGuide() : true);
            vipBuyDlg.setOnActionListener((dialog, viewId) -> {
                onBuyOptionClicked(this, selfUser, song, position, dialog, viewId);
            });
            vipBuyDlg.showWindowStyled();
        }
    }

    public final void showBuyDialog(final Song song, final int position) {
        // Mask 4 forces noPermission to false and keeps position, so this equals calling the
        // three-argument form with false.
        showBuyDialogDefault(this, song, position, false, 4, null);
    }

    // mask 中置位的参数取默认值
    public static void showBuyDialogDefault(BuyAccompanyHelper helper, Song song, int position, boolean noPermission, int mask, Object obj) {

        // For example, mask 6 resets both, giving position 0 and noPermission false, so the buy
        // dialog opens.
        if ((mask & 2) != 0) {
            position = 0;
        }

        if ((mask & 4) != 0) {
            noPermission = false;
        }

        helper.showBuyDialog(song, position, noPermission);
    }
}
