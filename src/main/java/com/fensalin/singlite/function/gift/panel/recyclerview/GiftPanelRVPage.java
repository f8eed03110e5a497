/*
 * Shows one category of gifts in a four-column vertical grid and forwards selection, click,
 * repeat-count and repeat-start events to callbacks held by the base page. The constructor
 * inflates the layout into the page, creates the adapter and wires its listeners along with a
 * touch listener. updateItems swaps in new data only when it differs, toggles the empty view and
 * reapplies the remembered selection. Before a click or selection reaches the callback,
 * checkItemAvailable can block a gift whose animation files are not yet cached.
 */
package com.fensalin.singlite.function.gift.panel.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.EmptyView;
import com.fensalin.singlite.deprecate.views.NoDataView2;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.gift.panel.BaseGiftPanelPage;
import com.fensalin.singlite.function.gift.view.OverItemRecyclerView;

import java.util.List;

import app.util.ScreenUtil;

import analytics.SvgaDownloader;

import app.bean.item.Gift;
import app.bean.item.ItemRecord;

import app.counter.Countdown;

import gift.panel.GiftPanelListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class GiftPanelRVPage extends BaseGiftPanelPage {

    /**
     * Holds the value restoreSelection passes to adapter.findPositionById; Integer.MIN_VALUE means
     * there is nothing to restore.
     */
    private int pendingSelectedPosition;
    private View parentView;
    /**
     * Filled lazily by getNoDataView, while updateItems reads the field directly, so showEmpty and
     * hide only take effect after getNoDataView has run once.
     */
    private NoDataView2 noDataView;
    private OverItemRecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private GiftPanelAdapter adapter;
    /**
     * Matches the flag last sent to adapter.setUseAltId and is passed to findPositionById so the
     * lookup uses the same id kind.
     */
    private boolean repeatEnabled;

    public GiftPanelRVPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        pendingSelectedPosition = Integer.MIN_VALUE;

        Intrinsics.checkNotNull(context);
        // The third argument attaches the layout to this page, so the later findViewById calls
        // search the page's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.page_gift_panel_rv, this, true);
        Intrinsics.checkNotNullExpressionValue(view, "from(context!!).inflate(…ift_panel_rv, this, true)");

        this.parentView = view;
        View recyclerViewView = parentView.findViewById(R.id.rv);
        Intrinsics.checkNotNullExpressionValue(recyclerViewView, "parentView.findViewById(R.id.rv)");

        this.recyclerView = (OverItemRecyclerView) recyclerViewView;
        this.adapter = new GiftPanelAdapter(context);

        // Must run after recyclerView and adapter are assigned, because initAdapter wires both.
        initAdapter();
    }

    @Override
    protected NoDataView2 getNoDataView() {
        if (this.noDataView == null) {
            this.noDataView = parentView.findViewById(R.id.no_data);
        }
        return this.noDataView;
    }

    public boolean updateItems(List<Gift> items, int totalCount) {
        if (items == null || isSameItems(items)) {
            return false;
        }

        // An empty list is still handed to the adapter below, so the grid clears while the empty
        // view shows.
        if (items.size() == 0) {
            NoDataView2 dataView = this.noDataView;
            if (dataView != null) dataView.showEmpty();
        } else {
            EmptyView dataView = this.noDataView;
            if (dataView != null) dataView.hide();
        }

        this.adapter.setItems(items);
        this.adapter.configure(getStyle(), getEnableRepeat());
        this.adapter.notifyDataSetChanged();
        // Passing -1 keeps the adapter's current repeat count and only re-selects the remembered
        // gift in the new data.
        restoreSelection(pendingSelectedPosition, -1);
        return true;
    }

    public final void restoreSelection(int position, int selectedCount) {
        if (position != Integer.MIN_VALUE) {
            this.pendingSelectedPosition = position;
            if (selectedCount != -1) {
                adapter.setRepeatCount(selectedCount);
            }
            // When the lookup returns -1, nothing is selected or scrolled, but the value stays
            // stored and is tried again on the next updateItems.
            int index = adapter.findPositionById(position, repeatEnabled);
            if (index != -1) {
                recyclerView.setSelectedPosition(index);
                recyclerView.smoothScrollToPosition(index);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Adapter resources are released on every detach, so a re-attached page relies on the
        // adapter recovering on its own.
        adapter.release();
    }

    public boolean isSelectable(int position) {
        return adapter.selectGift(position);
    }

    public void setScrollPosition(int offset, int adjustPosition, boolean animate) {
        // Only adjustPosition reaches the adapter; offset and animate have no effect here.
        adapter.setSelectedPosition(adjustPosition);
    }

    public void bindItemSelection(ItemRecord item, Countdown countdown) {
        // A null item maps to id Integer.MIN_VALUE with zero stock, time and count, and a null
        // countdown maps to a repeat count of -1.
        int id = item != null ? item.getGiftId() : Integer.MIN_VALUE;
        int levelId = item != null ? item.getStock() : 0;
        long comboId = item != null ? item.getUpdateTime() : 0L;
        int count = item != null ? item.getReadCount() : 0;
        int repeatCount = countdown != null ? countdown.getCurrent() : -1;

        this.adapter.updateRepeat(id, levelId, comboId, count, repeatCount);
    }

    @Override
    public void onRepeatEnabled() {
        super.onRepeatEnabled();
        // getCancelCombo is read each time a reset fires, not at registration, so a callback set
        // later is still used.
        adapter.setOnSelectionReset(() -> {
            Function0<Unit> action = getCancelCombo();
            if (action != null) action.invoke();
            return Unit.INSTANCE;
        });
    }

    public final void setRepeatEnabled(boolean enabled) {
        this.repeatEnabled = enabled;
        adapter.setUseAltId(enabled);
    }

    /**
     * Counts as the same when sizes match and every new item is present. For example, current [A,
     * B] against new [B, A] counts as the same, and current [A, B] against new [A, A] also counts
     * as the same, so neither refreshes the grid.
     */
    private boolean isSameItems(List<? extends Gift> newItems) {
        List<Gift> currentItems = adapter.getData();
        if (currentItems != null && newItems != null) {
            return currentItems.size() == newItems.size()
                    && currentItems.containsAll(newItems);
        } else {
            return false;
        }
    }

    /**
     * Returns false and notifies the callback while the item's resources are still loading.
     */
    private boolean checkItemAvailable(Gift item) {
        // A null item, or one with an empty resourceNew, counts as available.
        if (item == null) return true;

        if (!TextUtils.isEmpty(item.resourceNew)) {
            boolean hasCache = SvgaDownloader.getInstance().hasCachedFiles(item.id);
            // Only cached files or flag 1 let a gift that has resourceNew through; otherwise a
            // loading toast shows.
            if (hasCache || item.flag == 1) return true;

            TipToast.showMessage(getContext(),
                    App.getLocalizedString(R.string.resources_loading));

            GiftPanelListener callback = getCallback();
            if (callback != null) {
                // The callback receives this page's category item, not the gift that was tapped.
                callback.onGiftSelected(getGiftCategoryMenuSortItem());
            }
            return false;
        }

        return true;
    }

    private void initAdapter() {
        layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // On an available gift, this marks it selected, scrolls it to the top of the grid (offset
        // 0) and reports it through onGiftLongClick with page index 0.
        adapter.setOnItemSelected((pos, itemObj, view, isUnavailable) -> {
            Gift item = (Gift) itemObj;
            boolean canClick = checkItemAvailable(item);
            if (canClick) {
                recyclerView.setSelectedPosition(pos);
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                }
                GiftPanelListener callback = getCallback();
                if (callback != null) {
                    callback.onGiftLongClick(this, 0, view, pos,
                            item, getGiftCategoryMenuSortItem(), isUnavailable);
                }
            }
            return Unit.INSTANCE;
        });
        adapter.setOnRepeatCountChanged((count) -> {
            Function1<Integer, Unit> callback = getUpdateComboTargetNum();
            if (callback != null) callback.invoke(count);
            return Unit.INSTANCE;
        });
        adapter.setOnRepeatStart(() -> {
            Function0<Unit> repeatStartCallback = getCallNumInput();
            if (repeatStartCallback != null) {
                repeatStartCallback.invoke();
            }
            return Unit.INSTANCE;
        });
        // Unlike the selection listener, a plain click neither selects nor scrolls; it only
        // reports onGiftClick with false as the last argument.
        adapter.setOnItemClick((pos, itemObj, view) -> {
            Gift item = (Gift) itemObj;
            boolean canClick = checkItemAvailable(item);
            if (canClick) {
                GiftPanelListener callback = getCallback();
                if (callback != null) {
                    callback.onGiftClick(this, 0, view, pos, item,
                            getGiftCategoryMenuSortItem(), false);
                }
            }
            return Unit.INSTANCE;
        });
        initTouchListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener() {
        // handleTouchUp always returns false, so the RecyclerView still handles every touch
        // itself.
        recyclerView.setOnTouchListener((view, event) ->
                handleTouchUp(this, view, event));
    }

    /**
     * On touch up, converts the touch point to screen coordinates and passes it to the adapter.
     */
    private static boolean handleTouchUp(GiftPanelRVPage page, View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(page, "this$0");
        // Acts only on finger-up and only when the touched view has an ID.
        if (event.getAction() == MotionEvent.ACTION_UP && view.getId() != 0) {
            float rawY = event.getY();
            // This measures the touch's distance from the bottom of the RecyclerView and subtracts
            // it from the screen height. For example, a height of 800 with a touch at y 200 gives
            // 600, and a screen height of 2000 gives 1400. That equals the screen y only when the
            // list's bottom edge lies at the screen's bottom, and x is left in view coordinates.
            float ry = page.recyclerView.getHeight() - rawY;
            float sct = ScreenUtil.getScreenHeight() - ry;
            float x = event.getX();
            Point point = new Point((int) x, (int) sct);
            page.adapter.isTouchingSend(point);
        }
        return false;
    }

}
