/*
 * Holds three independent ints, each in its own n1_2 made by d3_2.j, the same call renderTabRank
 * uses for its width state. Getters unbox through Number and setters box with Integer.valueOf; no
 * value affects another.
 */
package app.ranklist.tabstate;

import g0.d3_2;
import g0.n1_2;

public final class IntTriple {
    private final n1_2 first;
    private final n1_2 second;
    private final n1_2 third;

    /**
     * The arguments seed first, second and third in that order.
     */
    public IntTriple(int i, int i2, int i3) {
        this.first = d3_2.j(i, null, 2, null);
        this.second = d3_2.j(i2, null, 2, null);
        this.third = d3_2.j(i3, null, 2, null);
    }

    public final int getThird() {
        return ((Number) this.third.getValue()).intValue();
    }

    public final int getSecond() {
        return ((Number) this.second.getValue()).intValue();
    }

    public final int getFirst() {
        return ((Number) this.first.getValue()).intValue();
    }

    public final void setThird(int i) {
        this.third.setValue(Integer.valueOf(i));
    }

    public final void setSecond(int i) {
        this.second.setValue(Integer.valueOf(i));
    }

    public final void setFirst(int i) {
        this.first.setValue(Integer.valueOf(i));
    }
}
