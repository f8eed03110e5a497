/*
 * Binds a prop-item layout. The constructor maps 25 slots, 23 of them by view ID, passes all 25
 * views to the superclass in its parameter order and calls t(), which raises dirty bit 0x1. i()
 * takes and clears that bit under the object lock and writes a single fixed string resource to
 * tvFollow. No variables can be set, so the text is written again only after another t() call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class PropItemBinding extends UserCardBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry ties a layout ID to a slot in the bindings array. Slots 0 and 1 are not listed
     * and are filled by mapBindings without an ID entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.ll_prop_name, 2);
        sViewsWithIds.put(R.ViewIds.tv_prop_name, 3);
        sViewsWithIds.put(R.ViewIds.tv_prop_type, 4);
        sViewsWithIds.put(R.ViewIds.fl_prop_pic, 5);
        sViewsWithIds.put(R.ViewIds.iv_pro_default, 6);
        sViewsWithIds.put(R.ViewIds.riv_prop_card, 7);
        sViewsWithIds.put(R.ViewIds.iv_pro_packet, 8);
        sViewsWithIds.put(R.ViewIds.riv_prop_theme, 9);
        sViewsWithIds.put(R.ViewIds.cl_tire_cp, 10);
        sViewsWithIds.put(R.ViewIds.hpv_cp1, 11);
        sViewsWithIds.put(R.ViewIds.svga_cp, 12);
        sViewsWithIds.put(R.ViewIds.hpv_cp2, 13);
        sViewsWithIds.put(R.ViewIds.clBayWindow, 14);
        sViewsWithIds.put(R.ViewIds.riv_prop_bay_window, 15);
        sViewsWithIds.put(R.ViewIds.iv_enter_bay_window, 16);
        sViewsWithIds.put(R.ViewIds.hp_enter_bay_window, 17);
        sViewsWithIds.put(R.ViewIds.tv_enter_bay_window_tips, 18);
        sViewsWithIds.put(R.ViewIds.tv_prop_time_length, 19);
        sViewsWithIds.put(R.ViewIds.view_line, 20);
        sViewsWithIds.put(R.ViewIds.tv_prop_1, 21);
        sViewsWithIds.put(R.ViewIds.tv_prop_2, 22);
        sViewsWithIds.put(R.ViewIds.tv_prop_1_value, 23);
        sViewsWithIds.put(R.ViewIds.tv_prop_2_value, 24);
    }

    public PropItemBinding(DataBindingComponent bindingComponent, View root) {
        // 25 is the array size, one more than the highest slot, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private PropItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so the slots appear out of sequence. A
        // view whose type differs from its cast throws ClassCastException here.
        super(bindingComponent, root,0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[5]
                , (com.fensalin.singlite.deprecate.views.HeadPortraitView) bindings[17]
                , (com.fensalin.singlite.deprecate.views.WrapSVGAImageView) bindings[11]
                , (com.fensalin.singlite.deprecate.views.WrapSVGAImageView) bindings[13]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.FrameLayout) bindings[2]
                , (com.fensalin.singlite.deprecate.views.RoundImageView1) bindings[15]
                , (com.fensalin.singlite.deprecate.views.RoundImageView1) bindings[7]
                , (com.fensalin.singlite.deprecate.views.RoundImageView1) bindings[9]
                , (com.fensalin.singlite.deprecate.views.WrapSVGAImageView) bindings[12]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[18]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[21]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[23]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[22]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[24]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[19]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
                , (android.view.View) bindings[20]
        );
        // tvFollow is the one view this class writes to; clTop receives no binding in i() but has
        // its tag cleared alongside it.
        this.clTop.setTag(null);
        this.tvFollow.setTag(null);
        setRootTag(root);
        t();
    }

    @Override
    public void t() {
        synchronized(this) {
            // Assigning 0x1 replaces the all-ones initial value, leaving only the text bit
            // pending.
            mDirtyFlags = 0x1L;
        }
        A();
    }
    @Override
    public boolean r() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero bit counts as pending; with a single flag in use, that can only be
                // bit 0x1.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean F(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for every id and stores nothing.
        return variableSet;
    }



    @Override
    protected void i() {
        long ___executeDirtyFlags = 0L;
        synchronized(this) {
            // Reading and clearing in one locked block keeps a bit raised by another thread after
            // this point for the next pass.
            ___executeDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // batch execution
        if ((___executeDirtyFlags & ((long) 0x1)) != 0) {

            // For example, after t() the flags are 0x1, the masked test is nonzero, and tvFollow
            // receives the string. A second i() with no t() in between sees 0 and skips it.
            DataBindingAdapter.setTextRes(this.tvFollow, R.string.mall_pro_packet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
