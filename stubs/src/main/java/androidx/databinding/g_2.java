// Stand-in for androidx.databinding.DataBindingUtil under its shrunk name g_2 (data-binding runtime, not served).
package androidx.databinding;

import android.view.View;

public class g_2 {
    public static ViewDataBinding a(View root) {
        return DataBindingUtil.bind(root);
    }

    public static DataBindingComponent g() {
        return DataBindingUtil.getDefaultComponent();
    }
}
