/*
 * Builds three centered two-button TextTipDialog prompts for the accompaniment screens: a purchase
 * confirmation, a low-balance prompt and a not-enough-tickets prompt. In each, the cancel button
 * only cancels the dialog, and the OK button runs its action (purchase, wallet or VIP web page)
 * and then cancels. The methods return the dialog without showing it, so callers must call show
 * themselves. Texts are read from ResourceProvider when the dialog is built.
 */
package com.fensalin.singlite.function.accompany.ui;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import app.billing.MusicPurchaseManager;
import app.build.UrlConfig;
import app.util.ResourceProvider;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.web.activity.BaseWebViewActivity;

import dialog.LoadingDialogManager;
import dialog.RcDialog;
import dialog.TextTipDialog;

import ui.callback.ItemChangeListener;

import wallet.WalletLauncher;

public class AccompanyDialogs {
  /**
   * messageRes is a string resource id for the prompt text. The OK listener holds cost, songId and
   * socialType and passes them unchanged to buyMusic, but only when the user confirms.
   */
  public static TextTipDialog createBuyConfirmDialog(
      final Context context, int messageRes, int cost, int songId, int socialType) {
    final TextTipDialog textTipDialog = new TextTipDialog(context);
    textTipDialog.setGravity(Gravity.CENTER);
    textTipDialog.setMessage(ResourceProvider.getInstance().getString(messageRes));
    textTipDialog.setCancelButton(
        ResourceProvider.getInstance().getString(R.string.cancel),
        new ItemChangeListener() {
          @Override
          public void onItemChanged(RcDialog dialog, int index) {
            dialog.cancel();
          }
        });
    textTipDialog.setOkButton(
        ResourceProvider.getInstance().getString(R.string.confirm),
        new ItemChangeListener() {
          @Override
          public void onItemChanged(RcDialog dialog, int index) {
            // The loading indicator is shown before the purchase call and this method never hides
            // it, so dismissing it is left to other code.
            LoadingDialogManager.showLoadingWithRes(context, R.string.loading);
            MusicPurchaseManager.getInstance().buyMusic(songId, cost, socialType);
            dialog.cancel();
          }
        });
    return textTipDialog;
  }

  public static TextTipDialog createRechargeDialog(final Context context) {
    final TextTipDialog textTipDialog = new TextTipDialog(context);
    textTipDialog.setGravity(Gravity.CENTER);
    textTipDialog.setMessage(ResourceProvider.getInstance().getString(R.string.recharge));
    textTipDialog.setCancelButton(
        ResourceProvider.getInstance().getString(R.string.cancel),
        new ItemChangeListener() {
          @Override
          public void onItemChanged(RcDialog dialog, int index) {
            dialog.cancel();
          }
        });
    textTipDialog.setOkButton(
        ResourceProvider.getInstance().getString(R.string.go_to_pay),
        new ItemChangeListener() {
          @Override
          public void onItemChanged(RcDialog dialog, int index) {
            WalletLauncher.openWallet(context, 0, "余额不足弹窗");
            dialog.cancel();
          }
        });
    return textTipDialog;
  }

  public static TextTipDialog createTicketNotEnoughDialog(final Context context) {
    final TextTipDialog textTipDialog = new TextTipDialog(context);
    textTipDialog.setGravity(Gravity.CENTER);
    textTipDialog.setMessage(ResourceProvider.getInstance().getString(R.string.buy_ticket_not_enough));
    textTipDialog.setCancelButton(
        ResourceProvider.getInstance().getString(R.string.cancel),
        new ItemChangeListener() {
          @Override
          public void onItemChanged(RcDialog dialog, int index) {
            dialog.cancel();
          }
        });
    textTipDialog.setOkButton(
        ResourceProvider.getInstance().getString(R.string.join_vip),
        new ItemChangeListener() {
          @Override
          public void onItemChanged(RcDialog dialog, int index) {
            // Starts the VIP page in BaseWebViewActivity, passing UrlConfig.joinVipPageUrl under
            // the base_webview_url extra. No new-task flag is set, so context should be an
            // Activity.
            Intent intent =
                new Intent(context, BaseWebViewActivity.class);
            intent.putExtra(
                "base_webview_url", UrlConfig.joinVipPageUrl);
            context.startActivity(intent);
            dialog.cancel();
          }
        });
    return textTipDialog;
  }
}
