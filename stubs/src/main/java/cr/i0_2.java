// Stands for kotlin.collections.IntIterator (shrunk name): an iterator of ints, read with b().
package cr;

public abstract class i0_2 extends kotlin.collections.IntIterator {
    /** nextInt */
    public final int b() {
        return nextInt();
    }
}
