/*
 * Shows a full-screen loading screen for a game's resources and then hands the game's URI to
 * AppUriHelper. In onCreate it first checks whether the game's file already exists. If it does, it
 * dispatches the URI at once and closes without showing any UI. Otherwise it swallows back
 * presses, renders DownloadScreen, starts the download through the view model, and waits on
 * readyFlow to dispatch and finish. Analytics events record the popup opening, retries and closes,
 * and close events include the seconds elapsed since recordTimestamp.
 */
package com.fensalin.singlite.function.game.download

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.diagnostics.ReportUtil
import app.ext.formatFloat
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType
import com.fensalin.singlite.function.game.model.GameInfo
import com.fensalin.singlite.function.game.model.checkFileExist
import kotlinx.coroutines.launch
import evlavia.EvlaViaRules
import evlavia.EvlaViaTarget

class GameDownloadActivity : Hilt_GameDownloadActivity(), EvlaViaTarget {

    override fun isAlive(): Boolean = EvlaViaRules.isAttackAllowed(this)

    private val viewModel: GameDownloadViewModel by viewModels()

    override fun finish() {
        super.finish()
        //原地退场，禁止系统过渡动画
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //如果已存在
        if (viewModel.gameInfo.checkFileExist()) {
            // On this shortcut the URI comes from the view model, while the download path uses the
            // URI emitted by readyFlow; both attach gameInfo as an extra.
            MusicSourceType(uri = viewModel.uri).apply {
                putExtra("gameInfo", viewModel.gameInfo)
                AppUriHelper.handleUriWithDefaults(this)
            }

            // Returning right after finish skips the back-press callback, the content, the
            // download and the open event.
            finish()
            return
        }

        // The callback is tied to this activity's lifecycle and its handler is empty, so the
        // screen can only be left through the close button or readiness.
        onBackPressedDispatcher.addCallback(this, BackPressCallback())

        setContent {
            DownloadScreen(
                viewModel = viewModel,
                onCloseClick = {
                    if (viewModel.state.value.loadState == GameDownloadViewModel.DownloadStatus.Failed) {
                        // Duration is the milliseconds since recordTimestamp divided by 1000 and
                        // passed to formatFloat with one decimal; for example, 2345 ms becomes
                        // 2.345 before formatting.
                        ReportUtil.track2(
                            "homepage_gameload_failpopup_close",
                            mapOf(
                                "config_id" to viewModel.gameInfo.id,
                                "config_name" to viewModel.gameInfo.name,
                                "duration" to formatFloat((System.currentTimeMillis() - viewModel.timestamp) / 1000f, 1)
                            )
                        )
                    } else {
                        // Any close not in the Failed state, including one during an active
                        // download, is reported under this separate event name.
                        ReportUtil.track2(
                            "homepage_gameload_popup_close",
                            mapOf(
                                "config_id" to viewModel.gameInfo.id,
                                "config_name" to viewModel.gameInfo.name,
                                "duration" to formatFloat((System.currentTimeMillis() - viewModel.timestamp) / 1000f, 1)
                            )
                        )
                    }
                    finish()
                },
                onRetryClick = {
                    ReportUtil.track2(
                        "homepage_gameload_failpopup_again",
                        mapOf(
                            "config_id" to viewModel.gameInfo.id,
                            "config_name" to viewModel.gameInfo.name
                        )
                    )
                    viewModel.downloadGameRes()
                }
            )
        }

        // The collector is launched before the download so a readiness emission during the
        // download is observed; both children are cancelled with lifecycleScope when the activity
        // is destroyed.
        lifecycleScope.launch {

            launch {
                viewModel.readyFlow.collect { uri ->
                    MusicSourceType(uri).apply {
                        putExtra("gameInfo", viewModel.gameInfo)
                        AppUriHelper.handleUriWithDefaults(this)
                    }
                    finish()
                }
            }
            launch {
                viewModel.downloadGameRes()
            }
        }

        // 进入加载弹窗页
        ReportUtil.track2(
            "homepage_game_load_popup",
            mapOf(
                "config_id" to viewModel.gameInfo.id,
                "config_name" to viewModel.gameInfo.name
            )
        )

        // This is set during onCreate, before any close click can read it for the duration field.
        viewModel.recordTimestamp()
    }

    /**
     * 物理返回键拦截器
     * 强制拦截安卓物理返回键，不执行任何操作
     */
    private class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            //任何按键返回操作不执行任何操作
            return
        }
    }

    companion object {
        /**
         * Passes the target URI and game info as the extras "uri" and "gameInfo", and the caller
         * must be an Activity so its transition can be overridden.
         */
        fun start(context: Activity, gameInfo: GameInfo, uri: String) {
            context.startActivity(Intent(context, GameDownloadActivity::class.java).apply {
                putExtra("uri", uri)
                putExtra("gameInfo", gameInfo)
            })
            //原地进入，禁止系统过渡动画
            context.overridePendingTransition(0, 0)
        }
    }
}
