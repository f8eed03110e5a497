/*
 * Five scroll notifications: enabled flag, velocity, index, offset and completion; none have
 * defaults.
 */
package ui.callback;

public interface ScrollCallback {

    void onEnabledChanged(boolean enabled);

    void onVelocityChanged(float velocity);

    void onIndexChanged(int index);

    void onScrollFinished();

    void onOffsetChanged(float offset);

}
