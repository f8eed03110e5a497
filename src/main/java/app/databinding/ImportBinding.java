/*
 * Concrete binding that finds the views of an import layout, passes six of them to
 * AccompanyUploadBinding and keeps three privately. Its only binding work is putting fixed string
 * resources on three texts. A single dirty bit drives that work: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class ImportBinding extends AccompanyUploadBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Gives untagged view ids their slots, 4 to 8, in the bindings array; the lower slots come
     * from tagged views.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    private final LinearLayout importLayout;

    private final HSingTextXView importFromUrlText;

    private final HSingTextXView importFromPhoneText;

    // bit 0x1: full rebind pending
    private long dirtyFlags = -1L;

    static {
        viewIdsMap.put(R.id.import_ll, 4);
        viewIdsMap.put(R.id.importFromUrl, 5);
        viewIdsMap.put(R.id.importFromPhone, 6);
        viewIdsMap.put(R.id.importSpace, 7);
        viewIdsMap.put(R.id.uploadCount, 8);
    }

    public ImportBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots is one more than the highest mapped index, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdsMap));
    }

    private ImportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not numeric order; moving one can
        // fail a cast or send a view to the wrong field.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[6], (RelativeLayout) bindings[5], (LinearLayout) bindings[4], (View) bindings[7], (HSingTextXView) bindings[1], (HSingTextXView) bindings[8]
                );
        this.importLayout = (LinearLayout) bindings[0];
        this.importLayout.setTag(null);
        this.importFromUrlText = (HSingTextXView) bindings[2];
        this.importFromUrlText.setTag(null);
        this.importFromPhoneText = (HSingTextXView) bindings[3];
        this.importFromPhoneText.setTag(null);
        this.recommend.setTag(null);
        setRootTag(root);
        // Marks a full rebind and schedules executeBindings so the texts appear on the first pass;
        // because dirtyFlags starts at -1, hasPendingBindings already reports true before this.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough because 0x1 is the only bit this class uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means an invalidateAll that arrives during
        // the update sets the bit again and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                DataBindingAdapter.setTextRes(this.importFromUrlText, R.string.import_from_url);
                DataBindingAdapter.setTextRes(this.importFromPhoneText, R.string.import_from_phone);
                DataBindingAdapter.setTextRes(this.recommend, R.string.recommend);
        }
    }
}
