/*
 * Song subtype that adds setters for a playback offset and the inherited volume.
 */
package app.music;

public class PlayableSong extends Song {
    private int offset;
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
