/*
 * Wraps a layout whose only exposed view is one HSingTextXView, stored in the final textView field
 * at construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class SingleTextBinding3 extends ViewDataBinding {
    public final HSingTextXView textView;

    protected SingleTextBinding3(Object bindingComponent, View root, int localFieldCount, HSingTextXView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }


}
