/*
 * Two kinds of playable media item: Song and Mv.
 */
package app.media.type;

public enum PlayableType {
    Song, Mv;
}
