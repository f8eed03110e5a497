/*
 * Callbacks for each loaded Song and for loaded-versus-total progress counts.
 */
package app.eventbus;

import app.music.Song;

public interface OnUpdateListener {
    void onItemLoaded(Song item, boolean isVariable);
    void onProgress(int loaded, int total);
}
