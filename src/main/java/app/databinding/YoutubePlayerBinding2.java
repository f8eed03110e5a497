/*
 * Binds a ten-slot player layout from an array of root views, and every slot is resolved from
 * binding tags because no id map is given. The constructor casts the ten views into the
 * superclass, clears each tag and invalidates once. A click listener can be stored through
 * setVariable or setClickListener. executeBindings only resets the dirty flag, so no view is
 * written during a binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class YoutubePlayerBinding2 extends YoutubePlayerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1L;
    public YoutubePlayerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 10, includes, viewIds));
    }
    private YoutubePlayerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is the binding root passed up; the player view is passed separately from slot
        // 0.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.fensalin.singlite.function.party.widgt.youtube.YoutubePlayerView) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.view.View) bindings[4]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[6]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[7]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[5]
            , (com.fensalin.singlite.common.dialog.LoadingDialogView) bindings[9]
            );
        // Each of the ten tagged views has its tag cleared after lookup.
        this.ivCover.setTag(null);
        this.ivLabel.setTag(null);
        this.playerView.setTag(null);
        this.preview.setTag(null);
        this.maskView.setTag(null);
        this.tvMovieName.setTag(null);
        this.descText.setTag(null);
        this.authorText.setTag(null);
        this.tvNextTime.setTag(null);
        this.loadingView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the click listener; any other id returns false.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener mClickListener) {
        // Only stores the listener in the inherited field: no flag is set and no rebind is
        // requested.
        this.mClickListener = mClickListener;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2, so hasPendingBindings reports true until executeBindings zeroes it.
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
        // Clears the flag under the same lock as invalidateAll, so the two never interleave
        // mid-update.
        synchronized(this) {
            this.dirtyFlags = 0;
        } 
    }
}
