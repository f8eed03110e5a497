/*
 * Feeds a RecyclerView of gifts, keeping one selected row and, in auto mode, a repeat-send bar on
 * the row whose gift matches the stored combo state. Each row is bound through
 * GiftViewHolder.bind, which creates or removes the bar. bindCallbacks then wires the bar's timer
 * events back to the adapter's listeners and keeps the active bar in repeatSend. External combo
 * updates arrive through updateRepeat, which stores selectedGiftId, maxRepeat, repeatCount and
 * sendTime, then either refreshes the selected row or rebinds the live bar. While repeatCount is
 * non-zero, selection changes are refused, so a running combo pins the selection.
 */
package com.fensalin.singlite.function.gift.panel.recyclerview;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;

import app.bean.item.Gift;
import app.bean.item.TimedGift;

import gift.panel.TimerCallback;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.gift.panel.GiftItemView;
import com.fensalin.singlite.function.gift.panel.GiftPanelStyles;
import com.fensalin.singlite.function.party.widgt.RepeatSend;

import app.databinding.InputGiftItemBinding;

import app.ext.CommonExtensionsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import analytics.Notifier;

/**
 * Combo state lives in four fields (selectedGiftId, maxRepeat, repeatCount and sendTime), which
 * resetState clears together; every bind passes their current values down to the holder.
 */
public final class GiftPanelAdapter extends BaseListAdapter<Gift> {

    private Context context;
    /**
     * Index of the highlighted row, or -1 when none; it changes through setSelectedPosition and
     * updateRepeat.
     */
    private int selectedPosition;
    private Function0<Unit> onSelectionReset;
    private Function4<? super Integer, ? super Gift, ? super View, ? super Boolean, Unit> onItemSelected;
    private Function3<? super Integer, ? super Gift, ? super View, Unit> onItemClick;
    private Function0<Unit> onRepeatStart;
    private Function1<? super Integer, Unit> onRepeatCountChanged;
    /**
     * Bar of the row currently running a combo, taken from its holder in bindCallbacks; null when
     * no such bar is tracked.
     */
    private RepeatSend repeatSend;
    /**
     * Non-zero while a combo is counting; tap handling and setSelectedPosition refuse to move the
     * selection until it is back to zero.
     */
    private int repeatCount;
    private int maxRepeat;
    private int selectedGiftId;
    private long sendTime;
    private int style;
    private boolean autoMode;
    /**
     * Passed to Gift.matches, and to findPositionById as its isGroup flag from updateRepeat, where
     * true compares bid instead of id.
     */
    private boolean useAltId;

    public GiftPanelAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        selectedPosition = -1;
        style = 1;
        // Integer.MIN_VALUE serves as the no-combo gift id and is restored by resetState.
        selectedGiftId = Integer.MIN_VALUE;
        // Starts with an empty list so counts and lookups work before data is set.
        setItems(new ArrayList<>());
        // Stable ids come from getItemId, which returns each gift's id.
        setHasStableIds(true);
    }

    /**
     * The style is read only when holders are created, so later calls leave existing rows
     * unchanged. autoMode is read on every bind, and updateRepeat does nothing while it is false.
     */
    public final void configure(int style, boolean autoMode) {
        this.style = style;
        this.autoMode = autoMode;
    }

    public final void setOnRepeatStart(@Nullable Function0<Unit> callback) {
        this.onRepeatStart = callback;
    }

    public final void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public final void setOnRepeatCountChanged(@Nullable Function1<? super Integer, Unit> callback) {
        this.onRepeatCountChanged = callback;
    }

    public final void setOnItemSelected(@Nullable Function4<? super Integer, ? super Gift, ? super View, ? super Boolean, Unit> callback) {
        this.onItemSelected = callback;
    }

    public final void setOnItemClick(@Nullable Function3<? super Integer, ? super Gift, ? super View, Unit> callback) {
        this.onItemClick = callback;
    }

    public final void setOnSelectionReset(@Nullable Function0<Unit> callback) {
        this.onSelectionReset = callback;
    }

    public final void setUseAltId(boolean useAltId) {
        this.useAltId = useAltId;
    }

    @NonNull
    @Override
    @NotNull
    protected RecyclerView.ViewHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same layout and differ only in the holder class;
        // InputGiftHolder adds label styling and the day count for TimedGift items.
        if (viewType == VIEW_TYPE_COUNTED) {
            View view = LayoutInflater.from(context).inflate(R.layout.input_gift_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(\n \u2026, false\n                )");
            int i = style;
            return new InputGiftHolder(view, i);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.input_gift_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(\n \u2026, false\n                )");
            int i = style;
            return new BasicGiftHolder(view, i);
        }
    }

    @Override
    protected void onBindHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int i = position;
        Gift gift = getItem(i);
        if (holder instanceof InputGiftHolder) {
            Intrinsics.checkNotNullExpressionValue(gift, "item");
            ((InputGiftHolder) holder).bind(gift, selectedPosition == i, autoMode, i, selectedGiftId, maxRepeat, sendTime, repeatCount, useAltId);
        } else if (holder instanceof BasicGiftHolder) {
            Intrinsics.checkNotNullExpressionValue(gift, "item");
            ((BasicGiftHolder) holder).bind(gift, selectedPosition == i, autoMode, i, selectedGiftId, maxRepeat, sendTime, repeatCount, useAltId);
        }
        // 给视图设置回调
        if (holder instanceof GiftViewHolder) {
            GiftViewHolder gHolder = (GiftViewHolder) holder;
            // Runs after bind, so the bar that attachRepeatSend has just created is the one picked
            // up into repeatSend.
            bindCallbacks(gHolder, i);
            // Tapping an unselected row selects it, unless the tap falls on the active bar's
            // number area; if a combo is counting, a toast is shown instead. Tapping the row that
            // is already selected reports onItemClick.
            gHolder.getGiftView().setClickCallback(point -> {
                Intrinsics.checkNotNullParameter(point, "point");
                if (selectedPosition != i) {
                    // 需要在改变选择前，无论什么时候，先检测是不是点到了数字bar
                    RepeatSend t = repeatSend;
                    boolean shouldChange;
                    if (t != null) {
                        shouldChange = t.hitTestNumberBar(point) != true;
                    } else {
                        shouldChange = true;
                    }
                    if (shouldChange) {
                        if (repeatCount == 0) {
                            // setSelectedPosition also clears combo state and reports
                            // onSelectionReset for the old row. The listener then gets false as
                            // its last argument, whereas selectGift passes true.
                            setSelectedPosition(i);
                            Function4<? super Integer, ? super Gift, ? super View, ? super Boolean, Unit> t1;
                            t1 = onItemSelected;
                            if (t1 != null) {
                                t1.invoke(i, getItem(i), gHolder.itemView, false);
                            }
                        } else {
                            TipToast.showMessage(context, CommonExtensionsKt.getStringRes(R.string.please_close_auto_mode_before_choose));
                        }
                    }
                } else {
                    Function3<? super Integer, ? super Gift, ? super View, Unit> t = this.onItemClick;
                    if (t != null) {
                        t.invoke(i, getItem(i), gHolder.itemView);
                    }
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Releases the bar before notifying the listener, so the listener runs with no bar tracked.
     */
    private void dispatchSelectionReset() {
        releaseRepeatSend();
        Function0<Unit> t = onSelectionReset;
        if (t != null) t.invoke();
    }

    private void bindCallbacks(GiftViewHolder holder, int position) {
        // Without auto mode, no timer callback is set here and no bar is tracked.
        if (autoMode) {
            Gift item = getItem(position);
            // Only the row whose gift matches the stored combo has its bar kept in repeatSend;
            // every auto-mode row still receives a timer callback.
            if (item.matches(selectedGiftId, maxRepeat, useAltId)) {
                repeatSend = holder.getRepeatSend();
            }
            holder.setCallback(new TimerCallback() {
                @Override
                public void onFinish() {
                    if (onRepeatStart != null) onRepeatStart.invoke();
                }

                @Override
                public void onStep(int count) {
                    // Storing the count here is what blocks selection changes while the combo
                    // runs.
                    repeatCount = count;
                    Function1<? super Integer, Unit> t = onRepeatCountChanged;
                    if (t != null) {
                        t.invoke(count);
                    }
                }

                @Override
                public void setVisible(boolean visible) {
                    // When the bar hides, the combo counts as over if repeatCount is zero or at
                    // most maxRepeat; all combo state is then cleared and the listener told.
                    // Otherwise only the bar is dropped and the stored values stay. With maxRepeat
                    // 5, a count of 3 resets, while a count of 7 keeps the values.
                    boolean flag = repeatCount == 0 || repeatCount <= maxRepeat;
                    if (flag) {
                        resetState();
                        dispatchSelectionReset();
                    } else {
                        releaseRepeatSend();
                    }
                    // item is the gift captured at bind time; for timed gifts the selected row is
                    // rebound so InputGiftHolder shows its current count.
                    if (item instanceof TimedGift) {
                        int itemCount = getItemCount();
                        // Bounds check, since selectedPosition may be -1 or past the end after
                        // items were removed.
                        if (selectedPosition >= 0 && selectedPosition < itemCount) {
                            notifyItemChanged(selectedPosition);
                        }
                    }
                }

                @Override
                public void onTick(int repeatCount, long sendTime) {
                    // Each tick reports the bound row to onItemClick, the same listener that a tap
                    // on the selected row triggers.
                    Function3<? super Integer, ? super Gift, ? super View, Unit> t = onItemClick;
                    if (t != null) {
                        t.invoke(position, getItem(position), holder.itemView);
                    }
                }
            });
        }
    }

    /**
     * Resets the bar before dropping the reference; when no bar is tracked, it only clears the
     * field.
     */
    private void releaseRepeatSend() {
        RepeatSend t = repeatSend;
        if (t != null) {
            t.reset();
        }
        repeatSend = null;
    }

    /**
     * Clears combo values only, touching neither selectedPosition nor the bar, so callers pair it
     * with releaseRepeatSend or dispatchSelectionReset when the bar must go too.
     */
    private void resetState() {
        selectedGiftId = Integer.MIN_VALUE;
        maxRepeat = 0;
        repeatCount = 0;
        sendTime = 0;
    }

    @Override
    public void release() {
        super.release();
        releaseRepeatSend();
    }

    @Override
    protected int getItemType(int position) {
        // Note: 通过实时类型判断描述视图类型
        Gift gift = getItem(position);
        // The view type follows each item's runtime class, so a TimedGift always gets an
        // InputGiftHolder.
        return gift instanceof TimedGift ? VIEW_TYPE_COUNTED : VIEW_TYPE_BASIC;
    }

    @Override
    public long getItemId(int position) {
        // Because stable ids are on, two gifts sharing an id would be treated by RecyclerView as
        // the same row.
        return getItem(position).id;
    }

    /**
     * Ignored while repeatCount is non-zero, with no signal to the caller; selectGift detects this
     * by reading selectedPosition afterwards. Passing -1 clears the selection. The old row is
     * redrawn, and onSelectionReset fires, only when a row was selected before.
     */
    public final void setSelectedPosition(int position) {
        if (position != this.selectedPosition) {
            if (repeatCount == 0) {
                resetState();
                int oldSelectedPosition = this.selectedPosition;
                this.selectedPosition = position;
                if (oldSelectedPosition != -1) {
                    notifyItemChanged(oldSelectedPosition);
                    dispatchSelectionReset();
                }
                if (position != -1) {
                    notifyItemChanged(position);
                }
            }
        }
    }

    @Nullable
    public final Function0<Unit> getOnRepeatStart() {
        return onRepeatStart;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final Function4<Integer, Gift, View, Boolean, Unit> getOnItemSelected() {
        return (Function4<Integer, Gift, View, Boolean, Unit>) onItemSelected;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final Function3<Integer, Gift, View, Unit> getOnItemClick() {
        return (Function3<Integer, Gift, View, Unit>) onItemClick;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final Function1<Integer, Unit> getOnRepeatCountChanged() {
        return (Function1<Integer, Unit>) onRepeatCountChanged;
    }

    /**
     * Linear scan that returns the first match, or -1. For ids [4, 9, 9] and giftId 9, the result
     * is 1.
     */
    public final int findPositionById(int giftId, boolean isGroup) {
        int itemCount = getDataCount();
        int i = 0;
        while (i < itemCount) {
            Gift item = getItem(i);
            if (isGroup) {
                if (item.bid == giftId) return i;
            } else if (item.id == giftId) return i;
            ++i;
        }
        return -1;
    }

    /**
     * Applies combo state pushed from outside the adapter; with auto mode off, the call has no
     * effect.
     */
    public final void updateRepeat(int giftId, int maxRepeat, long sendTime, int repeatCount, int remainCount) {
        if (autoMode) {
            // Vibrates once whenever the reported maximum grows past the stored one, for example
            // from a stored 2 to a new 3.
            if (maxRepeat > this.maxRepeat) {
                Notifier.vibrateOnce();
            }
            // Counts from 1 up to maxRepeat clear the state; any other count, including 0 or one
            // above maxRepeat, is stored as the live combo. With maxRepeat 5, a count of 3 clears
            // and a count of 0 stores.
            if (1 <= repeatCount && repeatCount <= maxRepeat) {
                // 已经连送结束了
                repeatSend = null;
                resetState();
            } else {
                this.selectedGiftId = giftId;
                this.repeatCount = repeatCount;
                this.maxRepeat = maxRepeat;
                this.sendTime = sendTime;
            }
            if (selectedPosition == -1) {
                // With no selection, the row is located by gift id using the useAltId rule, and
                // the result may still be -1.
                selectedPosition = findPositionById(giftId, useAltId);
            }
            // 处理天数信息
            if (remainCount > -1 && selectedPosition > -1) {
                Gift gift = getItem(selectedPosition);
                if (gift instanceof TimedGift) {
                    TimedGift timed = (TimedGift) gift;
                    timed.num = remainCount;
                }
                // Reaching zero removes the row at selectedPosition, whatever its type, and clears
                // the selection. A full refresh follows because positions shift, and the method
                // returns before the bar logic.
                if (remainCount == 0) {
                    resetState();
                    releaseRepeatSend();
                    getData().remove(selectedPosition);
                    selectedPosition = -1;
                    notifyDataSetChanged();
                    return;
                }
            }
            // With no bar, rebinding the selected row lets bind attach one when the stored combo
            // matches; with no row found, everything is rebound. With a bar present, its combo
            // display is updated in place without the entry animation.
            if (repeatSend == null) {
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition);
                } else {
                    notifyDataSetChanged();
                }
            } else {
                if (repeatSend != null) {
                    repeatSend.bindCombo(this.maxRepeat, this.repeatCount, this.sendTime, false);
                }
            }
        }
    }

    /**
     * Returns false when no bar is tracked.
     */
    public final boolean isTouchingSend(Point point) {
        Intrinsics.checkNotNullParameter(point, "point");
        RepeatSend sender = repeatSend;
        if (sender != null) {
            return sender.hitTestNumberBar(point);
        }
        return false;
    }

    /**
     * Looks gifts up by plain id. onItemSelected receives true and a null view, or (-1, null) when
     * the id is absent. The method returns false both when the id is absent and when a running
     * combo refuses the change; in the refused case the listener is not called.
     */
    public final boolean selectGift(int giftId) {
        int position = findPositionById(giftId, false);
        if (position != -1) {
            setSelectedPosition(position);
            if (selectedPosition != position) return false;
            Function4<? super Integer, ? super Gift, ? super View, ? super Boolean, Unit> t = onItemSelected;
            if (t != null) {
                t.invoke(position, getItem(position), null, true);
            }
            return true;
        } else {
            Function4<? super Integer, ? super Gift, ? super View, ? super Boolean, Unit> t = onItemSelected;
            if (t != null) {
                t.invoke(-1, null, null, true);
            }
            return false;
        }
    }

    /**
     * Holder for TimedGift rows; it applies label styles once, at creation.
     */
    public static final class InputGiftHolder extends GiftViewHolder {
        public InputGiftHolder(@NotNull View itemView, int style) {
            super(itemView, style);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            getGiftView().applyLabelStyles();
        }

        @Override
        protected void onBind(@NotNull Gift item) {
            Intrinsics.checkNotNullParameter(item, "item");
            super.onBind(item);
            if (item instanceof TimedGift) {
                GiftItemView view = getGiftView();
                TimedGift t = (TimedGift) item;
                view.bindDayNum(t);
                // A timed gift with no count left loses its bar even if bind has just attached
                // one, because onBind runs after the bar handling.
                if (t.num <= 0) {
                    clearRepeatSend();
                }
            }
        }
    }

    /**
     * Holder for all other gifts, with only the shared behaviour.
     */
    public static final class BasicGiftHolder extends GiftViewHolder {
        public BasicGiftHolder(@NotNull View itemView, int style) {
            super(itemView, style);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    /**
     * Owns at most one bar in its flRepeatSend container and forwards the bar's events to the
     * callback that the adapter sets.
     */
    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        private InputGiftItemBinding binding;
        private RepeatSend repeatSend;
        private GiftItemView giftView;
        private TimerCallback callback;
        private final int style;

        public GiftViewHolder(@NotNull View itemView, int style) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.style = style;
            // Style and highlight are applied once per holder; a rebind never changes them.
            InputGiftItemBinding o = binding = InputGiftItemBinding.bind(itemView);
            giftView = o.vGiftItem;
            giftView.setStyle(style);
            giftView.applyTextColors();
            GiftPanelStyles.Theme.INSTANCE.applyHighlight(o.bg, style);
        }

        @CallSuper
        protected void onBind(@NotNull Gift item) {
            Intrinsics.checkNotNullParameter(item, "item");
        }

        /**
         * 为bar指定一些显示信息
         * @param item: 代表bar持有的按钮对应的礼物对象
         * @param selected: 是否选中
         * @param autoMode: 启动bar的条件
         * @param position: bar的位置
         * @param selectedGiftId: 配合选择id和最大次数，完成bar动画开启
         * @param maxRepeat: 配合选择id和最大次数，完成bar动画开启
         * @param sendTime: 通过bar控件更新时间
         * @param repeatCount: 通过bar控件更新时间
         * @param useAltId: 参与礼物匹配判断
         */
        public final void bind(Gift item, boolean selected, boolean autoMode, int position, int selectedGiftId, int maxRepeat, long sendTime, int repeatCount, boolean useAltId) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Outside auto mode, any existing bar is left as it is.
            if (autoMode) {
                if (item.matches(selectedGiftId, maxRepeat, useAltId)) {
                    // 开启新送的时候，要重新销毁新建payView
                    attachRepeatSend(maxRepeat, sendTime, repeatCount, position);
                } else {
                    clearRepeatSend();
                }
            }
            View view = binding.bg;
            Intrinsics.checkNotNullExpressionValue(view, "binding.bg");
            // The background is shown only for the selected row.
            view.setVisibility(selected ? View.VISIBLE : View.GONE);
            binding.bg.setSelected(selected);
            giftView.bind(item, selected);
            // The subclass hook runs last, so it can undo what the base bind set up, as
            // InputGiftHolder does for empty timed gifts.
            onBind(item);
        }

        public final TimerCallback getCallback() {
            return callback;
        }

        public final RepeatSend getRepeatSend() {
            return repeatSend;
        }

        public final GiftItemView getGiftView() {
            return giftView;
        }

        /**
         * Finishes the gift view's animation at progress 1.0, then tears down the bar. The action
         * callback is removed before reset, so the bar can no longer forward events to this holder
         * during or after the reset.
         */
        protected final void clearRepeatSend() {
            giftView.cancelAnimator();
            giftView.setViewsByAnimProgress(1.0f);
            RepeatSend t = repeatSend;
            if (t != null) {
                t.setOnActionCallback(null);
            }
            RepeatSend t2 = repeatSend;
            if (t2 != null) {
                t2.reset();
            }
            repeatSend = null;
            binding.flRepeatSend.removeAllViews();
        }

        public final void setCallback(TimerCallback callback) {
            this.callback = callback;
        }

        private final void attachRepeatSend(int maxRepeat, long sendTime, int repeatCount, int position) {
            // Keeps at most one bar in the container.
            if (repeatSend != null) {
                repeatSend.setOnActionCallback(null);
                repeatSend.reset();
            }
            binding.flRepeatSend.removeAllViews();
            FrameLayout.LayoutParams t = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            repeatSend = new RepeatSend(itemView.getContext());
            binding.flRepeatSend.addView(repeatSend, t);

            RepeatSend t1 = repeatSend;
            if (t1 != null) {
                // The proxy reads the callback field at event time, so a later setCallback from
                // the adapter takes effect without rewiring the bar.
                t1.setOnActionCallback(new TimerCallback() {
                    @Override
                    public void onTick(int repeatCount, long sendTime) {
                        TimerCallback t = callback;
                        if (t != null) t.onTick(repeatCount, sendTime);
                    }

                    @Override
                    public void onFinish() {
                        TimerCallback t = callback;
                        if (t != null) t.onFinish();
                    }

                    @Override
                    public void onStep(int count) {
                        TimerCallback t = callback;
                        if (t != null) t.onStep(count);
                    }

                    @Override
                    public void setVisible(boolean visible) {
                        // When the bar reports visible, the gift view first runs its animation
                        // with true, and clearing and forwarding wait until it ends. When not
                        // visible, both happen immediately.
                        if (visible) {
                            giftView.animateVisibility(true, () -> {
                                clearRepeatSend();
                                TimerCallback t = callback;
                                if (t != null) {
                                    t.setVisible(true);
                                }
                                return Unit.INSTANCE;
                            });
                        } else {
                            clearRepeatSend();
                            TimerCallback t = callback;
                            if (t != null) t.setVisible(false);
                        }
                    }
                });
            }

            // 显示 bar
            giftView.animateVisibility(false, () -> {
                RepeatSend send = getRepeatSend();
                if (send != null) {
                    send.bindCombo(maxRepeat, repeatCount, sendTime, true);
                }
                return Unit.INSTANCE;
            });
            RepeatSend t2 = repeatSend;
            if (t2 != null) {
                // The row index is stored on the bar right away, before the animation completes.
                t2.setPosition(position);
            }
        }

    }

    /**
     * Returned by getItemType: 1 for TimedGift items, 0 for all other gifts.
     */
    public static final int VIEW_TYPE_COUNTED = 1;
    public static final int VIEW_TYPE_BASIC = 0;

}
