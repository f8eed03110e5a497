/*
 * Binds a room overlay whose root intercepting layout holds a surface frame, SVGA and VAP players,
 * a gift display, a chat panel, a Compose pendant view, a buffer image and a loading view. Every
 * child is found by id, so the constructor only reorders the nine slots into the superclass
 * parameters and clears the root's tag. There are no variables or expressions. invalidateAll marks
 * bit 0 and schedules a pass, and executeBindings only clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class LiveRoomBinding extends RoomOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lySurface, 1);
        sViewsWithIds.put(R.id.svgaView, 2);
        sViewsWithIds.put(R.id.vapView, 3);
        sViewsWithIds.put(R.id.showGiftWindow, 4);
        sViewsWithIds.put(R.id.chat, 5);
        sViewsWithIds.put(R.id.pendant, 6);
        sViewsWithIds.put(R.id.ivBuffer, 7);
        sViewsWithIds.put(R.id.loadingView, 8);
    }

    // Bit 0: full rebind requested.
    private long mDirtyFlags = -1L;

    public LiveRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root, typed as the intercepting layout, and slots 1 to 8 match
        // the ids above. A new child id needs both a table entry and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LiveRoomBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (com.fensalin.singlite.common.dialog.LoadingDialogView) bindings[8]
                , (com.fensalin.singlite.deprecate.views.InterceptConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.compose.ui.platform.ComposeView) bindings[6]
                , (com.fensalin.singlite.function.gift.effect.ShowGift) bindings[4]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[2]
                , (com.fensalin.singlite.deprecate.views.WrapVapView) bindings[3]
        );
        this.interceptLayout.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for every report means no observed field can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing without reading is enough, since no bit selects any work here.
            mDirtyFlags = 0;
        }
    }

}
