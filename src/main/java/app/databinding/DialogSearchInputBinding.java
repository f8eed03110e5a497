/*
 * Exposes the views of the dialog_search_input layout as final fields: a root container, the text
 * input, two icon buttons, a cancel label and an underline. Instances come from the inflate
 * overloads. A concrete subclass must implement setClickListener, and the protected clickListener
 * field stays null until something assigns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class DialogSearchInputBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final ImageView searchButton;
    public final HSingTextXView cancelText;
    public final View underline;

    protected View.OnClickListener clickListener;

    /**
     * Arguments are stored by position: editText to searchInput, imageView to clearButton,
     * imageView1 to searchButton and rightText to cancelText. The two ImageViews share a type, so
     * swapping them still compiles.
     */
    protected DialogSearchInputBinding(Object bindingComponent, View root, int localFieldCount,
                                       ConstraintLayout rootLayout, EditText editText, ImageView imageView,
                                       ImageView imageView1, HSingTextXView rightText, View underline) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.searchInput = editText;
        this.clearButton = imageView;
        this.searchButton = imageView1;
        this.cancelText = rightText;
        this.underline = underline;
    }


    /**
     * Delegates with the default component; attachToRoot true adds the inflated root to container.
     */
    public static DialogSearchInputBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSearchInputBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot, Object component) {
        return (DialogSearchInputBinding) inflateInternal(inflater, R.layout.dialog_search_input, container, attachToRoot, component);
    }


    /**
     * Each concrete subclass decides which of these views receive the given listener.
     */
    public abstract void setClickListener(View.OnClickListener listener);
}
