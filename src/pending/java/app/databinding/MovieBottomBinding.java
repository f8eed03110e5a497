package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Binding for layout_movie_bottom: a seat list with a price text and a time text.
 */
public abstract class MovieBottomBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final HSingTextXView priceText;

  public final RecyclerView seatList;

  public final HSingTextXView timeText;

  /**
   * priceText and timeText share a type, so their argument order decides which view each field
   * names.
   */
  protected MovieBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView seatList, HSingTextXView priceText,
      HSingTextXView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.seatList = seatList;
    this.priceText = priceText;
    this.timeText = timeText;
  }

  /**
   * Uses the default component. attachToRoot has effect only when root is non-null.
   */
  public static MovieBottomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovieBottomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (MovieBottomBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_movie_bottom, root, attachToRoot, component);
  }
}
