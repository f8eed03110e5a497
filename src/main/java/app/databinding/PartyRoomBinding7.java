/*
 * Binds a room content layout: a pager, bottom bar, banner, effect layer, notice panel, compose
 * view, chat container and chat panel, all found by id under an InterceptConstraintLayout root.
 * There are no variables, so no view is written during binding. The dirty flag only tracks whether
 * a pass is due: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.InterceptConstraintLayout;
import com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout;
import com.fensalin.singlite.function.party.room.movie.ui.MovieBottomLayout;
import com.fensalin.singlite.function.party.widgt.BannerView;
import com.fensalin.singlite.function.party.widgt.SpecialEffectLayout;
import com.fensalin.singlite.function.party.widgt.announcement.RoomNoticeLayout;

public class PartyRoomBinding7 extends MovieRoomContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id has its own slot from 1 to 8, and slot 0 holds the root, giving the nine slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.bottomLayout, 2);
        sViewsWithIds.put(R.id.vBanner, 3);
        sViewsWithIds.put(R.id.animView, 4);
        sViewsWithIds.put(R.id.roomNoticeLayout, 5);
        sViewsWithIds.put(R.id.clapAnimView, 6);
        sViewsWithIds.put(R.id.lyChat, 7);
        sViewsWithIds.put(R.id.chat, 8);
    }
    // runtime flags
    private long mDirtyFlags = -1L;

    public PartyRoomBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PartyRoomBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed to the superclass as an InterceptConstraintLayout, so no
        // separate root field is kept here. Each cast throws ClassCastException at construction if
        // the layout's view has another type.
        super(bindingComponent, root, 0, (SpecialEffectLayout) bindings[4], (MovieBottomLayout) bindings[2], (IndicatorChatPanelLayout) bindings[8], (ComposeView) bindings[6], (ConstraintLayout) bindings[7], (InterceptConstraintLayout) bindings[0], (RoomNoticeLayout) bindings[5], (BannerView) bindings[3], (ViewPager) bindings[1]);
        this.lyRoom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings, since the flags start at -1 and invalidateAll
            // sets 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
