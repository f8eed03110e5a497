/*
 * Declares the sound effect dialog's views and a listener field. It inflates the layout through
 * ViewDataBinding.inflateInternal with the default component, and a subclass supplies
 * setClickListener and the binding itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;

/**
 * Binding for R.layout.dialog_room_sound_effect: the sound icon, the rounded container and the
 * effect list.
 */
public abstract class RoomSoundEffectDialogBinding extends ViewDataBinding {

    public final ImageView soundIcon;

    public final LinearLayout lyRoot;

    public final RecyclerView effectList;

    protected View.OnClickListener clickListener;

    protected RoomSoundEffectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView soundIcon, LinearLayout lyRoot, RecyclerView effectList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.soundIcon = soundIcon;
        this.lyRoot = lyRoot;
        this.effectList = effectList;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static RoomSoundEffectDialogBinding inflate(LayoutInflater inflater) {
        // Inflates detached. With a null parent, the layout_ attributes on the layout's root
        // element are not applied.
        return inflate(inflater, null, false);
    }

    public static RoomSoundEffectDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The type argument only fixes the return type. If the layout maps to a binding of another
        // class, the implicit cast here throws ClassCastException.
        return ViewDataBinding.<RoomSoundEffectDialogBinding>inflateInternal(inflater,
                R.layout.dialog_room_sound_effect, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
