/*
 * Abstract binding for one HSingTextXView with a protected click listener slot for subclasses; it
 * has no inflate or bind helper.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class TextItemBinding2 extends ViewDataBinding {

    protected View.OnClickListener clickListener;

    public final HSingTextXView textView;

    protected TextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            HSingTextXView textView
         ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
