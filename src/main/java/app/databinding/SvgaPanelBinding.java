package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;

/**
 * Holds an icon, an ivGiftBg view and a WrapSVGAImageView for SVGA animation.
 */
public abstract class SvgaPanelBinding extends ViewDataBinding {
    public final ImageView ivGift;
    public final View ivGiftBg;
    public final WrapSVGAImageView svga;

    protected View.OnClickListener clickListener;

    /**
     * Views map by position: imageView to ivGift, view to ivGiftBg.
     */
    protected SvgaPanelBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
                               View view, WrapSVGAImageView wrapSVGAImageView) {
        super(bindingComponent, root, localFieldCount);
        this.ivGift = imageView;
        this.ivGiftBg = view;
        this.svga = wrapSVGAImageView;
    }


}
