/*
 * Controls song playback through one RTC media player and forwards the player's position reports
 * to a callback. configure creates the player once, registers this object as its observer and
 * builds channel options that publish the player's audio. Each configure also creates a new
 * AccDecoder whose delivered string is opened in the player; playback starts when the player
 * reports open completed. The stopped flag, guarded by this object's lock together with stop,
 * keeps a late decoder result or open completion from starting playback after stop.
 */
package agora;

import kotlin.Unit;

import io.agora.mediaplayer.Constants;
import io.agora.mediaplayer.IMediaPlayer;
import io.agora.mediaplayer.IMediaPlayerObserver;
import io.agora.mediaplayer.data.PlayerUpdatedInfo;
import io.agora.mediaplayer.data.SrcInfo;
import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.RtcEngine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import agora.voice.AccDecoder;

/**
 * 点唱之麦上歌曲播放控制
 */
public final class MediaPlayerController implements IMediaPlayerObserver {
    /**
     * Called with (position, tick) on each position update; the cast only narrows the wildcard
     * types, and only Long values are ever passed.
     */
    private final Function2<Long, Long, Unit> positionListener;
    private IMediaPlayer player;
    private AccDecoder sourceLoader;
    private boolean stopped;
    private ChannelMediaOptions channelOptions;
    /**
     * Kept so a volume set before configure is applied when the player is created.
     */
    private int volume;
    /**
     * Counts position callbacks: the first report carries 0, the next 1, and so on.
     */
    private long positionTicks;

    public MediaPlayerController(Function2<? super Long, ? super Long, Unit> send) {
        this.positionListener = (Function2<Long, Long, Unit>) send;
        this.stopped = true;
        this.volume = 50;
    }


    public void setVolume(int value) {
        volume = value;
        if (player != null) {
            // The same value sets both the local playout level and the level published to the
            // channel.
            player.adjustPlayoutVolume(value);
        }
        if (player != null) {
            player.adjustPublishSignalVolume(value);
        }
    }

    public long getPlayPosition() {
        return player != null ? player.getPlayPosition() : 0L;
    }

    public ChannelMediaOptions configure(RtcEngine mRtcEngine) {
        synchronized (this) {
            // A loader left from an earlier configure without stop is still live, so release it.
            if (!stopped && sourceLoader != null) {
                sourceLoader.release();
            }
        }
        stopped = false;
        // The player is created once and reused by later configure calls; setVolume replays the
        // stored volume on it.
        if (player == null) {
            player = mRtcEngine.createMediaPlayer();
            player.registerPlayerObserver(this);
            setVolume(volume);
        }

        // Each configure replaces the loader; its callback opens the delivered string from
        // position 0 only while not stopped, under the same lock as stop.
        sourceLoader = new AccDecoder(new kotlin.jvm.functions.Function1<String, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(String it) {
                synchronized (MediaPlayerController.this) { //NOSONAR
                    if (!stopped) {
                        if (player != null) {
                            player.open(it, 0L);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
        });
        // Built once; later calls return the same object, which keeps the media player id read
        // here.
        if (channelOptions == null) {
            channelOptions = new ChannelMediaOptions();
            channelOptions.autoSubscribeAudio = true;
            channelOptions.autoSubscribeVideo = true;
            channelOptions.publishCameraTrack = false;
            channelOptions.publishMediaPlayerId = player.getMediaPlayerId();
            channelOptions.publishMediaPlayerAudioTrack = true;
            channelOptions.enableAudioRecordingOrPlayout = false;
            channelOptions.clientRoleType = 1;
        }

        return channelOptions;
    }

    public void syncPosition(long position) {
        // Seek only when the drift exceeds 100 ms
        if (player != null && Math.abs(player.getPlayPosition() - position) > 100L) {
            if (player != null) {
                player.seek(position + 10L);
            }

        }
    }

    public void setPitch(int value) {
        IMediaPlayer current = player;
        if (current != null) {
            IMediaPlayer target = current;
            target.setAudioPitch(value);
        }
    }

    public void stop() {
        // Setting the flag under the lock means a pending open or play callback that takes the
        // lock afterwards sees it and does nothing.
        synchronized (this) {
            stopped = true;
            AccDecoder loader = sourceLoader;
            if (loader != null) {
                loader.release();
            }

            IMediaPlayer current = player;
            if (current != null) {
                current.stop();
            }

        }
    }

    @Override
    public void onPlayerSrcInfoChanged(SrcInfo SrcInfoFrom, SrcInfo SrcInfoTo) {
    }

    @Override
    public void onPlayerInfoUpdated(PlayerUpdatedInfo playerUpdatedInfo) {
    }

    @Override
    public void onPlayerEvent(Constants.MediaPlayerEvent eventCode, long elapsedTime, String message) {
    }

    @Override
    public void onMetaData(Constants.MediaPlayerMetadataType type, byte[] data) {
    }

    @Override
    public void onAudioVolumeIndication(int volume) {
    }

    @Override
    public void onAgoraCDNTokenWillExpire() {
    }

    @Override
    public void onPlayBufferUpdated(long playCachedBuffer) {
    }

    @Override
    public void onPreloadEvent(String src, Constants.MediaPlayerPreloadEvent event) {
    }

    @Override
    public void onPlayerStateChanged(Constants.MediaPlayerState state, Constants.MediaPlayerError error) {
        // Opening is asynchronous, so playback starts only here, and not if stop ran after the
        // open.
        if (state == Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED) {
            synchronized (this) {  //NOSONAR
                if (!stopped) {
                    if (player != null) {
                        player.play();
                    }
                }

            }
        }
    }

    @Override
    public void onPositionChanged(long position, long timestamp) {
        positionListener.invoke(position, positionTicks++);
    }
}
