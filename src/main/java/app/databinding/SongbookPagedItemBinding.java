package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * Binding for item_songbook_paged: a title row (llTitle) with the section name (tvTitle, secondText)
 * and an "all" text (firstText), over a nested song list.
 */
public abstract class SongbookPagedItemBinding extends ViewDataBinding {
  public final LinearLayout titleLayout;

  public final RecyclerView recyclerView;

  public final HSingTextXView firstText;

  public final HSingTextXView secondText;

  protected SongbookPagedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout titleLayout, RecyclerView recyclerView, HSingTextXView firstText,
      HSingTextXView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Binds a view already inflated from item_songbook_paged, using the default component. It does
   * not inflate.
   */
  public static SongbookPagedItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SongbookPagedItemBinding bind(View view, Object component) {
    return (SongbookPagedItemBinding) ViewDataBinding.bind(component, view,
        R.layout.item_songbook_paged);
  }
}
