/*
 * Binds a LinearLayout root holding a FrameLayout, three ImageViews, two LinearLayouts and three
 * text views, and fills three of the text views from string resources. There are no variables. The
 * single dirty bit 0x1 is set by invalidateAll, and executeBindings takes and clears it under the
 * lock, setting the three texts only when it was set. The texts are therefore written on the first
 * pass and again after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class NotificationTipBinding extends FrameOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six views come from ids into slots 4 to 9; slots 1 to 3 come from binding tags, and slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 4);
        sViewsWithIds.put(R.id.ivFriendList, 5);
        sViewsWithIds.put(R.id.ivFriendAdd, 6);
        sViewsWithIds.put(R.id.llNotificationTip, 7);
        sViewsWithIds.put(R.id.ivClose, 8);
        sViewsWithIds.put(R.id.frConversation, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public NotificationTipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NotificationTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (HSingTextXView) bindings[2]
            , (HSingTextXView) bindings[3]
            , (HSingTextXView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags of the views mapped by tag, now that each sits in its slot.
        this.labelA.setTag(null);
        this.labelB.setTag(null);
        this.labelC.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, returning true.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so a pass without it changes no text. Text set
        // elsewhere in between is overwritten on the next full pass.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setTextRes(this.labelA, R.string.open_notification_tip);
            DataBindingAdapter.setTextRes(this.labelB, R.string.to_open);
            DataBindingAdapter.setTextRes(this.labelC, R.string.news);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
