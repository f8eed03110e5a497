/*
 * Abstract binding for an item layout with an avatar, an info container and six text views. Its
 * static bind methods attach a binding to a view already inflated from that layout instead of
 * inflating a new one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

public abstract class RankWorkItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HeadPortraitView avatar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final HSingTextXView rankText;

  @NonNull
  public final HSingTextXView nameText;

  @NonNull
  public final HSingTextXView scoreText;

  @NonNull
  public final HSingTextXView levelText;

  @NonNull
  public final HSingTextXView countText;

  @NonNull
  public final HSingTextXView tvRank;

  /**
   * Six of the nine view parameters share the text view type, so the argument order from
   * subclasses must match the field assignments below.
   */
  protected RankWorkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, HeadPortraitView avatar, LinearLayout infoLayout,
      HSingTextXView rankText, HSingTextXView nameText, HSingTextXView scoreText,
      HSingTextXView levelText, HSingTextXView countText, HSingTextXView tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.infoLayout = infoLayout;
    this.rankText = rankText;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.levelText = levelText;
    this.countText = countText;
    this.tvRank = tvRank;
  }

  @NonNull
  public static RankWorkItemBinding bind(@NonNull View view) {
    // Uses the library's default component when none is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankWorkItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind looks up the binding for this layout id over the given view. The cast
    // assumes the view was inflated from that layout.
    return (RankWorkItemBinding)bind(component, view, R.layout.item_rank_work);
  }
}
