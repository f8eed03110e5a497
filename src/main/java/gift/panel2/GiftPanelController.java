/*
 * Base class for a tabbed gift panel: it builds and looks up gift and backpack pages, checks
 * whether a gift can be sent, and shows a recharge prompt. attachViewPager must come first,
 * because createPage returns null while viewPager is null. It then runs setupViews, copies pages
 * into visiblePages and calls setupPages. The lists titles and pages are parallel and always share
 * an index. Dialogs are built lazily and torn down by release. All listener calls go through
 * getListener, which falls back to a DefaultListener so callers never get null.
 */
package gift.panel2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.gift.panel.BaseGiftPanelPage;
import com.fensalin.singlite.function.gift.panel.recyclerview.GiftPanelRVPage;
import com.fensalin.singlite.function.party.widgt.firstrecharge.FirstRechargeView;

import app.analytics.PartyRoomManager;
import app.bean.item.Gift;
import app.bean.item.TimedGift;
import app.eventbus.EventDispatcher;
import app.gift3.SongGiftPanel;
import app.util.ResourceProvider;
import dialog.LoadingDialog;
import dialog.TextTipDialog;
import download2.NetworkUtils;
import recharge.FirstRechargeTrial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GiftPanelController {

  public static final Companion Companion = new Companion(null);
  public static final int MAX_PAGES = 8;


  private final AppCompatActivity activity;
  /**
   * Created lazily by showBottomSheet and only dismissed afterwards, never cleared, so later shows
   * reuse the same instance.
   */
  private LoadingDialog bottomSheet;


  /**
   * Stays null until setListener or attachViewPager sets it; read it through getListener.
   */
  private GiftPanelListener listener;
  private final GiftPanelListener defaultListener = new DefaultListener();

  private ViewGroup viewPager;

  /**
   * Entry i of titles is the tab title of entry i of pages; getOrCreatePage inserts into both at
   * the same index to keep them aligned.
   */
  private final List<String> titles = new ArrayList<>();
  private final List<GiftPanelRVPage> pages = new ArrayList<>();
  /**
   * Filled only in attachViewPager, from pages as they stand before setupPages runs.
   */
  private final List<GiftPanelRVPage> visiblePages = new ArrayList<>();
  private int tabIndex = 0;


  /**
   * Each page receives this callback when createPage builds it, so pages built before
   * setPageCallback keep the value they were given.
   */
  private gift.panel.GiftPanelListener pageCallback;

  private int giftIndex;
  private Gift giftItem;
  /**
   * Reused across calls once built; release dismisses it and nulls it so the next use builds a
   * fresh one.
   */
  private TextTipDialog giftDialog;

  private TextTipDialog loadingDialog;

  /**
   * Holds the "easy_gift_from" and "easy_gift_giving" strings read below. The getter hands out
   * this same Bundle, so callers can fill it, and clearBundle empties it.
   */
  private Bundle easyGiftGivingBundle = new Bundle();

  public GiftPanelController(AppCompatActivity activity) {
    this.activity = activity;
  }

  // 1: gift tab, 3: backpack tab
  protected final BaseGiftPanelPage createGiftPage(int viewType, int list) {
    // Returns null for any viewType other than 1 or 3, or when no view pager is attached.
    BaseGiftPanelPage page = null;
    switch (viewType) {
      case 1:
        page = getOrCreatePage(viewType, App.getLocalizedString(R.string.gift), list);
        break;
      case 3:
        page = getOrCreatePage(viewType, App.getLocalizedString(R.string.pack), list);
        // Runs even when an existing page was returned, so the backpack page always ends up with
        // this empty-state text.
        if (page != null)
          page.setNoDataText(App.getLocalizedString(R.string.no_pack_gift));
        break;
    }
    return page;
  }

  // Applies the default index -1 when bit 2 of the mask is set.
  public static BaseGiftPanelPage createGiftPageDefault(GiftPanelController giftPanelController, int viewType, int list, int mask, Object handler) {
    // A non-null handler is rejected outright; only a null handler gets the default handling.
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addGiftViewPage");
    }
    // Passing -1 makes getOrCreatePage append the new page after all existing ones.
    return (mask & 2) != 0 ? giftPanelController.createGiftPage(viewType, -1) : giftPanelController.createGiftPage(viewType, list);
  }

  private BaseGiftPanelPage getOrCreatePage(int viewType, String title, int index) {
    // A title that already exists returns its page as is, ignoring viewType and index, so each
    // title maps to at most one page.
    int indexOf = this.titles.indexOf(title);
    if (indexOf > -1) return pages.get(indexOf);

    GiftPanelRVPage page = createPage(viewType);
    if (page != null) {
      int size = titles.size();
      // Out-of-range indices append. With 2 titles, index 5 or -1 becomes 2, while index 0 inserts
      // at the front and shifts the others right.
      index = index >= 0 && index < titles.size() ? index : size;
      this.titles.add(index, title);
      this.pages.add(index, page);
    }
    return page;
  }

  private GiftPanelRVPage createPage(int viewType) {
    // Returns null before attachViewPager, so pages requested earlier are not created or recorded.
    if (viewPager == null) return null;
    // viewPager is known to be non-null here, so the App instance is used only when the pager has
    // no context.
    Context context = viewPager != null && viewPager.getContext() != null ? viewPager.getContext() : App.getInstance();
    GiftPanelRVPage page = new GiftPanelRVPage(context, null);
    page.setCallback(pageCallback);
    // The subclass hooks getPanelScene, getSpanCount and shouldShowHeader configure every page at
    // creation time.
    page.init(getPanelScene(), viewType, getSpanCount(), shouldShowHeader());
    return page;
  }

  private LoadingDialog createBottomSheet() {
    // Stores the new dialog in bottomSheet as well as returning it.
    return bottomSheet = new LoadingDialog(activity);
  }

  private TextTipDialog getGiftDialog() {
    if (giftDialog == null) {
      giftDialog = new TextTipDialog(activity);
      giftDialog.setGravity(Gravity.CENTER);
      // Default cancel action, which only closes the dialog; showRechargeDialog replaces it with
      // one that also reports the click.
      giftDialog.setCancelButton(ResourceProvider.getInstance().getString(R.string.cancel), (dialog, which) -> {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
      });
    }
    return giftDialog;
  }

  public final void reportEasyGiftShown() {
    // Posts event 10641 with the panel scene as its integer payload.
    EventDispatcher.Event event = new EventDispatcher.Event(10641);
    event.payloadI = getPanelScene();
    EventDispatcher.getInstance().post(event);
  }

  public void clearBundle() {
    easyGiftGivingBundle.clear();
  }

  /**
   * Checks run in a fixed order: network, then a selected gift, then stock for TimedGift items
   * only. The first failure shows its toast and returns false. Gifts of other types pass whatever
   * giftCount is.
   */
  public final boolean checkGiftSendable(Gift giftItem, int giftCount) {
    if (!NetworkUtils.isNetworkConnected()) {
      TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
      return false;
    }

    if (giftItem == null) {
      TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.please_select_gift));
      return false;
    }

    if (giftItem instanceof TimedGift && !((TimedGift) giftItem).hasEnoughNum(giftCount)) {
      TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.gift_not_enough));
      return false;
    }

    return true;
  }

  public final void dismissBottomSheet() {
    if (bottomSheet != null) bottomSheet.dismiss();
  }

  public boolean onGiftResponse(
      int gift_id,
      JSONObject response,
      int giftNum,
      int piece_num,
      int giftConsume,
      int consume_full
  ) throws RemoteException, JSONException {
    // The base version handles nothing and returns false; subclasses override it to handle the
    // response.
    return false;
  }

  public CoroutineScope getLifecycleScope() {
    return LifecycleOwnerKt.getLifecycleScope(activity);
  }

  public final GiftPanelListener getListener() {
    return listener != null ? listener : defaultListener;
  }

  public final boolean isSpecialPanel() {
    // True only when the concrete panel is a SongGiftPanel or a subclass of it.
    return this instanceof SongGiftPanel;
  }

  protected final String getEasyGiftFrom() {
    // Yields the empty string when the key is absent.
    String string = easyGiftGivingBundle.getString("easy_gift_from", "");
    Intrinsics.checkNotNullExpressionValue(string, "easyGiftGivingBundle.get\u2026nager.EASY_GIFT_FROM, \"\")");
    return string;
  }

  public final Bundle getEasyGiftGivingBundle() {
    return easyGiftGivingBundle;
  }

  protected final boolean isEasyGiftGiving() {
    // Only the exact string "1" counts; an absent key reads as "0" and gives false.
    return "1".equals(easyGiftGivingBundle.getString("easy_gift_giving", "0"));
  }

  public abstract void onGiftTabChanged(int viewType);

  public void release() {
    // bottomSheet is dismissed but kept, while the two text dialogs are also cleared.
    dismissBottomSheet();

    if (loadingDialog != null) loadingDialog.dismiss();
    loadingDialog = null;

    if (giftDialog != null) giftDialog.dismiss();
    giftDialog = null;
  }

  public final void setGiftItem(Gift giftItem, int giftIndex) {
    this.giftItem = giftItem;
    this.giftIndex = giftIndex;
  }

  public final void attachViewPager(ViewGroup viewPager) {
    Intrinsics.checkNotNullParameter(viewPager, "viewPager");
    this.viewPager = viewPager;
    // setupViews runs before the copy into visiblePages, and setupPages after it, so pages added
    // inside setupPages are in pages but not in visiblePages.
    setupViews();
    visiblePages.clear();
    visiblePages.addAll(pages);
    setupPages();
    // Stores the fallback in the field, so a listener set earlier is kept and the field is
    // non-null afterwards.
    listener = listener != null ? listener : defaultListener;
  }

  protected abstract void setupPages();

  protected abstract void setupViews();

  public abstract void onPanelVisibilityChanged(boolean shown);

  public abstract int getPanelScene();

  public abstract int getSpanCount();

  public boolean shouldShowHeader() {
    return false;
  }

  // 1: gift tab, 3: backpack tab
  public final GiftPanelRVPage findPageByType(int viewType) {
    // Uses the same localized titles as createGiftPage, so only view types 1 and 3 can be found;
    // any other gives null.
    switch (viewType) {
      case 1:
        return findPageByTitle(App.getLocalizedString(R.string.gift));
      case 3:
        return findPageByTitle(App.getLocalizedString(R.string.pack));
    }
    return null;
  }

  public final GiftPanelRVPage findPageByTitle(String title) {
    Intrinsics.checkNotNullParameter(title, "title");
    int indexOf = titles.indexOf(title);
    // The bounds check returns null instead of throwing if titles ever holds more entries than
    // pages.
    return indexOf >= 0 && indexOf < pages.size() ? pages.get(indexOf) : null;
  }

  public final List<GiftPanelRVPage> getPages() {
    // Returns the live list, so callers that change it change the controller's pages. getTitles
    // and getVisiblePages below do the same.
    return pages;
  }

  public final List<String> getTitles() {
    return titles;
  }

  public final List<GiftPanelRVPage> getVisiblePages() {
    return visiblePages;
  }

  public final int getTabIndex() {
    return tabIndex;
  }

  public final void setTabIndex(int tabIndex) {
    this.tabIndex = tabIndex;
  }

  public abstract int getSelectedPosition();

  public abstract void openStorePage(Activity activity, int protectPosition);

  public abstract void openRechargePage(Activity activity, int TypeId);

  public final void setPageCallback(gift.panel.GiftPanelListener gpListener) {
    this.pageCallback = gpListener;
  }

  protected final void setListener(GiftPanelListener giftPanelListener) {
    this.listener = giftPanelListener;
  }

  protected final int getGiftIndex() {
    return this.giftIndex;
  }

  protected final Gift getGiftItem() {
    return this.giftItem;
  }

  public final void showBottomSheet() {
    // Builds the sheet on first use; later calls reuse it.
    if (bottomSheet == null) bottomSheet = createBottomSheet();
    if (bottomSheet != null) bottomSheet.show();
  }

  public final void showRechargeDialog(RechargeData rechargeData, String currency) {
    Intrinsics.checkNotNullParameter(rechargeData, "rechargeData");
    Intrinsics.checkNotNullParameter(currency, "currency");
    HashMap<String, Object> data = new HashMap<>();
    // The listener is told about the recharge prompt with an empty map before the dialog is set
    // up.
    getListener().onRechargeClicked(data);

    giftDialog = getGiftDialog();
    if (giftDialog != null)
      giftDialog.setCancelButton(ResourceProvider.getInstance().getString(R.string.cancel), (dialog, which) -> {
        Intrinsics.checkNotNullParameter(this, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        HashMap<String, Object> data2 = new HashMap<>();
        data2.put("Button", "2");
        getListener().onSendClicked(data2);
        dialog.cancel();
      });

    // A first discount wins whatever the currency. Otherwise "diamond" picks error_400016, "coin"
    // picks error_10022, and anything else, such as the default "unknown", picks recharge.
    int msgRes = rechargeData.isFirstDiscount()
        ? R.string.free_half_precent
        : Intrinsics.areEqual(currency, "diamond")
            ? R.string.error_400016
            : Intrinsics.areEqual(currency, "coin")
                ? R.string.error_10022
                : R.string.recharge;

    if (giftDialog != null)
      giftDialog.setOkButton(ResourceProvider.getInstance().getString(R.string.go_to_pay), (dialog, which) -> {
        Intrinsics.checkNotNullParameter(this, "this$0");
        Intrinsics.checkNotNullParameter(rechargeData, "$rechargeData");
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        dialog.cancel();
        // Inside a party room with free first-recharge time left, the first-recharge view opens
        // instead of the subclass's recharge page with the minimum cost.
        if (PartyRoomManager.INSTANCE.isInRoom() && new FirstRechargeTrial().getFreeRemainingMillis(true) > 0) {
          FirstRechargeView.Companion.openRechargePage$default(FirstRechargeView.companion, 3, false, null, 6, null);
        } else {
          openRechargePage(activity, rechargeData.getMinCost());
        }

        // For a first-discount prompt the pay click is not reported; otherwise Button "1" is sent.
        if (rechargeData.isFirstDiscount()) return;

        HashMap<String, Object> data2 = new HashMap<>();
        data2.put("Button", "1");
        getListener().onSendClicked(data2);
      });

    if (giftDialog != null)
      giftDialog.setMessage(ResourceProvider.getInstance().getString(msgRes));

    if (giftDialog != null) giftDialog.show();
  }

  /** The one-argument form Kotlin callers use: currency defaults to "unknown". */
  public final void showRechargeDialog(RechargeData rechargeData) {
    showRechargeDialog(rechargeData, "unknown");
  }

  // Applies the default currency "unknown" when bit 2 of the mask is set.
  public static void showRechargeDialogDefault(GiftPanelController giftPanelController, RechargeData rechargeData, String currency, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showRechargeDialog");
    }
    // Mask bit 2 stands for the currency argument; when it is set, the passed currency is ignored.
    if ((mask & 2) != 0) currency = "unknown";
    giftPanelController.showRechargeDialog(rechargeData, currency);
  }

  public static final class Companion {
    /**
     * Delegates to the private constructor; the marker is unused. This is the only public way to
     * build it, and the static field above does so once.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }
  }
}
