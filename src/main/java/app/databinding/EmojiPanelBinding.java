/*
 * Binds a panel layout whose only dynamic content is one fixed title string. The view tree is
 * mapped into three slots, and the title is written on each full invalidation. The single dirty
 * bit 0x1 is set by invalidateAll and cleared by executeBindings under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class EmojiPanelBinding extends DialogPartyEmojiBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv, 2);
  }

  private long mDirtyFlags = -1L;

  public EmojiPanelBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    // Three slots are filled: the root in slot 0, the text in slot 1, and the list found by id in
    // slot 2.
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
  }

  private EmojiPanelBinding(DataBindingComponent component, View view, Object[] views) {
    super(component, view, 0
        , (ConstraintLayout) views[0]
        , (RecyclerView) views[2]
        , (HSingTextXView) views[1]
        );
    this.layout.setTag(null);
    this.textView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables, so every id is ignored and the call still returns true.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    // Bit 0x1 is set only by invalidateAll, so the title is written on the first pass and after
    // each later invalidateAll, and at no other time.
    if ((dirtyFlags & 0x1L) != 0) {
        DataBindingAdapter.setTextRes(this.textView, R.string.emoji_panel_title);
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
      // This replaces the whole word, which is fine because 0x1 is the only bit this binding uses.
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
