/*
 * Typed holder for the dialog_room_audience layout, with a MagicIndicator tab strip, a
 * LinearLayout and a ViewPager2. The three-argument inflate forwards g_2.g() to the deprecated
 * overload, which inflates the layout through s into the given container and casts the result.
 * Construction only stores the three views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;
import androidx.viewpager2.widget.ViewPager2;

import com.fensalin.joyparty.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class RoomAudienceBinding extends ViewDataBinding {

    public final MagicIndicator tabIndicator;
    public final LinearLayout containerLayout;
    public final ViewPager2 viewPager;

    protected RoomAudienceBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  MagicIndicator tabIndicator,
                                  LinearLayout containerLayout,
                                  ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabIndicator = tabIndicator;
        this.containerLayout = containerLayout;
        this.viewPager = viewPager;
    }

    /**
     * attachToContainer passes through unchanged, so the caller controls whether the root joins
     * container.
     */
    public static RoomAudienceBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
        return inflate(inflater, container, attachToContainer, g_2.g());
    }

    @Deprecated
    public static RoomAudienceBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer, Object unused) {
        // The cast throws ClassCastException if s yields a binding of another type.
        return (RoomAudienceBinding) s(inflater, R.layout.dialog_room_audience, container, attachToContainer, unused);
    }

}
