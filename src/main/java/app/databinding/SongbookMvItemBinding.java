/*
 * Gives final references to the item_songbook_mv layout's LinearLayout container, songList
 * RecyclerView and two texts, titleText and countText. A caller binds an already inflated view
 * through bind, which adds the default binding component and defers to the deprecated overload.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class SongbookMvItemBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final RecyclerView songList;

  public final HSingTextXView countText;

  public final HSingTextXView titleText;

  /**
   * titleText and countText share HSingTextXView, so their argument positions alone keep them
   * apart.
   */
  protected SongbookMvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView songList, HSingTextXView titleText,
      HSingTextXView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.songList = songList;
    this.titleText = titleText;
    this.countText = countText;
  }

  public static SongbookMvItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SongbookMvItemBinding bind(View view, Object component) {
    return (SongbookMvItemBinding) ViewDataBinding.bind(component, view,
        R.layout.item_songbook_mv);
  }
}
