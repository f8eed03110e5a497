/*
 * Dialog holder that opens share and gift screens for the current game. setGameInfo must be called
 * first, and each action does nothing while the holder is not observing or no game info is set.
 */
package com.fensalin.singlite.function.game.room;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.fensalin.singlite.common.ui.DialogHolder;
import com.fensalin.singlite.function.game.model.CocosCallApp;
import com.fensalin.singlite.function.game.model.CocosTransDataKt;
import com.fensalin.singlite.function.game.model.GameInfo;
import com.fensalin.singlite.function.game.model.GameUser;

public final class GameIpcDialogHolder extends DialogHolder {
  private GameInfo gameInfo;

  public final void shareLink(AppCompatActivity activity, CocosCallApp.ShareLink shareLink) {
    // Not observing means the request is dropped, not queued.
    if (!isObserving()) {
      return;
    }
    GameInfo gameInfo = this.gameInfo;
    // Copied to a local first, so the null check and the launch use the same value.
    if (gameInfo != null) {
      GameIpcActivity.Companion.startShareLink(activity, CocosTransDataKt.toShareLinkIpc(shareLink), gameInfo);
    }
  }

  public final void setGameInfo(GameInfo gameInfo) {
    this.gameInfo = gameInfo;
  }

  public final void openGiftPanel(Activity activity, GameUser gameUser) {
    if (!isObserving()) {
      return;
    }
    GameInfo gameInfo = this.gameInfo;
    if (gameInfo != null) {
      // The gift screen gets the target user together with the stored game info.
      GameIpcActivity.Companion.startGiftPop(activity, gameUser, gameInfo);
    }
  }
}
