/*
 * Binds a layout with a toolbar and two text views whose content is fixed. Four slots are mapped
 * from the view tree, and both strings are written on each full invalidation. A single dirty bit
 * 0x1 is the only state: invalidateAll sets it, and executeBindings clears it under this object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.mvvm.DataBindingAdapter;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class UploadMusicBinding extends FeedbackMusicSuccBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar, 3);
  }

  /**
   * The container and the upload text are kept only here, from slots 0 and 1; the superclass
   * receives slots 2 and 3.
   */
  @Nullable
  private final LinearLayout linearLayout;

  @Nullable
  private final HSingTextXView uploadText;

  private long mDirtyFlags = -1L;

  public UploadMusicBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
  }

  private UploadMusicBinding(DataBindingComponent component, View view, Object[] views) {
    super(component, view, 0
        , (HSingTextXView) views[2]
        , (View) views[3]
        );
    this.textView.setTag(null);
    this.linearLayout = (LinearLayout) views[0];
    this.linearLayout.setTag(null);
    this.uploadText = (HSingTextXView) views[1];
    this.uploadText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id is ignored and true is returned.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    // Example: the constructor's invalidateAll sets 0x1, so the first pass writes both strings; a
    // later pass with no further invalidateAll sees 0 and writes nothing.
    if ((dirtyFlags & 0x1L) != 0) {
        DataBindingAdapter.setTextRes(this.textView, R.string.go_upload_music);
        DataBindingAdapter.setTextRes(this.uploadText, R.string.upload_self);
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
      // Replacing the word is fine because 0x1 is the only bit this binding tracks.
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
