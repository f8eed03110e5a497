/*
 * Wraps an inflated fr_party_message tree of six slots and wires a single click handler onto
 * iconImage. setVariable with id 1 and setClickHandler store the handler, set bit 0x1, notify
 * property 1 and request a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the instance lock and reapplies the handler when either bit is set. The
 * constructor ends with invalidateAll, so the first pass applies the handler, which starts out
 * null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View.OnClickListener;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fensalin.singlite.deprecate.views.NormalEnterBayAndCarView;
import com.fensalin.singlite.function.gift.effect.ShowGiftParty;
import com.fensalin.singlite.function.party.widgt.PartyMsgLayout;

/**
 * Binds fr_party_message: slot 0 is the root and slots 1 to 5 are the views found by their binding_N tags.
 */
public class PartyScreenBinding extends PartyMessageFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1 << k: variable k changed; the top bit: full rebind
    private long mDirtyFlags = -1L;

    public PartyScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 gives slots 0 to 5 and must stay above every index the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PartyScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional; a slot holding a view of another class makes its cast throw.
        super(bindingComponent, root, 0
            , (NormalEnterBayAndCarView) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (PartyMsgLayout) bindings[4]
            , (ShowGiftParty) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once mapping is done; setRootTag below tags the root.
        this.mboundView0.setTag(null);
        this.enterBanner.setTag(null);
        this.iconImage.setTag(null);
        this.bubbleLayout.setTag(null);
        this.messageLayout.setTag(null);
        this.giftEffect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidation also
            // reapplies the handler.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, since the field starts at -1, until a pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is accepted; a value that is neither an OnClickListener nor null makes the
        // cast throw.
        if (1 == variableId) {
            setClickHandler((OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable OnClickListener clickHandler) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 reads the new
        // handler.
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks that property 1 changed, then schedules the pass that
        // applies it.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so none triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a later setter call sets
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setClickHandler the flags are 0x1, and 0x1 & 0x3 = 1; after
        // invalidateAll, 0x2 & 0x3 = 2. Either case rewires the view, and a null handler clears
        // the earlier one.
        if ((dirtyFlags & 0x3L) != 0) {
            // Only iconImage receives the handler; the other four mapped views get nothing from
            // this pass.
            this.iconImage.setOnClickListener(this.clickHandler);
        }
    }
}
