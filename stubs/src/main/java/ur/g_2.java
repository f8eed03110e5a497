// Stands for kotlin.ranges.IntProgression (shrunk name): first j(), last l(), step m(); iterates as cr.i0_2.
package ur;

import java.util.Iterator;

public class g_2 implements Iterable<Integer> {
    final kotlin.ranges.IntProgression progression;

    g_2(kotlin.ranges.IntProgression progression) {
        this.progression = progression;
    }

    /** getFirst */
    public final int j() {
        return progression.getFirst();
    }

    /** getLast */
    public final int l() {
        return progression.getLast();
    }

    /** getStep */
    public final int m() {
        return progression.getStep();
    }

    @Override
    public Iterator<Integer> iterator() {
        final kotlin.collections.IntIterator real = progression.iterator();
        return new cr.i0_2() {
            @Override
            public boolean hasNext() {
                return real.hasNext();
            }

            @Override
            public int nextInt() {
                return real.nextInt();
            }
        };
    }

    @Override
    public String toString() {
        return progression.toString();
    }
}
