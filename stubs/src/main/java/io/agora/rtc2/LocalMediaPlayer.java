// Stand-in for Agora's native media player: opens a file or URL, plays it by the clock and reports states and positions.
package io.agora.rtc2;

import android.os.Handler;
import android.os.SystemClock;

import io.agora.mediaplayer.Constants;
import io.agora.mediaplayer.IMediaPlayer;
import io.agora.mediaplayer.IMediaPlayerObserver;

class LocalMediaPlayer implements IMediaPlayer {
    private final Handler handler;
    private final int id;
    private IMediaPlayerObserver observer;
    private String url;
    private long duration;
    private long startPos;
    private long startedAt = -1;
    private int playoutVolume = 100;
    private int publishVolume = 100;
    private int pitch;

    /**
     * Position comes only from the elapsed clock, checked once a second; no media is decoded or
     * played, unlike the SDK player, which reports positions from its real output.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (startedAt < 0) {
                return;
            }
            long position = getPlayPosition();
            if (observer != null) {
                observer.onPositionChanged(position, System.currentTimeMillis());
            }
            // With an unknown duration (0), playback never reports completion here, whereas the
            // SDK player reaches the end of a real file.
            if (duration > 0 && position >= duration) {
                startedAt = -1;
                state(Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };

    LocalMediaPlayer(Handler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    private void state(Constants.MediaPlayerState state, Constants.MediaPlayerError error) {
        IMediaPlayerObserver current = observer;
        if (current != null) {
            handler.post(() -> current.onPlayerStateChanged(state, error));
        }
    }

    @Override
    public int getMediaPlayerId() {
        return id;
    }

    @Override
    public int registerPlayerObserver(IMediaPlayerObserver observer) {
        this.observer = observer;
        return 0;
    }

    @Override
    public int open(String url, long startPos) {
        this.url = url;
        this.startPos = Math.max(0, startPos);
        state(Constants.MediaPlayerState.PLAYER_STATE_OPENING, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
        if (!LocalRtcEngine.readable(url)) {
            state(Constants.MediaPlayerState.PLAYER_STATE_FAILED, Constants.MediaPlayerError.PLAYER_ERROR_URL_NOT_FOUND);
            return 0;
        }
        duration = LocalRtcEngine.durationOf(url);
        state(Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
        return 0;
    }

    @Override
    public int play() {
        if (url == null) {
            return -1;
        }
        startedAt = SystemClock.elapsedRealtime();
        state(Constants.MediaPlayerState.PLAYER_STATE_PLAYING, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
        handler.postDelayed(tick, 1000);
        return 0;
    }

    @Override
    public int stop() {
        handler.removeCallbacks(tick);
        startedAt = -1;
        startPos = 0;
        state(Constants.MediaPlayerState.PLAYER_STATE_STOPPED, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
        return 0;
    }

    @Override
    public int seek(long newPos) {
        startPos = Math.max(0, newPos);
        if (startedAt >= 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
        if (observer != null) {
            IMediaPlayerObserver current = observer;
            handler.post(() -> current.onPlayerEvent(Constants.MediaPlayerEvent.PLAYER_EVENT_SEEK_COMPLETE, 0, null));
        }
        return 0;
    }

    @Override
    public long getPlayPosition() {
        long position = startedAt < 0 ? startPos : startPos + SystemClock.elapsedRealtime() - startedAt;
        return duration > 0 ? Math.min(position, duration) : position;
    }

    /**
     * Volumes and pitch are only stored; no sound is produced, unlike the SDK player, which
     * applies them to what it plays.
     */
    @Override
    public int adjustPlayoutVolume(int volume) {
        playoutVolume = volume;
        return 0;
    }

    @Override
    public int adjustPublishSignalVolume(int volume) {
        publishVolume = volume;
        return 0;
    }

    @Override
    public int setAudioPitch(int pitch) {
        this.pitch = pitch;
        return 0;
    }
}
