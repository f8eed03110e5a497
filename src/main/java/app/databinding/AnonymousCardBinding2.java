/*
 * Binds a card layout whose seven tappable views share one click listener and whose three texts
 * come from string resources. The public constructor maps the inflated tree into an eleven-slot
 * array, and the private one casts each slot into the parent's fields and schedules a first bind.
 * setClickListener and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the instance lock and touches only the views whose bit is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.DrawableCenterTextView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

public class AnonymousCardBinding2 extends AnonymousCardBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full rebind; the constructor's invalidateAll
     * replaces this all-ones start with 2.
     */
    private long dirtyFlags = -1L;

    static {

        AnonymousCardBinding2.viewsWithIds.put(R.id.vCover, 8);
        AnonymousCardBinding2.viewsWithIds.put(R.id.tvNick, 9);
        AnonymousCardBinding2.viewsWithIds.put(R.id.lyBottom, 10);

    }

    public AnonymousCardBinding2(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, AnonymousCardBinding2.includes, AnonymousCardBinding2.viewsWithIds));
    }

    @Override
    public boolean setVariable(final int i, @Nullable final Object ckListener) {
        boolean b = true;
        // Only variable id 1 is handled; other ids return false and leave the binding unchanged.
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
        final long n = 0x3L & dirtyFlags;
        // The texts never change, so they are written only on a full rebind. After construction
        // the flags are 2, and setClickListener makes them 3, so both blocks run; a later
        // setClickListener alone leaves 1, so only the listeners are reset.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            DataBindingAdapter.setTextRes(super.titleText, R.string.anonymous_card_desc);
            super.nameText.setText(R.string.manager);
            DataBindingAdapter.setTextRes(super.closeButton, R.string.friends_song_menu_gift);
        }
        // Runs on either bit; a null listener clears the click handler on all seven views.
        if (n != 0L) {
            super.headPortrait.setOnClickListener(clickListener);
            super.leftLayout.setOnClickListener(clickListener);
            super.rightLayout.setOnClickListener(clickListener);
            super.actionButton.setOnClickListener(clickListener);
            super.badgeImage.setOnClickListener(clickListener);
            super.nameText.setOnClickListener(clickListener);
            super.closeButton.setOnClickListener(clickListener);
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

    private AnonymousCardBinding2(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        super(dataBindingComponent, view, 0, (HSingTextXView)array[3], (HeadPortraitView)array[7], (LinearLayout)array[10], (ConstraintLayout)array[1], (ConstraintLayout)array[0], (DrawableCenterTextView)array[4], (ImageView)array[6], (HSingTextXView)array[2], (HSingTextXView)array[9], (DrawableCenterTextView)array[5], (View)array[8]);
        super.titleText.setTag(null);
        super.headPortrait.setTag(null);
        super.leftLayout.setTag(null);
        super.rightLayout.setTag(null);
        super.actionButton.setTag(null);
        super.badgeImage.setTag(null);
        super.nameText.setTag(null);
        super.closeButton.setTag(null);
        // setRootTag lets the binding be found from its root view, and invalidateAll comes last so
        // the first bind sees every field assigned.
        this.setRootTag(view);
        this.invalidateAll();
    }
}
