/*
 * Concrete binding for the party room layout: the public constructor maps the inflated tree into a
 * ten-slot array, the private constructor hands each slot to the PartyRoomBinding fields, and
 * setVariable routes variable id 1 to the click listener. A long dirtyFlags word, guarded by
 * synchronizing on the binding, records pending work: t() sets it and calls A(), i() clears it,
 * and r() reports whether any bit remains.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.InterceptConstraintLayout;
import com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout;
import com.fensalin.singlite.function.party.widgt.BannerView;
import com.fensalin.singlite.function.party.widgt.PartyBottomLayout;
import com.fensalin.singlite.function.party.widgt.SpecialEffectLayout;
import com.fensalin.singlite.function.party.widgt.announcement.RoomNoticeLayout;

public class PartyRoomBinding2 extends PartyRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 1 to 9 come from ids, while
        // slot 0 is the root, cast to InterceptConstraintLayout below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.vp, 1);
        sViewsWithIds.put(R.ViewIds.bottomLayout, 2);
        sViewsWithIds.put(R.ViewIds.vBanner, 3);
        sViewsWithIds.put(R.ViewIds.animView, 4);
        sViewsWithIds.put(R.ViewIds.roomNoticeLayout, 5);
        sViewsWithIds.put(R.ViewIds.clapAnimView, 6);
        sViewsWithIds.put(R.ViewIds.soundContainer, 7);
        sViewsWithIds.put(R.ViewIds.lyChat, 8);
        sViewsWithIds.put(R.ViewIds.chat, 9);
    }

    /**
     * Starts as -1 (every bit set); the constructor's call to t() replaces it with 0x2 once the
     * fields are assigned.
     */
    private long dirtyFlags = -1;
    public PartyRoomBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 10 must be at least the largest slot in sViewsWithIds plus one, otherwise a
        // mapped index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PartyRoomBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order; for example slot 4
        // (animView) feeds the first SpecialEffectLayout parameter and slot 1 (vp) the last.
        super(bindingComponent, root, 0
            , (SpecialEffectLayout) bindings[4]
            , (PartyBottomLayout) bindings[2]
            , (IndicatorChatPanelLayout) bindings[9]
            , (ComposeView) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (InterceptConstraintLayout) bindings[0]
            , (RoomNoticeLayout) bindings[5]
            , (FrameLayout) bindings[7]
            , (BannerView) bindings[3]
            , (ViewPager) bindings[1]
            );
        // Clears the root's binding tag after mapping; setRootTag then ties the root view to this
        // binding before t() runs.
        this.interceptLayout.setTag(null);
        setRootTag(root);
        t();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the click handler
        if (1 == variableId) {
            // A value that is not an OnClickListener throws ClassCastException here, while null is
            // accepted; any other id returns false.
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        // Only stores the listener in the superclass field clickListener2; dirtyFlags is left
        // unchanged.
        this.clickListener2 = clickHandler;
    }

    @Override
    protected void i() {
        synchronized(this) {
            // Resets every pending bit so r() returns false afterwards.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean r() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void t() {
        synchronized(this) {
            // Trace: a fresh binding has dirtyFlags -1; t() sets 0x2, so r() returns true until
            // i() sets 0 and r() turns false.
            dirtyFlags = 0x2L;
        }
        A();
    }
}
