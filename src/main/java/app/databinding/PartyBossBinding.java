/*
 * Binds a dialog layout with background and portrait images, a tip text and a reward view. Its
 * only dynamic work is attaching one click listener to a linear layout and to a plain view. Seven
 * slots are mapped from the view tree, and a dirty-flag word under this object's lock marks when
 * that listener must be applied again.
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
import com.fensalin.singlite.deprecate.views.MarqueeHSingTextView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.function.party.widgt.PartyRewardView;

public class PartyBossBinding extends DialogGotRewardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBg, 3);
    sViewsWithIds.put(R.id.ivBoss, 4);
    sViewsWithIds.put(R.id.tvBossTip, 5);
    sViewsWithIds.put(R.id.vPartyReward, 6);
  }

  /**
   * The root container is kept only here, from slot 0, and its tag is cleared in the constructor.
   */
  @Nullable
  private final ConstraintLayout rootLayout;

  /**
   * All bits start set, so bindings stay pending until invalidateAll narrows the word to 0x2.
   */
  private long mDirtyFlags = -1L;

  public PartyBossBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
  }

  private PartyBossBinding(DataBindingComponent component, View view, Object[] views) {
    super(component, view, 0
        , (ImageView) views[3]
        , (RoundImageView1) views[4]
        , (LinearLayout) views[2]
        , (MarqueeHSingTextView) views[5]
        , (View) views[1]
        , (PartyRewardView) views[6]
        );
    // Tags used to find these views during mapping are cleared; the root view gets its tag from
    // setRootTag instead.
    this.linearLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) views[0];
    this.rootLayout.setTag(null);
    this.divider.setTag(null);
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
    // Bit 0x2 has no step of its own here, and folding it into this mask is what makes the
    // constructor's invalidateAll attach the listener. Example: a word of 0x2 or 0x1 both yield
    // 0x3, and both views get the listener.
    if ((dirtyFlags & 0x3L) != 0) { dirtyFlagsOrNotNull1 |= 0x3L; }
    if ((dirtyFlagsOrNotNull1 & 0x3L) != 0) {
      this.linearLayout.setOnClickListener(clickListener);
      this.divider.setOnClickListener(clickListener);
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
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

}
