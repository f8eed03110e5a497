/*
 * Holds a single text view named value plus a protected click listener slot that subclasses can
 * assign. The constructor only stores the view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class TextItemBinding extends ViewDataBinding {
    protected View.OnClickListener mClickListener;
    public final HSingTextXView value;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, HSingTextXView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.value = value;
    }
}
