/*
 * Holds a head-portrait view, an SVGA image view and a name text view. A subclass passes them to
 * the protected constructor, which stores each in the matching final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;

public abstract class SvgaAvatarBinding extends ViewDataBinding {
    public final HSingTextXView name;
    public final WrapSVGAImageView svga;
    public final HeadPortraitView youtube;

    protected SvgaAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadPortraitView youtube, WrapSVGAImageView svga, HSingTextXView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.youtube = youtube;
        this.svga = svga;
        this.name = name;
    }
}
