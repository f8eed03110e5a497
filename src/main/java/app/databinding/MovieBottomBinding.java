/*
 * Binds the layout_movie_bottom layout, exposing the ConstraintLayout lyPostComment, the seatList
 * RecyclerView and two HSingTextXView fields, tvFakeNick and timeText. The three-argument inflate
 * supplies DataBindingUtil's default component. It then defers to the deprecated overload, which
 * calls inflateInternal with the same root and attach flag.
 */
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

public abstract class MovieBottomBinding extends ViewDataBinding {
  public final ConstraintLayout lyPostComment;

  public final HSingTextXView tvFakeNick;

  /**
   * Only a RecyclerView reference; no adapter or layout manager is set on it in this class.
   */
  public final RecyclerView seatList;

  public final HSingTextXView timeText;

  /**
   * tvFakeNick and timeText share a type, so their argument order decides which view each field
   * names.
   */
  protected MovieBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout lyPostComment, RecyclerView seatList, HSingTextXView tvFakeNick,
      HSingTextXView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyPostComment = lyPostComment;
    this.seatList = seatList;
    this.tvFakeNick = tvFakeNick;
    this.timeText = timeText;
  }

  public static MovieBottomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovieBottomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding tied to layout_movie_bottom.
    return (MovieBottomBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_movie_bottom, root, attachToRoot, component);
  }
}
