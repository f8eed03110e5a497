/*
 * Wraps a view already inflated from item_search_game_room in a data binding and exposes its card,
 * avatar, four labels, two dividers and PlayersView as final fields. The one-argument bind adds
 * DataBindingUtil's default component and forwards to the two-argument form, which calls
 * ViewDataBinding.bind on the existing view tree rather than inflating a new one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.function.home.view.PlayersView;

public abstract class SearchGameRoomItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final RoundImageView1 avatar;

  @NonNull
  public final HSingTextXView nameText;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final HSingTextXView infoText;

  @NonNull
  public final HSingTextXView statusText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final PlayersView playersView;

  /**
   * Same-typed groups sit side by side: four HSingTextXView (nameText, titleText, infoText,
   * statusText) and two Views (dividerTop, dividerBottom). Swapping within a group compiles but
   * stores each view in the wrong field.
   */
  protected SearchGameRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, RoundImageView1 avatar, HSingTextXView nameText,
      HSingTextXView titleText, HSingTextXView infoText, HSingTextXView statusText,
      View dividerTop, View dividerBottom, PlayersView playersView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.avatar = avatar;
    this.nameText = nameText;
    this.titleText = titleText;
    this.infoText = infoText;
    this.statusText = statusText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.playersView = playersView;
  }

  /**
   * Uses the default component, which may be null, and binds without inflating anything.
   */
  @NonNull
  public static SearchGameRoomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds against R.layout.item_search_game_room, so the view passed in must come from that
   * layout.
   */
  @NonNull
  @Deprecated
  public static SearchGameRoomItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SearchGameRoomItemBinding)ViewDataBinding.bind(component, view, R.layout.item_search_game_room);
  }
}
