// Stand-in for Agora's IMediaPlayer.
package io.agora.mediaplayer;

public interface IMediaPlayer {
    int getMediaPlayerId();

    int registerPlayerObserver(IMediaPlayerObserver observer);

    int open(String url, long startPos);

    int play();

    int stop();

    int seek(long newPos);

    long getPlayPosition();

    int adjustPlayoutVolume(int volume);

    int adjustPublishSignalVolume(int volume);

    int setAudioPitch(int pitch);
}
