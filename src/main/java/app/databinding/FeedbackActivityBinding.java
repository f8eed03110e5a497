/*
 * Binds a form-style screen whose only bound work is writing five constant string resources into
 * text views. There are no variables, so setVariable stores nothing and the dirty state holds only
 * the full-rebind bit 0x1. The public constructor maps 33 view slots. The private one passes 31 of
 * them to the parent, keeps slots 0 and 1 as private fields, and calls invalidateAll to schedule
 * the one bind that fills the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class FeedbackActivityBinding extends MainPanelBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout editInfoLayout;
    /**
     * Only bit 0x1 is in use; the all-ones start is replaced by 1 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    static {
        // Slots 7 to 32 are found by view id, while slots 0 to 6 carry binding tags, so the
        // constructor clears tags on seven views only.
        viewsWithIds = new SparseIntArray();
        FeedbackActivityBinding.viewsWithIds.put(R.id.tool_bar, 7);
        FeedbackActivityBinding.viewsWithIds.put(R.id.feedback_idea_sign_anchor_view, 8);
        FeedbackActivityBinding.viewsWithIds.put(R.id.tv_select_feedback_type, 9);
        FeedbackActivityBinding.viewsWithIds.put(R.id.feedback_music, 10);
        FeedbackActivityBinding.viewsWithIds.put(R.id.rl_select_type, 11);
        FeedbackActivityBinding.viewsWithIds.put(R.id.ll_edit_info, 12);
        FeedbackActivityBinding.viewsWithIds.put(R.id.feedback_idea_et, 13);
        FeedbackActivityBinding.viewsWithIds.put(R.id.feedback_idea_limit_tv, 14);
        FeedbackActivityBinding.viewsWithIds.put(R.id.tvUploadImages, 15);
        FeedbackActivityBinding.viewsWithIds.put(R.id.tvMaxImages, 16);
        FeedbackActivityBinding.viewsWithIds.put(R.id.vAddPic, 17);
        FeedbackActivityBinding.viewsWithIds.put(R.id.clImage1, 18);
        FeedbackActivityBinding.viewsWithIds.put(R.id.ivImage1, 19);
        FeedbackActivityBinding.viewsWithIds.put(R.id.ivDelete1, 20);
        FeedbackActivityBinding.viewsWithIds.put(R.id.clImage2, 21);
        FeedbackActivityBinding.viewsWithIds.put(R.id.ivImage2, 22);
        FeedbackActivityBinding.viewsWithIds.put(R.id.ivDelete2, 23);
        FeedbackActivityBinding.viewsWithIds.put(R.id.clImage3, 24);
        FeedbackActivityBinding.viewsWithIds.put(R.id.ivImage3, 25);
        FeedbackActivityBinding.viewsWithIds.put(R.id.ivDelete3, 26);
        FeedbackActivityBinding.viewsWithIds.put(R.id.clImage4, 27);
        FeedbackActivityBinding.viewsWithIds.put(R.id.ivImage4, 28);
        FeedbackActivityBinding.viewsWithIds.put(R.id.ivDelete4, 29);
        FeedbackActivityBinding.viewsWithIds.put(R.id.clImage5, 30);
        FeedbackActivityBinding.viewsWithIds.put(R.id.ivImage5, 31);
        FeedbackActivityBinding.viewsWithIds.put(R.id.ivDelete5, 32);
    }

    public FeedbackActivityBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 33, FeedbackActivityBinding.includes, FeedbackActivityBinding.viewsWithIds));
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // This layout has no variables, so the value is ignored and no rebind is requested.
        return true;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The texts depend on nothing that can change. Once the first bind has cleared the bit,
        // they are written again only after another invalidateAll.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            DataBindingAdapter.setTextRes(super.labelOne, R.string.feedback);
            DataBindingAdapter.setTextRes(super.labelTwo, R.string.feedback_record);
            DataBindingAdapter.setTextRes(super.labelThree, R.string.feedback_tips);
            DataBindingAdapter.setTextRes(super.valueOne, R.string.feedback_desc);
            DataBindingAdapter.setTextRes(super.extraText, R.string.feedback_type_creation);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings, and false otherwise.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private FeedbackActivityBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // The argument order must match the parent constructor's parameters. A wrong slot index
        // shows up here as a ClassCastException, or as the wrong view in a parent field when the
        // types happen to match.
        super(dataBindingComponent, view, 0, (ConstraintLayout)array[18], (ConstraintLayout)array[21], (ConstraintLayout)array[24], (ConstraintLayout)array[27], (ConstraintLayout)array[30], (EditText)array[13], (HSingTextXView)array[14], (View)array[8], (HSingTextXView)array[10], (ImageView)array[20], (ImageView)array[23], (ImageView)array[26], (ImageView)array[29], (ImageView)array[32], (ImageView)array[19], (ImageView)array[22], (ImageView)array[25], (ImageView)array[28], (ImageView)array[31], (LinearLayout)array[12], (RelativeLayout)array[11], (View)array[7], (HSingTextXView)array[5], (HSingTextXView)array[6], (HSingTextXView)array[2], (TextView)array[16], (HSingTextXView)array[4], (HSingTextXView)array[9], (HSingTextXView)array[3], (TextView)array[15], (View)array[17]);
        this.rootLayout = (RelativeLayout)array[0];
        this.rootLayout.setTag(null);
        // The inner linear layout at slot 1 is kept only so its binding tag can be cleared; it is
        // separate from the slot-12 layout given to the parent.
        this.editInfoLayout = (LinearLayout)array[1];
        this.editInfoLayout.setTag(null);
        super.labelOne.setTag(null);
        super.labelTwo.setTag(null);
        super.labelThree.setTag(null);
        super.valueOne.setTag(null);
        super.extraText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
