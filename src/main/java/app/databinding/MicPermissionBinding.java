/*
 * Binds a dialog layout with two clickable rows: the view tree is mapped into eight slots, three
 * fixed strings are written, and one click listener is shared by both rows. A dirty-flag word
 * under this object's lock tracks pending work, with bit 0x1 for a listener change and bit 0x2 for
 * a full invalidation. executeBindings applies only the marked steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class MicPermissionBinding extends DialogSeatAuthorityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAuto, 6);
    sViewsWithIds.put(R.id.ivApply, 7);
  }

  /**
   * These three views are kept only by this class, from array slots 0, 3 and 5, which the
   * superclass constructor does not receive.
   */
  @Nullable
  private final LinearLayout infoLayout;

  @Nullable
  private final HSingTextXView autoText;

  @Nullable
  private final HSingTextXView applyText;

  private long mDirtyFlags = -1L;

  public MicPermissionBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    // The array has eight slots, and the two icons are found by id into slots 6 and 7.
    this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
  }

  private MicPermissionBinding(DataBindingComponent component, View view, Object[] views) {
    super(component, view, 0
        , (ImageView) views[7]
        , (ImageView) views[6]
        , (ConstraintLayout) views[4]
        , (ConstraintLayout) views[2]
        , (HSingTextXView) views[1]
        );
    this.layoutTop.setTag(null);
    this.layoutBottom.setTag(null);
    this.infoLayout = (LinearLayout) views[0];
    this.infoLayout.setTag(null);
    this.autoText = (HSingTextXView) views[3];
    this.autoText.setTag(null);
    this.applyText = (HSingTextXView) views[5];
    this.applyText.setTag(null);
    this.textView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean returnValue = true;
    switch (variableId) {
      case 1:
        setClickListener((View.OnClickListener) variable);
        break;
      default:
        returnValue = false;
        break;
    }
    return returnValue;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    // The field is written before the flag is raised, so the next executeBindings reads the new
    // listener.
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.mClickListener;
    long dirtyFlagsOrNotNull1 = 0;
    // Example: a lone listener change leaves 0x1, which passes this mask but not the 0x2 text
    // check. The constructor's invalidateAll leaves 0x2, so both the texts and the listeners are
    // applied.
    if ((dirtyFlags & 0x3L) != 0) { dirtyFlagsOrNotNull1 |= 0x3L; }
    if ((dirtyFlags & 0x2L) != 0) {
        DataBindingAdapter.setTextRes(this.autoText, R.string.mic_authority_auto);
        DataBindingAdapter.setTextRes(this.applyText, R.string.mic_authority_apply);
        DataBindingAdapter.setTextRes(this.textView, R.string.micro_permission);
    }
    if ((dirtyFlagsOrNotNull1 & 0x3L) != 0) {
      this.layoutTop.setOnClickListener(clickListener);
      this.layoutBottom.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, which is enough because 0x2 alone also passes the listener
      // mask.
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

}
