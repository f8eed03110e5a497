/*
 * Holds the process-wide guide sharing flag in a lazily created singleton, using double-checked
 * locking on a volatile field. clearInstance drops that singleton, and enabled is false in each
 * new one.
 */
package app.guide2;

public class GuideState {

    private static volatile GuideState instance;
    private int count = 0;
    private boolean enabled = false;
    private GuideState() {
    }

    public static GuideState getInstance() {
        if (instance == null) {
            synchronized (GuideState.class) {
                if (instance == null) {
                    instance = new GuideState();
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }
    /**
     * Only the static reference is nulled. Callers that kept the old object still see its state.
     */
    public void clearInstance() {
        instance = null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
