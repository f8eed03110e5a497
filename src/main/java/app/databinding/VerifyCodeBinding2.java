/*
 * Abstract binding for the fr_verify_code layout with an ImageView and a plain View; inflate
 * creates the layout and its binding together through the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class VerifyCodeBinding2 extends ViewDataBinding {

    public final View codeView;

    public final ImageView image;

    /**
     * The image comes first and the plain view second, and both are renamed on assignment:
     * imageView goes to image and view goes to codeView.
     */
    protected VerifyCodeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView imageView, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = imageView;
        this.codeView = view;
    }

    @Deprecated
    public static VerifyCodeBinding2 inflateWithComponent(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if fr_verify_code binds to another class.
        return (VerifyCodeBinding2)
                ViewDataBinding.inflateInternal(inflater, R.layout.fr_verify_code, root, attachToRoot, component);
    }

    public static VerifyCodeBinding2 inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
