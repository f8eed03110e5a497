/*
 * Binds a search-input dialog layout whose one variable is a click listener for its clear and
 * search buttons. Dirty bit 0x1 comes from setClickListener and bit 0x2 from invalidateAll.
 * executeBindings reattaches both listeners for either bit and writes the cancel text from a fixed
 * string resource only for 0x2. The constructor's final invalidateAll makes the first pass do
 * both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;

public class SearchFriendBinding2 extends DialogSearchInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // vBg and et take slots 4 and 5; the root and slots 1 to 3 come from binding tags.
        sViewsWithIds.put(R.id.vBg, 4);
        sViewsWithIds.put(R.id.et, 5);
    }

    private long dirtyFlags = -1;
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR rather than assignment, so a pending full rebind from invalidateAll is kept.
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

        if ((dirtyFlags & 0x3L) != 0) {

            {
                // A null listener is passed straight through, so setOnClickListener(null) leaves
                // both buttons with no click listener.
                this.clearButton.setOnClickListener(clickListener);
                this.searchButton.setOnClickListener(clickListener);
            }
        }
        // Example: flags are 0x3 after invalidateAll then setClickListener; both blocks run
        // because 0x3 & 0x2 = 2.
        if ((dirtyFlags & 0x2L) != 0) {

            {
                DataBindingAdapter.setTextRes(this.cancelText, R.string.search_friend_room);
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
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private SearchFriendBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Parent order is root slot 0, then slots 5, 2, 3, 1 and 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1]
            , (android.view.View) bindings[4]
        );
        this.rootLayout.setTag(null);
        this.clearButton.setTag(null);
        this.searchButton.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SearchFriendBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

}
