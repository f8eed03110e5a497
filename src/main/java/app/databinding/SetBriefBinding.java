/*
 * Gives typed access to seventeen views of the fr_set_brief layout, plus a click listener slot.
 * Among them are three EditText inputs, a RoundButton, a RecyclerView and several layout sections.
 * The three-argument inflate supplies the default binding component and forwards to the deprecated
 * overload. There the data binding base class inflates the layout and returns the concrete
 * binding, and setClickListener is left to that concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundButton;

public abstract class SetBriefBinding extends ViewDataBinding {
  /**
   * Protected so the subclass implementing setClickListener can keep the listener; null until
   * assigned.
   */
  protected View.OnClickListener clickListener;

  @NonNull
  public final HSingTextXView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText briefEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText tagEdit;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RoundButton saveButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HSingTextXView hintText;

  @NonNull
  public final HSingTextXView countText;

  @NonNull
  public final HSingTextXView errorText;

  @NonNull
  public final View footerDivider;

  /**
   * The parameter list puts formLayout before infoLayout, the reverse of the field declarations.
   * Because infoLayout is ConstraintLayout and formLayout is LinearLayout, passing them in field
   * order fails to compile. The three EditText, four ConstraintLayout and four HSingTextXView
   * arguments, by contrast, can be swapped silently.
   */
  protected SetBriefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSingTextXView titleText, View dividerView, EditText briefEdit, EditText nameEdit,
      EditText tagEdit, ImageView coverImage, RoundButton saveButton, ConstraintLayout topLayout,
      LinearLayout formLayout, ConstraintLayout infoLayout, ConstraintLayout previewLayout,
      ConstraintLayout bottomLayout, RecyclerView recyclerView, HSingTextXView hintText,
      HSingTextXView countText, HSingTextXView errorText, View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.briefEdit = briefEdit;
    this.nameEdit = nameEdit;
    this.tagEdit = tagEdit;
    this.coverImage = coverImage;
    this.saveButton = saveButton;
    this.topLayout = topLayout;
    this.formLayout = formLayout;
    this.infoLayout = infoLayout;
    this.previewLayout = previewLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.hintText = hintText;
    this.countText = countText;
    this.errorText = errorText;
    this.footerDivider = footerDivider;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static SetBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component keeps callers off the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast back to this class, so a layout id mapped to another binding throws
    // ClassCastException here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fr_set_brief, root, attachToRoot, component);
  }
}
