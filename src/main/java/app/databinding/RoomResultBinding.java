/*
 * Binds a result layout by giving two image views one shared click listener and writing one
 * constant string resource into a text view. The public constructor maps eleven slots: tagged
 * views at 0 to 3 and views found by id at 4 to 10. The private one casts them into the parent's
 * fields, clears the four tags and schedules a first bind. Bit 0x1 of dirtyFlags marks a listener
 * change and bit 0x2 a full rebind.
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
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;

public class RoomResultBinding extends SearchResultDialogBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts all-ones but becomes 2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    static {
        viewsWithIds = new SparseIntArray();
        RoomResultBinding.viewsWithIds.put(R.id.vBg, 4);
        RoomResultBinding.viewsWithIds.put(R.id.ivNoData, 5);
        RoomResultBinding.viewsWithIds.put(R.id.clResult, 6);
        RoomResultBinding.viewsWithIds.put(R.id.ivGame, 7);
        RoomResultBinding.viewsWithIds.put(R.id.tvRoomNo, 8);
        RoomResultBinding.viewsWithIds.put(R.id.tvPlayerNum, 9);
        RoomResultBinding.viewsWithIds.put(R.id.tvTip, 10);
    }

    public RoomResultBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, RoomResultBinding.includes, RoomResultBinding.viewsWithIds));
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object clickListener) {
        boolean b = true;
        if (1 == n) {
            // Only variable id 1 is handled, and other ids return false. A value that is not a
            // click listener fails the cast with ClassCastException, while null passes through.
            this.setClickListener((View.OnClickListener)clickListener);
        }
        else {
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
        // Listeners are reapplied on either bit. For example, flags of 1 from a later
        // setClickListener rerun only this block and leave the text alone.
        if ((0x3L & dirtyFlags) != 0x0L) {
            super.coverImage.setOnClickListener(clickListener);
            super.avatarImage.setOnClickListener(clickListener);
        }
        // The text never changes, so it is written only on a full rebind, such as the first one
        // after construction.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            DataBindingAdapter.setTextRes(super.tagText, R.string.room_no);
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

    private RoomResultBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        super(dataBindingComponent, view, 0, (ConstraintLayout)array[6], (ConstraintLayout)array[0], (ImageView)array[2], (ImageView)array[3], (RoundImageView1)array[7], (ImageView)array[5], (HSingTextXView)array[9], (HSingTextXView)array[8], (HSingTextXView)array[1], (HSingTextXView)array[10], (View)array[4]);
        // Clears the binding tags on the four tagged views; the views found by id carry none.
        super.bottomLayout.setTag(null);
        super.coverImage.setTag(null);
        super.avatarImage.setTag(null);
        super.tagText.setTag(null);
        // setRootTag lets the binding be found from its root view, and invalidateAll comes last so
        // the first bind sees every field assigned.
        this.setRootTag(view);
        this.invalidateAll();
    }
}
