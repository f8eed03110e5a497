/*
 * Binds the movie room's top bar, a layout with several roots. mapBindings fills ten slots from
 * every root, and the private constructor passes slots 1 to 9 to LayoutMovieRoomTopBinding in that
 * order: a RoundButton, three ImageViews, a ConstraintLayout, three HSingTextXViews and a plain
 * View. Its one variable is the click listener with id 1, raised as bit 0x1, while invalidateAll
 * raises 0x2. executeBindings snapshots and clears the bits and, when either is set, hands the
 * same listener to six of the views, so the listener has to tell them apart by the view it
 * receives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundButton;

/**
 * Binds layout_movie_room_top: slot 0 is the root and slots 1 to 9 are the views found by their binding_N tags.
 */
public class CoverItemBinding extends LayoutMovieRoomTopBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public CoverItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Ten slots: the root at 0 and binding_1 to binding_9 at 1 to 9.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }

    private CoverItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The casts run in slot order, and a tagged view of another type fails here with
        // ClassCastException; roots[0] becomes the main root.
        super(bindingComponent, roots[0], 0
            , (RoundButton) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (HSingTextXView) bindings[6]
            , (HSingTextXView) bindings[7]
            , (HSingTextXView) bindings[8]
            , (View) bindings[9]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnCollect.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.lyName.setTag(null);
        this.titleText.setTag(null);
        this.tvAudienceNum.setTag(null);
        this.countText.setTag(null);
        this.divider.setTag(null);
        // Tags every root, not only roots[0], so the binding can be found from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidateAll bit here; 0x1 belongs to the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        // Other ids return false.
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener listener) {
        // The listener is stored in the base-class field before the bit is raised, so the next
        // pass reads the new value.
        this.clickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1; the views only change on the next pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared in one locked step, so a setter racing with the pass
            // raises its bit again for the next one.
            mDirtyFlags = 0;
        }
        // Mask 0x3 takes either bit: construction leaves 0x2 and a setter leaves 0x1, and both
        // lead to every listener below being set again.
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view MovieTopLayout.onClick tells apart takes the one listener.
            this.btnCollect.setOnClickListener(this.clickListener);
            this.firstIcon.setOnClickListener(this.clickListener);
            this.thirdIcon.setOnClickListener(this.clickListener);
            this.lyName.setOnClickListener(this.clickListener);
            this.tvAudienceNum.setOnClickListener(this.clickListener);
            // secondIcon, titleText and countText are not in this list, so this binding gives them
            // no listener.
            this.divider.setOnClickListener(this.clickListener);
        }
    }
}
