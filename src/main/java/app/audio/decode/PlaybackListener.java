/*
 * Callback pair for reporting playback progress and errors, each passed as a single int.
 */
package app.audio.decode;

public interface PlaybackListener {
    void onProgress(int i);

    void onError(int i);
}
