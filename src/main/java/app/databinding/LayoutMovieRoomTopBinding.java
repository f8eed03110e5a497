/*
 * Binds the layout_movie_room_top header: a collect button, three icons, a name container, three
 * text views and a divider. Callers get it from the inflate overloads. Click handling goes through
 * setClickListener, which is abstract here and implemented by the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundButton;

public abstract class LayoutMovieRoomTopBinding extends ViewDataBinding {
    public final RoundButton btnCollect;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ConstraintLayout lyName;
    public final HSingTextXView titleText;
    public final HSingTextXView tvAudienceNum;
    public final HSingTextXView countText;
    public final View divider;

    protected View.OnClickListener clickListener;

    /**
     * Views map by position: imageView, imageView0 and imageView1 become firstIcon, secondIcon and
     * thirdIcon, and textView0 to textView2 become titleText, tvAudienceNum and countText.
     * Same-typed views swapped here still compile.
     */
    protected LayoutMovieRoomTopBinding(Object bindingComponent, View root, int localFieldCount,
                                        RoundButton btnCollect, ImageView imageView, ImageView imageView0,
                                        ImageView imageView1, ConstraintLayout constraintLayout, HSingTextXView textView0,
                                        HSingTextXView textView1, HSingTextXView textView2, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.btnCollect = btnCollect;
        this.firstIcon = imageView;
        this.secondIcon = imageView0;
        this.thirdIcon = imageView1;
        this.lyName = constraintLayout;
        this.titleText = textView0;
        this.tvAudienceNum = textView1;
        this.countText = textView2;
        this.divider = divider;
    }

    /**
     * Inflates with the default component. container may be null when attachToRoot is false, and
     * then the root gets no layout parameters from a parent.
     */
    public static LayoutMovieRoomTopBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of inflateInternal, which holds because the layout id passed is the one
     * this class describes.
     */
    @Deprecated
    public static LayoutMovieRoomTopBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot, Object component) {
        return (LayoutMovieRoomTopBinding) inflateInternal(inflater, R.layout.layout_movie_room_top, container, attachToRoot, component);
    }


    /**
     * The subclass decides which of the header's views receive the listener.
     */
    public abstract void setClickListener(View.OnClickListener listener);
}
