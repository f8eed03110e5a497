/*
 * Concrete binding for a video dialog with multiple root views, extending PartyVideoBinding. The
 * public constructor maps the roots into five slots; the private one passes slots 1 to 4 to the
 * superclass and keeps slot 0 as its root LinearLayout, then clears tags and links the roots.
 * setVariable sends variable id 1 to setClickHandler, and dirtyFlags follows the t()/i()/r() cycle
 * under a lock on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.function.party.widgt.youtube.YoutubePlayerView;

public class YoutubeDialogBinding extends PartyVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 are found by id; slots 0 to 2 come from binding tags in the layout.
        sViewsWithIds.put(R.ViewIds.playerView, 3);
        sViewsWithIds.put(R.ViewIds.shadow, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;
    public YoutubeDialogBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Five slots, indices 0 to 4, since the highest mapped slot is 4.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private YoutubeDialogBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (LoadingDialogView) bindings[1]
            , (Group) bindings[2]
            , (YoutubePlayerView) bindings[3]
            , (View) bindings[4]
            );
        // Slots 1 and 2, which were found by tag, have their tags cleared; the id-mapped player
        // view and shadow are left as they are.
        this.loadingDialog.setTag(null);
        this.videoGroup.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(roots);
        t();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the click handler
        if (1 == variableId) {
            // A value of another type throws ClassCastException; ids other than 1 return false.
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        // Writes the superclass field clickListener without touching dirtyFlags.
        this.clickListener = clickHandler;
    }

    @Override
    protected void i() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean r() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void t() {
        synchronized(this) {
            // Same value as the party room binding, 0x2; r() stays true until i() resets the word
            // to 0.
            dirtyFlags = 0x2L;
        }
        A();
    }
}
