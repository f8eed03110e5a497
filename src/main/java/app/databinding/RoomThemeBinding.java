/*
 * Binds a room-theme settings layout whose one variable is a click listener shared by three views.
 * setClickListener sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings reattaches the
 * listener when either bit is present but writes the three fixed string resources only on 0x2.
 * Changing the listener on its own therefore leaves the text untouched, while the constructor's
 * closing invalidateAll does both in the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class RoomThemeBinding extends FrRoomThemeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only rv is matched by id, in slot 5; slots 0 to 4 come from binding tags.
        sViewsWithIds.put(R.id.rv, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR keeps a pending 0x2, so a full rebind requested earlier is not reduced to a
            // listener-only pass.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: flags are 0x1 after setClickListener; 0x1 & 0x3 = 1 attaches the listener,
        // while 0x1 & 0x2 = 0 skips the texts.
        if ((dirtyFlags & 0x3L) != 0) {

            {
                this.backButton.setOnClickListener(clickListener);
                this.themeSubtitleText.setOnClickListener(clickListener);
                this.themeActionText.setOnClickListener(clickListener);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            {
                DataBindingAdapter.setTextRes(this.themeTitleText, R.string.room_theme_desc);
                DataBindingAdapter.setTextRes(this.themeSubtitleText, R.string.save);
                DataBindingAdapter.setTextRes(this.themeActionText, R.string.room_theme);
            }
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 1 matches the notifyPropertyChanged(1) in the setter; other ids return false.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private RoomThemeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Parent order is slots 2, 5, 3, 4, then 1; the root is kept separately.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[4]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
        );
        // The views from slots 1 to 4 were matched by binding tag, so each tag is cleared after
        // capture.
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.themeTitleText.setTag(null);
        this.themeSubtitleText.setTag(null);
        this.themeActionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public RoomThemeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

}
