// Stand-in for Firebase Performance's Timer: notes when it was made.
package com.google.firebase.perf.util;

public class Timer {
    private final long startNanos = System.nanoTime();

    public long getDurationMicros() {
        return (System.nanoTime() - startNanos) / 1000;
    }
}
