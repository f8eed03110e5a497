package analytics;

public final class ClickGuard {
    public static final ClickGuard INSTANCE = new ClickGuard();
    public static final int LIMIT = 8;
    /**
     * Static, so one window is shared by every caller.
     */
    private  static  long lastClickTime;

    // true when called again within 3 seconds of the last accepted call
    public final boolean isTooSoon() {
        long now = System.currentTimeMillis();
        long delta = now - lastClickTime;
        if(delta < 3000){
           return true;
        }
        // Only accepted calls move the timestamp, so rapid repeated taps do not extend the wait.
        lastClickTime = now;
        return false;
    }

    private ClickGuard() {
    }
}
