/*
 * Binds a layout holding an indicator, a reset text and a view pager, and passes those three views
 * to the superclass. It has no variables or data expressions. Its single dirty bit, 0x1, is set by
 * invalidateAll and only cleared by executeBindings. hasPendingBindings is therefore true from
 * construction until the first bind, and again after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndicatorPagerBinding extends DialogOblerexSoundEffectBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots index the array from mapBindings; slot 0 is the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.indicator, 1);
    sViewsWithIds.put(R.id.dialog_oblerex_effect_reset, 2);
    sViewsWithIds.put(R.id.vp, 3);
  }

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public IndicatorPagerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Four slots: the root plus the three ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private IndicatorPagerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
            , (HSingTextXView) bindings[2]
            , (MagicIndicator) bindings[1]
            , (ViewPager) bindings[3]
            );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Reports success for every id but stores nothing.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view depends on data, so binding only resets the flag.
        mDirtyFlags = 0;
    }
  }
}
