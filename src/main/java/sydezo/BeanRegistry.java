/*
 * Holds floating-window beans in a Compose snapshot list, so adding or removing one notifies any
 * composition reading getBeans.
 */
package sydezo;

import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * 管理bean的注册与注销
 */
public final class BeanRegistry {

    private final SnapshotStateList<AnimatedFloatingWindowBean> items = SnapshotStateKt.mutableStateListOf();

    public final List<AnimatedFloatingWindowBean> getBeans() {
        return beans;
    }

    /**
     * The same list object as items; it must stay declared after items, or it would be initialized
     * to null.
     */
    private final List<AnimatedFloatingWindowBean> beans = items;

    public final void addBean(AnimatedFloatingWindowBean bean) {
        items.add(bean);
    }

    public final void removeBean(AnimatedFloatingWindowBean bean) {
        items.remove(bean);
    }
}
