/*
 * Binds one click listener across a screen that pairs a toolbar with a RecyclerView. The public
 * constructor collects the layout's views into a seven-slot array through mapBindings, passes six
 * of them to the NoDataBinding superclass and keeps slot 0 itself. A dirty-flag word, guarded by
 * the instance lock, records what changed: setClickListener sets 0x1 and invalidateAll sets 0x2.
 * executeBindings copies and clears that word, then gives four views the current listener if
 * either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

public class AlbumBinding extends NoDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are filled by looking up these view ids, and the other slots come from the
     * layout's binding tags. That is why the constructor clears tags only on the views in slots 0
     * to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.activity_album_rv, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public AlbumBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.fensalin.singlite.deprecate.views.NoDataView2) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.noDataView.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last so the first pending bind sees every field assigned; it replaces the initial
        // -1L with 2L, which still makes hasPendingBindings return true.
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
        // Copying and clearing under the lock means a setter that runs during binding sets its bit
        // again for the next pass instead of losing it. Example: 0x1 after setClickListener gives
        // 0x1 & 0x3 = 1, so all four views receive the listener, even a null one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
            this.noDataView.setOnClickListener(clickListener);
            this.titleView.setOnClickListener(clickListener);
            this.imageView.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts; any other id returns false, and a value
        // for id 1 that is not a View.OnClickListener fails the cast.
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
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
