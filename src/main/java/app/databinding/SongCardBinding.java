/*
 * Turns an inflated item_accompany_style_mv_like view tree into the thirteen typed views of
 * AccompanyStyleMvLikeBinding: a cover image, tag and content layouts, six text views, the
 * progress button and three divider views. The public constructor gathers views by tag into a
 * fourteen-slot array. The private constructor casts each slot into the base constructor in field
 * order, clears the lookup tags, registers itself on the root and calls invalidateAll. No
 * variables or observed fields exist here, so a rebind only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.accompany.view.ThemeRoundImageView;
import com.fensalin.singlite.function.accompany.view.progressbtn.accompany.NewSongbookProgressButton;

/**
 * Binds item_accompany_style_mv_like: slot 0 is the root and slots 1 to 13 are the views found by their binding_N tags.
 */
public class SongCardBinding extends AccompanyStyleMvLikeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public SongCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root in slot 0 plus thirteen tagged views in slots 1 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SongCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and the base constructor's parameter order must agree. If a tagged view is
        // moved in the layout without changing this list, the view is cast to the wrong type and a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (ThemeRoundImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (HSingTextXView) bindings[4]
            , (HSingTextXView) bindings[5]
            , (HSingTextXView) bindings[6]
            , (NewSongbookProgressButton) bindings[7]
            , (HSingTextXView) bindings[8]
            , (HSingTextXView) bindings[9]
            , (HSingTextXView) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once it has been mapped, since the binding_N strings were only
        // needed to find the views.
        this.mboundView0.setTag(null);
        this.coverImage.setTag(null);
        this.tagLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.progressButton.setTag(null);
        this.likeText.setTag(null);
        this.shareText.setTag(null);
        this.commentText.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerMiddle.setTag(null);
        this.dividerBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1, so after construction only bit 0 is set and one pending
            // pass is reported.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
