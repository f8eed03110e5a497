/*
 * ConstraintLayout that starts invisible but keeps its layout space, and fills itself from
 * layout_prop_enter_bay_window through data binding once its own XML has been inflated. When it
 * leaves the window, any view animation set on it is cleared.
 */
package com.fensalin.singlite.function.props.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.databinding.SvgaAvatarBinding;

public final class PropEnterBayWindowView extends ConstraintLayout {
  public static final int MAX_SLOTS = 8;

  public static final PropEnterBayWindowView.Companion Companion = new PropEnterBayWindowView.Companion(null);

  /**
   * Bound to the main looper, so anything posted to it runs on the UI thread whichever thread
   * posts it.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  private SvgaAvatarBinding binding;

  /**
   * Unlike the two-argument form, this passes the given default style attribute to
   * ConstraintLayout.
   */
  public PropEnterBayWindowView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public PropEnterBayWindowView(@NotNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The view is hidden but still takes its layout space.
    this.setVisibility(View.INVISIBLE);
    // Passing true attaches the inflated layout's root under this view, so its contents become
    // children of this layout.
    ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.layout_prop_enter_bay_window, this, true);
    // The binding generated for the layout must be an SvgaAvatarBinding, or this cast throws
    // ClassCastException.
    this.binding = (SvgaAvatarBinding)inflated;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Clearing here stops an animation on this view from carrying on after it has left the window.
    this.clearAnimation();
  }

  /**
   * Holds no members; the constructor taking DefaultConstructorMarker only delegates to the
   * private one.
   */
  public static final class Companion {
     private Companion() {
     }

     public Companion(DefaultConstructorMarker $constructor_marker) {
        this();
     }
  }
}
