/*
 * Plays a queue of works through an IjkMediaPlayer from a bound and started Android service. A
 * queued id is resolved by loadSong through SongInfoCache; onSongInfo routes the result by mode,
 * setCurrentItem starts the lyric download in playSong, and refreshPlayerState hands the item to
 * playCurrent and startPlayback. startPlayback feeds the player either an existing file or an
 * HttpProxyServer URL whose caching is reported to onCacheAvailable. onPrepared and its
 * seek-complete listener start audio, and two polling threads post to handler, so onStartCommand
 * must run before playback to create the queue and the handler. Listener loops honour
 * singleListener.
 */
package com.fensalin.singlite.deprecate.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.Surface;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.SongInfoCache;

import app.media.PlayerProvider;

import app.build.BuildFlavor;
import app.build.UrlConfig;

import app.music.Song;
import app.music.Work;

import app.eventbus.ResultCallback;

import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.image2.ImageLoaderStrategy;

import app.gift4.GiftManager;
import app.gift4.GiftReport;

import listen.AudioInfo;
import app.music3.LikeManager;

import app.diagnostics.ReportUtil;

import app.util.LogUtil;
import app.util.ScreenUtil;

import analytics.CacheClearer;
import analytics.GridCell;
import analytics.StatsReporter;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.discover.recommend.repo.WorkRepository;

import download2.DownloadManager;
import download2.NetworkUtils;
import download2.SingletonDownloadManager;
import download2.SpeedReporter;

import proxycache.CacheListener;
import proxycache.HttpProxyServer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Acts as the listener for the image loader, the download manager, its own handler, the song info
 * cache, the proxy cache and the player events, so all of those sources call back into the same
 * shared fields such as currentItem, cacheTask and the listener lists.
 */
public class MediaService extends Service implements ImageLoaderStrategy.LoadCallback, DownloadManager.DownloadListener, Handler.Callback,
        SongInfoCache.SongInfoCallback, CacheListener, ResultCallback,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnVideoSizeChangedListener {
    /**
     * Once a second compares the player position with the previous reading and posts
     * MSG_PROGRESS_UPDATED with true when it has not moved, which handleMessage forwards to
     * onSyncChanged; readings 5000 then 5000 give true, 5000 then 6000 give false. Swallowing the
     * InterruptedException clears the interrupt flag, so the loop ends through progressRunning
     * being false, which onDestroy sets before interrupting.
     */
    private class ProgressThread extends Thread {
        public void run() {
            progressRunning = true;
            while (progressRunning && !Thread.currentThread().isInterrupted()) {
                try {
                    long position = getPosition();
                    // The first pass compares against the initial lastPosition of 0, so a player
                    // still at 0 reports stuck.
                    boolean isStuck = lastPosition == position;
                    lastPosition = position;
                    if (handler != null) {
                        // Posting hands the value to the handler's looper, so listeners are not
                        // called on this worker thread.
                        Message.obtain(handler, MSG_PROGRESS_UPDATED, Boolean.valueOf(isStuck)).sendToTarget();
                    }
                } catch (Exception e) {
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * Every 50 ms while the player is playing, posts MSG_POSITION carrying the id of the item that
     * was current when the thread started. Any exception, including an interrupt from
     * stopPositionThread or an IllegalStateException from the player, ends the loop by clearing
     * positionRunning.
     */
    private class PositionThread extends Thread {
        @Override
        public void run() {
            positionRunning = true;
            // Captured once so handleMessage can drop ticks meant for an earlier song; 0 when no
            // item is current.
            int currentItemId = currentItem == null ? 0 : currentItem.workKey.getId();
            while (positionRunning && !Thread.currentThread().isInterrupted()) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        if (handler != null)
                            Message.obtain(handler, MSG_POSITION, currentItemId, 0).sendToTarget();
                    }
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    positionRunning = false;
                } catch (IllegalStateException e) {
                    positionRunning = false;
                } catch (Exception e) {
                    positionRunning = false;
                }
            }
        }
    }

    /**
     * Receives cache progress of the current work: onProgress through this class's onProgress,
     * onCacheDone when the proxy reaches 100 percent, and onCacheStarted when a lyric download
     * session completes, with the session key passed as the first argument.
     */
    public interface DownloadListener {
        void onCacheDone(long songId, boolean successful, long size);

        void onCacheStarted(long songId, boolean alreadyCached);

        void onProgress(long songId, long downloadedSize, long totalSize, String errorMessage);
    }

    /**
     * Returned by onBind so clients in the same process can call the service object directly.
     */
    public class LocalBinder extends Binder {
        public MediaService getService() {
            return MediaService.this;
        }
    }

    /**
     * Maps the app-prefixed broadcast actions to playback calls. It holds the service weakly so
     * the registered receiver does not keep it alive, and ignores broadcasts once the service has
     * been collected.
     */
    public static class MusicReceiver extends BroadcastReceiver {

        public static final String ACTION_NEXT = UrlConfig.appName + "_action_next";
        public static final String ACTION_PAUSE = UrlConfig.appName + "_action_pause";
        public static final String ACTION_PAUSE_OR_RESUME = UrlConfig.appName + "_action_pause_or_resume";
        public static final String ACTION_START_ACTIVITY = UrlConfig.appName + "_action_start_activity";
        public static final String ACTION_STOP = UrlConfig.appName + "_action_stop";
        private WeakReference<MediaService> serviceWeakReference;

        public MusicReceiver(MediaService musicService) {
            serviceWeakReference = new WeakReference<>(musicService);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            MediaService service;
            if (serviceWeakReference == null)
                return;
            service = serviceWeakReference.get();
            if (service == null)
                return;
            String action = intent.getAction();
            // Expects a non-null action; an action not compared here, such as
            // ACTION_START_ACTIVITY, has no effect.
            if (action.equals(ACTION_PAUSE_OR_RESUME)) {
                service.togglePause();
            } else if (action.equals(ACTION_PAUSE)) {
                service.setPaused(true);
                service.setPausedByUser(true);
            } else if (action.equals(ACTION_NEXT)) {
                // force true skips the autoReplay branch of playNext, so the queue advances.
                service.playNext(true);
            } else if (action.equals(ACTION_STOP)) {
                service.stopPlayback();
            }
        }
    }

    /**
     * Every method has an empty default so a listener overrides only the events it needs; each
     * dispatch loop in the service calls a listener only when singleListener is null or is that
     * listener.
     */
    public interface PlayerCallback {
        default void onCompleted() {}

        default void onError2() {}

        default void onPlayStateChanged(boolean isPaused) {}

        default void onPositionChanged(int position) {}

        default void onPrepared2() {}

        default void onSongChanged(Work item) {}

        default void onSongPrepared(Work item) {}

        default void onSongReady(Work item) {}

        default void onStopped() {}

        default void onSyncChanged(boolean synced) {}

        default void onVideoSizeChanged2(int width, int height, int videoSarNum, int videoSarDen) {}
    }

    /**
     * what codes handled in handleMessage; MSG_LISTEN_REPORT and MSG_POSITION carry a work id in
     * arg1.
     */
    private static final int MSG_LISTEN_REPORT = 1;
    private static final int MSG_POSITION = 3;
    private static final int MSG_PAUSE = 4;
    private static final int MSG_PLAY_NEXT = 7;
    private static final int MSG_PLAY_PREVIOUS = 8;
    private static final int MSG_PROGRESS_UPDATED = 9;
    private static final int MSG_PLAY_ERROR = 10;
    /**
     * Set in startPlayback to the existing local path or to the remote URL with sid and suffix
     * parameters; applyPause and onCompletion test it against suffix.
     */
    private String sourceUrl = "";
    /**
     * Id of the item the player last prepared, 0 after completion or stop; refreshPlayerState
     * compares it with the current id to choose whether playCurrent auto plays.
     */
    private int currentSongId = 0;
    /**
     * Item captured in onPrepared; the play report in accumulatePlayTime is sent for it, not for
     * currentItem.
     */
    private Work playingItem;
    /**
     * Received bytes of the current work's cache, set from onProgress and onCacheAvailable and
     * reset in playSong and stopPlayback.
     */
    private long cachePos;
    private long cacheEnd;
    /**
     * Non-zero once onStartCommand has done its one-time setup.
     */
    private int startId = 0;
    private LocalBinder binder;
    /**
     * Keeps a player failure from being reported twice in a row for the same work id.
     */
    private int lastErrorId = 0;
    /**
     * The path last passed to startPlayback; seekTo restarts from it when the player is not
     * playing.
     */
    private String sourcePath = "";
    private IMediaPlayer mediaPlayer;
    private boolean localFile = false;
    private boolean positionRunning = false;
    private boolean progressRunning = false;
    private ProgressThread progressThread;
    private PositionThread positionThread;
    private ArrayList<DownloadListener> downloadListeners;
    private ArrayList<PlayerCallback> playerListeners;
    private SongInfoCache.SongInfoCallback playlistListener;
    private Work currentItem;
    private Handler handler;
    /**
     * Work ids in play order, created in onStartCommand; queueIndex points into it.
     */
    private ArrayList<Integer> playQueue;
    private int queueIndex = 0;
    /**
     * 0 on a fresh start; onPrepared schedules the listen report only when it is 0.
     */
    private long resumePosition = 0;
    private int seekDirection = 0;
    private Surface surface = null;
    private SurfaceTexture surfaceTexture = null;
    /**
     * When true, detachSurface leaves the surface attached to the player.
     */
    private boolean keepSurface = false;
    /**
     * Set when the legacy flavor starts playback without network info, so onResult can replay once
     * info arrives.
     */
    private boolean pendingResume;
    /**
     * Proxy cache percent from 0 to 100, reset in startPlayback; timeoutChecker reads it.
     */
    private int cachePercent;
    /**
     * When set, a non-forced playNext reloads the current item instead of advancing; onError
     * clears it.
     */
    private boolean autoReplay;
    /**
     * Speed reporter for the current work's download; it is closed by calling run with
     * stopRequested set and then dropped.
     */
    private SpeedReporter cacheTask;
    private boolean paused = false;
    /**
     * When non-null, only this listener among playerListeners receives events, and onPrepared
     * skips the listen report.
     */
    private PlayerCallback singleListener;
    /**
     * Marks the seek to 0 issued 300 ms after preparation so the seek-complete listener only
     * reacts to that seek.
     */
    private boolean seekPending;
    private boolean ready = false;
    private boolean prepared = false;
    private long lastPosition;
    /**
     * Millisecond timestamp keying the current lyric download; onComplete ignores any other key.
     */
    private long sessionId;
    /**
     * Lets playNext wrap to index 0 at the end of the queue.
     */
    private boolean repeatAll = false;
    /**
     * -1 means no seek is waiting; any other value is applied once audio starts after preparation.
     */
    private long pendingSeek = -1;
    /**
     * Time the start seek completed for a remote source; onCacheAvailable reports the time to a
     * full cache and resets it to 0.
     */
    private long bufferStartTime = 0;
    /**
     * curMode takes pendingMode each time audio starts and is sent with the play report; mode 1
     * also looks up the item's recFlag.
     */
    private int pendingMode;
    private int curMode;
    /**
     * Play statistics for playingItem: duration, milliseconds played accumulated across seeks from
     * seekBase, and seek and pause counts, reset when audio starts and sent by accumulatePlayTime.
     */
    private int durationMs;
    private long playedMs;
    private long seekBase;
    private int seekCount;
    private int pauseCount;
    private final long timeoutMs = 180000;
    /**
     * Runs timeoutChecker on the main looper, apart from handler, which onDestroy clears.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long playStartTime = 0;
    private Bitmap coverBitmap;
    private boolean coverEnabled = false;
    private boolean showNoNextToast = true;
    /**
     * ".mv" for items with a non-zero typeFlag, ".hsing" otherwise; appended to the local score
     * path and to the remote URL.
     */
    private String suffix;
    /**
     * Exposes the latest video width and height; postValue lets onVideoSizeChanged publish from
     * any thread.
     */
    private LiveData<Pair> sizeLiveData = new MutableLiveData<>();

    /**
     * setCurrentItem starts playSong only when this holds, so a work without a path becomes
     * current but does not load.
     */
    private boolean hasPlayableUrl(Work item) {
        return item != null && item.workKey != null && !TextUtils.isEmpty(item.workKey.getPath());
    }

    /**
     * Points the work's scoreUrl at the local file name the player checks, closes the previous
     * speed report, cancels the previous download session and proxy requests, starts a new session
     * for the lyric, then lets refreshPlayerState start or re-announce playback.
     */
    private void playSong(Song song) {
        int id = song.getId();
        if (!ReportUtil.isBackup() || song.backupPath == null) {
            song.getPath();
        }
        String lyricUrl = song.getLyric();
        String name = String.valueOf(id);
        boolean isLocalContent = UrlConfig.isTestServer;
        String baseUrl = UrlConfig.songFriendsDirPath;
        // For id 42 and suffix .hsing this gives songFriendsDirPath followed by 42.hsing;
        // startPlayback plays it directly when that file exists.
        song.scoreUrl = baseUrl + id + suffix;
        if (cacheTask != null) {
            // A second request for the work whose report is already running leaves the session
            // untouched.
            if (cacheTask.songId == id) {
                return;
            }
            // finished is true only when downloadedSize equals totalSize, for example 500 of 500
            // bytes; run is then called once with stopRequested set.
            cacheTask.stopRequested = true;
            cacheTask.finished = cacheTask.downloadedSize == cacheTask.totalSize;
            cacheTask.run();
            cacheTask = null;
        }
        cacheEnd = 0;
        cachePos = 0;
        ready = false;
        prepared = false;
        SingletonDownloadManager.getInstance().cancelDownload(sessionId);
        PlayerProvider.getPlayer().cancelAll();
        // A fresh key makes completion callbacks of the cancelled session fail the key check in
        // onComplete.
        sessionId = System.currentTimeMillis();
        if (!TextUtils.isEmpty(lyricUrl)) {
            SingletonDownloadManager.getInstance().startDownload(lyricUrl, sessionId, name, baseUrl, this, false, true, null, false);
        } else {
            onComplete(sessionId, 1, 0, null);
            prepared = true;
        }
        refreshPlayerState();
    }

    /**
     * Creates the IjkMediaPlayer when absent, or releases and recreates it when recreate is true,
     * and rebinds this service as its listener each time; startPlayback and onError call it with
     * true after the player fails.
     */
    private void setupPlayer(boolean recreate) {
        if (recreate && mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new IjkMediaPlayer();
        }
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    /**
     * While paused, only re-announces the paused state and position; otherwise plays the current
     * item, with autoPlay false when the player already prepared this id and true for a new id.
     */
    private void refreshPlayerState() {
        if (currentItem == null)
            return;
        if (paused) {
            if (playerListeners == null)
                return;
            for (PlayerCallback callback : playerListeners) {
                if (singleListener == null || callback == singleListener) {
                    callback.onPlayStateChanged(true);
                    callback.onPositionChanged((int) mediaPlayer.getCurrentPosition());
                }
            }
        } else if (currentSongId == currentItem.workKey.getId()) {
            // Same id as the one last prepared: autoPlay false makes startPlayback keep the
            // current position as resumePosition and skips the timeout check.
            playCurrent(false);
        } else {
            playCurrent(true);
        }
    }

    private void onBufferTick(long downloadId) {
    }

    /**
     * Unlike the other dispatchers this does not call setCurrentItem, so a work answered with mode
     * 0 or an unknown mode is only announced, not loaded.
     */
    private void dispatchSongStart(Work item) {
        if (playerListeners == null)
            return;
        for (PlayerCallback callback : playerListeners) {
            if (singleListener == null || callback == singleListener) {
                callback.onSongChanged(item);
            }
        }
    }

    /**
     * Mode 2, used by playNext: setCurrentItem starts loading before listeners hear
     * onSongPrepared.
     */
    private void dispatchSongPrepared(Work item) {
        setCurrentItem(item);
        if (playerListeners == null)
            return;
        for (PlayerCallback callback : playerListeners) {
            if (singleListener == null || callback == singleListener) {
                callback.onSongPrepared(item);
            }
        }
    }

    /**
     * Mode 1, used by loadCurrentSong.
     */
    private void dispatchSongChange(Work item) {
        setCurrentItem(item);
        if (playerListeners == null)
            return;
        for (PlayerCallback callback : playerListeners) {
            if (singleListener == null || callback == singleListener) {
                callback.onSongChanged(item);
            }
        }
    }

    /**
     * Mode 3, used by playPrevious.
     */
    private void dispatchSongReady(Work item) {
        setCurrentItem(item);
        if (playerListeners == null)
            return;
        for (PlayerCallback callback : playerListeners) {
            if (singleListener == null || callback == singleListener) {
                callback.onSongReady(item);
            }
        }
    }

    /**
     * Adds the span since the last seek to playedMs and sends one play report with the seek and
     * pause counts, then resets the counters. Position is clamped to duration first; seekBase
     * 30000 and position 45000 add 15000 ms. When playedMs, durationMs or playingItem is empty
     * nothing is sent and playedMs keeps its sum.
     */
    private synchronized void accumulatePlayTime() {
        if (mediaPlayer == null) {
            return;
        }
        if (currentItem == null)
            return;
        long cur = mediaPlayer.getCurrentPosition();
        long dur = mediaPlayer.getDuration();
        if (cur > dur) {
            cur = dur;
        }
        playedMs += cur - seekBase;
        if (playedMs == 0 || durationMs == 0 || playingItem == null)
            return;
        ReportUtil.reportSongPlay(playingItem.workKey.id, playingItem.musicId, seekCount,
                pauseCount, playingItem.recFlag, playedMs, durationMs, curMode);
        seekBase = 0;
        playedMs = 0;
    }

    /**
     * Shows the mobile data tip for 3000 ms, centred and raised 100 dip.
     */
    private void showTrafficToast() {
        Toast toast = TipToast.makeCustomToast(getApplicationContext(), R.string.net_traffic_play_tips, 3000);
        toast.setGravity(Gravity.CENTER, 0, ScreenUtil.dipToPx(-100));
        toast.show();
    }

    /**
     * stopPlayback still reads the player for its play report, so it runs before release.
     */
    private void releasePlayer() {
        stopPlayback();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Clearing the flag ends the loop at its next check; the interrupt cuts the 50 ms sleep short.
     */
    public void stopPositionThread() {
        positionRunning = false;
        if (positionThread == null)
            return;
        if (positionThread.isAlive()) {
            positionThread.interrupt();
        }
    }

    /**
     * The answer arrives in onSongInfo together with mode, which picks the dispatch; it is ignored
     * there unless id is still at queueIndex.
     */
    public Work loadSong(int id, Object mode) {
        return SongInfoCache.getInstance().getSong(id, this, mode);
    }

    /**
     * Requires onStartCommand to have created playQueue; ids are appended as given, duplicates
     * included.
     */
    public void addToQueue(List<Integer> ids) {
        playQueue.addAll(ids);
    }

    public void clearListeners() {
        if (playerListeners != null) {
            playerListeners.clear();
        }
        if (downloadListeners != null) {
            downloadListeners.clear();
        }
        playlistListener = null;
    }

    /**
     * Resets the index too so later reads do not point past the emptied queue.
     */
    public void clearQueue() {
        playQueue.clear();
        setQueueIndex(0);
    }

    public AudioInfo getAudioInfo() {
        return null;
    }

    public Work getCurrentItem() {
        return currentItem;
    }

    public boolean hasCurrentItem() {
        return currentItem != null;
    }

    public int getDuration() {
        return mediaPlayer == null ? 0 : (int) mediaPlayer.getDuration();
    }

    public int getPosition() {
        return mediaPlayer == null ? 0 : (int) mediaPlayer.getCurrentPosition();
    }

    /**
     * With an empty queue size minus one is -1, so index 0 gives false.
     */
    public boolean isLastInQueue() {
        return queueIndex == playQueue.size() - 1;
    }

    /**
     * An IllegalStateException from a player in the wrong state counts as not playing.
     */
    public boolean isPlaying() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying())
                return true;
        } catch (IllegalStateException e) {
        }
        return false;
    }

    @Override
    public void onProgress(final long key, final long downloaded, final long cached, final String path) {
        if (currentItem == null || key != currentItem.workKey.getId())
            return;
        onBufferTick(downloaded);
        if (downloadListeners != null) {
            for (DownloadListener listener : downloadListeners) {
                listener.onProgress(key, downloaded, cached, path);
            }
        }
        cacheEnd = cached;
        cachePos = downloaded;
    }

    @Override
    public void onSongInfo(boolean success, int reqId, int id, Work item, Object mode) {
        if (playQueue == null || playQueue.isEmpty())
            return;
        if (id != playQueue.get(queueIndex))
            return;
        // mode must be an Integer here; any other type fails the cast.
        int m = (Integer) mode;
        if (success) {
            if (m == 3) {
                dispatchSongReady(item);
            } else if (m == 2) {
                dispatchSongPrepared(item);
            } else if (m == 1) {
                dispatchSongChange(item);
            } else {
                dispatchSongStart(item);
            }
        } else {
            handler.sendEmptyMessage(MSG_PLAY_ERROR);
        }
        if (playlistListener != null) {
            playlistListener.onSongInfo(success, reqId, id, item, mode);
        }
    }

    @Override
    public void onFailed(String url) {
    }

    @Override
    public void onStarted(String key) {
    }

    @Override
    public void onLoaded(Bitmap bitmap, String key) {
        if (!coverEnabled)
            return;
        if (currentItem == null || currentItem.user == null)
            return;
        if (key.startsWith(currentItem.user.headImg)) {
            coverBitmap = bitmap;
        }
    }

    @Override
    public void onResult(GridCell info) {
        if (info != null && pendingResume) {
            pendingResume = false;
            playCurrent(!isPlaying());
        } else if (info == null) {
            TipToast.showText(this, R.string.no_network);
        }
    }

    /**
     * Wraps a new SurfaceTexture in a Surface and gives it to the player; passing the same texture
     * again does nothing. startPlayback reattaches the stored surface after preparing.
     */
    public void attachSurface(SurfaceTexture surface) {
        if (surface != null && surface != surfaceTexture) {
            this.surface = new Surface(surface);
            surfaceTexture = surface;
            mediaPlayer.setSurface(this.surface);
        }
    }

    /**
     * Handles only the texture last attached and returns false for any other. Unless keepSurface
     * is set, the player is detached before the Surface and texture are released, so it is not
     * left drawing into them.
     */
    public boolean detachSurface(SurfaceTexture texture) {
        if (texture != surfaceTexture)
            return false;
        if (!keepSurface) {
            mediaPlayer.setSurface(null);
            surface.release();
            surface = null;
            surfaceTexture.release();
            surfaceTexture = null;
        }
        return true;
    }

    /**
     * Pauses when playing and resumes otherwise, which includes a player that is merely prepared
     * or stopped.
     */
    public void togglePause() {
        setPaused(isPlaying());
    }

    public void setPaused(boolean paused) {
        applyPause(paused, false);
    }

    /**
     * Runs on the handler's looper for messages posted by the polling threads and by this class;
     * cases return true, and MSG_POSITION with a non-positive position breaks out to the final
     * return.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LISTEN_REPORT:
                // arg1 is the work id and arg2 the uploader id from onPrepared; the listen request
                // is made only if that work is still current after the 2 s delay.
                int id = msg.arg1;
                if (currentItem != null) {
                    if (id != currentItem.workKey.getId())
                        return true;
                    LikeManager.getInstance().requestListenSong(id, msg.arg2);
                    return true;
                } else {
                    return true;
                }
            case MSG_PLAY_NEXT:
                playNext(false);
                return true;
            case MSG_PLAY_PREVIOUS:
                playPrevious();
                return true;
            case MSG_POSITION:
                // Ticks carry the id current when the PositionThread started; ticks for a previous
                // song are dropped.
                if (currentItem == null || msg.arg1 == currentItem.workKey.getId()) {
                    int position = (int) mediaPlayer.getCurrentPosition();
                    // A position of 0 or less is not forwarded to listeners.
                    if (position <= 0)
                        break;
                    if (playerListeners == null)
                        return true;
                    for (PlayerCallback callback : playerListeners) {
                        if (singleListener == null || callback == singleListener) {
                            callback.onPositionChanged(position);
                        }
                    }
                    return true;
                }
                return true;
            case MSG_PAUSE:
                setPaused(true);
                return true;
            case MSG_PROGRESS_UPDATED:
                if (playerListeners == null)
                    return true;
                for (PlayerCallback callback : playerListeners) {
                    if (singleListener == null || callback == singleListener) {
                        callback.onSyncChanged((Boolean) msg.obj);
                    }
                }
                return true;
            case MSG_PLAY_ERROR:
                if (playerListeners == null)
                    return true;
                for (PlayerCallback callback : playerListeners) {
                    if (singleListener == null || callback == singleListener) {
                        callback.onError2();
                    }
                }
                return true;
            default:
                return true;
        }
        return true;
    }

    /**
     * Sets paused, then pauses or starts the player and tells listeners the new state. Only a
     * user-initiated pause increments pauseCount. If the player throws IllegalStateException,
     * listeners are not told while paused keeps the new value.
     */
    public void applyPause(boolean paused, boolean userInitiated) {
        this.paused = paused;
        if (userInitiated && paused) {
            pauseCount++;
        }
        try {
            if (paused) {
                mediaPlayer.pause();
                if (coverEnabled) {
                }
            } else {
                // Resuming a local source that does not end in suffix restarts it through
                // playCurrent(false) rather than start.
                if (localFile && !sourceUrl.endsWith(suffix)) {
                    playCurrent(false);
                } else {
                    mediaPlayer.start();
                }
                if (coverEnabled) {
                }
            }
            if (playerListeners != null) {
                for (PlayerCallback callback : playerListeners) {
                    if (singleListener == null || callback == singleListener) {
                        callback.onPlayStateChanged(paused);
                    }
                }
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Mode 1 leads to dispatchSongChange, which makes the answered work current and loads it.
     */
    public void loadCurrentSong() {
        if (playQueue != null && playQueue.size() > queueIndex) {
            loadSong(playQueue.get(queueIndex), 1);
        }
    }

    /**
     * Prepares the player asynchronously at volume 0 with either filePath, when that file exists,
     * or a proxy URL for the current work's remote path. resume true starts from 0, false keeps
     * the current position in resumePosition. An IllegalArgumentException or IllegalStateException
     * recreates the player and calls this again; other exceptions are dropped.
     */
    public void startPlayback(String filePath, boolean resume) {
        // Legacy flavor: registers for network results, shows the mobile data tip for a work with
        // typeFlag 1 when the network info row is 2 and flag 0 is still unset, and marks a replay
        // when there is no network info.
        if (BuildFlavor.isLegacyActive()) {
            HSingService service = App.getInstance().getHSingService();
            if (service != null)
                service.registerClient(this);
            GridCell netInfo = NetworkUtils.getNetworkInfo();
            if (netInfo != null && netInfo.row == 2) {
                if (currentItem != null && currentItem.typeFlag == 1) {
                    if (!App.getFlags()[0]) {
                        showTrafficToast();
                        App.getFlags()[0] = true;
                    }
                }
            }
            if (netInfo == null) {
                pendingResume = true;
            }
        }
        try {
            stopPositionThread();
            sourcePath = filePath;
            if (resume) {
                resumePosition = 0;
            } else {
                resumePosition = mediaPlayer.getCurrentPosition();
            }
            // A new SpeedReporter per call; the remote branch below expects currentItem and this
            // reporter to exist.
            if (currentItem != null) {
                cacheTask = new SpeedReporter(handler);
                cacheTask.songId = currentItem.workKey.getId();
            }
            File localFile = new File(filePath);
            File tempFile = new File(filePath + ".temp");
            // A score file already on disk is played directly and no proxy listener is registered.
            if (localFile.exists()) {
                this.localFile = true;
                sourceUrl = filePath;
            } else {
                String playUrl;
                if (ReportUtil.isBackup() && currentItem.workKey.backupPath != null) {
                    playUrl = currentItem.workKey.backupPath;
                } else {
                    playUrl = currentItem.workKey.getPath();
                }
                // Path p for work 42 with suffix .hsing becomes p?sid=42&suffix=.hsing; this
                // string keys the proxy cache listener.
                String urlWithId = playUrl + "?sid=" + currentItem.workKey.getId();
                sourceUrl = urlWithId + "&suffix=" + suffix;
                HttpProxyServer proxy = PlayerProvider.getPlayer();
                // Unregistering first keeps a single cache registration for this service.
                proxy.unregisterCacheListener(this);
                proxy.registerCacheListener(this, sourceUrl);
                filePath = proxy.getProxyUrl(sourceUrl);
                LogUtil.error("播放代理", "播放代理地址：" + filePath);
                cacheTask.kind = "mp3";
                cacheTask.startTime = System.currentTimeMillis();
                cacheTask.url = filePath;
                // Bytes already in the .temp file become tick, so onCacheAvailable reports only
                // bytes received after it.
                if (tempFile.exists()) {
                    cacheTask.tick = tempFile.length();
                }
                if (filePath.indexOf("file://") >= 0) {
                    this.localFile = true;
                    cachePercent = 100;
                } else {
                    this.localFile = false;
                    cachePercent = 0;
                }
                // For a remote stream the reporter is posted to run 10 s later, after removing an
                // earlier post of it.
                if (!this.localFile) {
                    cacheTask.handler.removeCallbacks(cacheTask);
                    handler.sendMessageDelayed(Message.obtain(handler, cacheTask), 10000L);
                }
            }
            setupPlayer(false);
            // reset clears the previous source before setDataSource; prepareAsync then reports to
            // onPrepared or onError.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(filePath);
            // Starts muted; the seek-complete listener raises the volume only after the start seek
            // lands near 0.
            mediaPlayer.setVolume(0, 0);
            mediaPlayer.prepareAsync();
            // Reattaches the stored surface so video keeps drawing on the view given earlier.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            // The cover request answers in onLoaded, which checks the key against headImg.
            if (coverEnabled && currentItem != null && currentItem.user.headImg != null) {
                ImageRequest imgReq = new ImageRequest.Builder().setUrl(currentItem.user.getHeadImgSmall()).build();
                ImageLoader.getInstance().loadInto(imgReq, this);
            }
        } catch (IllegalArgumentException e) {
            setupPlayer(true);
            startPlayback(filePath, resume);
        } catch (IllegalStateException e) {
            setupPlayer(true);
            startPlayback(filePath, resume);
        } catch (Exception e) {
        }
    }

    /**
     * Plays the current item's scoreUrl. autoPlay true starts from 0 and, when that file is not on
     * disk yet, starts timeoutChecker from now; false keeps the current position. A pending
     * timeoutChecker is removed first so only one loop runs.
     */
    public void playCurrent(boolean autoPlay) {
        if (currentItem == null)
            return;
        mainHandler.removeCallbacks(timeoutChecker);
        StatsReporter.events.reportPlayArtwork(String.valueOf(currentItem.workKey.getId()));
        String scorePath = currentItem.workKey.scoreUrl;
        if (autoPlay) {
            if (!new File(scorePath).exists()) {
                playStartTime = SystemClock.uptimeMillis();
                mainHandler.post(timeoutChecker);
                LogUtil.error("播放失敗率", "開始播放，尚未下載");
            }
        } else {
            LogUtil.error("播放失敗率", "開始播放，已下載成功");
        }
        startPlayback(scorePath, autoPlay);
    }

    /**
     * Advances to the next id and loads it with mode 2, wraps to index 0 when repeatAll is set, or
     * shows the no-next tip. Pending listen reports and message 2 are removed and the current play
     * stopped before the index moves. With size 3 and index 1, 2 is at most 2, so index becomes 2;
     * at index 2 it wraps or stops.
     */
    public void playNext(boolean force) {
        if (!force && autoReplay) {
            // cacheTask is dropped so the playSong reached through setCurrentItem does not return
            // early for the same id.
            cacheTask = null;
            setCurrentItem(currentItem);
            return;
        }
        if (playQueue == null)
            return;
        if (queueIndex + 1 <= playQueue.size() - 1) {
            if (handler != null) {
                handler.removeMessages(2);
                handler.removeMessages(MSG_LISTEN_REPORT);
            }
            stopPlayback();
            paused = false;
            seekDirection = 1;
            queueIndex++;
            loadSong(playQueue.get(queueIndex), 2);
        } else if (repeatAll && playQueue.size() > 0) {
            if (handler != null) {
                handler.removeMessages(2);
                handler.removeMessages(MSG_LISTEN_REPORT);
            }
            stopPlayback();
            paused = false;
            seekDirection = 1;
            queueIndex = 0;
            loadSong(playQueue.get(0), 2);
        } else {
            // The tip needs the app's media service to still hold an item; this path does not stop
            // playback.
            MediaService service = App.getInstance().getMediaService();
            if (service != null && service.hasCurrentItem() && showNoNextToast) {
                TipToast.showText(App.getInstance(), R.string.no_next_song);
            }
        }
    }

    /**
     * Moves back one id and loads it with mode 3; at index 0 there is no wrap, only the tip.
     */
    public void playPrevious() {
        if (playQueue == null)
            return;
        if (queueIndex - 1 >= 0) {
            if (handler != null) {
                handler.removeMessages(2);
                handler.removeMessages(MSG_LISTEN_REPORT);
            }
            stopPlayback();
            paused = false;
            seekDirection = -1;
            queueIndex--;
            loadSong(playQueue.get(queueIndex), 3);
        } else {
            TipToast.showText(App.getInstance(), R.string.no_pre_song);
        }
    }

    /**
     * Creates the list on first use; a listener already present is not added twice.
     */
    public void addPlayerListener(PlayerCallback callback) {
        if (playerListeners == null) {
            playerListeners = new ArrayList<>();
        }
        if (!playerListeners.contains(callback)) {
            playerListeners.add(callback);
        }
    }

    /**
     * The first bind creates the binder, the player, and the like and gift listeners that
     * onDestroy removes; later binds return the same binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        if (binder == null) {
            binder = new LocalBinder();
            setupPlayer(false);
            WorkRepository.getInstance().addLikeListener(likeListener);
            GiftManager.getInstance().addListener(recommendListener);
        }
        return binder;
    }

    @Override
    public void onCompletion(IMediaPlayer player) {
        Log.i("TEST", "IMediaPlayer onCompletion");
        if (playerListeners != null) {
            for (PlayerCallback callback : playerListeners) {
                if (singleListener == null || callback == singleListener) {
                    callback.onCompleted();
                }
            }
        }
        currentSongId = 0;
        if (!paused && localFile && sourceUrl.endsWith(suffix)) {
            playNext(false);
        } else {
            accumulatePlayTime();
        }
    }

    /**
     * Forwards gift events to GiftReport; a send result for the current work adds the amount to
     * giftCount, and a null result or current item throws inside the try and is ignored.
     */
    private final GiftManager.GiftListener recommendListener = new GiftManager.GiftListener() {
        @Override
        public void onGiftListLoaded(ArrayList gifts) {
            GiftReport.reportBundle(this, gifts);
        }

        @Override
        public void onRawListLoaded(List items) {
            GiftReport.reportItems(this, items);
        }

        @Override
        public void onSendResult(int status, JSONObject result, int giftId, int amount, int score, int extra) {
            GiftReport.reportGift(this, status, result, giftId, amount, score, extra);
            try {
                int id = result.optInt("songId");
                if (id == currentItem.id) {
                    currentItem.giftCount += amount;
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onGiftListsUpdated(ArrayList list1, ArrayList list2, ArrayList list3, ArrayList list4,
                                       ArrayList list5, ArrayList list6, ArrayList list7,
                                       ArrayList list8, ArrayList list9,
                                       ArrayList list10, ArrayList list11,
                                       int totalCount, boolean fromCache) {
            GiftReport.reportAll(this, list1, list2, list3, list4, list5, list6, list7, list8, list9, list10, list11,
                    totalCount, fromCache);
        }

        @Override
        public void onGiftListsPartial(ArrayList list1, ArrayList list2, ArrayList list3,
                                       ArrayList list4, ArrayList list5, ArrayList list6,
                                       ArrayList list7, int totalCount) {
            GiftReport.reportList(this, list1, list2, list3, list4, list5, list6, list7, totalCount);
        }
    };
    /**
     * Keeps the current item's praiseCount in step with like changes for its id.
     */
    private final WorkRepository.LikeListener likeListener = new WorkRepository.LikeListener() {
        @Override
        public void onLikeChanged(long songId, boolean isLiked) {
            if (currentItem != null && currentItem.id == songId) {
                if (isLiked) {
                    currentItem.praiseCount++;
                } else {
                    currentItem.praiseCount--;
                }
            }
        }
    };

    /**
     * handler is cleared before the player is released, so the polling threads' null checks stop
     * their posting; then both threads are stopped and listeners cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        WorkRepository.getInstance().removeLikeListener(likeListener);
        GiftManager.getInstance().removeListener(recommendListener);
        SingletonDownloadManager.getInstance().unregisterListener(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        releasePlayer();
        progressRunning = false;
        if (progressThread != null && progressThread.isAlive()) {
            progressThread.interrupt();
        }
        stopPositionThread();
        clearListeners();
        if (BuildFlavor.isLegacyActive()) {
            HSingService service = App.getInstance().getHSingService();
            if (service != null)
                service.unregisterClient(this);
        }
    }

    @Override
    public boolean onError(IMediaPlayer player, int what, int extra) {
        Log.i("TEST", "IMediaPlayer onError");
        try {
            cacheTask = null;
            int position = getPosition();
            if (position == 0) {
                setupPlayer(true);
                localFile = false;
                autoReplay = false;
                setCurrentItem(currentItem);
                return true;
            }
            position -= 3000;
            if (position < 0)
                position = 0;
            seekTo(position);
        } catch (Exception e) {
            if (currentItem != null) {
                int id = currentItem.workKey.getId();
                if (id != lastErrorId) {
                    lastErrorId = id;
                    LogUtil.error("播放失敗率", "播放失敗");
                    StatsReporter.events.reportPlayFailed(String.valueOf(id), "播放器播放失败");
                }
            }
            playNext(false);
        }
        return true;
    }

    // Polls the cache progress every second; reports a failure if the song is still not fully cached after 3 minutes.
    private final Runnable timeoutChecker = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            // Past 180000 ms a partly cached file counts as failed and the loop stops; a cache
            // still at 0 falls through to the success log.
            if ((now - playStartTime) > 180000 && cachePercent > 0 && cachePercent < 100) {
                LogUtil.error("播放失敗率", "播放失敗");
                if (currentItem != null) {
                    StatsReporter.events.reportPlayFailed(String.valueOf(currentItem.workKey.getId()), "3分钟未下载完");
                }
                return;
            }
            // postAtTime uses the uptime clock, matching now, so the check repeats about every
            // second until 3 minutes pass or the cache reaches 100 percent.
            if (now - playStartTime < 180000 && cachePercent < 100) {
                LogUtil.error("播放失敗率", "播放計時" + now);
                mainHandler.postAtTime(this, now + 1000);
            } else {
                LogUtil.error("播放失敗率", "播放成功");
            }
        }
    };

    @Override
    public void onPrepared(IMediaPlayer mp) {
        playingItem = currentItem;
        if (paused)
            return;
        if (currentItem != null) {
            currentSongId = currentItem.workKey.getId();
        } else {
            currentSongId = 0;
        }
        Log.i("TEST", "IMediaPlayer onPrepared");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set before the seek so only this seek's completion starts audio.
                seekPending = true;
                mediaPlayer.seekTo(0);
                Log.i("TEST", "IMediaPlayer onPrepared seekTo");
            }
        }, 300);
        mediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer iMediaPlayer) {
                if (!seekPending)
                    return;
                if (!localFile) {
                    bufferStartTime = System.currentTimeMillis();
                }
                Log.i("TEST", "IMediaPlayer onPrepared onSeekComplete " + mediaPlayer.getCurrentPosition());
                curMode = pendingMode;
                // Mode 1 copies recFlag from a pending cached item with the same id.
                if (curMode == 1 && CacheClearer.PendingMessageCache.getMessages() != null) {
                    for (Work item : CacheClearer.PendingMessageCache.getMessages()) {
                        if (item.workKey.getId() == playingItem.workKey.getId()) {
                            playingItem.recFlag = item.recFlag;
                            break;
                        }
                    }
                }
                // Statistics restart here, so time spent before the start seek is not counted.
                seekCount = 0;
                pauseCount = 0;
                durationMs = getDuration();
                seekBase = 0;
                playedMs = 0;
                // If the player landed past 10 ms it seeks to 0 again, and this listener runs once
                // more before starting.
                if (mediaPlayer.getCurrentPosition() > 10) {
                    mediaPlayer.seekTo(0);
                    return;
                }
                seekPending = false;
                mediaPlayer.setVolume(1.0f, 1.0f);
                mediaPlayer.start();
                // A seek requested before audio started is applied now and cleared.
                if (pendingSeek != -1) {
                    seekTo((int) pendingSeek);
                    pendingSeek = -1;
                }
                startPositionThread();
                if (playerListeners != null) {
                    for (PlayerCallback callback : playerListeners) {
                        if (singleListener == null || callback == singleListener) {
                            callback.onPrepared2();
                        }
                    }
                }
            }
        });
        if (resumePosition == 0 && (currentItem != null && currentItem.uid != App.getInstance().getUserId()
                && singleListener == null)) {
            handler.sendMessageDelayed(Message.obtain(handler, MSG_LISTEN_REPORT, currentItem.workKey.getId(), currentItem.uid), 2000);
        }
        if (playerListeners == null)
            return;
        for (PlayerCallback callback : playerListeners) {
            if (singleListener == null || callback == singleListener) {
                callback.onPlayStateChanged(false);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int id) {
        if (startId == 0) {
            startId = id;
            playQueue = new ArrayList<>();
            handler = new Handler(this);
            setupPlayer(false);
            MusicReceiver receiver = new MusicReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(MusicReceiver.ACTION_PAUSE_OR_RESUME);
            filter.addAction(MusicReceiver.ACTION_PAUSE);
            filter.addAction(MusicReceiver.ACTION_NEXT);
            filter.addAction(MusicReceiver.ACTION_STOP);
            filter.addAction(MusicReceiver.ACTION_START_ACTIVITY);
            registerReceiver(receiver, filter);
            progressThread = new ProgressThread();
            progressThread.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        if (playerListeners != null) {
            for (PlayerCallback callback : playerListeners) {
                if (singleListener == null || callback == singleListener) {
                    callback.onVideoSizeChanged2(width, height, sarNum, sarDen);
                }
            }
        }
        Pair<Integer, Integer> size = new Pair<>(width, height);
        ((MutableLiveData<Pair>) sizeLiveData).postValue(size);
    }

    public void addDownloadListener(DownloadListener listener) {
        if (downloadListeners == null) {
            downloadListeners = new ArrayList<>();
        }
        if (!downloadListeners.contains(listener)) {
            downloadListeners.add(listener);
        }
    }

    public void removePlayerListener(PlayerCallback listener) {
        if (playerListeners == null)
            return;
        playerListeners.remove(listener);
    }

    /**
     * Ignored while paused. Adds the span played since seekBase to playedMs and makes position the
     * new base; at 40000 after a base of 10000 it adds 30000. If the player is not playing
     * afterwards, playback restarts from sourcePath with resume false. seekCount counts only seeks
     * the player accepted.
     */
    public void seekTo(int position) {
        if (paused)
            return;
        long current = mediaPlayer.getCurrentPosition();
        playedMs += current - seekBase;
        seekBase = position;
        try {
            mediaPlayer.seekTo(position);
            Log.i("TEST", "seekTo=" + position);
        } catch (IllegalStateException e) {
            Log.i("TEST", "IllegalStateException=" + e);
            return;
        }
        if (!isPlaying()) {
            startPlayback(sourcePath, false);
        }
        seekCount++;
    }

    /**
     * Changes currentItem and suffix, then loads the item through playSong when it has a path.
     * null only sets the .hsing suffix, which stopPlayback relies on. playNext and onError pass
     * the current item again to reload it, clearing cacheTask first so playSong does not return
     * early.
     */
    public void setCurrentItem(Work item) {
        currentItem = item;
        if (item == null) {
            suffix = ".hsing";
            return;
        }
        isLastInQueue();
        suffix = currentItem.typeFlag != 0 ? ".mv" : ".hsing";
        if (hasPlayableUrl(currentItem)) {
            playSong(currentItem.workKey);
        }
    }

    @Override
    public void onCacheAvailable(File file, String url, int percent, long received, long total) {
        Log.i("proxycache", url + " : " + percent);
        if (currentItem == null)
            return;
        onProgress(currentItem.workKey.getId(), received, total, null);
        cachePercent = percent;
        if (percent != 0) {
            cachePos = received;
            cacheEnd = total;
            if (cacheTask != null) {
                cacheTask.downloadedSize = received - cacheTask.tick;
                cacheTask.totalSize = total - cacheTask.tick;
            }
        }
        if (percent == 100) {
            localFile = true;
            if (downloadListeners != null) {
                for (DownloadListener listener : downloadListeners) {
                    listener.onCacheDone(currentItem.workKey.getId(), true, total);
                }
            }
            if (bufferStartTime > 0) {
                long loadTime = System.currentTimeMillis() - bufferStartTime;
                StatsReporter.reportLoadTime((int) loadTime);
                bufferStartTime = 0;
            }
            if (cacheTask != null) {
                cacheTask.stopRequested = true;
                cacheTask.finished = true;
                cacheTask.totalSize = cacheTask.downloadedSize;
                cacheTask.run();
                cacheTask = null;
            }
        }
    }

    /**
     * No range check; loadCurrentSong and onSongInfo read the queue at this index.
     */
    public void setQueueIndex(int index) {
        queueIndex = index;
    }

    /**
     * Lowers the music stream one step; the work player does this before it starts a new queue.
     */
    public void decreaseSystemVolume() {
        android.media.AudioManager audioManager = (android.media.AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.adjustStreamVolume(android.media.AudioManager.STREAM_MUSIC, android.media.AudioManager.ADJUST_LOWER, 0);
        }
    }

    /**
     * Only sets the flag and counts a pause; the player is left as is, so MusicReceiver pairs it
     * with setPaused.
     */
    public void setPausedByUser(boolean byUser) {
        paused = byUser;
        if (paused) {
            pauseCount++;
        }
    }

    @Override
    public void onComplete(long key, int code, long loadTime, String errorMsg) {
        boolean success = code == 0;
        if (key != sessionId)
            return;
        if (success) {
            prepared = true;
        }
        if (downloadListeners != null) {
            for (DownloadListener listener : downloadListeners) {
                listener.onCacheStarted(key, success);
            }
        }
    }

    /**
     * Keeps one running position thread; a thread that has died is replaced.
     */
    public void startPositionThread() {
        if (positionRunning && positionThread.isAlive())
            return;
        positionThread = new PositionThread();
        positionThread.start();
    }

    /**
     * Reports play time, stops the position thread and player, clears the current item and cache
     * state, and tells listeners onStopped. accumulatePlayTime runs first because it returns early
     * once setCurrentItem(null) has cleared the item.
     */
    public void stopPlayback() {
        accumulatePlayTime();
        stopPositionThread();
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
        }
        // With null this only resets suffix and loads nothing.
        setCurrentItem(null);
        // The report is closed as finished only when every expected byte arrived.
        if (cacheTask != null) {
            cacheTask.stopRequested = true;
            cacheTask.finished = cacheTask.downloadedSize == cacheTask.totalSize;
            cacheTask.run();
            cacheTask = null;
        }
        coverBitmap = null;
        currentSongId = 0;
        resumePosition = 0;
        cachePos = 0;
        if (playerListeners == null)
            return;
        for (PlayerCallback callback : playerListeners) {
            if (singleListener == null || callback == singleListener) {
                callback.onStopped();
            }
        }
    }
}
