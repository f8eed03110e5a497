/*
 * Holds final references to the five views of a chat panel layout (two LinearLayouts, an
 * IndicatorChatPanelLayout, an HSingSwipeRefreshLayout and the message RecyclerView), so callers
 * reach them without view lookups. No factory method is declared, so instances come only from a
 * subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.deprecate.views.HSingSwipeRefreshLayout;
import com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout;

public abstract class ChatPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final IndicatorChatPanelLayout chatPanel;

  @NonNull
  public final HSingSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView messageList;

  /**
   * The views follow the three base arguments in a fixed order. leftPanel and rightPanel share a
   * type, so swapping them still compiles and stores each view in the other's field.
   */
  protected ChatPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftPanel, LinearLayout rightPanel, IndicatorChatPanelLayout chatPanel,
      HSingSwipeRefreshLayout refreshLayout, RecyclerView messageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.chatPanel = chatPanel;
    this.refreshLayout = refreshLayout;
    this.messageList = messageList;
  }
}
