/*
 * Binds a gift item whose layout has several root views rather than one. The constructor gets a
 * twelve-slot array from x over the roots, passes all twelve slots to the superclass in the order
 * its constructor expects, clears nine view tags and calls E with the roots. F stores nothing. The
 * only view update is in i, which writes R.string.give into inDateText when bit 0x1 is set. t
 * raises that bit, so the first pass writes the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.gift.view.GiftTagImageView;

/**
 * Gift item built from several root views. Its one bound value is a fixed string in inDateText.
 */
public class GiftTagBinding extends GiftItemBinding {
    private static final ViewDataBinding.i_2 sIncludes = null;
    /**
     * Three ids map to slots 9, 10 and 11; slots 0 to 8 reach the constructor without an entry in
     * this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.day_tv, 9);
        sViewsWithIds.put(R.id.ivLeftTag, 10);
        sViewsWithIds.put(R.id.ivRightTag, 11);
    }

    public GiftTagBinding(f_2 bindingComponent,
                          View[] roots) {
        this(bindingComponent, roots, x(bindingComponent, roots,
                12, sIncludes, sViewsWithIds));
    }

    private GiftTagBinding(f_2 bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root. The superclass receives slot 9 first and slot 0 last,
        // and the casts are the only check, so reordering the arguments mis-assigns same-typed
        // views silently.
        super(bindingComponent, roots[0], 0, (HSingTextXView) bindings[9],
                (ImageView) bindings[1], (GiftTagImageView) bindings[10],
                (ImageView) bindings[7], (GiftTagImageView) bindings[11],
                (LinearLayout) bindings[6], (HSingTextXView) bindings[3],
                (HSingTextXView) bindings[4], (HSingTextXView) bindings[5],
                (HSingTextXView) bindings[2], (HSingTextXView) bindings[8],
                (View) bindings[0]);
        // Nine captured views get a null tag before E runs.
        giftCoverImg.setTag(null);
        giftIconImg.setTag(null);
        tagsContainer.setTag(null);
        giftNameText.setTag(null);
        giftNumText.setTag(null);
        giftDescriptionText.setTag(null);
        titleText.setTag(null);
        inDateText.setTag(null);
        bottomLayout.setTag(null);
        E(roots);
        t();
    }

    @Override
    public void t() {
        synchronized (this) {
            // Raising 0x1 is what makes the next i pass set the inDateText text.
            dirtyFlags = 0x1L;
        }
        A();
    }

    @Override
    public boolean r() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean F(int variableId, Object variable) {
        // Returns true for every id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void i() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. With flags of 0x1, the test 0x1 & 0x1 is
        // nonzero, so setTextRes runs once and the flags stay 0 until t raises them again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setTextRes(this.inDateText, R.string.give);
        }
    }

    /**
     * Starts at -1 once the superclass constructor returns; the constructor's call to t then sets
     * it to 0x1.
     */
    private long dirtyFlags = -1L;
}
