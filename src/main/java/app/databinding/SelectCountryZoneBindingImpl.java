/*
 * Binds a country-zone selection layout with a title row, a bounded-height list, an image and a
 * footer text. It attaches a click listener to the image and writes a fixed string into the
 * footer. setClickHandler stores the listener, raises bit 0x1, notifies property 1 and requests a
 * rebind, while invalidateAll raises bit 0x2. executeBindings applies the listener when either bit
 * is set and rewrites the text only for 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.MaxHeightRecyclerView;

public class SelectCountryZoneBindingImpl extends CountryCodeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 come from IDs. Slots 1 and 2 are the footer text and the image that the
        // binding writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    @NonNull
    private final LinearLayout mRoot;
    // 0x1: click handler changed, 0x2: static texts
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SelectCountryZoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slots 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectCountryZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (MaxHeightRecyclerView) bindings[4]
            , (HSingTextXView) bindings[1]
            );
        // Clears the marker tags on the image and the footer, the two views this binding updates,
        // and on the root.
        this.imageView.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2. The listener is still reapplied because executeBindings tests it with
            // the mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ID 1 is accepted. Other IDs return false and leave the state untouched.
        if (1 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // The listener is stored before the bit is raised, so the scheduled pass reads the new
        // value.
        this.clickListener = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks that property 1 changed, the same ID setVariable routes
        // here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are taken, so it reflects the latest setClickHandler
        // that raised a bit.
        android.view.View.OnClickListener clickHandler = this.clickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a first pass with 0x2 applies the listener (null if none was set) and the
            // text. A later setClickHandler gives 0x1, which reapplies only the listener.
            this.imageView.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.footerView, R.string.select_country_zone);
        }
    }
}
