/*
 * Concrete binding for a test screen. It resolves the layout's views into an 18-slot array, passes
 * most of them to TestActivityBinding and keeps one extra text view of its own. Its only variable
 * is the click listener (variable id 1), which it applies to twelve text views. Pending work is
 * tracked in mDirtyFlags: bit 0x1 marks a new listener and bit 0x2 marks the initial pass set by
 * t(). i() takes and clears the flags under the instance lock before it touches any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class AreaTestBinding extends TestActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's final call to t() replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    
    

    /**
     * The text view in slot 8, which the superclass does not take, so this class keeps it here to
     * give it the click listener as well.
     */
    private final HSingTextXView mboundView8;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 17 are filled by view id. Slots 0 to 12 are filled by mapBindings from the
        // layout itself, which is why it is asked for 18 slots.
        sViewsWithIds.put(R.id.clAreaTest, 13);
        sViewsWithIds.put(R.id.etUId, 14);
        sViewsWithIds.put(R.id.etTestAdjustDeeplink, 15);
        sViewsWithIds.put(R.id.etUrl, 16);
        sViewsWithIds.put(R.id.etLang, 17);
    }
    public AreaTestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AreaTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are matched to the superclass constructor by position: slot 0 is the root
        // LinearLayout and slots 13 to 17 come from sViewsWithIds. Reordering views in the layout
        // therefore means updating these indices.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[13], (LinearLayout) bindings[17], (EditText) bindings[15], (EditText) bindings[14], (EditText) bindings[16], (LinearLayout) bindings[0]
            , (HSingTextXView) bindings[2], (HSingTextXView) bindings[1], (HSingTextXView) bindings[4], (HSingTextXView) bindings[9], (HSingTextXView) bindings[12], (HSingTextXView) bindings[7], (HSingTextXView) bindings[3], (HSingTextXView) bindings[6], (HSingTextXView) bindings[5], (HSingTextXView) bindings[11], (HSingTextXView) bindings[10]
            );
        this.rootLayout.setTag(null);
        this.mboundView8 = (HSingTextXView) bindings[8];
        this.mboundView8.setTag(null);
        this.textLabel1.setTag(null);
        this.textLabel2.setTag(null);
        this.textLabel3.setTag(null);
        this.textLabel4.setTag(null);
        this.textLabel5.setTag(null);
        this.textLabel6.setTag(null);
        this.textLabel7.setTag(null);
        this.textLabel8.setTag(null);
        this.textLabel9.setTag(null);
        this.textLabel10.setTag(null);
        this.textLabel11.setTag(null);
        setRootTag(root);
        // Runs last so every field above is assigned before the first pass is requested.
        t();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the click listener. Any other id returns false, so the caller can tell
        // the value was not accepted.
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
        this.clickListener = ClickListener;
        // The flag update is synchronized because i() reads and clears mDirtyFlags under the same
        // lock. notifyPropertyChanged(1) then reports the change of variable 1.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.A();
    }
    


    @Override
    protected void i() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so all twelve views receive the same listener within this pass.
        android.view.View.OnClickListener clickListener = this.clickListener;

        // The 0x3 mask covers both the listener bit and the initial bit. Right after construction
        // the flags are 0x2, and 0x2 & 0x3 = 0x2, so the listener (possibly still null) is applied
        // to all twelve views.
        if ((dirtyFlags & 0x3L) != 0) {
            
            this.mboundView8.setOnClickListener(clickListener);
            this.textLabel1.setOnClickListener(clickListener);
            this.textLabel2.setOnClickListener(clickListener);
            this.textLabel3.setOnClickListener(clickListener);
            this.textLabel4.setOnClickListener(clickListener);
            this.textLabel5.setOnClickListener(clickListener);
            this.textLabel6.setOnClickListener(clickListener);
            this.textLabel7.setOnClickListener(clickListener);
            this.textLabel8.setOnClickListener(clickListener);
            this.textLabel9.setOnClickListener(clickListener);
            this.textLabel10.setOnClickListener(clickListener);
            this.textLabel11.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean r() {
        synchronized(this) {
            // Returns true while any bit is pending, that is, until i() has taken the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void t() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        A();
    }

    
}
