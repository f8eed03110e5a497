/*
 * Abstract base for a search result row for a room. It exposes two images, three text labels and a
 * members view as public final fields. The static bind methods attach the binding to a view
 * already inflated from item_search_room_paged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.common.ui.MembersView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;

public abstract class SearchRoomItemBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView avatarImage;

  public final RoundImageView1 roundAvatar;

  public final HSingTextXView nameText;

  public final HSingTextXView descText;

  public final HSingTextXView countText;

  public final MembersView membersView;

  protected SearchRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, RoundImageView1 roundAvatar, HSingTextXView nameText,
      HSingTextXView descText, HSingTextXView countText, MembersView membersView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.roundAvatar = roundAvatar;
    this.nameText = nameText;
    this.descText = descText;
    this.countText = countText;
    this.membersView = membersView;
  }

  @Deprecated
  public static SearchRoomItemBinding bind(View view, Object component) {
    // The explicit cast turns the result of the generic bind call into this type; the lookup uses
    // the item_search_room_paged layout id and the given component.
    return (SearchRoomItemBinding) ViewDataBinding.bind(component, view, R.layout.item_search_room_paged);
  }

  /**
   * Uses the default component from DataBindingUtil, so callers only pass the inflated row view.
   */
  public static SearchRoomItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
