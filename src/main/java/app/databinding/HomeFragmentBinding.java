/*
 * Binds the home screen layout. The constructor collects 27 view slots through mapBindings, passes
 * 26 of them to the superclass in its parameter order and keeps the LinearLayout in slot 0 as
 * rootLayout8. It then clears the tags of the bound views and calls t(). A click listener set
 * through setClickListener, or through F with id 1, marks bit 0x1, while t() marks bit 0x2 for
 * three fixed texts. i() snapshots and clears both bits under the lock, then applies one shared
 * listener to eight views and string resources to three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class HomeFragmentBinding extends FrHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 26 come from these IDs; slots 0 to 9 are not listed and are filled by
        // mapBindings without an ID entry.
        sViewsWithIds.put(R.ViewIds.vUserLevel, 10);
        sViewsWithIds.put(R.ViewIds.vWealth, 11);
        sViewsWithIds.put(R.ViewIds.vHomeBalance, 12);
        sViewsWithIds.put(R.ViewIds.refreshLayout, 13);
        sViewsWithIds.put(R.ViewIds.coordinatorLayout, 14);
        sViewsWithIds.put(R.ViewIds.appBarLayout, 15);
        sViewsWithIds.put(R.ViewIds.ivBoss, 16);
        sViewsWithIds.put(R.ViewIds.tvBossTip, 17);
        sViewsWithIds.put(R.ViewIds.veilEntrance, 18);
        sViewsWithIds.put(R.ViewIds.rvEntrance, 19);
        sViewsWithIds.put(R.ViewIds.veilGame, 20);
        sViewsWithIds.put(R.ViewIds.configGameLayout, 21);
        sViewsWithIds.put(R.ViewIds.llTabs, 22);
        sViewsWithIds.put(R.ViewIds.tab_layout, 23);
        sViewsWithIds.put(R.ViewIds.ivFilter, 24);
        sViewsWithIds.put(R.ViewIds.vCover, 25);
        sViewsWithIds.put(R.ViewIds.vp, 26);
    }

    // views
    private final LinearLayout rootLayout8;

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 27 is the array size, one past the highest mapped slot, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the superclass parameter order, not slot order. Each cast must
        // match the view type found at its slot, or a ClassCastException is thrown during
        // construction.
        super(bindingComponent, root,0
                , (com.google.android.material.appbar.AppBarLayout) bindings[15]
                , (com.fensalin.singlite.function.home.view.ConfigGameLayout) bindings[21]
                , (com.fensalin.singlite.common.ui.InterceptCoordinatorLayout) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[24]
                , (com.fensalin.singlite.deprecate.views.HeadPortraitView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (com.google.android.material.tabs.TabLayout) bindings[23]
                , (com.fensalin.singlite.deprecate.views.MarqueeHSingTextView) bindings[17]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[9]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[6]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
                , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
                , (android.view.View) bindings[25]
                , (com.fensalin.singlite.function.home.view.HomeBalanceView) bindings[12]
                , (com.fensalin.singlite.function.user.views.UserLevelView) bindings[10]
                , (com.fensalin.singlite.function.user.views.WealthIconView) bindings[11]
                , (com.skydoves.androidveil.VeilLayout) bindings[18]
                , (com.skydoves.androidveil.VeilLayout) bindings[20]
                , (com.fensalin.singlite.function.evlavia.ui.EvlaViaSmallIconView) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[26]
        );
        this.avatar.setTag(null);
        this.thirdImage.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        // Slot 0 is the root LinearLayout; it is held here because none of the superclass
        // parameters above takes it.
        this.rootLayout8 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.bossIconView.setTag(null);
        setRootTag(root);
        t();
    }

    @Override
    public void t() {
        synchronized(this) {
            // Only bit 0x2 is pending after this, which also makes i() reapply the listener
            // through its 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        A();
    }
    @Override
    public boolean r() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean F(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only accepted variable. A value of another type throws ClassCastException,
        // and other ids return false.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The field is written before the locked flag update; i() reads it into a local once per
        // pass.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(1);
        super.A();
    }

    @Override
    protected void i() {
        long ___executeDirtyFlags = 0L;
        synchronized(this) {
            // Flags are snapshotted and cleared together, so a bit set during the view updates
            // below stays pending for the next pass.
            ___executeDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;


        // batch execution
        if ((___executeDirtyFlags & ((long) 0x3)) != 0) {

            // Either bit 0x1 or 0x2 triggers this block. With flags 0x2 after t(), all eight views
            // receive the current listener, which may still be null. With 0x1 after
            // setClickListener, they receive the new listener and the texts are skipped.
            this.avatar.setOnClickListener(clickListener);
            this.thirdImage.setOnClickListener(clickListener);
            this.firstLayout.setOnClickListener(clickListener);
            this.secondLayout.setOnClickListener(clickListener);
            this.textThree.setOnClickListener(clickListener);
            this.textFour.setOnClickListener(clickListener);
            this.textTwo.setOnClickListener(clickListener);
            this.bossIconView.setOnClickListener(clickListener);
        }
        if ((___executeDirtyFlags & ((long) 0x2)) != 0) {

            // textOne gets only text, textTwo and textFour get both text and the listener, and
            // textThree gets only the listener.
            DataBindingAdapter.setTextRes(this.textOne, R.string.filter_id);
            DataBindingAdapter.setTextRes(this.textTwo, R.string.happy_together);
            DataBindingAdapter.setTextRes(this.textFour, R.string.recently_played_game);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
