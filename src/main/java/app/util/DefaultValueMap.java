/*
 * A HashMap whose get returns a fixed default for absent keys, while its size, key, value and
 * entry views come straight from HashMap through raw, untyped helpers.
 */
package app.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DefaultValueMap<K, V> extends HashMap<K, V> {
    private final V defaultValue;

    public DefaultValueMap(V v) {
        this.defaultValue = v;
    }

    public Set<Map.Entry<Object, Object>> rawEntrySet() {
        return (Set<Map.Entry<Object, Object>>) (Set) super.entrySet();
    }

    public Set<Object> rawKeySet() {
        return (Set<Object>) super.keySet();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return (Set) rawEntrySet();
    }

    public int rawSize() {
        return super.size();
    }

    public Collection<Object> rawValues() {
        return (Collection<Object>) super.values();
    }

    @Override
    public V get(Object obj) {
        // containsKey is checked instead of testing for null, so a key mapped to null still
        // returns null and only absent keys get the default.
        if (containsKey(obj)) {
            return super.get(obj);
        }
        return this.defaultValue;
    }

    @Override
    public final Set<K> keySet() {
        return (Set) rawKeySet();
    }

    @Override
    public final int size() {
        return rawSize();
    }

    @Override
    public final Collection<V> values() {
        return (Collection) rawValues();
    }
}
