/*
 * Binds the fr_picture_preview layout. It gives callers a subsampling image view for large
 * pictures, the FrameLayout around it and a PictureView. Instances come from the inflate
 * overloads, which return the binding already linked to its views. The constructor itself only
 * stores references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.squre.comm.ui.PictureView;

public abstract class FrPicturePreviewBinding extends ViewDataBinding {
    public final SubsamplingScaleImageView bigImage;
    public final FrameLayout imageContainer;
    public final PictureView photoView;

    /**
     * Views map by position: subsamplingScaleImageView to bigImage, frameLayout to
     * imageContainer.
     */
    protected FrPicturePreviewBinding(Object bindingComponent, View root, int localFieldCount,
                                      SubsamplingScaleImageView subsamplingScaleImageView, FrameLayout frameLayout,
                                      PictureView pictureView) {
        // The component and localFieldCount go unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.bigImage = subsamplingScaleImageView;
        this.imageContainer = frameLayout;
        this.photoView = pictureView;
    }


    /**
     * attachToRoot decides whether the new root is added to container. With false, container only
     * supplies layout parameters for the root.
     */
    public static FrPicturePreviewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrPicturePreviewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot, Object component) {
        return (FrPicturePreviewBinding) inflateInternal(inflater, R.layout.fr_picture_preview, container, attachToRoot, component);
    }


}
