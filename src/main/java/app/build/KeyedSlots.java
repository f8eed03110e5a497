/*
 * Holds a type id, an optional owner view model and a sparse map of values keyed by int. When an
 * owner is given, the constructor stores it under the given key, and putIfAbsent adds further
 * values without replacing existing ones.
 */
package app.build;

import android.util.SparseArray;

import app.list.BaseViewModel;

public final class KeyedSlots {
    private final int typeId; // 类型ID
    private final BaseViewModel owner; // 资源所有者
    private final SparseArray<Object> values;

    public KeyedSlots(int typeId, int key, BaseViewModel owner) {
        this.typeId = typeId;
        this.owner = owner;
        values = new SparseArray<>();
        if (owner != null) {
            putIfAbsent(key, owner);
        }
    }

    /**
     * A key counts as taken only when get returns non-null. The method returns this, so calls can
     * be chained.
     */
    public final KeyedSlots putIfAbsent(int key, Object value) {
        if (values.get(key) == null) {
            values.put(key, value);
        }
        return this;
    }

    public final SparseArray<Object> getValues() {
        return values;
    }

    public final int getTypeId() {
        return typeId;
    }

    public final BaseViewModel getOwner() {
        return owner;
    }

}
