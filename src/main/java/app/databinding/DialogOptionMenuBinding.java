/*
 * Holds typed references to the views of the dialog_option_menu layout, so callers reach them
 * without looking them up by id. The inflate overloads build the view tree and the binding
 * together. The protected constructor only stores the views it is handed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

public abstract class DialogOptionMenuBinding extends ViewDataBinding {
    public final View divider;
    public final HeadPortraitView avatar;
    public final LinearLayout container;
    public final RecyclerView optionList;
    public final HSingTextXView titleText;

    /**
     * Views map by position: textView0 becomes container and recyclerView becomes optionList, so
     * callers must pass them in this order. localFieldCount goes unchanged to ViewDataBinding.
     */
    protected DialogOptionMenuBinding(Object bindingComponent, View root, int localFieldCount,
                                      View divider, HeadPortraitView avatar, LinearLayout textView0,
                                      RecyclerView recyclerView, HSingTextXView textView1) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.avatar =avatar;
        container = textView0;
        optionList = recyclerView;
        titleText = textView1;
    }

    /**
     * Supplies the default binding component from DataBindingUtil; the four-argument form does the
     * actual inflation.
     */
    public static DialogOptionMenuBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOptionMenuBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot, Object component) {
        return (DialogOptionMenuBinding) inflateInternal(inflater, R.layout.dialog_option_menu, container, attachToRoot, component);
    }


}
