/*
 * Keeps an integer countdown that moves down by step times scale on each decrement and refuses any
 * step that would go below zero. The setters change the state between calls, and decrement returns
 * the same object so calls can be chained.
 */
package app.counter;

/**
 * Holds countdown state.
 */
public final class Countdown {
    private int minValue = Integer.MIN_VALUE;
    private int current = -1;
    private int step = 1;
    private final int scale;

    public Countdown() {
        this.scale = 1;
    }

    public final int getCurrent() {
        return current;
    }

    public final void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public final void setCurrent(int current) {
        this.current = current;
    }

    public final void setStep(int step) {
        this.step = step;
    }

    /**
     * A result below zero is dropped and current stays as it was. With current 3 and step 2 the
     * first call gives 1 and the next stays at 1, because -1 is rejected. From the starting value
     * of -1, nothing changes.
     */
    public final Countdown decrement() {
        int next = current - step * scale;
        if (next >= 0) {
            current = next;
        }
        return this;
    }
}
