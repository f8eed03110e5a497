/*
 * Binds a thirteen-slot user row. Eight views come by id in slots 5 to 12, while the follow
 * button, avatar, gender image and medal in slots 1 to 4 come from binding tags. One listener,
 * stored through setVariable or setClickListener, is set on those four views, and the follow
 * button's text comes from a string resource. Bit 0x1 means the listener changed and 0x2 means a
 * full rebind; executeBindings takes both under the lock and applies only what its bits call for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class FriendSongMenuBinding extends UserCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Ids start at slot 5 because slots 1 to 4 are resolved from binding tags and slot 0 is
        // the root.
        viewIds.put(R.id.lySongTime, 5);
        viewIds.put(R.id.anim, 6);
        viewIds.put(R.id.tvSongTime, 7);
        viewIds.put(R.id.tvNo, 8);
        viewIds.put(R.id.barrier, 9);
        viewIds.put(R.id.tvNick, 10);
        viewIds.put(R.id.ivSing, 11);
        viewIds.put(R.id.tvSongName, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    public FriendSongMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    private FriendSongMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order, so each cast must match its
        // parameter type: slot 6 goes first and slot 1 fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (com.fensalin.singlite.deprecate.views.RoundButton) bindings[4]
            , (com.fensalin.singlite.deprecate.views.HeadPortraitView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[10]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[12]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
            );
        // Clears the binding tags used to find the four bound views; the fields keep their
        // references.
        this.follow.setTag(null);
        this.avatar.setTag(null);
        this.genderImg.setTag(null);
        this.medal.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; every other id returns false.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
        synchronized(this) {
            // ORs in the listener bit, so a pending full rebind from invalidateAll is kept.
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(1) tells property observers about the new listener before the
        // rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        } 
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        long keys = 3; // listener bit or full-rebind bit

        // The text resource is set only on a full rebind: flags of 0x1 alone skip it, while 0x2 or
        // 0x3 set it.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.follow, R.string.friends_song_menu_gift);
        }
        // Example: setting a listener while the constructor's 0x2 is still pending gives flags
        // 0x3, so one pass sets the text and all four listeners.
        if ((keys & dirtyFlags) != 0) {
            this.follow.setOnClickListener(mClickListener);
            this.avatar.setOnClickListener(mClickListener);
            this.genderImg.setOnClickListener(mClickListener);
            this.medal.setOnClickListener(mClickListener);
        }
    }
}
