/*
 * Typed holder for one song row's views, filled once by the constructor and read directly by
 * callers afterwards. The class is abstract, so bind hands back the concrete subclass that
 * ViewDataBinding.bind creates for the row's layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.function.accompany.view.progressbtn.accompany.SongbookProgressButton;

/**
 * Binding for item_accompany_style_normal: a song row with cover, name, singer, its three tags
 * (HQ, has score, tinkering), the collect star and the state button.
 */
public abstract class AccompanyStyleItemBinding extends ViewDataBinding {
  public final ImageView ivCollect;

  public final RoundImageView1 ivCover;

  public final LinearLayout llTag;

  public final HSingTextXView tvSinger;

  public final HSingTextXView tvSongName;

  /**
   * A SongbookProgressButton, not a plain text view, despite its tv prefix.
   */
  public final SongbookProgressButton tvStateButton;

  public final HSingTextXView tvTagHQ;

  public final HSingTextXView tvTagHasScore;

  public final HSingTextXView tvTagTinkering;

  protected AccompanyStyleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCollect, RoundImageView1 ivCover, LinearLayout llTag, HSingTextXView tvSinger,
      HSingTextXView tvSongName, SongbookProgressButton tvStateButton, HSingTextXView tvTagHQ,
      HSingTextXView tvTagHasScore, HSingTextXView tvTagTinkering) {
    // _localFieldCount tells the base class how many observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.llTag = llTag;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
    this.tvStateButton = tvStateButton;
    this.tvTagHQ = tvTagHQ;
    this.tvTagHasScore = tvTagHasScore;
    this.tvTagTinkering = tvTagTinkering;
  }

  /**
   * Binds a view already inflated from item_accompany_style_normal, using the default component.
   * It does not inflate.
   */
  public static AccompanyStyleItemBinding bind(View view) {
    // DataBindingUtil's default component is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The one-argument bind forwards here with the default component.
   */
  @Deprecated
  public static AccompanyStyleItemBinding bind(View view, Object component) {
    // The cast holds only if the binding that ViewDataBinding.bind creates for
    // item_accompany_style_normal is a subclass of this class.
    return (AccompanyStyleItemBinding) ViewDataBinding.bind(component, view,
        R.layout.item_accompany_style_normal);
  }
}
