/*
 * Exposes the views of the fr_movie_home layout as final fields: an entry-effect view, a message
 * layout, a video view, a list, a gift-effect view and a top layout inside a constrained root. It
 * also keeps a protected click-listener field. inflate adds the default binding component and
 * forwards to inflateInternal with this layout's id. The constructor only records the views the
 * concrete subclass supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.NormalEnterBayAndCarView;
import com.fensalin.singlite.function.gift.effect.ShowGiftParty;
import com.fensalin.singlite.function.party.room.movie.ui.MovieTopLayout;
import com.fensalin.singlite.function.party.room.movie.ui.RoomYoutubeVideoView;
import com.fensalin.singlite.function.party.widgt.PartyMsgLayout;

public abstract class FrMovieHomeBinding extends ViewDataBinding {
  @NonNull
  public final NormalEnterBayAndCarView enterView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PartyMsgLayout msgLayout;

  @NonNull
  public final RoomYoutubeVideoView videoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShowGiftParty giftView;

  @NonNull
  public final MovieTopLayout topLayout;

  /**
   * Protected so subclasses can assign and read it; this class declares no setter for it.
   */
  protected OnClickListener clickListener;

  /**
   * The views are assigned by position to the fields of the same name. Each argument here has a
   * distinct type, so a mismatched order fails to compile rather than binding silently.
   */
  protected FrMovieHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalEnterBayAndCarView enterView, ConstraintLayout root, PartyMsgLayout msgLayout,
      RoomYoutubeVideoView videoView, RecyclerView recyclerView, ShowGiftParty giftView,
      MovieTopLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterView = enterView;
    this.root = root;
    this.msgLayout = msgLayout;
    this.videoView = videoView;
    this.recyclerView = recyclerView;
    this.giftView = giftView;
    this.topLayout = topLayout;
  }

  @NonNull
  public static FrMovieHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot chooses between adding the inflated tree to
    // root and only borrowing root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMovieHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the untyped component, together with the fr_movie_home layout id, to
    // inflateInternal, which returns the concrete binding.
    return ViewDataBinding.<FrMovieHomeBinding>inflateInternal(inflater, R.layout.fr_movie_home, root, attachToRoot, component);
  }
}
