package sydezo;

import state.ObservableListFactory;

import java.util.List;

import observable.ObservableList;

/**
 * 管理bean的注册与注销
 */
public final class BeanRegistry {

    private final ObservableList<AnimatedFloatingWindowBean> items = ObservableListFactory.create();

    public final List<AnimatedFloatingWindowBean> getBeans() {
        return beans;
    }

    private final List<AnimatedFloatingWindowBean> beans = items;

    public final void addBean(AnimatedFloatingWindowBean bean) {
        items.add(bean);
    }

    public final void removeBean(AnimatedFloatingWindowBean bean) {
        items.remove(bean);
    }
}
