/*
 * Binds the fr_login layout, whose only exposed view is its ConstraintLayout root. The inflate
 * overloads build that layout and cast the result to this type. The cast holds because the layout
 * id passed is fr_login.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class FrLoginBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    protected FrLoginBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * Convenience form that supplies the default binding component.
     */
    public static FrLoginBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrLoginBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot, Object component) {
        return (FrLoginBinding) inflateInternal(inflater, R.layout.fr_login, container, attachToRoot, component);
    }


}
