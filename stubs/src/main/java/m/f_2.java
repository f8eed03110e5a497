// Stands for androidx.collection.LruCache (shrunk name): d get, f put, g remove, j sizeOf; the served LruCache does the work.
package m;

import androidx.collection.LruCache;

public class f_2<K, V> extends LruCache<K, V> {

    public f_2(int maxSize) {
        super(maxSize);
    }

    public final V d(K key) {
        return get(key);
    }

    public final V f(K key, V value) {
        return put(key, value);
    }

    public final V g(K key) {
        return remove(key);
    }

    /** sizeOf under its shrunk name: one per entry unless overridden. */
    protected int j(K key, V value) {
        return 1;
    }

    @Override
    protected final int sizeOf(K key, V value) {
        return j(key, value);
    }
}
