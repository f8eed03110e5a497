/*
 * Binds a chat bottom bar layout. The public constructor walks the inflated view tree once, hands
 * the located views to the superclass in a fixed slot order, and clears their binding tags. No
 * values are bound, so the only state is mDirtyFlags: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it, all under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.im.view.IMFunsInputView;

public class ChatBottomBarBinding extends FunsInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slot indexes in the array that mapBindings fills. Slots 0 and 1 are
        // left out, so the root and the RelativeLayout are found by their binding tags instead. A
        // slot number changed here must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_bottombar_edit, 2);
        sViewsWithIds.put(R.id.chat_bottombar_emoji_layout, 3);
        sViewsWithIds.put(R.id.chat_bottombar_tanmu_cb, 4);
        sViewsWithIds.put(R.id.chat_bottombar_emoji_btn, 5);
        sViewsWithIds.put(R.id.chat_bottombar_action, 6);
        sViewsWithIds.put(R.id.vBottomSpace, 7);
        sViewsWithIds.put(R.id.mIMFunsInputView, 8);
    }
    @NonNull
    private final LinearLayoutCompat bottomBarRoot;

    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ChatBottomBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 through 8, the indexes used by the id table and the two
        // tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatBottomBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (View) bindings[2]
            , (ImageView) bindings[5]
            , (View) bindings[3]
            , (RelativeLayout) bindings[1]
            , (CheckBox) bindings[4]
            , (IMFunsInputView) bindings[8]
            , (View) bindings[7]
            );
        // Clears the binding tags, here and on the root, once mapping has found the views.
        this.inputLayout.setTag(null);
        this.bottomBarRoot = (LinearLayoutCompat) bindings[0];
        this.bottomBarRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so a pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
