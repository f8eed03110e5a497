// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, not served): inflates and binds through the app's DataBinderMapperImpl.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Inflates and binds layouts as the library's DataBindingUtil does, except in two ways. Its mapper
 * loads the app's generated mapper by class name on the first lookup and retries on each lookup
 * while that class is not found. The library's generated mapper adds the app's mapper when it is
 * constructed. There is no setDefaultComponent, findBinding or convertBrIdToString, so the default
 * component passed on stays null.
 */
public class DataBindingUtil {
    private static final MergedMapper sMapper = new MergedMapper("com.fensalin.joyparty.DataBinderMapperImpl");
    private static DataBindingComponent sDefaultComponent = null;

    public DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T a(View root) {
        return bind(root);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tagObj = root.getTag();
        if (!(tagObj instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = sMapper.getLayoutId((String) tagObj);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tagObj);
        }
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, roots, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
            int startChildren, int layoutId) {
        final int endChildren = parent.getChildCount();
        final int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return bind(component, parent.getChildAt(endChildren - 1), layoutId);
        }
        final View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return bind(component, children, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
            DataBindingComponent bindingComponent) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = (ViewGroup) decorView.findViewById(android.R.id.content);
        return bindToAddedViews(bindingComponent, contentView, 0, layoutId);
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    /** The generated androidx.databinding.DataBinderMapperImpl: the app's mapper and its dependencies, loaded by name. */
    private static final class MergedMapper extends DataBinderMapper {
        private final Set<Class<? extends DataBinderMapper>> mExisting = new HashSet<>();
        private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();
        private final List<String> mFeatureMappers = new CopyOnWriteArrayList<>();

        MergedMapper(String appMapper) {
            mFeatureMappers.add(appMapper);
        }

        private void addMapper(DataBinderMapper mapper) {
            if (mExisting.add(mapper.getClass())) {
                mMappers.add(mapper);
                for (DataBinderMapper dependency : mapper.collectDependencies()) {
                    addMapper(dependency);
                }
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
            for (DataBinderMapper mapper : mMappers) {
                ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
                if (result != null) {
                    return result;
                }
            }
            return loadFeatures() ? getDataBinder(bindingComponent, view, layoutId) : null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
            for (DataBinderMapper mapper : mMappers) {
                ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
                if (result != null) {
                    return result;
                }
            }
            return loadFeatures() ? getDataBinder(bindingComponent, views, layoutId) : null;
        }

        @Override
        public int getLayoutId(String tag) {
            for (DataBinderMapper mapper : mMappers) {
                int result = mapper.getLayoutId(tag);
                if (result != 0) {
                    return result;
                }
            }
            return loadFeatures() ? getLayoutId(tag) : 0;
        }

        private boolean loadFeatures() {
            boolean found = false;
            for (String name : mFeatureMappers) {
                try {
                    Class<?> cls = Class.forName(name);
                    if (DataBinderMapper.class.isAssignableFrom(cls)) {
                        addMapper((DataBinderMapper) cls.getDeclaredConstructor().newInstance());
                        mFeatureMappers.remove(name);
                        found = true;
                    }
                } catch (ClassNotFoundException ignored) {
                } catch (ReflectiveOperationException e) {
                    // The library logs a mapper it cannot instantiate and goes on with the
                    // remaining names; this stub throws instead.
                    throw new IllegalStateException("unable to add feature mapper for " + name, e);
                }
            }
            return found;
        }
    }
}
