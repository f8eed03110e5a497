/*
 * Binds a two-view layout by setting one click listener on its root view. The public constructor
 * maps two slots: the tagged root at 0 and the image found by id at 1. The private one casts them
 * into the parent's fields and schedules a first bind. Setting the listener sets bit 0x1 and
 * invalidateAll sets bit 0x2, and executeBindings applies the listener when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class GuideBinding4 extends GiftSendGuideDialogBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Replaced by 2 in the constructor; zero means no bind is pending.
     */
    private long dirtyFlags = -1L;

    static {

        GuideBinding4.viewsWithIds.put(R.id.ivGuide, 1);

    }

    public GuideBinding4(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, GuideBinding4.includes, GuideBinding4.viewsWithIds));
    }

    @Override
    public boolean setVariable(final int i, @Nullable final Object ckListener) {
        boolean b = true;
        if (1 == i) {
            this.setClickListener((View.OnClickListener) ckListener);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        super.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = super.clickListener;
        // A fresh binding holds 2, so the root gets the current listener on the first bind even if
        // none was set; a null listener removes any click handler.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            super.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private GuideBinding4(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        super(dataBindingComponent, view, 0, (ConstraintLayout)array[0], (ImageView)array[1]);
        // Only the root carried a binding tag; the image at slot 1 was found by id and has no tag
        // to clear.
        super.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
