/*
 * Binds a video player control layout: a RelativeLayout root with a VideoView, a seek bar, time
 * texts, an overlay view and four control icons that share one click listener. The listener, from
 * setClickListener or setVariable id 1, raises bit 0 of mDirtyFlags, and invalidateAll raises bit
 * 1; each requests a rebind. executeBindings copies and clears the flags under the lock. On either
 * bit it sets the same listener on all four icons, so the listener has to tell them apart by the
 * clicked view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class VideoControlBinding extends VideoPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mVideoView, 5);
        sViewsWithIds.put(R.id.v_alpha, 6);
        sViewsWithIds.put(R.id.tv_time_progress, 7);
        sViewsWithIds.put(R.id.frd_progtessBar, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
    }

    // views

    private final android.widget.RelativeLayout mRootLayout;
    // Bit 0: click listener changed; bit 1: full rebind requested.
    private long mDirtyFlags = -1L;

    public VideoControlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 4 are the control icons the listener targets, and 5 to 9
        // are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VideoControlBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.fensalin.singlite.deprecate.views.RTLSeekBar) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.VideoView) bindings[5]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[9]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
                , (android.view.View) bindings[6]
        );
        // The four icons are reached through binding tags rather than the id table, so their tags
        // are cleared here after mapping.
        this.ivPlay.setTag(null);
        this.ivNext.setTag(null);
        this.ivPrevious.setTag(null);
        this.ivReplay.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets bit 1 alone, without bit 0. executeBindings tests both bits
            // together, so the listener is still applied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Example: once constructed (0x2) and then given a listener (0x3), all four icons get it
        // in one pass. A null listener set later (0x1) is passed to all four the same way.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivPlay.setOnClickListener(clickListener);
            this.ivNext.setOnClickListener(clickListener);
            this.ivPrevious.setOnClickListener(clickListener);
            this.ivReplay.setOnClickListener(clickListener);
        }
    }

}
