/*
 * Binds four NavigationIcon views inside a LinearLayout root and gives all four one shared
 * View.OnClickListener. The constructor takes a five-slot array from w, passes slots 4, 3, 1 and 2
 * to the superclass and keeps slot 0 as the root. setClickListener, called directly or through F
 * with id 1, stores the listener and raises bit 0x1, while t raises 0x2. i takes and clears the
 * flags under the lock and, when either bit is set, assigns the listener to each icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.fensalin.singlite.deprecate.views.NavigationIcon;

public class NavigationIconsBinding extends BottomNavigationBinding {

    private static final ViewDataBinding.i_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;

    public NavigationIconsBinding(f_2 bindingComponent, View root) {
        this(bindingComponent, root, w(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NavigationIconsBinding(f_2 bindingComponent, View root, Object[] bindings) {
        // The argument order is slot 4, then slots 3, 1 and 2, and it has to match the superclass
        // constructor's parameter order. Because all four are NavigationIcon, a swap still
        // compiles.
        super(bindingComponent, root, 0, (NavigationIcon) bindings[4], (NavigationIcon) bindings[3], (NavigationIcon) bindings[1], (NavigationIcon) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        homeIcon.setTag(null);
        chatIcon.setTag(null);
        profileIcon.setTag(null);
        moreIcon.setTag(null);
        D(root);
        t();
    }

    @Override
    public void t() {
        synchronized (this) {
            // This is an assignment, so any pending 0x1 bit is replaced; 0x2 still passes the 0x3
            // test in i.
            dirtyFlags = 0x2L;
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

    //set listener
    @Override
    public boolean F(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled, and its value must be a View.OnClickListener or the cast throws.
        // Other ids return false and change nothing.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Implements the superclass's abstract setter. The listener is stored outside the lock and
        // only the flag update is synchronized.
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        a(1);
        super.A();
    }

    @Override
    protected void i() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Example: if a listener is set after construction and no pass has run yet, the flags
            // are 0x2 | 0x1 = 0x3. One pass applies the listener to all four icons and clears both
            // bits.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // A null listener is assigned the same way, which removes the click handler from all four
        // icons.
        if ((dirtyFlags & 0x3L) != 0) {
            this.homeIcon.setOnClickListener(clickListener);
            this.chatIcon.setOnClickListener(clickListener);
            this.profileIcon.setOnClickListener(clickListener);
            this.moreIcon.setOnClickListener(clickListener);
        }
    }

    /**
     * Starts at -1 once the superclass constructor returns; the constructor's call to t then
     * replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
}
