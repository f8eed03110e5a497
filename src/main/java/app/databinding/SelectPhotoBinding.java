/*
 * Binds a seven-view page under a RelativeLayout root with a toolbar, an indicator, a pager, a
 * bottom panel and a list. The title view receives both a fixed string resource and a click
 * handler. setClickHandler overrides a parent method, stores the handler in the inherited
 * clickListener field, raises bit 0x1 and requests a rebind. executeBindings applies the title
 * text only on a full invalidation (bit 0x2) and reapplies the handler on either bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SelectPhotoBinding extends ToolbarPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Five views are found by id into slots 2 to 6. The title in slot 1 comes from its layout
        // tag.
        sViewsWithIds.put(com.fensalin.joyparty.R.id.real_tool_bar, 2);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.indicator, 3);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.viewpager, 4);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.lyBottom, 5);
        sViewsWithIds.put(com.fensalin.joyparty.R.id.rv, 6);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SelectPhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SelectPhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the first pass apply both the title text and the handler.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Id 1 goes to setClickHandler. The value must be a View.OnClickListener or the cast
            // throws.
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        // The variable is named clickHandler but is kept in the inherited clickListener field.
        this.clickListener = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The lock makes the read and the reset one step against concurrent setClickHandler
            // calls.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandlerJavaLangObjectNull = clickListener;
        // Only bit 0x2 is tested, so a new handler alone does not reset the text. With flags 0x1,
        // 0x1 & 0x2 = 0 skips this branch, while 0x1 & 0x3 = 1 still sets the handler.
        if ((dirtyFlags & 0x2L) != 0) {
            com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter.setTextRes(this.titleView, com.fensalin.joyparty.R.string.select_photo_complete);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title view is the only view that receives the handler.
            this.titleView.setOnClickListener(clickHandlerJavaLangObjectNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
