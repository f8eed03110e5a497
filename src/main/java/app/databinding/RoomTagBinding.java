/*
 * Declares the four views of the room tag layout and the listener field a subclass binds, plus two
 * inflate methods. The three-argument inflate takes DataBindingUtil's default component and defers
 * to the deprecated four-argument one, which passes the layout and the component to
 * inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * View holder for fr_room_tag: a back icon, the tag list and two texts, and the click listener for
 * the subclass.
 */
public abstract class RoomTagBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final RecyclerView tagList;

  public final HSingTextXView firstText;

  public final HSingTextXView secondText;

  protected View.OnClickListener clickListener;

  /**
   * The views arrive already found, so this constructor does no lookup. The final fields are set
   * only here.
   */
  protected RoomTagBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ImageView iconImage, final RecyclerView tagList,
      final HSingTextXView firstText, final HSingTextXView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.tagList = tagList;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static RoomTagBinding inflate(final LayoutInflater inflater, final ViewGroup root,
      final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomTagBinding inflate(final LayoutInflater inflater, final ViewGroup root,
      final boolean attachToRoot, final Object component) {
    // The generic argument only types the result. A binding of another class fails the implicit
    // cast here with ClassCastException.
    return ViewDataBinding.<RoomTagBinding>inflateInternal(inflater, R.layout.fr_room_tag, root, attachToRoot, component);
  }
}
