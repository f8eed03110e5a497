/*
 * Binds a profile-style screen: a ConstraintLayout root with an app bar, a collapsing toolbar, a
 * tab layout, a pager, a portrait and several texts, most of them found by id. Only the background
 * image (slot 1) and a subtitle text (slot 2) are found by tag, and these two receive the click
 * listener. setVariable sends id 1 to setClickListener, which stores the listener, sets bit 0x1,
 * notifies property 1 and requests a rebind; invalidateAll sets 0x2. executeBindings takes a
 * snapshot of the flags, clears them and, when either bit is set, gives the current listener to
 * both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class ProfileBinding2 extends ProfileHeaderBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views fill slots 3 to 11; slots 0 to 2 are found by tag.
        sViewsWithIds.put(R.id.lyTitle, 3);
        sViewsWithIds.put(R.id.clContent, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.collapsingLayout, 6);
        sViewsWithIds.put(R.id.vPortrait, 7);
        sViewsWithIds.put(R.id.nickLayout, 8);
        sViewsWithIds.put(R.id.tvTip, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.vp, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, numbered 0 through 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: slot 5 (the app bar) comes first
        // and slot 11 (the pager) last.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[9]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
            , (com.fensalin.singlite.deprecate.views.HeadPortraitView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // Clears the tags of the three views found by tag; the root's tag is then set by
        // setRootTag.
        this.backgroundImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                // A value of another type fails the cast with ClassCastException.
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before the dirty bit, so the pass that bit triggers reads the new
        // listener.
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; a setter that runs after this re-marks its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // For example, after the constructor's invalidateAll the flags are 0x2, and 0x2 & 0x3 !=
        // 0, so both views get the listener, or null if none was set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backgroundImage.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is outside the listener bit but inside the 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
