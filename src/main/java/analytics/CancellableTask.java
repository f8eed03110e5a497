/*
 * Runnable base with a volatile cancel flag; run() must check isCancelled() itself.
 */
package analytics;

public abstract class CancellableTask implements Runnable {
    private volatile boolean cancelled = false;

    public final void cancel() {
        cancelled = true;
    }

    public final boolean isCancelled() {
        return cancelled;
    }
}
