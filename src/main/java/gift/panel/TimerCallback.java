/*
 * Callbacks for a stepped timer: finish, step change, tick with milliseconds remaining, and
 * visibility.
 */
package gift.panel;

public interface TimerCallback {
    void onFinish();

    void onStep(int newStep);

    void onTick(int step, long millisUntilFinished);

    void setVisible(boolean visible);
}
