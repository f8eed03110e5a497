/*
 * Returns a new Timer on each call, so callers obtain timers through an instance instead of
 * constructing them directly.
 */
package app.perf;

import com.google.firebase.perf.util.Timer;

public class TimerFactory {
  public Timer createTimer() {
    return new Timer();
  }
}
