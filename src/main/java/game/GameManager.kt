/*
 * Coordinates launching and shutting down game rooms. startGame leaves any party room, stops
 * background music and tears down a running game, then opens GameRoomActivity for the ignition's
 * cocosGame or SudGameRoomActivity for its sudGame on the top FragmentActivity. Two jobs on one
 * main-thread scope hold the pending work: exitJob polls for the ":game" process to end and then
 * stops the game, while startJob waits for that process to end before relaunching. exitGame binds
 * both repositories' game services before anything else.
 */
package game

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import app.analytics.PartyRoomManager
import app.game.GameRoomRepository
import app.gameroom.GameRoomProvider
import app.language.LanguageManager
import app.util.ActivityStack
import app.util.LogUtil

import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.service.MediaService
import com.fensalin.singlite.function.game.model.GameInfo
import com.fensalin.singlite.function.game.room.GameRoomActivity
import com.fensalin.singlite.function.game.sud.SudGameInfo
import com.fensalin.singlite.function.game.sud.SudGameRoomActivity

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import evlavia.EvlaViaManager

object GameManager {
    /**
     * Coroutines here run on the main dispatcher, so the polling loops suspend with delay instead
     * of blocking the thread.
     */
    private val scope = MainScope()
    /**
     * Holds the pending relaunch; each startGame call cancels it first, so only the latest
     * ignition launches.
     */
    private var startJob: Job? = null
    /**
     * Holds the running exit poll and is reset to null when that poll ends normally.
     */
    private var exitJob: Job? = null
    private val engine: GameRoomRepository = GameRoomRepository.getInstance()
    private val otherEngine = GameRoomProvider.factory.getEngine()

    /**
     * Returns true only when a running process is named the app package plus ":game", for example
     * "pkg:game"; a null or empty process list gives false.
     */
    private fun hasGameProcess(activityManager: ActivityManager): Boolean {
        val infoList = activityManager.runningAppProcesses
        if (!infoList.isNullOrEmpty()) {
            for (processInfo in activityManager.runningAppProcesses) {
                if (processInfo.processName == App.getInstance().packageName + ":game") {
                    return true
                }
            }
        }
        return false
    }
    private fun startGameActivity(companion: GameRoomActivity.Companion, gameInfo: GameInfo, appUri: String, from: Int) {
        LogUtil.debug("GameManager", "startGame,gameInfo=$gameInfo")
        // With no top activity, or one that is not a FragmentActivity, nothing is launched and no
        // error is raised.
        val activity = ActivityStack.getTopActivity() as? FragmentActivity ?: return
        val intent = Intent(activity, GameRoomActivity::class.java).apply {
            putExtra("gameInfo", gameInfo)
            putExtra("appUri", appUri)
            putExtra("lang", LanguageManager.getCurrentLanguage())
            // Takes the current value of offsetFlow at launch time and passes its x and y to the
            // room as doubles.
            val bossXY = EvlaViaManager.getInstance()
                .cache
                .offsetFlow
                .value
            putExtra("bossX", bossXY.x.toDouble())
            putExtra("bossY", bossXY.y.toDouble())
            putExtra("from", from)
        }
        activity.startActivity(intent)
        // Passing 0 for both animations makes the room open without a transition.
        activity.overridePendingTransition(0,0)
    }

    /**
     * Puts the same extras as startGameActivity but targets SudGameRoomActivity and writes no
     * debug log.
     */
    private fun startSudGameActivity(companion: SudGameRoomActivity.Companion, gameInfo: SudGameInfo, appUri: String, from: Int) {
        val activity = ActivityStack.getTopActivity() as? FragmentActivity ?: return
        val intent = Intent(activity, SudGameRoomActivity::class.java).apply {
            putExtra("gameInfo", gameInfo)
            putExtra("appUri", appUri)
            putExtra("lang", LanguageManager.getCurrentLanguage())
            val bossXY = EvlaViaManager.getInstance()
                .cache
                .offsetFlow
                .value
            putExtra("bossX", bossXY.x.toDouble())
            putExtra("bossY", bossXY.y.toDouble())
            putExtra("from", from)
        }
        activity.startActivity(intent)
        activity.overridePendingTransition(0,0)
    }

    /**
     * With async true, stopGame runs once the game process is gone. With async false, this only
     * cancels a pending exit poll and does not stop the game.
     */
    fun exitGame(async: Boolean) {
        engine.bindGameService()
        otherEngine.bindGameService()
        if (async) {
            val activityManager = App.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            if (!hasGameProcess(activityManager)) {//无服务不用管
                stopGame()
                return
            }
            // A second async call while a poll is still active returns, so only one poll runs at a
            // time.
            exitJob?.let {
                if (it.isActive) return
            }
            exitJob = scope.launch {
                // 等待游戏进程退出
                while (true) {
                    if (!isActive) {
                        exitJob = null
                        break
                    }
                    delay(50)
                    // Checks every 50 ms and calls stopGame once, on the first check that finds no
                    // game process.
                    if (!hasGameProcess(activityManager)) {
                        stopGame()
                        exitJob = null
                        break
                    }
                }
            }
        } else {
            exitJob?.cancel()
        }
    }

    /**
     * True if either repository reports being in a room.
     */
    fun isGameRunning(): Boolean = engine.isInRoom() || otherEngine.isInRoom()

    /**
     * Only the first repository is told to stop.
     */
    fun stopGame() {
        engine.stopGame()
    }

    /**
     * 发送标准指令
     */
    fun sendCommand(cmd:String) = engine.sendStdCmd(cmd)

    /**
     * 启动游戏
     */
    fun startGame(
        ignition: GameIgnition,
        appUri:String = "",
        from:Int = 0
    ) {
        ignition.run {
            //关闭在派对房启动游戏
            if (cocosGame?.rid != null && cocosGame.rid > 0) {
                PartyRoomManager.leaveRoom()
            } else if (sudGame?.roomId != null && sudGame.roomId > 0) {
                PartyRoomManager.leaveRoom()
            }

            //停止背景音乐播放
            App.getInstance().sendBroadcast(Intent(MediaService.MusicReceiver.ACTION_STOP))
            // Cancelling a relaunch that is still waiting keeps an earlier ignition from opening a
            // room after this one.
            startJob?.cancel()

            val activityManager = App.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            //是否有游戏在运行
            if (isGameRunning()) {
                // 停止游戏
                exitGame(false)
            }

            // cocosGame takes precedence, and sudGame is launched only when cocosGame is null.
            cocosGame?.let { cocosGame ->
                if (!engine.isInRoom()) {
                    // 启动Activity
                    startGameActivity(GameRoomActivity.Companion, cocosGame, appUri, from)
                } else {
                    // If the first repository is still in a room, the launch is deferred into a
                    // coroutine that stops the game first.
                    startJob = scope.launch {
                        exitGame(false)
                        stopGame()
                        //等2s
                        val start = System.currentTimeMillis()
                        // Polls every 50 ms for at most 2000 ms, which is about 40 checks, and
                        // then launches the room even if the process is still alive.
                        while (isActive && hasGameProcess(activityManager) && System.currentTimeMillis() - start < 2000) {
                            delay(50)
                        }
                        startGameActivity(GameRoomActivity.Companion, cocosGame, appUri, from)
                    }
                }
            } ?: sudGame?.let { sudGame ->
                startSudGameActivity(SudGameRoomActivity.Companion, sudGame, appUri, from)
            }
        }
    }
}
