package app.util;

/**
 * Reports whether a click follows the last accepted click too closely.
 * Both checks share the same timestamp.
 */
public final class ClickThrottle {

    static {
        MAX_CLICKS = 8;
    }

    public static final ClickThrottle instance = new ClickThrottle();
    public static final int MAX_CLICKS;

    private static long lastClickTime = 0;

    private ClickThrottle() {
    }

    public boolean isFastClick() {
        final long now = System.currentTimeMillis();
        // A rejected click does not move lastClickTime, so a stream of rapid taps does not extend
        // the window. The timestamp is static and shared with isFastDoubleClick.
        if (now - lastClickTime < 500) {
            return true;
        }

        lastClickTime = now;
        return false;
    }

    public boolean isFastDoubleClick() {
        final long now = System.currentTimeMillis();
        // A click accepted by either check restarts the window for both. For example, a click 600
        // ms after one accepted by isFastClick is still reported here as a fast double click.
        if (now - lastClickTime < 1000) {
            return true;
        }

        lastClickTime = now;
        return false;
    }
}
