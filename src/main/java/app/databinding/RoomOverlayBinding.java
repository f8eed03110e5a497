/*
 * Holds the nine overlay views as public final fields. The constructor passes the component, root
 * and observed-field count to ViewDataBinding, then stores each view unchanged. It declares no
 * variables, listener field or inflate method, so binding behaviour and creation come from a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.deprecate.views.InterceptConstraintLayout;
import com.fensalin.singlite.deprecate.views.WrapVapView;
import com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout;
import com.fensalin.singlite.function.gift.effect.ShowGift;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Holds the game room's overlay: the game surface, the chat panel, gift effects (svga, vap and
 * the gift window), the background image, the loading view and the compose pendant.
 */
public abstract class RoomOverlayBinding extends ViewDataBinding {
  public final IndicatorChatPanelLayout chatPanel;

  public final ImageView ivBackground;

  public final LoadingDialogView loadingView;

  public final InterceptConstraintLayout interceptLayout;

  public final FrameLayout lySurface;

  public final ComposeView composeView;

  public final ShowGift giftFlowView;

  public final SVGAImageView svgaView;

  public final WrapVapView vapView;

  /**
   * The parameters carry no nullness annotations, and the constructor stores whatever it is given,
   * null included.
   */
  protected RoomOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorChatPanelLayout chatPanel, ImageView ivBackground, LoadingDialogView loadingView,
      InterceptConstraintLayout interceptLayout, FrameLayout lySurface, ComposeView composeView,
      ShowGift giftFlowView, SVGAImageView svgaView, WrapVapView vapView) {
    // The fields are assigned only after this returns, so they are still null while the
    // ViewDataBinding constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatPanel = chatPanel;
    this.ivBackground = ivBackground;
    this.loadingView = loadingView;
    this.interceptLayout = interceptLayout;
    this.lySurface = lySurface;
    this.composeView = composeView;
    this.giftFlowView = giftFlowView;
    this.svgaView = svgaView;
    this.vapView = vapView;
  }
}
