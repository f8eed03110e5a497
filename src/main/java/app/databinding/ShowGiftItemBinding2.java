/*
 * Binds a multi-root item for a shown gift and has no bindable variables. x fills a nine-slot
 * array from the roots. The table maps ids to slots 1 to 8, and slot 0 is a ConstraintLayout
 * passed last. The constructor uses roots[0] as the binding root, nulls the tag of top and calls E
 * with the roots. t raises 0x1, r reports any set bit, and i only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.fensalin.joyparty.R;

public class ShowGiftItemBinding2 extends ShowGiftWorkBinding {

    private static final ViewDataBinding.i_2 sIncludes = null;

    /**
     * Eight item_showgift ids take slots 1 to 8, leaving slot 0 with no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_showgift_noble_bg, 1);
        sViewsWithIds.put(R.id.item_showgift_top, 2);
        sViewsWithIds.put(R.id.item_showgift_showerIcon, 3);
        sViewsWithIds.put(R.id.item_showgift_name, 4);
        sViewsWithIds.put(R.id.item_showgift_content, 5);
        sViewsWithIds.put(R.id.item_showgift_gift, 6);
        sViewsWithIds.put(R.id.item_showgift_x, 7);
        sViewsWithIds.put(R.id.item_showgift_num, 8);
    }

    public ShowGiftItemBinding2(f_2 bindingComponent,
                                View[] roots) {
        // The roots array is passed whole to x, so every root is searched for the views.
        this(bindingComponent, roots, x(bindingComponent, roots,
                9, sIncludes, sViewsWithIds));
    }

    private ShowGiftItemBinding2(f_2 bindingComponent, View[] roots, Object[] bindings) {
        // Argument order is slots 5, 6, 4, 1, 8, 3, 2, 7, 0, following the superclass constructor.
        // Several HSingTextXView and ImageView slots share a type, so a swap would compile and
        // mis-assign views.
        super(bindingComponent, roots[0], 0,
                (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4],
                (android.widget.ImageView) bindings[1],
                (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8],
                (com.fensalin.singlite.deprecate.views.HeadPortraitView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Only top gets a null tag; the other captured views keep theirs.
        top.setTag(null);
        E(roots);
        t();
    }

    @Override
    public void t() {
        synchronized (this) {
            // Setting 0x1 makes r report pending work until i clears it.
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
        boolean variableSet = true;
        // Returns true for every id and stores nothing.
        return variableSet;
    }

    @Override
    protected void i() {
        // Only resets the flags; no view value is written.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private long dirtyFlags = -1L;
}
