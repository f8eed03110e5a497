/*
 * Abstract binding that holds twelve views of one layout: a barrier, two round buttons, three
 * images, two nested constraint layouts, a recycler view, two text views and a plain view. It also
 * holds a protected click listener. Concrete subclasses implement setClickListener and fill the
 * fields through the protected constructor. The static inflate methods build the binding from
 * R.layout.layout_party_room_top.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundButton;

@SuppressWarnings("unchecked")
public abstract class PartyRoomTopBinding extends ViewDataBinding {

  /**
   * A Barrier is a layout helper placed according to the views it references; it is not a drawn
   * view.
   */
  public final Barrier barrier;

  public final RoundButton startButton;

  public final ImageView coverImage;

  public final ImageView avatarImage;

  public final ImageView levelImage;

  public final ConstraintLayout infoLayout;

  public final ConstraintLayout listLayout;

  public final RecyclerView memberList;

  public final RoundButton inviteButton;

  public final HSingTextXView titleText;

  public final HSingTextXView subtitleText;

  public final View divider;

  /**
   * Protected so the concrete subclass can keep the listener it receives. It is null until
   * assigned.
   */
  protected View.OnClickListener mClickListener;

  /**
   * Parameters arrive in field order, and every reference is final. The set of views is therefore
   * fixed for the life of the binding.
   */
  protected PartyRoomTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, RoundButton startButton, ImageView coverImage, ImageView avatarImage,
      ImageView levelImage, ConstraintLayout infoLayout, ConstraintLayout listLayout,
      RecyclerView memberList, RoundButton inviteButton, HSingTextXView titleText,
      HSingTextXView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.startButton = startButton;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.levelImage = levelImage;
    this.infoLayout = infoLayout;
    this.listLayout = listLayout;
    this.memberList = memberList;
    this.inviteButton = inviteButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static PartyRoomTopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyRoomTopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only sized against it.
    return ViewDataBinding.<PartyRoomTopBinding>inflateInternal(inflater, R.layout.layout_party_room_top, root, attachToRoot, component);
  }
}
