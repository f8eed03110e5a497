/*
 * Abstract binding for the fr_party_room layout with an ImageView, a ConstraintLayout and a
 * ViewStubProxy for a stubbed part of the layout. inflate creates the layout and binding together,
 * using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public abstract class PartyRoomBinding3 extends ViewDataBinding {

    /**
     * The proxy's root view and binding stay null until its ViewStub is inflated, so code that
     * reads them must handle that state.
     */
    public final androidx.databinding.ViewStubProxy component;

    public final ImageView image;

    public final ConstraintLayout container;

    protected PartyRoomBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, ConstraintLayout container, androidx.databinding.ViewStubProxy component
         ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.component = component;
    }

    @Deprecated
    public static PartyRoomBinding3 inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if fr_party_room binds to a class other than this
        // one.
        return (PartyRoomBinding3)
            ViewDataBinding.inflateInternal(inflater, R.layout.fr_party_room, root, attachToRoot, component);
    }

    public static PartyRoomBinding3 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
