/*
 * Concrete binding that fills twenty view slots for a settings layout, passes nineteen of them to
 * ProfileDetailBinding and keeps the root view itself. executeBindings runs two updates, each
 * picked by a dirty bit. setClickListener sets 0x1, which only reassigns listeners, while
 * invalidateAll sets 0x2, which reassigns listeners and also applies fixed text resources. The
 * constructor calls invalidateAll, so the first pass fills both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class SettingsBinding extends ProfileDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Gives untagged view ids their slots, 13 to 19; the lower slots come from tagged views.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    private final LinearLayout rootLayout;

    // bit 0x1: click listener changed, bit 0x2: full rebind pending
    private long dirtyFlags = -1L;

    static {
        viewIdsMap.put(R.id.tool_bar, 13);
        viewIdsMap.put(R.id.llBlock1, 14);
        viewIdsMap.put(R.id.pswRedPoint, 15);
        viewIdsMap.put(R.id.tvToSetPsw, 16);
        viewIdsMap.put(R.id.tvCurLang, 17);
        viewIdsMap.put(R.id.tvCurBindState, 18);
        viewIdsMap.put(R.id.llBlock2, 19);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots cover the highest mapped index, 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewIdsMap));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order, not numeric order; moving one can fail a
        // cast or wire a view to the wrong field.
        super(bindingComponent, root, 0
                , (HSingTextXView) bindings[12], (LinearLayout) bindings[14], (LinearLayout) bindings[19], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[3], (View) bindings[15], (View) bindings[13], (HSingTextXView) bindings[10], (HSingTextXView) bindings[2], (HSingTextXView) bindings[8], (HSingTextXView) bindings[11], (HSingTextXView) bindings[18], (HSingTextXView) bindings[17], (HSingTextXView) bindings[9], (HSingTextXView) bindings[1], (HSingTextXView) bindings[6], (HSingTextXView) bindings[4], (HSingTextXView) bindings[16]
                );
        this.titleView.setTag(null);
        this.thirdLayout.setTag(null);
        this.fourthLayout.setTag(null);
        this.fifthLayout.setTag(null);
        // Slot 0 is not among the superclass arguments, so this class keeps it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.levelText.setTag(null);
        this.genderText.setTag(null);
        this.signText.setTag(null);
        this.followText.setTag(null);
        this.fansText.setTag(null);
        this.likeText.setTag(null);
        setRootTag(root);
        // dirtyFlags starts at -1, so hasPendingBindings already reports true; invalidateAll
        // narrows it to 0x2.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the click listener, and the cast throws ClassCastException for any other kind of
        // value; any other id returns false.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Writing the field before setting the flag makes sure the pass the flag triggers reads
        // the new listener.
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told first; the listener reaches the views only when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(1);
        super.requestRebind();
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
            // Assignment drops a pending 0x1, which does no harm because 0x2 alone also reassigns
            // listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so every view gets the same listener even if setClickListener runs mid-pass;
        // null is passed on as is.
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x3 accepts either bit. For example, flags of 0x1 after setClickListener pass here
        // but fail the 0x2 test below, so the texts are left alone.
        if ((dirtyFlags & 0x3L) != 0) {
                titleView.setOnClickListener(clickListener);
                thirdLayout.setOnClickListener(clickListener);
                fourthLayout.setOnClickListener(clickListener);
                fifthLayout.setOnClickListener(clickListener);
                nameText.setOnClickListener(clickListener);
                idText.setOnClickListener(clickListener);
                genderText.setOnClickListener(clickListener);
                signText.setOnClickListener(clickListener);
                followText.setOnClickListener(clickListener);
        }
        // Texts are fixed resources, so they are reapplied only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setTextRes(this.titleView, R.string.exit_curr_account);
                DataBindingAdapter.setTextRes(this.nameText, R.string.about_hsing2);

                DataBindingAdapter.setTextRes(this.idText, R.string.anti_harassment);

                DataBindingAdapter.setTextRes(this.levelText, R.string.bind_phone);

                DataBindingAdapter.setTextRes(this.genderText, R.string.black_list);

                DataBindingAdapter.setTextRes(this.signText, R.string.delete_account);

                DataBindingAdapter.setTextRes(this.followText, R.string.msg_notify);

                DataBindingAdapter.setTextRes(this.fansText, R.string.display_language);

                DataBindingAdapter.setTextRes(this.likeText, R.string.phone_login_password);

        }
    }
}
