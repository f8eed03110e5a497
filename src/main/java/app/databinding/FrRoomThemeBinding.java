/*
 * Binds the fr_room_theme layout: a back icon, a list of themes, and three text views for title,
 * subtitle and action. Instances come from the inflate overloads. A concrete subclass implements
 * setClickListener, and the protected clickListener field is null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class FrRoomThemeBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final RecyclerView themeList;
    public final HSingTextXView themeTitleText;
    public final HSingTextXView themeSubtitleText;
    public final HSingTextXView themeActionText;

    protected View.OnClickListener clickListener;

    /**
     * Positional mapping: imageView to backButton and recyclerView to themeList. centerText,
     * subtitleText and rightText go to the three text fields in that order.
     */
    protected FrRoomThemeBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
                                 RecyclerView recyclerView, HSingTextXView centerText, HSingTextXView subtitleText,
                                 HSingTextXView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = imageView;
        this.themeList = recyclerView;
        this.themeTitleText = centerText;
        this.themeSubtitleText = subtitleText;
        this.themeActionText = rightText;
    }


    /**
     * Same as the four-argument form, using the default component.
     */
    public static FrRoomThemeBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrRoomThemeBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot, Object component) {
        return (FrRoomThemeBinding) inflateInternal(inflater, R.layout.fr_room_theme, container, attachToRoot, component);
    }


    /**
     * Must be implemented by the concrete subclass, which decides what the listener is attached
     * to.
     */
    public abstract void setClickListener(View.OnClickListener listener);
}
