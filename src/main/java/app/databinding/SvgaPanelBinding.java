package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;

/**
 * Holds an icon, an overlay view and a WrapSVGAImageView for SVGA animation.
 */
public abstract class SvgaPanelBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final View overlay;
    public final WrapSVGAImageView svgaImage;

    protected View.OnClickListener clickListener;

    /**
     * Views map by position: imageView to iconImage, view to overlay.
     */
    protected SvgaPanelBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
                               View view, WrapSVGAImageView wrapSVGAImageView) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = imageView;
        this.overlay = view;
        this.svgaImage = wrapSVGAImageView;
    }


}
