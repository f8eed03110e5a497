/*
 * Bound service that links a game process to the app's IM and game-room layer. onBind stores the
 * GameInfo extra and returns the stub. The client then calls registerCallback, which saves its
 * callback in a static field, joins the game if info arrived, logs analytics, and subscribes
 * messageListener to IM messages. Other code reaches the client through Companion.getCallback,
 * which returns the sharedCallback wrapper only while a client is registered. That wrapper
 * swallows failures of the remote calls. onCreate and onDestroy both reset the static callback,
 * and onDestroy also unsubscribes the listener.
 */
package com.fensalin.singlite.function.game.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.GameJobCallback;
import com.fensalin.singlite.GameJobInterface;
import com.fensalin.singlite.function.game.model.GameInfo;

import app.diagnostics.AdjustReportUtil;
import app.diagnostics.FAUtil;
import app.ext.CommonExtensionsKt;
import app.game.GameRoomRepository;
import app.im3.BossIMManager;

import org.json.JSONObject;

import androidx.compose.ui.geometry.OffsetKt;

import evlavia.EvlaViaManager;

public final class GameJobService extends Service {
    /**
     * One instance for the service's life, because removeCallback in onDestroy must receive the
     * same object that registerCallback added.
     */
    private final GameMessageListener messageListener = new GameMessageListener();
    private final GameRoomRepository imManager = GameRoomRepository.getInstance();
    /**
     * Set in onBind from the "gameInfo" extra; null when the intent had no such extra.
     */
    private GameInfo gameInfo;
    /**
     * Static so the companion and GameMessageListener can reach it without a service reference. It
     * holds one client at a time.
     */
    private static GameJobCallback gameCallback;

    public static final Companion Companion = new Companion();

    private final GameJobInterface.Stub jsBridge = new GameJobInterface.Stub() {
        @Override
        public void registerCallback(GameJobCallback callback) {
            // A later registration replaces the earlier client.
            gameCallback = callback;

            // The game is joined only when onBind received a GameInfo; analytics and the IM
            // subscription happen either way.
            if (gameInfo != null) {
                imManager.joinGame(gameInfo);
            }
            showJoinCocosGame();
            BossIMManager.getInstance().addCallback(messageListener);
        }

        @Override
        public void startJob(String jobConfig) {
            // A null config is dropped; a non-null one is passed through unchanged.
            if (jobConfig != null) {
                imManager.onCocosCall(jobConfig);
            }
        }

        @Override
        public void setPosition(float x, float y) {
            // The two floats are packed into a Compose Offset before being stored as the cache
            // position.
            EvlaViaManager.Companion.getInstance().getCache().setPosition(v0.f_2.d(OffsetKt.Offset(x, y)));
        }

        @Override
        public String getStatus() {
            // Returns the current user as JSON text, e.g. {"uid":..., "token":...}. JSONObject.put
            // declares the checked JSONException, which is rethrown as is, without wrapping.
            try {
                JSONObject json = new JSONObject();
                json.put("uid", App.getInstance().getUserId());
                json.put("token", App.getInstance().getToken());
                String jsonStr = json.toString();
                return jsonStr;
            } catch (Throwable throwable) {
                // sneakyThrow itself throws; the throw keyword only satisfies the compiler's need
                // for the method to end here.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows any exception, checked ones included, without wrapping it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    // Forwards every call to the registered game callback and ignores its failures.
    private static final GameJobCallback.Stub sharedCallback = new GameJobCallback.Stub() {
        // Each method reads the static field once into a local, so a concurrent clear cannot null
        // it between the check and the call.
        @Override
        public void onJobResult(String result) {
            try {
                GameJobCallback callback = gameCallback;
                if (callback != null) {
                    callback.onJobResult(result);
                }
            } catch (Throwable th2) {
                // ignored
            }
        }

        @Override
        public void onJobStart(String jobConfig) {
            try {
                GameJobCallback callback = gameCallback;
                if (callback != null) {
                    callback.onJobStart(jobConfig);
                }
            } catch (Throwable th2) {
                // ignored
            }
        }

        @Override
        public void onJobError(String errorMessage) {
            try {
                GameJobCallback callback = gameCallback;
                if (callback != null) {
                    callback.onJobError(errorMessage);
                }
            } catch (Throwable th2) {
                // ignored
            }
        }

        @Override
        public int getJobState() {
            Integer state;
            try {
                GameJobCallback callback = gameCallback;
                state = callback != null ? Integer.valueOf(callback.getJobState()) : null;
            } catch (Throwable th2) {
                state = -1;
            }
            return state != null ? state.intValue() : -1;
        }

        @Override
        public void onJobProgress(String progress) {
            try {
                GameJobCallback callback = gameCallback;
                if (callback != null) {
                    callback.onJobProgress(progress);
                }
            } catch (Throwable th2) {
                // ignored
            }
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public final GameJobCallback getCallback() {
            // Returns the wrapper, not the client itself, so callers get its failure-swallowing
            // behaviour. Returns null when no client is registered.
            return GameJobService.gameCallback == null ? null : GameJobService.sharedCallback;
        }

        public final void clearCallback(GameJobCallback callback) {
            // Only a null argument clears the registration; passing any non-null callback leaves
            // it as it is.
            if (callback == null) {
                GameJobService.gameCallback = null;
            }
        }
    }

    // Kotlin callers reach the companion's members through these: in Kotlin, GameJobService.Companion names the class.
    public static GameJobCallback getCallback() {
        return Companion.getCallback();
    }

    public static void clearCallback(GameJobCallback callback) {
        Companion.clearCallback(callback);
    }

    /**
     * Records entering the game: a Firebase-style "enter_game" event, an Adjust event carrying the
     * user id, and a retention report keyed by two string resources.
     */
    private final void showJoinCocosGame() {
        FAUtil.logEvent("enter_game");
        // Kotlin default-argument calls: the masks mark the parameters left at their defaults.
        AdjustReportUtil.trackAdjustEvent("joinCocosGame", CommonExtensionsKt.getStringRes(R.string.join_cocos_game), null, null, App.getContext().getUserId());
        AdjustReportUtil.INSTANCE.reportRetentionDays(R.string.sev_join_cocos_game, 0, R.string.fir_join_cocos_game);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind overwrites gameInfo; a null intent leaves it null, so registerCallback then
        // skips joinGame.
        gameInfo = intent != null ? (GameInfo) intent.getParcelableExtra("gameInfo") : null;
        return this.jsBridge;
    }

    @Override
    public void onCreate() {
        // The static callback outlives any one service instance, so a new instance starts from no
        // client.
        Companion.clearCallback(null);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Unsubscribed first so IM messages stop arriving before the client reference is cleared.
        BossIMManager.getInstance().removeCallback(messageListener);
        Companion.clearCallback(null);
        super.onDestroy();
    }
}
