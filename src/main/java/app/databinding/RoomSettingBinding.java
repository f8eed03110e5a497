/*
 * Binds a room-settings screen and wires one click listener and eleven fixed text resources. The
 * screen has a title bar, base-info, permission and user-setting sections, avatar and back images,
 * and a set of text rows. The constructor maps 27 slots, keeps the root and the slot-2 title text
 * in private fields because the superclass takes neither, clears the tags of the tag-found views
 * and marks bit 0x2. setVariable with id 1, or setClickListener, stores the listener and raises
 * bit 0x1. executeBindings snapshots the bits, applies the listener to eleven views when 0x1 or
 * 0x2 is set, and sets the texts only when 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class RoomSettingBinding extends RoomSettingHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 14 to 26; slots 0 to 13 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.fensalin.joyparty.R.id.clTitle, 14);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.vBaseInfoBg, 15);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.lyTag, 16);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tvTypeData, 17);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.vReadTip, 18);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.lyTheme, 19);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tvThemeData, 20);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.lyAdmin, 21);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tvAdminCount, 22);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.vPermissionBg, 23);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tvEnterData, 24);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.tvMicroData, 25);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.vUserSettingBg, 26);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Slot-2 text view that the superclass has no parameter for; it only receives the room_setting
     * text.
     */
    @NonNull
    private final HSingTextXView mTvRoomSetting;

    public RoomSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: 0 to 13 by tag and 14 to 26 by the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private RoomSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so the slot numbers jump around; each
        // cast must match the view's type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[9]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[22]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[24]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[10]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[13]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[25]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[11]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[6]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[8]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[12]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[20]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[26]
            );
        // Clears the binding tags of every view found by tag. This includes tvChangeCover, which gets
        // text but no listener.
        this.avatarImage.setTag(null);
        this.backImage.setTag(null);
        this.item10Text.setTag(null);
        this.item11Text.setTag(null);
        this.item12Text.setTag(null);
        this.item13Text.setTag(null);
        this.item1Text.setTag(null);
        this.tvChangeCover.setTag(null);
        this.item5Text.setTag(null);
        this.item6Text.setTag(null);
        this.item8Text.setTag(null);
        this.item9Text.setTag(null);
        // The root and slot 2 are taken here because the superclass argument list skips them.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTvRoomSetting = (HSingTextXView) bindings[2];
        this.mTvRoomSetting.setTag(null);
        // setRootTag marks the root so this binding can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, yet under the 0x3 mask the first pass applies both the
                // listener (null until set) and the texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, 0x1 or 0x2, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 routes to setClickListener, and a wrong-typed value throws ClassCastException
        // there; other ids return false and store nothing.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // ORing keeps any pending 0x2, so a listener set before the first pass still arrives
            // together with the texts.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged uses the same id 1 that setVariable maps to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; a bit raised during this pass stays set for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all eleven views receive the same listener even
        // if setClickListener runs during the pass.
        android.view.View.OnClickListener ClickListener = clickListener;
        // Example: a snapshot of 0x1 after setClickListener gives 0x1 & 0x3 = 0x1, so the eleven
        // views get the listener again, while 0x1 & 0x2 = 0 skips the text block.
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatarImage.setOnClickListener(ClickListener);
            this.backImage.setOnClickListener(ClickListener);
            this.item10Text.setOnClickListener(ClickListener);
            this.item11Text.setOnClickListener(ClickListener);
            this.item12Text.setOnClickListener(ClickListener);
            this.item13Text.setOnClickListener(ClickListener);
            this.item1Text.setOnClickListener(ClickListener);
            this.item5Text.setOnClickListener(ClickListener);
            this.item6Text.setOnClickListener(ClickListener);
            this.item8Text.setOnClickListener(ClickListener);
            this.item9Text.setOnClickListener(ClickListener);
        }
        // tvChangeCover and mTvRoomSetting are absent from the listener block above and only get text.
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on passes whose snapshot holds 0x2, that is after invalidateAll;
            // listener-only passes leave these texts untouched.
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.mTvRoomSetting, com.fensalin.joyparty.R.string.room_setting);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.item1Text, com.fensalin.joyparty.R.string.admin);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.tvChangeCover, com.fensalin.joyparty.R.string.edit_cover);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.item5Text, com.fensalin.joyparty.R.string.oblerex_enter_permission);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.item6Text, com.fensalin.joyparty.R.string.ban_join_list);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.item8Text, com.fensalin.joyparty.R.string.micro_permission);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.item9Text, com.fensalin.joyparty.R.string.room_name);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.item10Text, com.fensalin.joyparty.R.string.room_notice);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.item11Text, com.fensalin.joyparty.R.string.room_theme);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.item12Text, com.fensalin.joyparty.R.string.k_room_tag);
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.item13Text, com.fensalin.joyparty.R.string.ban_speak_list);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
