/*
 * Abstract base for a fragment layout holding a MagicIndicator and a ViewPager2 as final fields.
 * Static inflate helpers load R.layout.fr_kara_song_list and return the binding typed as this
 * class. No values are bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fensalin.joyparty.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class KaraSongListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager2 viewPager;

    protected KaraSongListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MagicIndicator magicIndicator, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }


    @NonNull
    public static KaraSongListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This form passes DataBindingUtil's default component, so callers that never set one pass
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static KaraSongListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form taking an explicit component. Both forms end in inflateInternal with the
        // same layout resource, attaching to root only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.fr_kara_song_list, root, attachToRoot, component);
    }

}
