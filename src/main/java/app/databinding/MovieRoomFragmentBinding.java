/*
 * Binds a fragment layout whose one referenced element is a stubbed content area. create forwards
 * to createWith with the default binding component, and createWith inflates the fixed fragment
 * layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.fensalin.joyparty.R;

public abstract class MovieRoomFragmentBinding extends ViewDataBinding {
  /**
   * A ViewStubProxy wraps a ViewStub: the stubbed content is not inflated with the fragment
   * layout, and the proxy reports whether it has been inflated and gives access to its root and
   * binding afterwards.
   */
  @NonNull
  public final ViewStubProxy content;

  protected MovieRoomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static MovieRoomFragmentBinding create(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return createWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MovieRoomFragmentBinding createWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fr_movie_room, parent, attachToParent, component);
  }
}
