/*
 * Holds the crop screen's CropImageView as a public final field, which the constructor fills after
 * passing the root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.mediapicker.CropImageView;

/**
 * The crop screen's one view; instances come from subclasses.
 */
public abstract class CropImageBinding extends ViewDataBinding {
    public final CropImageView cropImageView;

    protected CropImageBinding(Object bindingComponent, View root, int localFieldCount, CropImageView cropImageView) {
        super(bindingComponent, root, localFieldCount);
        this.cropImageView = cropImageView;
    }
}
