/*
 * Hosts a gift-picking panel made of a header with balance and diamond counts, a tab indicator and
 * a ViewPager of gift pages that come from a GiftPanelController and are rebuilt from gift
 * categories. After inflation, the host calls setGiftPan, then setPartyMode (which themes the
 * header and creates the navigator and pager), then register, so that GiftManager list callbacks
 * and dispatcher events reach the layout; release undoes register. Incoming gift lists refresh the
 * normal page. When the category sort changes, they also rebuild the category pages, tab titles
 * and pager, and then reapply a pending tab, category or auto-selected gift. Gift taps and long
 * presses come back through GiftPanelListener, update the shared selectedGift and selectedPage
 * state, and are forwarded to GiftPanelCallback and PartyPanelWatcher.
 */
package com.fensalin.singlite.function.gift.panel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.billing.UserInfoManager;

import app.ui.gift.GiftPagerAdapter;

import callbacks.InputDialogCallback;
import ui.callback.SizeChangeListener;
import ui.callback.ValueListener;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.ThicknessTransitionPagerTitleView;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.gift.panel.recyclerview.GiftPanelRVPage;
import com.fensalin.singlite.function.gift.view.PreventClickView;
import com.fensalin.singlite.function.party.widgt.firstrecharge.FirstRechargeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.eventbus.EventDispatcher;

import app.bean.item.BoxGift;
import app.bean.item.Gift;
import app.bean.item.GiftCategory;
import app.bean.item.ItemRecord;
import app.bean.item.TimedGift;

import gift.panel2.GiftPanelController;

import app.gift4.GiftManager;
import app.gift4.GiftReport;
import app.gift4.PreviewDownloader;

import gift.panel.GiftPanelListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import loader.LoaderUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import download2.NetworkUtils;

import org.json.JSONObject;

import app.analytics.PartyRoomManager;

import recharge.FirstRechargeTrial;

import app.diagnostics.ReportUtil;

import app.counter.Countdown;

import app.util.LogUtil;
import app.util.ResourceProvider;
import app.util.ScreenUtil;

public class GiftInputLayout extends RelativeLayout implements View.OnClickListener, DialogInterface.OnDismissListener,
        GiftManager.GiftListener, ViewPager.OnPageChangeListener, EventDispatcher.EventListener, GiftPanelListener {

    private final String tag;
    private final String title;
    /**
     * Supplies the page list, titles and scene id; it is dereferenced by setGiftPan, updatePages
     * and onGiftListLoaded, so it must be set before gift lists arrive.
     */
    private GiftPanelController giftPan;
    protected Activity activity;
    protected Context context;
    private ImageView rechargeIcon;
    protected GiftPanelCallback callback;
    private ConstraintLayout topLayout;
    /**
     * panelLoaded gates selectCategory: while false, the requested category is parked until
     * updatePages or onGiftListLoaded builds the pages.
     */
    private boolean partyMode, panelLoaded;
    private Gift selectedGift;
    private View selectedView;
    protected ViewPager viewPager;
    private MagicIndicator magicIndicator;
    protected TextView diamondsView, balanceView;
    private CommonNavigatorAdapter navigatorAdapter;
    private ValueListener numPickCallback;
    private int theme;
    private int panelId;
    private List<String> tabTitles;
    /**
     * Integer.MIN_VALUE means no gift should be auto-selected; any other value is passed to
     * selectGiftById after list updates.
     */
    private int autoSelectGift = Integer.MIN_VALUE;
    /**
     * Last tab type requested through selectTab, or -1 for none; when set, it takes priority over
     * autoSelectGift after a full list update.
     */
    private int pendingSelection = -1;
    private SizeChangeListener selectionListener;
    /**
     * Tracks the pager position from scroll and select callbacks; selectPendingPage overwrites it
     * with the pending page before jumping there.
     */
    private int currentPage;
    private GiftPagerAdapter<GiftPanelRVPage> pagerAdapter;
    /**
     * Page that was current when the last swipe settled; resetSelection reads the category of this
     * page.
     */
    private int lastPageIndex = 0;
    private PartyPanelWatcher partyPanelWatcher;
    private CommonNavigator navigator;
    /**
     * Pages currently shown in the pager, in tab order; typePages holds only the category pages
     * built by buildPages, which arrangePages merges with the controller's visible pages to form
     * this list.
     */
    private List<GiftPanelRVPage> pages;
    private GiftPanelRVPage selectedPage;
    private InputDialogCallback inputDialogCallback;
    protected GiftPanelRVPage normalPage, specialPage;
    private GiftPanelSorter pagerHelper;
    /**
     * Quantity reported to numPickCallback: setGift sets it to 1 for zero or one recipient, and
     * resetSelection sets it to 0.
     */
    private int giftCount = 1;
    /**
     * Number of chosen recipients; setGift keeps the current count when this is greater than 1 and
     * resets the count to 1 otherwise.
     */
    private int pickedUserNum = 1;
    private boolean autoSelectFlag = true;
    private String pendingTypeId = null;
    private List<GiftPanelRVPage> typePages;

    /**
     * Only plain state is set here; the child views are looked up in onFinishInflate, so no view
     * method may run before inflation finishes.
     */
    public GiftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tag = "GiftInputLayout";
        theme = 1;
        title = App.getLocalizedString(R.string.gift);
        this.context = context;
        pagerHelper = new GiftPanelSorter();
    }

    private void updateGradient() {
        // Paints the horizontal header gradient for the current theme; applyTheme calls this after
        // theme changes.
        findViewById(R.id.vGradient2).setBackground(GiftPanelStyles.Theme.INSTANCE.createHorizontalGradient(theme));
    }

    private void initViews() {
        this.topLayout = findViewById(R.id.gift_input_top);
        this.balanceView = topLayout.findViewById(R.id.gift_input_head_balance_tv);
        this.balanceView.setOnClickListener(this);
        this.rechargeIcon = topLayout.findViewById(R.id.ivRecharge);
        this.rechargeIcon.setOnClickListener(this);
        this.diamondsView = topLayout.findViewById(R.id.gift_input_head_coin_tv);
        this.diamondsView.setOnClickListener(this);
        magicIndicator = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        giftCount = 1;
        // Seeds both counters from the signed-in user's wallet, so the header shows values before
        // any updateBalance call.
        setBalance(UserInfoManager.getInstance().getSelfUser().walletBalance);
        setDiamonds(UserInfoManager.getInstance().getSelfUser().walletDiamonds);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Called from applyTheme right after setupNavigator, which creates the navigator notified
     * here. It starts with empty page and title lists, and onGiftListLoaded or updatePages later
     * replaces them through rebuildPager.
     */
    private void setupPager() {
        pages = new ArrayList<>();
        tabTitles = new ArrayList<>();

        pagerAdapter = new GiftPagerAdapter<>(pages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        navigator.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
    }

    /**
     * Adapts PartyPanelWatcher calls to Kotlin function types, which is why it returns null as
     * Unit. Each of these six helpers does nothing when no watcher is set.
     */
    private Unit cancelPartyCombo() {
        if (partyPanelWatcher != null) {
            partyPanelWatcher.cancelCombo();
        }

        return null;
    }

    private Unit updatePartyCombo(Integer targetNum) {
        if (partyPanelWatcher != null) {
            partyPanelWatcher.updateComboTargetNum(targetNum);
        }

        return null;
    }

    private Unit callPartyNumInput() {
        if (partyPanelWatcher != null) {
            partyPanelWatcher.callNumInput();
        }

        return null;
    }

    /**
     * The special-page variants forward to the same watcher methods as the party variants, so both
     * pages drive one combo state.
     */
    private Unit cancelSpecialCombo() {
        if (partyPanelWatcher != null) {
            partyPanelWatcher.cancelCombo();
        }

        return null;
    }

    private Unit updateSpecialCombo(Integer targetNum) {
        if (partyPanelWatcher != null) {
            partyPanelWatcher.updateComboTargetNum(targetNum);
        }

        return null;
    }

    private Unit callSpecialNumInput() {
        if (partyPanelWatcher != null) {
            partyPanelWatcher.callNumInput();
        }

        return null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only a settled swipe clears the selection, so every page change ends with no gift
        // selected and the callback told of the new page's category.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            this.lastPageIndex = viewPager.getCurrentItem();
            this.resetSelection();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        setCurrentPageIndex(position);
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentPageIndex(position);

        // Clipping is turned off only on the page that is both current and holds the selection,
        // which lets its children draw outside its bounds. For example, if page 2 holds the
        // selection and the user swipes to page 1, all pages clip again.
        for (int i = 0; i < pages.size(); i++) {
            GiftPanelRVPage page = pages.get(i);
            boolean needClip = (i != position) || page != selectedPage;
            setClipping(page, needClip);
        }
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        // Handles event id 6202, one of the ids registered in register(); when ignoreResult is
        // set, the result list replaces the special page items for this panel's scene.
        if (event.id == 6202) {
            ((Integer) event.payloadG).intValue();
            if (event.ignoreResult) {
                ArrayList pendingGifts = (ArrayList) event.result;
                specialPage.updateItems(pendingGifts, panelId);
            }
        }
    }

    /**
     * Invalid ids are ignored. The special page is checked first, then the normal page, then the
     * category pages, and the pager jumps without animation to the first page that can select the
     * id. No jump happens when no page matches.
     */
    public void selectGiftById(int id) {
        if (!Gift.isValidId(id)) {
            return;
        }

        int index;
        if (specialPage != null && specialPage.isSelectable(id)) {
            index = pages.indexOf(specialPage);
        } else if (normalPage != null && normalPage.isSelectable(id)) {
            index = pages.indexOf(normalPage);
        } else {
            index = findPageIndexFor(id);
        }

        if (index > -1) {
            viewPager.setCurrentItem(index, false);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Clears any pending tab so that the next list update falls through to selectGiftById with
     * this id.
     */
    public void setAutoSelectGift(int id) {
        this.autoSelectGift = id;
        this.pendingSelection = -1;
    }

    public void setBalance(int balance) {
        balanceView.setText(String.valueOf(balance));
    }

    public void setCallback(GiftPanelCallback callback) {
        this.callback = callback;
    }

    public void setDiamonds(int diamonds) {
        diamondsView.setText(String.valueOf(diamonds));
    }

    /**
     * Passing true always hides the recharge icon. Otherwise the icon shows only while a
     * first-recharge trial reports a nonzero free time left.
     */
    public void setFirstRechargeView(boolean add) {
        if (add) {
            rechargeIcon.setVisibility(View.GONE);
        } else {
            FirstRechargeTrial trial = new FirstRechargeTrial();
            long free = trial.getFreeRemainingMillis(true);
            rechargeIcon.setVisibility(free != 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void setGiftCount(int num) {
        this.giftCount = num;
        refreshGiftCount();
    }

    /**
     * Needs viewPager from onFinishInflate, and must run before setPartyMode, which dereferences
     * normalPage and specialPage. Type 1 finds the normal page and type 3 the special page, the
     * same codes selectTab accepts.
     */
    public void setGiftPan(GiftPanelController panel) {
        this.giftPan = panel;
        panelId = panel.getPanelScene();
        giftPan.setPageCallback(this);
        giftPan.attachViewPager(this.viewPager);
        // Gives the sorter the type info of the controller's visible pages before any category
        // pages are arranged alongside them.
        pagerHelper.applyPageTypeInfo(giftPan.getVisiblePages());
        tabTitles = giftPan.getTitles();
        pages = giftPan.getPages();
        normalPage = giftPan.findPageByType(1);
        specialPage = giftPan.findPageByType(3);
        if (specialPage != null) {
            specialPage.setRepeatEnabled(true);
        }
    }

    public void setNumPickCallback(ValueListener callback) {
        this.numPickCallback = callback;
    }

    public void setPartyPanelWatcher(PartyPanelWatcher watcher) {
        this.partyPanelWatcher = watcher;
    }

    public void setPickedUserNum(int num) {
        this.pickedUserNum = num;
    }

    /**
     * Unlike setPickedUserNum, this reapplies the current gift, so the count and panel visibility
     * follow the new recipient number.
     */
    public void setSendMultiUser(int num) {
        this.pickedUserNum = num;

        setGift(selectedGift);
    }

    public void setShowInputDialogCallback(InputDialogCallback callback) {
        this.inputDialogCallback = callback;
    }

    /**
     * Registers for three dispatcher event ids and for GiftManager callbacks; each register call
     * must be paired with release, or the layout stays registered after it leaves the screen.
     */
    public void register() {
        EventDispatcher.getInstance().register(this, 6202, 6168, 10750);
        GiftManager.getInstance().addListener(this);

        if (!NetworkUtils.isNetworkConnected()) {
            TipToast.showMessage(context, ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
        }
    }

    /**
     * Timed gifts go to the special page, all other gifts to the normal page; a null record goes to both.
     */
    public void dispatchGiftToPanels(ItemRecord record, Countdown potentialTimedGift) {
        boolean dispatchToNormalPanel = (record == null) || !(record.getGift() instanceof TimedGift);
        boolean dispatchToSpecialPanel = (record == null) || (record.getGift() instanceof TimedGift);
        if (dispatchToNormalPanel) {
            // The normal page gets no countdown, because only timed gifts carry one.
            normalPage.bindItemSelection(record, null);
        }
        if (dispatchToSpecialPanel) {
            specialPage.bindItemSelection(record, potentialTimedGift);
        }
    }

    /**
     * Marks the pages as not loaded, so a selectCategory call made before the next list update is
     * parked instead of searching the old pages.
     */
    public void resetLoadState() {
        panelLoaded = false;
        if (giftPan != null) {
            giftPan.onPanelVisibilityChanged(autoSelectFlag);
        }
    }

    /**
     * Exactly one page keeps its selection and scroll position; every other page is scrolled back
     * to (-1, -1) with clipping on. If page is not in pages, all pages are reset and selectedPage
     * is left unchanged.
     */
    public void selectPageFor(GiftPanelRVPage page, int holderPosition, int adapterPosition, boolean animateScroll) {
        for (GiftPanelRVPage curP : pages) {
            if (curP == page) {
                this.selectedPage = page;
                setClipping(curP, false);
                curP.setScrollPosition(holderPosition, adapterPosition, animateScroll);
            } else {
                resetPage(curP, animateScroll);
            }
        }
    }

    /**
     * Posts event 6501 carrying the selected gift and sid, or null for both when nothing is
     * selected, so listeners can tell a selection from a cleared one.
     */
    public void notifyGiftSelected(int sid) {
        EventDispatcher.Event evt = new EventDispatcher.Event(6501);
        if (selectedGift != null) {
            evt.payloadH = selectedGift;
            evt.payloadG = sid;
        } else {
            evt.payloadH = null;
            evt.payloadG = null;
        }
        EventDispatcher.getInstance().post(evt);
    }

    /**
     * Undoes register and drops the activity reference. It also clears both pending selections, so
     * a later reuse does not jump to an old tab or gift.
     */
    public void release() {
        EventDispatcher.getInstance().unregister(this);
        GiftManager.getInstance().removeListener(this);
        this.activity = null;
        pendingSelection = -1;
        autoSelectGift = Integer.MIN_VALUE;
    }

    public void updateBalance(int diamonds, int balance) {
        // The text views exist only after inflation; before that, the call is ignored.
        if (diamondsView == null || balanceView == null) return;
        setDiamonds(diamonds);
        setBalance(balance);
    }

    /**
     * Timed gifts are restored on pager position 1 and all others on position 0, along with the
     * record's stock. Any exception from the jump or the restore is caught and ignored.
     */
    public void selectGiftPage(ItemRecord record) {
        if (record == null) {
            return;
        }
        try {
            if (record.getGift() instanceof TimedGift) {
                viewPager.setCurrentItem(1);
                specialPage.restoreSelection(record.getGiftId(), record.getStock());
            } else {
                viewPager.setCurrentItem(0);
                normalPage.restoreSelection(record.getGiftId(), record.getStock());
            }
        } catch (Exception e) {

        }
    }

    public interface PartyPanelWatcher {
        void cancelCombo();

        void updateComboTargetNum(int targetNum);

        void callNumInput();

        void setComboEnabled(boolean enable);
    }

    /**
     * Clears the shared selection, scrolls every page back with clipping on, hides the panel
     * through the callback and reports a null gift with the category of lastPageIndex. The bounds
     * check skips that report when a rebuild has left fewer pages than the stored index.
     */
    public void resetSelection() {
        this.selectedGift = null;
        this.selectedView = null;
        // Sets the count to 0, while setGift resets it to 1, so the count stays 0 until a gift is
        // chosen.
        giftCount = 0;
        for (GiftPanelRVPage page : pages) {
            setClipping(page, true);
            resetPage(page, false);
        }

        if (callback != null) {
            callback.setPanelVisible(false);
            if (pages.size() > lastPageIndex) {
                callback.onGiftSelected(null, pages.get(lastPageIndex).getGiftCategoryMenuSortItem(), false, null, false);
            }
        }

        PreviewDownloader.getInstance().clearCache();
    }

    /**
     * Records the type first, so later list updates reapply it. Only types 1 and 3 map to a page,
     * and an unknown type or a page missing from the pager leaves the current item unchanged.
     */
    public void selectTab(int type) {
        pendingSelection = type;
        int target = -1;

        switch (type) {
            case 1:
                target = pages.indexOf(normalPage);
                break;
            case 3:
                target = pages.indexOf(specialPage);
                break;
        }

        if (target > -1) {
            viewPager.setCurrentItem(target, false);
        }
    }

    /**
     * Once pages are loaded, the listener gets (0, index) for the first page whose category key
     * equals keyId, or (3, 0) when none matches. Before loading, the key and listener are stored,
     * and selectPendingPage answers later. keyId must be non-null on the loaded path.
     */
    public void selectCategory(String keyId, SizeChangeListener listener) {
        if (panelLoaded) {
            int count = pages.size();

            for (int i = 0; i < count; i++) {
                GiftPanelRVPage page = pages.get(i);
                if (page.getGiftCategoryMenuSortItem() != null && keyId.equals(page.getGiftCategoryMenuSortItem().getKeyId())) {
                    viewPager.setCurrentItem(i, false);
                    listener.onSizeChanged(0, i);
                    return;
                }
            }

            listener.onSizeChanged(3, 0);
        } else {
            selectionListener = listener;
            pendingTypeId = keyId;
        }
    }

    @Override
    public void onGiftClick(GiftPanelRVPage page, int position, View view, int subPosition, Gift gift, GiftCategory category, boolean twinkle) {
        // A tap records the gift and view but does not move the page selection or clipping; that
        // happens only on long press through selectPageFor.
        this.selectedView = view;
        this.selectedGift = gift;
        if (callback != null)
            callback.onGiftPicked(gift);
    }

    /**
     * The combo hooks are attached only in party mode, and both normalPage and specialPage must
     * already exist from setGiftPan. applyTheme then recreates the navigator and the empty pager,
     * so a later call discards pages built earlier until the next load rebuilds them.
     */
    public void setPartyMode(int theme, boolean party) {
        this.theme = theme;
        this.partyMode = party;

        if (partyMode) {
            normalPage.setCancelCombo(this::cancelPartyCombo);
            normalPage.setUpdateComboTargetNum(this::updatePartyCombo);
            normalPage.setCallNumInput(this::callPartyNumInput);
            specialPage.setCancelCombo(this::cancelSpecialCombo);
            specialPage.setUpdateComboTargetNum(this::updateSpecialCombo);
            specialPage.setCallNumInput(this::callSpecialNumInput);
        }

        applyTheme();
    }

    /**
     * The normal page is always refreshed. The pager is rebuilt only on the first call after
     * panelLoaded becomes false: the current category pages are merged with the controller's
     * visible pages, and the titles are rebuilt to match.
     */
    @Override
    public void onGiftListLoaded(ArrayList<Gift> pendingGifts) {
        normalPage.updateItems(pendingGifts, panelId);
        if (!panelLoaded) {
            panelLoaded = true;
            ArrayList<GiftPanelRVPage> newList = new ArrayList<>();
            tabTitles = giftPan.getTitles();
            ArrayList<String> cameraTabTitles = new ArrayList<>();
            pagerHelper.arrangePages(typePages, giftPan.getVisiblePages(), newList, tabTitles, cameraTabTitles);
            this.tabTitles = cameraTabTitles;
            this.pages = newList;
            rebuildPager();
        }
    }

    /**
     * Both branches show the panel when item is non-null and hide it when item is null. Only a
     * single recipient (0 or 1) resets the count to 1, and the final count is always reported to
     * numPickCallback.
     */
    public void setGift(Gift item) {
        this.selectedGift = item;
        if (pickedUserNum == 0 || pickedUserNum == 1) {
            this.giftCount = 1;
            setPanelVisible(item != null);
        } else {
            setPanelVisible(item != null);
        }
        refreshGiftCount();
    }

    @Override
    public void onRawListLoaded(List data) {
        GiftReport.reportItems(this, data);
    }

    public void setPanelVisible(boolean isShow) {
        if (callback != null)
            callback.setPanelVisible(isShow);
    }

    @Override
    public void onSendResult(int err, JSONObject data, int index, int currentCount, int selectCount, int totalCount) {
        GiftReport.reportGift(this, err, data, index, currentCount, selectCount, totalCount);
    }

    @Override
    public void onGiftListsUpdated(ArrayList<Gift> newGifts, ArrayList<Gift> publicGifts, ArrayList<Gift> emotionGifts,
                                   ArrayList<Gift> pendingGifts, ArrayList<Gift> surpriseGifts,
                                   ArrayList<Gift> allGifts, ArrayList<Gift> extraGifts, ArrayList<Gift> moreGifts,
                                   ArrayList<GiftCategory> newCats, ArrayList<GiftCategory> allCats,
                                   ArrayList<BoxGift> boxes, int playScene, boolean dataIgnored) {
        // Lists for another scene are ignored. When dataIgnored is true, the pages are not rebuilt
        // and the pending tab is skipped, so only autoSelectGift can apply. For example, with
        // pendingSelection 3 and dataIgnored false, selectTab(3) runs and autoSelectGift is not
        // used.
        if (this.panelId != playScene) {
            return;
        }
        normalPage.updateItems(newGifts, playScene);
        if (!dataIgnored) {
            updatePages(newCats, allCats, playScene);
        }
        if (!dataIgnored && pendingSelection != -1) {
            selectTab(pendingSelection);
        } else if (autoSelectGift != Integer.MIN_VALUE) {
            selectGiftById(autoSelectGift);
        }
    }

    @Override
    public void onGiftListsPartial(ArrayList<Gift> newGifts, ArrayList<Gift> publicGifts, ArrayList<Gift> emotionGifts,
                                   ArrayList<Gift> pendingGifts, ArrayList<Gift> surpriseGifts,
                                   ArrayList<GiftCategory> newCats, ArrayList<GiftCategory> allCats, int playScene) {
        // Reselection happens only when updatePages reports a rebuild, so a partial update with
        // unchanged sort keeps the user's current page.
        if (this.panelId != playScene) {
            return;
        }
        normalPage.updateItems(newGifts, playScene);
        if (updatePages(newCats, allCats, playScene)) {
            if (pendingSelection != -1) {
                selectTab(pendingSelection);
            } else if (autoSelectGift != Integer.MIN_VALUE) {
                selectGiftById(autoSelectGift);
            }
        }
    }

    @Override
    public void onGiftSelected(GiftCategory category) {
        // A category-level selection clears any gift selection and broadcasts a cleared selection
        // with sid 0.
        this.resetSelection();
        this.notifyGiftSelected(0);
    }

    @Override
    public void onGiftLongClick(GiftPanelRVPage vp, int position, View view, int subPosition, Gift gift, GiftCategory category, boolean twinkle) {
        LogUtil.debug(tag, "onSelectedGift: pageIndex=" + position + ",subGiftPosition=" + subPosition);
        this.selectedView = view;
        this.selectPageFor(vp, position, subPosition, twinkle);
        this.selectGift(gift, category, twinkle, view, subPosition);
        if (partyPanelWatcher != null) {
            boolean ready = gift != null ? LoaderUtil.isReady(gift.id, gift.flag) : false;
            partyPanelWatcher.setComboEnabled(ready);
        }
    }

    /**
     * Returns true only when the sorter reports a changed category order. In that case, the
     * category pages are rebuilt from allCats and the pager is rebuilt; otherwise, the new sort
     * items are applied to the existing category pages. In both cases, a pending category
     * selection is answered afterwards.
     */
    private boolean updatePages(ArrayList<GiftCategory> newCats, ArrayList<GiftCategory> allCats, int playScene) {
        this.panelLoaded = pagerHelper.hasSortChanged(newCats, allCats);
        if (panelLoaded) {
            pagerHelper.setSortItems(newCats, allCats);
            typePages = buildPages(allCats, playScene);
            ArrayList<GiftPanelRVPage> newList = new ArrayList<>();
            ArrayList<String> cameraTabTitles = new ArrayList<>();
            pagerHelper.arrangePages(typePages, giftPan.getVisiblePages(), newList, tabTitles, cameraTabTitles);
            this.tabTitles = cameraTabTitles;
            pages = newList;
            rebuildPager();
        } else {
            pagerHelper.applySortItemsToPages(typePages, allCats, playScene);
        }
        selectPendingPage();
        return panelLoaded;
    }

    public int getAutoSelectGift() {
        return autoSelectGift;
    }

    /**
     * Pressing the selected gift again toggles it off (isSpreadChanged false). A box gift with the
     * same id but unequal contents switches instead. A different gift or a stroked press always
     * selects newSelection. Example: selected id 7 with a plain gift, pressing id 7 again clears
     * selectedGift; pressing with isStroked keeps it.
     */
    private void selectGift(Gift newSelection, GiftCategory category, boolean isStroked, View view, int sid) {
        boolean isSpreadChanged;
        if (selectedGift != null && newSelection != null && selectedGift.id == newSelection.id) {
            if (newSelection instanceof BoxGift) {
                if (!((BoxGift) selectedGift).equals((BoxGift) newSelection)) {
                    selectedGift = newSelection;
                    isSpreadChanged = true;
                } else {
                    isSpreadChanged = false;
                    selectedGift = null;
                }
            } else {
                isSpreadChanged = false;
                selectedGift = null;
            }
        } else {
            selectedGift = newSelection;
            isSpreadChanged = true;
        }

        if (isStroked) {
            selectedGift = newSelection;
            isSpreadChanged = true;
        }

        if (callback != null)
            callback.onGiftSelected(newSelection, category, isSpreadChanged, view, sid < Integer.MAX_VALUE / 2);

        // Selection tracking fires only when a gift ends up selected, not when it is toggled off.
        if (isSpreadChanged && selectedGift != null && giftPan != null) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("gift_id", selectedGift.id);
            giftPan.getListener().trackGiftSelected(param);
        }
    }

    /**
     * Replaces the adapter and navigator so that the tabs match the new pages and titles. The
     * offscreen limit equals the page count, so every page stays attached. The old selection is
     * cleared, since its indexes may no longer match.
     */
    private void rebuildPager() {
        viewPager.removeAllViews();
        navigator.removeAllViews();
        pagerAdapter = new GiftPagerAdapter<>(pages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pages.size());
        navigator = new CommonNavigator(context);
        navigator.setAdapter(getCommonNavigatorAdapter());
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        resetSelection();
    }

    private void setCurrentPageIndex(int page) {
        this.currentPage = page;
    }

    private void resetPage(GiftPanelRVPage page, boolean animateScroll) {
        setClipping(page, true);
        page.setScrollPosition(-1, -1, animateScroll);
    }

    private void setClipping(ViewGroup vp, boolean clip) {
        vp.setClipChildren(clip);
        vp.setClipToPadding(clip);
    }

    private void refreshGiftCount() {
        if (numPickCallback != null) {
            numPickCallback.onValueChanged(giftCount);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The balance and coin counters both report the click and open the store. The recharge
        // icon records the room id before opening recharge. All clicks are then passed to click
        // tracking.
        switch (view.getId()) {
            case R.id.gift_input_head_balance_tv:
            case R.id.gift_input_head_coin_tv:
                if (giftPan != null) {
                    giftPan.getListener().onItemClicked(view, new HashMap(0));
                    giftPan.openStorePage(this.activity, 0);
                }

                break;
            case R.id.ivRecharge: {
                trackFirstRecharge();
                FirstRechargeView.openRecharge(3, false, "50003");
                break;
            }
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public interface GiftPanelCallback {
        void setPanelVisible(boolean visible);

        void onGiftSelected(Gift gift, GiftCategory category, boolean fromUser, View view, boolean fromPlayer);

        void onGiftPicked(Gift newSelection);
    }

    /**
     * The colours are set first; setupNavigator must run before setupPager, because setupPager
     * notifies the navigator it creates.
     */
    private void applyTheme() {
        diamondsView.setTextColor(GiftPanelStyles.Theme.INSTANCE.getTitleTextColor(theme));
        balanceView.setTextColor(GiftPanelStyles.Theme.INSTANCE.getTitleTextColor(theme));
        updateGradient();
        updateBottomGradient();
        setupNavigator();
        setupPager();
    }

    /**
     * Each page reports gift clicks back to this layout and takes the current scene, theme and
     * party mode at creation; the category pages from buildPages pass -1 as the page type.
     */
    private GiftPanelRVPage createPage(int vpt) {
        GiftPanelRVPage page = new GiftPanelRVPage(getContext(), null);
        page.setCallback(this);
        page.init(panelId, vpt, theme, partyMode);
        return page;
    }

    /**
     * Builds one page per category, tagged with its key id and name and filled with its gifts. An
     * empty category list gives an empty page list.
     */
    private List<GiftPanelRVPage> buildPages(ArrayList<GiftCategory> categories, int panelId) {
        List<GiftPanelRVPage> outPages = new ArrayList<>();
        if (!pagerHelper.isListEmpty(categories)) {
            for (int i = 0; i < categories.size(); i++) {
                GiftCategory item = categories.get(i);
                GiftPanelRVPage page = createPage(-1);
                page.setTypeId(item.getKeyId());
                page.setTypeName(item.getCategoryName());
                page.updateItems(item.getGifts(), panelId);
                outPages.add(page);
            }
        }
        return outPages;
    }

    private void trackFirstRecharge() {
        HashMap data = new HashMap();
        data.put("rid", PartyRoomManager.INSTANCE.getRoomId());
        ReportUtil.track2("firstRecharge_giftPanel_click", data);
    }

    private void updateBottomGradient() {
        PreventClickView vBg = findViewById(R.id.vBottomGradient);
        vBg.setBackground(GiftPanelStyles.Theme.INSTANCE.createVerticalGradient(theme));
    }

    private void setupNavigator() {
        navigator = new CommonNavigator(context);
        navigator.setAdapter(getCommonNavigatorAdapter());
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * The adapter is created once and reused by every navigator that setupNavigator or
     * rebuildPager creates. It reads tabTitles when asked, so the tab count follows the latest
     * title list and is 0 while the list is null.
     */
    public CommonNavigatorAdapter getCommonNavigatorAdapter() {
        if (navigatorAdapter == null) {
            navigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return tabTitles == null ? 0 : tabTitles.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(2);
                    indicator.setLineHeight(ScreenUtil.dipToPxCeil(4.0f));
                    indicator.setLineWidth(ScreenUtil.dipToPxCeil(15.5f));
                    indicator.setRoundRadius(ScreenUtil.dipToPxCeil(3.0f));
                    indicator.setYOffset(ScreenUtil.dipToPxCeil(0.5f));
                    indicator.setColors(App.resolveColor(R.color.primary_color));
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    // Each tab wraps a title view in a badge view anchored to the title's right
                    // and top edges; tapping a tab jumps the pager to that index with animation.
                    ThicknessTransitionPagerTitleView titleView = new ThicknessTransitionPagerTitleView(context);
                    titleView.setText(tabTitles.get(index));
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    titleView.setPaddingRelative(UIUtil.dip2px(GiftInputLayout.this.context, 11.0), 0,
                            UIUtil.dip2px(GiftInputLayout.this.context, 11.0), 0);
                    titleView.setSelectedColor(GiftPanelStyles.Theme.INSTANCE.getTitleTextColor(theme));
                    titleView.setNormalColor(App.resolveColor(R.color.color_ABA4B7));
                    titleView.setOnClickListener(view -> {
                        viewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    BadgePagerTitleView newView = new BadgePagerTitleView(context);
                    newView.setInnerPagerTitleView(titleView);
                    newView.setAutoCancelBadge(false);
                    newView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, ScreenUtil.dipToPx(-10)));
                    newView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, ScreenUtil.dipToPx(-4)));
                    return newView;
                }
            };
        }
        return navigatorAdapter;
    }

    // Reports the pending category page (result 0) or falls back to the "gift" page (result 3).
    private void selectPendingPage() {
        if (!pagerHelper.isListEmpty(pages) && selectionListener != null) {
            int type = 0;
            int pendingIndex = 0;
            int normalGiftPageIndex = 0;
            for (int i = 0; i < pages.size(); i++) {
                GiftPanelRVPage curPage = pages.get(i);
                if ("gift".equals(curPage.getTypeId())) {
                    normalGiftPageIndex = i;
                }

                if (pendingTypeId != null && pendingTypeId.equals(curPage.getTypeId())) {
                    pendingIndex = i;
                    break;
                }

                if (i == pages.size() - 1) {
                    type = 3;
                }
            }

            if (type == 3) {
                pendingIndex = normalGiftPageIndex;
            }

            currentPage = pendingIndex;
            selectionListener.onSizeChanged(type, pendingIndex);
            // Clears the key only; selectionListener is kept, so every later updatePages answers
            // the same listener again.
            pendingTypeId = null;
        }

        try {
            // The jump runs even with no pending request, returning the pager to currentPage after
            // a rebuild; any exception from it is ignored.
            viewPager.setCurrentItem(currentPage);
        } catch (Exception ignore) {
        }
    }

    /**
     * Searches the category pages but returns the position in pages, so a category page that
     * arrangePages left out gives -1, as does no match.
     */
    private int findPageIndexFor(int id) {
        if (this.typePages != null && this.typePages.size() > 0) {
            for (int i = 0; i < this.typePages.size(); i++) {
                GiftPanelRVPage curPage = this.typePages.get(i);
                if (curPage.isSelectable(id)) {
                    return pages.indexOf(curPage);
                }
            }
        }

        return -1;
    }
}
