/*
 * Single callback that reports a playable flag and a playing flag together.
 */
package app.eventbus;

public interface OnStateChangeListener {
    void onStateChanged(boolean playable, boolean playing);
}
