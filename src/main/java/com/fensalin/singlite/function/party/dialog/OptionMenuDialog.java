/*
 * Shows a centered menu dialog with no background dim, containing a header avatar, a title and a
 * vertical list of colored text items, all read from a MenuConfig that the caller sets before the
 * view is created. Item taps go to the menu click handler and avatar taps go to the dismiss
 * condition. In both cases the dialog closes only when the callback exists and returns true.
 * MenuConfig and Menu2 are immutable value holders with field-wise equality, and MenuAdapter
 * renders each Menu2 as one text row.
 */
package com.fensalin.singlite.function.party.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.BindingAdapter;
import app.list.FastViewHolder;

import app.analytics.PartyRoomActions;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.DialogOptionMenuBinding;
import app.databinding.SingleTextBinding3;

import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OptionMenuDialog extends Hilt_OptionMenuDialog {

  public PartyRoomActions tracker;

  private DialogOptionMenuBinding binding;
  /**
   * Created once in the constructor. onViewCreated attaches it to the list and fills it with the
   * config's menus.
   */
  private final MenuAdapter menuAdapter;
  /**
   * Read only in onViewCreated, so it must be set before the view is created. A null config leaves
   * the avatar, title and list untouched and adds no listeners.
   */
  private MenuConfig menuConfig;
  /**
   * Consulted on avatar taps. When null, avatar taps never dismiss.
   */
  private Function1<? super MenuConfig, Boolean> dismissCondition;
  /**
   * Consulted on item taps with the config and the tapped item. When null, item taps never
   * dismiss.
   */
  private Function2<? super MenuConfig, ? super Menu2, Boolean> menuClickHandler;

  public OptionMenuDialog() {
    menuAdapter = new MenuAdapter();
  }

  /**
   * 处理menu点击事件，handler 的返回值表示点击后是否要关闭弹窗
   */
  public final void setMenuClickHandler(Function2<? super MenuConfig, ? super Menu2, Boolean> handler) {
    menuClickHandler = handler;
  }

  /**
   * 设置点击头像时关闭弹框的条件
   */
  public final void setDismissCondition(Function1<? super MenuConfig, Boolean> condition) {
    dismissCondition = condition;
  }

  public final Function2<MenuConfig, Menu2, Boolean> getMenuClickHandler() {
    // Unchecked cast from the wildcard type, so the caller can invoke it directly with a
    // MenuConfig and a Menu2.
    return (Function2<MenuConfig, Menu2, Boolean>) menuClickHandler;
  }

  public final void setMenuConfig(MenuConfig config) {
    menuConfig = config;
  }

  public static final class MenuConfig {

    private final List<Menu2> menus;
    private final String nick;
    private final UserModel userInfo;
    private final int headRes;

    /**
     * menus and nick are null-checked here, while userInfo may be null. A headRes of 0 makes the
     * avatar fall back to userInfo.
     */
    public MenuConfig(List<Menu2> menus, String nick, UserModel userInfo,
        int headRes
    ) {
      Intrinsics.checkNotNullParameter(menus, "menus");
      Intrinsics.checkNotNullParameter(nick, "nick");
      this.menus = menus;
      this.nick = nick;
      this.userInfo = userInfo;
      this.headRes = headRes;
    }

    public final List<Menu2> getMenus() {
      return menus;
    }

    public final UserModel getUserInfo() {
      return userInfo;
    }

    public final String getNick() {
      return nick;
    }

    public final int getHeadRes() {
      return headRes;
    }


    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (!(object instanceof MenuConfig)) {
        return false;
      } else {
        MenuConfig other = (MenuConfig) object;
        // Intrinsics.areEqual compares null-safely, which matters for userInfo.
        if (!Intrinsics.areEqual(this.menus, other.menus)) {
          return false;
        } else if (!Intrinsics.areEqual(this.nick, other.nick)) {
          return false;
        } else if (!Intrinsics.areEqual(this.userInfo, other.userInfo)) {
          return false;
        } else {
          return this.headRes == other.headRes;
        }
      }
    }


    @Override
    public int hashCode() {
      // Uses the usual multiply-by-31 combination, with a null userInfo counted as 0. For example,
      // menus hash 1, nick hash 2, null user and headRes 3 give ((1*31+2)*31+0)*31+3 = 31716.
      int result = this.menus.hashCode();
      result = result * 31 + this.nick.hashCode();
      UserModel user = this.userInfo;
      result = result * 31 + (user == null ? 0 : user.hashCode());
      result = result * 31 + headRes;
      return result;
    }

    @Override
    public String toString() {
      return "Config(menus=" + this.menus + ", nick=" + this.nick + ", userInfo=" + this.userInfo
          + ", headRes=" + this.headRes + ')';
    }
  }

  public static final class Menu2 {

    private final int id;
    private final String text;
    private final int textColor;

    public Menu2(int id, String text,
        int textColor
    ) {
      Intrinsics.checkNotNullParameter(text, "text");
      this.id = id;
      this.text = text;
      this.textColor = textColor;
    }

    public final int getId() {
      return id;
    }

    public final String getText() {
      return text;
    }

    public final int getTextColor() {
      return textColor;
    }


    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else if (!(object instanceof Menu2)) {
        return false;
      } else {
        Menu2 other = (Menu2) object;
        if (this.id != other.id) {
          return false;
        } else if (!Intrinsics.areEqual(this.text, other.text)) {
          return false;
        } else {
          return this.textColor == other.textColor;
        }
      }
    }


    @Override
    public int hashCode() {
      // Uses the same 31-based combination. For example, id 1, text hash 2 and textColor 3 give
      // (1*31+2)*31+3 = 1026.
      int result = this.id;
      result = result * 31 + this.text.hashCode();
      result = result * 31 + textColor;
      return result;
    }

    @Override
    public String toString() {
      return "Menu(id=" + this.id + ", text=" + this.text + ", textColor=" + this.textColor + ')';
    }
  }

  public static final class MenuAdapter extends BindingAdapter<Menu2> {

    public MenuAdapter() {
      super(R.layout.item_option_menu);
    }

    @Override
    protected void onPreBind(Menu2 item, FastViewHolder holder) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(holder, "holder");


      // Relies on item_option_menu producing a SingleTextBinding3. textColor is passed to
      // setTextColor, so it must be a color int, not a resource id.
      SingleTextBinding3 itemBinding = (SingleTextBinding3) holder.getBinding();
      itemBinding.textView.setText(item.getText());
      itemBinding.textView.setTextColor(item.getTextColor());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setStyle(1, R.style.RoomRedEnvelopeDialog);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Must be assigned here, because onViewCreated dereferences binding without a null check.
    this.binding = DialogOptionMenuBinding.inflate(inflater, container, false);
    DrawableExtKt.setShapeCornerRadius(
        DrawableExtKt.setShapeFillColor(DrawableExtKt.newShapeBackground(this.binding.divider), CommonExtensionsKt.parseColor("#0E0E0E")),
        CommonExtensionsKt.dpToPxF(25));
    View root = this.binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = this.getDialog();
    // If either the dialog or its window is null, the default window sizing is left unchanged.
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // A fixed 265dp converted to pixels, not the actual screen width.
        int screenWidth = CommonExtensionsKt.dpToPx(265);
        window.getAttributes().width = screenWidth;
        // A dim amount of 0 leaves whatever is behind the dialog undarkened.
        window.setDimAmount(0.0F);
        window.getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getAttributes().gravity = Gravity.CENTER;
        // Writing the same attributes object back makes the window apply the changed width, height
        // and gravity.
        window.setAttributes(window.getAttributes());
      }
    }
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    DrawableExtKt.setShapeCornerRadius(
        DrawableExtKt.setShapeFillColor(DrawableExtKt.newShapeBackground(this.binding.container),
            CommonExtensionsKt.getColor(R.color.color_27262C)),
        CommonExtensionsKt.dpToPxF(15));
    MenuConfig config = this.menuConfig;
    if (config != null) {
      // A non-zero headRes takes priority over userInfo. If neither is set, the avatar keeps its
      // layout default.
      if (config.getHeadRes() != 0) {
        this.binding.avatar.loadDefaultHead(config.getHeadRes());
      } else if (config.getUserInfo() != null) {
        this.binding.avatar.setUser(config.getUserInfo());
      }

      // The listener is set even when no head image or user was applied.
      this.binding.avatar.setOnClickListener((v) -> {
        handleMenuClick(this, config, v);
      });
      this.binding.titleText.setText(config.getNick());
      this.binding.optionList.setLayoutManager(new LinearLayoutManager(this.requireActivity()));
      this.binding.optionList.setAdapter(this.menuAdapter);
      this.menuAdapter.setOnItemClickListener(new Function2<Menu2, Integer, Unit>() {
        public final void invoke(Menu2 item, int position) {
          // Null items are ignored, so no handler call and no dismiss happen for them.
          if (item != null) {
            OptionMenuDialog dialog = OptionMenuDialog.this;
            MenuConfig clickedConfig = config;
            // The handler is read at tap time, so one set after the view was built still applies.
            Function2<MenuConfig, Menu2, Boolean> handler = dialog.getMenuClickHandler();
            // Defaults to false so a missing handler leaves the dialog open.
            boolean closeCondition = false;
            if (handler != null) {
              closeCondition = handler.invoke(clickedConfig, item);
            }

            if (closeCondition) {
              dialog.dismiss();
            }

          }
        }

        @Override
        public Unit invoke(Menu2 res, Integer position) {
          invoke(res, position.intValue());
          return Unit.INSTANCE;
        }
      });
      this.menuAdapter.setItems(config.getMenus());
    }

  }

  @SensorsDataInstrumented
  private static final void handleMenuClick(OptionMenuDialog dialog, MenuConfig config,
      View it) {
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    Intrinsics.checkNotNullParameter(config, "$this_run");
    // Read at tap time, so a condition set after onViewCreated still takes effect.
    Function1<? super MenuConfig, Boolean> condition = dialog.dismissCondition;
    boolean closeCondition = false;
    if (condition != null) {
      closeCondition = condition.invoke(config);
    }

    if (closeCondition) {
      dialog.dismiss();
    }
    // The click is reported to the analytics helper even when the dialog has just been dismissed.
    SensorsDataAutoTrackHelper.trackViewOnClick(it);
  }
}
