// Stand-in for ijkplayer's native IjkMediaPlayer: opens the file or URL it is given, reads its length from its header
// (WAV, as the engine stand-in reads a song's) and plays it by the clock, calling its listeners back on the main looper
// as the player does (prepared, seek complete, completion at the end, error when the source can't be opened).
// There is no decoder here: nothing is heard and no video frame is drawn.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class IjkMediaPlayer implements IMediaPlayer {
    /** ijkplayer's error code for a source its native player could not open. */
    private static final int MEDIA_ERROR_IJK_PLAYER = -10000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private int opened; // counts sources: a prepare that ends after a reset or a new source is dropped
    private boolean prepared;
    private long duration; // ijkplayer answers a duration of 0 until the source is prepared
    private long startPos;
    private long startedAt = -1; // the clock's time at start, -1 while not playing
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnSeekCompleteListener onSeekComplete;

    private final Runnable end = () -> {
        OnCompletionListener listener;
        synchronized (this) {
            startPos = duration;
            startedAt = -1;
            listener = onCompletion;
        }
        if (listener != null) {
            listener.onCompletion(this);
        }
    };

    /** The source's length in ms from its header, read by the JDK from the file or over the URL. */
    private static long durationOf(String path) throws IOException, UnsupportedAudioFileException {
        AudioFileFormat format = path.contains("://") ? AudioSystem.getAudioFileFormat(new URL(path)) : AudioSystem.getAudioFileFormat(new File(path));
        if (format.getFrameLength() == AudioSystem.NOT_SPECIFIED) {
            throw new UnsupportedAudioFileException("no length in " + path);
        }
        return format.getFrameLength() * 1000L / (long) format.getFormat().getFrameRate();
    }

    @Override
    public synchronized void setDataSource(String path) throws IOException {
        this.path = path;
    }

    @Override
    public synchronized void prepareAsync() {
        String source = path;
        int token = ++opened;
        Thread reader = new Thread(() -> {
            long length;
            try {
                length = durationOf(source);
            } catch (IOException | UnsupportedAudioFileException | RuntimeException e) {
                length = -1;
            }
            long read = length;
            handler.post(() -> prepared(token, read));
        }, "IjkMediaPlayer-prepare");
        reader.setDaemon(true);
        reader.start();
    }

    private synchronized boolean current(int token) {
        return token == opened;
    }

    private void prepared(int token, long length) {
        OnPreparedListener preparedListener;
        OnErrorListener errorListener;
        synchronized (this) {
            if (token != opened) {
                return;
            }
            prepared = length >= 0;
            duration = Math.max(0, length);
            startPos = 0;
            preparedListener = onPrepared;
            errorListener = onError;
        }
        if (length < 0) {
            if (errorListener != null) {
                errorListener.onError(this, MEDIA_ERROR_IJK_PLAYER, 0);
            }
        } else if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }
    }

    @Override
    public synchronized void start() {
        if (!prepared) {
            throw new IllegalStateException("start before the source is prepared"); // as ijkplayer's native start
        }
        if (startedAt >= 0) {
            return;
        }
        if (startPos >= duration) {
            startPos = 0; // started again after its end: from the start
        }
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(end, duration - startPos);
    }

    @Override
    public synchronized void pause() {
        startPos = getCurrentPosition();
        startedAt = -1;
        handler.removeCallbacks(end);
    }

    @Override
    public synchronized void stop() {
        pause();
        prepared = false;
    }

    @Override
    public synchronized void reset() {
        pause();
        opened++;
        prepared = false;
        path = null;
        duration = 0;
        startPos = 0;
    }

    @Override
    public synchronized void release() {
        reset();
        onPrepared = null;
        onCompletion = null;
        onError = null;
        onSeekComplete = null;
    }

    @Override
    public synchronized void seekTo(long msec) {
        boolean playing = startedAt >= 0;
        pause();
        startPos = Math.max(0, Math.min(msec, duration));
        if (playing) {
            start();
        }
        OnSeekCompleteListener listener = onSeekComplete;
        int token = opened;
        handler.post(() -> {
            // a reset or a new source drops the seek's answer, as the player's queue of messages is cleared
            if (listener != null && current(token)) {
                listener.onSeekComplete(this);
            }
        });
    }

    @Override
    public synchronized long getCurrentPosition() {
        return startedAt < 0 ? startPos : Math.min(duration, startPos + SystemClock.uptimeMillis() - startedAt);
    }

    @Override
    public synchronized long getDuration() {
        return duration;
    }

    @Override
    public synchronized boolean isPlaying() {
        return startedAt >= 0;
    }

    @Override
    public void setVolume(float left, float right) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public synchronized void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public synchronized void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public synchronized void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public synchronized void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }
}
