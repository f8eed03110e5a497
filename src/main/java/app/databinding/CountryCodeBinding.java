/*
 * Binds a row of three text views held in a RelativeLayout root and has no bindable variables. The
 * static table maps three view ids to array slots 1 to 3, and w fills a four-slot array. The
 * constructor passes slots 3, 1 and 2 to the superclass and keeps slot 0 as the root. t raises
 * flag 0x1, and r reports any set bit. i only clears the flags and sets no view state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.fensalin.joyparty.R;

public class CountryCodeBinding extends ThreeTextBinding {

    private static final ViewDataBinding.i_2 sIncludes = null;

    /**
     * country_name_tv, country_sfname_tv and country_code_tv map to slots 1, 2 and 3; slot 0 holds
     * the root that the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.country_name_tv, 1);
        sViewsWithIds.put(R.id.country_sfname_tv, 2);
        sViewsWithIds.put(R.id.country_code_tv, 3);
    }

    private final RelativeLayout rootLayout;

    public CountryCodeBinding(f_2 bindingComponent,
                              View root) {
        this(bindingComponent, root, w(bindingComponent, root,
                4, sIncludes, sViewsWithIds));
    }

    private CountryCodeBinding(f_2 bindingComponent, View root, Object[] bindings) {
        // The superclass takes the country_code_tv view (slot 3) first, then country_name_tv (slot
        // 1), then country_sfname_tv (slot 2). Reordering these arguments mis-assigns views
        // without a compile error, because all three have the same type.
        super(bindingComponent, root, 0,
                (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[3],
                (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[1],
                (com.fensalin.singlite.deprecate.views.HSingTextXView) bindings[2]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        D(root);
        t();
    }

    @Override
    public void t() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        A();
    }

    @Override
    public boolean r() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean F(int variableId, Object variable) {
        // Accepts no variable yet returns true for every id, and the value passed is never stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void i() {
        // Only resets the flags, so r returns false until t raises a bit again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private long dirtyFlags = -1L;
}
