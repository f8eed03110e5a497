/*
 * Holds an increment-only count beside a timestamp fixed at construction.
 */
package app.media2;

public final class Counter {
    private int count;
    private final long timestamp;

    public Counter(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void increment() {
        this.count++;
    }
}
