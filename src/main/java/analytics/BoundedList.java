/*
 * ArrayList whose add trims once size exceeds maxSize (default 100). Removal starts at index
 * headCount (1), so element 0 survives and the oldest entries after it go; with maxSize 3 the list
 * holds at most 4.
 */
package analytics;

import java.util.ArrayList;

public class BoundedList<E> extends ArrayList<E> {
    private int headCount;
    private int maxSize;

    public BoundedList() {
        this.maxSize = 100;
        this.headCount = 1;
    }

    public BoundedList(int size) {
        this.headCount = 1;
        this.maxSize = size;
    }

    @Override
    public boolean add(E e) {
        if (size() > this.maxSize) {
            int i = this.headCount;
            removeRange(i, (size() - this.maxSize) + i);
            add(e);
            return true;
        }
        return super.add(e);
    }
}
