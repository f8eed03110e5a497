/*
 * Abstract base that holds a WrapSVGAImageView, a WrapVapView and an EnterBayWindowView as final
 * fields, set once by the subclass constructor through the super call. It binds no values, keeps
 * no listener and offers no inflate method, so instances come only from a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.EnterBayWindowView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.deprecate.views.WrapVapView;

public abstract class EnterBayWindowBinding2 extends ViewDataBinding {

    @NonNull
    public final WrapSVGAImageView svgaView;
    @NonNull
    public final WrapVapView vapView;
    @NonNull
    public final EnterBayWindowView enterView;

    protected EnterBayWindowBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , WrapSVGAImageView svgaView, WrapVapView vapView, EnterBayWindowView enterView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svgaView = svgaView;
        this.vapView = vapView;
        this.enterView = enterView;
    }

}
