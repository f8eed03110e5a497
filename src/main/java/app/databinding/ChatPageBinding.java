/*
 * Binds one click listener onto four views of a chat page header, using the same dirty-flag scheme
 * as AlbumBinding on a nine-slot view array. The constructor maps the layout, passes eight views
 * to UserCardBinding2, keeps slot 0 as mboundView0, clears the binding tags and requests the first
 * bind. setClickListener or setVariable with id 1 marks bit 0x1 and schedules a rebind, and
 * executeBindings takes and clears the flags under the lock before applying the listener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class ChatPageBinding extends UserCardBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 8 are found by these ids rather than by tags, so only the views in slots 0 to
        // 4 have tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyContent, 5);
        sViewsWithIds.put(R.id.clPageTitle, 6);
        sViewsWithIds.put(R.id.tvNick, 7);
        sViewsWithIds.put(R.id.frame_chat, 8);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ChatPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 6 goes first
        // and slot 1 goes last, so a change to either list must keep the two aligned.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.fensalin.singlite.deprecate.views.HeadPortraitView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
            , (com.fensalin.singlite.deprecate.views.UserNickTextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.avatarImage.setTag(null);
        this.headPortraitView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickTextView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // Only the four superclass views get the listener; mboundView0 has its tag cleared but
        // receives no listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatarImage.setOnClickListener(clickListener);
            this.headPortraitView.setOnClickListener(clickListener);
            this.nickTextView.setOnClickListener(clickListener);
            this.dividerView.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // OR-ing keeps a 0x2 bit already set by invalidateAll, so the pending full bind is not
        // lost; notifyPropertyChanged(1) then reports variable 1 to observers before the rebind is
        // requested.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
