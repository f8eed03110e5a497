/*
 * Binds a card with a ConstraintLayout root, a logo, two text views and a QR code image, and has
 * no bindable variables. w fills a five-slot array in which the table maps ids to slots 1 to 4 and
 * slot 0 is the root. The constructor passes the slots in the order 0, 1, 4, 2, 3. t raises flag
 * 0x1, r reports any set bit, and i only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class QrRoomBinding extends ItemCardBinding {
    private static final ViewDataBinding.i_2 sIncludes = null;

    /**
     * iv_logo, tv_name, tv_rid and iv_qr_code map to slots 1 to 4; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_rid, 3);
        sViewsWithIds.put(R.id.iv_qr_code, 4);
    }

    public QrRoomBinding(f_2 bindingComponent, View root) {
        this(bindingComponent, root, w(bindingComponent, root,
                5, sIncludes, sViewsWithIds));
    }

    private QrRoomBinding(f_2 bindingComponent, View root, Object[] bindings) {
        // Unlike most siblings here, slot 0 goes to the superclass instead of a local root field.
        // The image slots 1 and 4 come before the text slots 2 and 3.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (ImageView) bindings[1], (ImageView) bindings[4],
                (HSingTextXView) bindings[2], (HSingTextXView) bindings[3]);
        mainRoot.setTag(null);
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void i() {
        // Only clears the flags, so r returns false until t runs again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private long dirtyFlags = -1L;
}
