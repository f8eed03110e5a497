/*
 * Builds the reward task list of a party room as mixed rows: subtitles, normal daily tasks, active
 * and upgrade reward panels, and a boss banner, picked by each task's type value. The row type
 * decides which holder is inflated, and onBindHolder hands each holder the callbacks and settings
 * the host set on the adapter before it binds the data. Normal task rows turn a task's flag and
 * draw status into a three-state button whose click either runs a task-specific action or reports
 * a claim through the task click callback. The adapter also remembers where the online-time row
 * is, so addOnlineTime can add time to that one row and redraw only it.
 */
package app.chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NormalRewardsItemBinding;
import app.databinding.PartyTaskBossBinding;
import app.diagnostics.ReportUtil;
import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.base.BaseListAdapter;
import app.navigation.AppUri;
import app.navigation.AppUriHelper;
import app.navigation.NavUiHelper;
import app.util.BackgroundBuilder;
import app.ext.CommonExtensionsKt;
import evlavia.EvlaViaManager;
import evlavia.EvlaViaSource;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.party.dialog.reward.PartyTaskDialog;
import com.fensalin.singlite.function.party.models.RewardItem;
import com.fensalin.singlite.function.party.models.RewardTask;
import com.fensalin.singlite.function.party.models.TaskItem;
import com.fensalin.singlite.function.party.widgt.ActiveRewardLayout;
import com.fensalin.singlite.function.party.widgt.UpgradeRewardLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardTaskAdapter extends BaseListAdapter<RewardTask> {
    public static final Companion Companion = new Companion();
    private final Context context;
    private Function0<Unit> onTaskDone;
    // Position of the online-time row (type 2), refreshed by addOnlineTime()
    private int selectedPosition = -1;
    private Function1<? super Integer, Unit> onRewardSelected;
    private Function1<? super TaskItem, Unit> onTaskClick;
    /**
     * Passed to every normal task holder as its mode, where handleTaskAction uses it only for task
     * name type 1.
     */
    private int taskNameType;
    /**
     * A value of 1 makes subtitles white; any other value uses the toolbar title color.
     */
    private int subtitleStyle;

    public RewardTaskAdapter(@NotNull Context context) {
        super();
        this.context = context;
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        RewardTask task = getItem(position);
        if (holder instanceof SubtitleHolder) {
            ((SubtitleHolder) holder).bind(subtitleStyle, task != null ? task.getSubtitle() : null);
        } else if (holder instanceof BossTaskHolder) {
            ((BossTaskHolder) holder).bind(task);
        } else if (holder instanceof NormalTaskHolder) {
            NormalTaskHolder normalHolder = (NormalTaskHolder) holder;
            // The click callback is stored before bind and the other callbacks after it; this
            // order works because bind only installs listeners, which read the holder's fields
            // when a click happens, not when the row is bound.
            normalHolder.setOnTaskClick(onTaskClick);
            normalHolder.bind(task);
            normalHolder.setMode(taskNameType);
            normalHolder.setOnDone(onTaskDone);
            normalHolder.setOnRewardSelected(onRewardSelected);
        } else if (holder instanceof ActiveRewardHolder) {
            ActiveRewardHolder activeHolder = (ActiveRewardHolder) holder;
            // Must come before bind, because ActiveRewardHolder.bind reads the stored callback and
            // passes it on to its layout right away.
            activeHolder.setOnTaskClick(onTaskClick);
            activeHolder.bind(task);
        } else if (holder instanceof UpgradeRewardHolder) {
            UpgradeRewardHolder upgradeHolder = (UpgradeRewardHolder) holder;
            upgradeHolder.setOnTaskClick(onTaskClick);
            upgradeHolder.bind(task);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view type is the task's own type value from getItemType, so the numbers here must
        // match the type values the server sends for each kind of row.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_reward_subtitle, parent, false);
                return new SubtitleHolder(view);
            }
            case 1: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_normal_rewards, parent, false);
                return new NormalTaskHolder(view);
            }
            case 2: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_active_rewards, parent, false);
                return new ActiveRewardHolder(view);
            }
            case 3: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_upgrade_rewards, parent, false);
                return new UpgradeRewardHolder(view);
            }
            case 4: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_party_task_boss, parent, false);
                return new BossTaskHolder(view);
            }
            default:
                // Unknown row types get an empty placeholder view
                return new BaseRewardHolder(new View(context));
        }
    }

    @Override
    protected int getItemType(int position) {
        RewardTask task = getItem(position);
        if (task != null) {
            if (task.getType() == 2) {
                // Remembering the position here lets addOnlineTime find the online-time row
                // without scanning the list.
                selectedPosition = position;
            }
            return task.getType();
        }
        return -101;
    }

    public final void setOnTaskDone(@Nullable Function0<Unit> callback) {
        this.onTaskDone = callback;
    }

    public final void setOnRewardSelected(@Nullable Function1<? super Integer, Unit> callback) {
        this.onRewardSelected = callback;
    }

    public final void setOnTaskClick(@Nullable Function1<? super TaskItem, Unit> callback) {
        this.onTaskClick = callback;
    }

    public final void setData(@NotNull List<RewardTask> list) {
        // Cleared before the new list is set so addOnlineTime does nothing until the new rows'
        // types have been queried and the type-2 row is found again.
        selectedPosition = -1;
        setItems(list);
        notifyDataSetChanged();
    }

    public final void setTaskNameType(int taskNameType) {
        this.taskNameType = taskNameType;
    }

    public final void setSubtitleStyle(int subtitleStyle) {
        this.subtitleStyle = subtitleStyle;
    }

    /**
     * Adds 30 seconds to the online-time row, copies the new total to the task dialog's remaining
     * time and redraws only that row; for example, 120 seconds becomes 150. It does nothing while
     * no type-2 row has been seen.
     */
    public final void addOnlineTime() {
        int position = selectedPosition;
        if (position == -1) {
            return;
        }
        RewardTask task = getItem(position);
        task.setOnlineSec(task.getOnlineSec() + 30L);
        PartyTaskDialog.Companion.setRemainingTime(task.getOnlineSec());
        notifyItemChanged(selectedPosition);
    }

    public static final class NormalTaskHolder extends BaseRewardHolder {
        /**
         * Copied from the adapter's taskNameType through setMode; for task name type 1, mode 1
         * only shows a warning toast, mode 2 completes the task, and any other mode does nothing.
         */
        private int taskMode;
        private Function1<? super Integer, Unit> onRewardSelected;
        private Function0<Unit> onDone;
        private NormalRewardsItemBinding binding;

        public NormalTaskHolder(@NotNull View itemView) {
            super(itemView);
            binding = NormalRewardsItemBinding.bind(itemView);
        }

        /**
         * Runs the "go" action of a task, chosen by its task name type. Types 1 to 4 show a toast
         * and/or pick a reward index (2, 0 or 1) and then call onDone, and any other type opens
         * the task's jump target when it is non-empty. The order differs by case: types 3 and 4
         * call onDone before the selection callback, while type 1 calls it after.
         */
        private final void handleTaskAction(TaskItem taskItem) {
            switch (taskItem.getTask_name_type()) {
                case 1: {
                    int mode = taskMode;
                    if (mode == 1) {
                        TipToast.showText(itemView.getContext(), R.string.cant_order_song_in_this_mode);
                    } else if (mode == 2) {
                        TipToast.showText(itemView.getContext(), R.string.normal_task1_toast1);
                        Function1<? super Integer, Unit> selected = onRewardSelected;
                        if (selected != null) {
                            selected.invoke(2);
                        }
                        Function0<Unit> done = onDone;
                        if (done != null) {
                            done.invoke();
                        }
                    }
                    break;
                }
                case 2: {
                    TipToast.showText(itemView.getContext(), R.string.normal_task2_toast);
                    Function0<Unit> done = onDone;
                    if (done != null) {
                        done.invoke();
                    }
                    break;
                }
                case 3: {
                    Function0<Unit> done = onDone;
                    if (done != null) {
                        done.invoke();
                    }
                    Function1<? super Integer, Unit> selected = onRewardSelected;
                    if (selected != null) {
                        selected.invoke(0);
                    }
                    break;
                }
                case 4: {
                    Function0<Unit> done = onDone;
                    if (done != null) {
                        done.invoke();
                    }
                    Function1<? super Integer, Unit> selected = onRewardSelected;
                    if (selected != null) {
                        selected.invoke(1);
                    }
                    break;
                }
                default: {
                    String jumpService = taskItem.getJump_service();
                    if (jumpService != null && jumpService.length() != 0) {
                        // Opens the jump target with every optional argument left at its default
                        AppUriHelper.handleUriWithDefaults(AppUriHelper.INSTANCE, new AppUri(jumpService),
                                false, false, false, null, false, false, 126, null);
                    }
                    Function0<Unit> done = onDone;
                    if (done != null) {
                        done.invoke();
                    }
                    break;
                }
            }
        }

        /**
         * Types 1 to 4 each have their own icon; any other value, including the 0 used when a row
         * has no task, gets the default icon.
         */
        private final int getTaskIcon(int type) {
            switch (type) {
                case 1:
                    return R.drawable.ic_reward_task1;
                case 2:
                    return R.drawable.ic_reward_task2;
                case 3:
                    return R.drawable.ic_reward_task3;
                case 4:
                    return R.drawable.ic_reward_task4;
                default:
                    return R.drawable.ic_reward_task_default;
            }
        }

        /**
         * Gives the tip text for the awards dialog; for types outside 1 to 4 it returns an empty
         * string.
         */
        private final String getTaskTip(int type) {
            switch (type) {
                case 1:
                    return CommonExtensionsKt.getString(R.string.normal_task1_tip);
                case 2:
                    return CommonExtensionsKt.getString(R.string.normal_task2_tip);
                case 3:
                    return CommonExtensionsKt.getString(R.string.normal_task3_tip);
                case 4:
                    return CommonExtensionsKt.getString(R.string.normal_task4_tip);
                default:
                    return "";
            }
        }

        /**
         * Each call makes a new horizontal layout manager and a new RewardItemAdapter filled with
         * the awards. When the list is null nothing is touched, so the reward strip keeps whatever
         * adapter it had before.
         */
        private final void bindAwards(List<RewardItem> data) {
            if (data != null) {
                LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                RecyclerView rewardList = binding != null ? binding.rvReward : null;
                if (rewardList != null) {
                    rewardList.setLayoutManager(manager);
                }
                RewardItemAdapter adapter = new RewardItemAdapter(itemView.getContext());
                adapter.addItems(data);
                RecyclerView adapterTarget = binding != null ? binding.rvReward : null;
                if (adapterTarget != null) {
                    adapterTarget.setAdapter(adapter);
                }
            }
        }

        @SensorsDataInstrumented
        private static final void onAwardsClick(RewardTask task, NormalTaskHolder holder, View view) {
            ArrayList<RewardItem> list = new ArrayList<>();
            TaskItem taskItem;
            List<RewardItem> award;
            if (task != null && (taskItem = task.getTask()) != null) {
                award = taskItem.getAward();
            } else {
                award = null;
            }
            Intrinsics.checkNotNull(award);
            list.addAll(award);
            TaskItem current = task.getTask();
            NavUiHelper.Navigator.showRewardsTipDialogDefault(NavUiHelper.navigator, list,
                    holder.getTaskTip(current != null ? current.getTask_name_type() : 0), null, 4, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private static final void onStateClick(int state, RewardTask task, NormalTaskHolder holder, View view) {
            if (state == -1) {
                if (task != null) {
                    TaskItem taskItem = task.getTask();
                    if (taskItem != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("task_id", taskItem.getTask_id());
                        map.put("task_name_type", taskItem.getTask_name_type());
                        ReportUtil.track2("partyroom_dailytask_go_click", map);
                        holder.handleTaskAction(taskItem);
                    }
                }
            } else if (state == 0) {
                Function1<TaskItem, Unit> callback = holder.getOnTaskClick();
                if (callback != null) {
                    callback.invoke(task != null ? task.getTask() : null);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * The parameter is the button state computed in bind, not the holder's mode. -1 gives an
         * outlined enabled "to complete" button, 0 a rounded enabled "receive" button, and 1 a
         * translucent disabled "finished" button. Any other value leaves the button as it was
         * styled for the previous row.
         */
        private final void updateStateButton(int taskMode, HSingTextXView view) {
            if (taskMode == -1) {
                BackgroundBuilder.Companion.create(view).withColorAndStroke(CommonExtensionsKt.getColor(R.color.transparent),
                        CommonExtensionsKt.dpToPxF(15), CommonExtensionsKt.dpToPx(1),
                        CommonExtensionsKt.getColor(R.color.primary_color));
                view.setTextColor(CommonExtensionsKt.getColor(R.color.primary_color));
                view.setAlpha(1.0F);
                view.setEnabled(true);
                view.setText(CommonExtensionsKt.getString(R.string.drawer_to_complete));
            } else if (taskMode == 0) {
                BackgroundBuilder.Companion.create(view).withRadius(15.0F);
                view.setAlpha(1.0F);
                view.setTextColor(CommonExtensionsKt.getColor(R.color.pure_white));
                view.setEnabled(true);
                view.setText(CommonExtensionsKt.getString(R.string.receive));
            } else if (taskMode == 1) {
                BackgroundBuilder.Companion.create(view).withColor(CommonExtensionsKt.getColor(R.color.primary_color_30),
                        CommonExtensionsKt.dpToPxF(15));
                view.setTextColor(CommonExtensionsKt.getColor(R.color.pure_white));
                view.setEnabled(false);
                // Unlike the other two states, alpha is not reset here.
                view.setText(CommonExtensionsKt.getString(R.string.has_finished));
            }
        }

        public final void setOnDone(@Nullable Function0<Unit> callback) {
            this.onDone = callback;
        }

        public final void setOnRewardSelected(@Nullable Function1<? super Integer, Unit> callback) {
            this.onRewardSelected = callback;
        }

        /**
         * Rebuilds the whole row from the task: card shape, name, icon, award strip, award click,
         * and the state button with its click.
         */
        public final void bind(@Nullable RewardTask item) {
            Integer normalFlag = item != null ? item.getNormalFlag() : null;
            // Starts at -1, so any task that is not flagged 1 shows the "to complete" button
            // whatever its draw status is.
            int state = -1;
            // normalFlag -1 rounds the first pair of corner radii and hides the divider, 1 rounds
            // the second pair and shows the divider, and 0 makes a square card without a divider.
            // A null or other value leaves the background and divider as they were.
            if (normalFlag != null && normalFlag.intValue() == -1) {
                View line = binding != null ? binding.vLine : null;
                if (line != null) {
                    line.setVisibility(View.GONE);
                }
                View background = binding != null ? binding.vBackground : null;
                Intrinsics.checkNotNull(background);
                BackgroundBuilder.Companion.create(background)
                        .withColor(CommonExtensionsKt.getColor(R.color.pure_white), CommonExtensionsKt.dpToPxF(15))
                        .setCornerRadii2(CommonExtensionsKt.dpToPxF(15), CommonExtensionsKt.dpToPxF(15), 0.0F, 0.0F);
            } else if (normalFlag != null && normalFlag.intValue() == 1) {
                View line = binding != null ? binding.vLine : null;
                if (line != null) {
                    line.setVisibility(View.VISIBLE);
                }
                View background = binding != null ? binding.vBackground : null;
                Intrinsics.checkNotNull(background);
                BackgroundBuilder.Companion.create(background)
                        .withColor(CommonExtensionsKt.getColor(R.color.pure_white), CommonExtensionsKt.dpToPxF(15))
                        .setCornerRadii2(0.0F, 0.0F, CommonExtensionsKt.dpToPxF(15), CommonExtensionsKt.dpToPxF(15));
            } else if (normalFlag != null && normalFlag.intValue() == 0) {
                View background = binding != null ? binding.vBackground : null;
                Intrinsics.checkNotNull(background);
                BackgroundBuilder.Companion.create(background).withColor(CommonExtensionsKt.getColor(R.color.pure_white), 0.0F);
                View line = binding != null ? binding.vLine : null;
                if (line != null) {
                    line.setVisibility(View.GONE);
                }
            }

            TextView nameView = binding != null ? binding.tvTaskName : null;
            if (nameView != null) {
                TaskItem taskItem;
                String taskName;
                if (item != null && (taskItem = item.getTask()) != null) {
                    taskName = taskItem.getTask_name();
                } else {
                    taskName = null;
                }
                nameView.setText(taskName);
            }

            if (binding != null) {
                ImageView iconView = binding.ivTaskIcon;
                if (iconView != null) {
                    TaskItem taskItem;
                    int taskNameType;
                    if (item != null && (taskItem = item.getTask()) != null) {
                        taskNameType = taskItem.getTask_name_type();
                    } else {
                        taskNameType = 0;
                    }
                    iconView.setImageResource(getTaskIcon(taskNameType));
                }
            }

            List<RewardItem> awards = null;
            if (item != null) {
                TaskItem taskItem = item.getTask();
                if (taskItem != null) {
                    awards = taskItem.getAward();
                }
            }
            bindAwards(awards);

            if (binding != null) {
                View rewardView = binding.vReward;
                if (rewardView != null) {
                    rewardView.setOnClickListener(v -> onAwardsClick(item, this, v));
                }
            }

            // Only tasks flagged as claimable show their draw status
            TaskItem flagItem;
            if (item != null && (flagItem = item.getTask()) != null && flagItem.getFlag() == 1) {
                TaskItem current = item.getTask();
                // With flag 1 the draw status becomes the button state; for example, draw status 0
                // shows "receive", and a click then goes to the task click callback.
                state = current != null ? current.getDraw_status() : 0;
            }

            Intrinsics.checkNotNull(binding);
            HSingTextXView stateView = binding.tvState;
            updateStateButton(state, stateView);
            Intrinsics.checkNotNull(binding);
            // A final copy is needed because the click lambda captures the state, and the local
            // variable is reassigned above.
            final int clickState = state;
            binding.tvState.setOnClickListener(v -> onStateClick(clickState, item, this, v));
        }

        public final void setMode(int mode) {
            this.taskMode = mode;
        }
    }

    /**
     * Shared base of the rows that react to task clicks; it stores the adapter's callback so that
     * bind and click handlers can reach it.
     */
    public static class BaseRewardHolder extends RecyclerView.ViewHolder {
        private Function1<? super TaskItem, Unit> onTaskClick;

        public BaseRewardHolder(@NotNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public final Function1<TaskItem, Unit> getOnTaskClick() {
            return (Function1<TaskItem, Unit>) onTaskClick;
        }

        public final void setOnTaskClick(Function1<? super TaskItem, Unit> callback) {
            this.onTaskClick = callback;
        }
    }

    public static final class BossTaskHolder extends RecyclerView.ViewHolder {
        private PartyTaskBossBinding binding;

        public BossTaskHolder(@NotNull View itemView) {
            super(itemView);
            binding = PartyTaskBossBinding.bind(itemView);
            // The banner background is styled once per holder, since it does not depend on the
            // bound data.
            BackgroundBuilder.Companion.create(binding.llBossTip)
                    .withColor(CommonExtensionsKt.getColor(R.color.primary_color_90), CommonExtensionsKt.dpToPxF(20));
        }

        @SensorsDataInstrumented
        private static final void onBossClick(BossTaskHolder holder, View v) {
            EvlaViaManager manager = EvlaViaManager.Companion.getInstance();
            Context context = holder.itemView.getContext();
            manager.openBossWebView(context);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public final void bind(@Nullable RewardTask data) {
            // The banner is shown only when status is exactly Boolean.TRUE; a null or false
            // status, or a null task, hides the root view. The explicit VISIBLE call shows a
            // recycled row again after it was hidden.
            if (data != null && Intrinsics.areEqual(data.getStatus(), Boolean.TRUE)) {
                binding.getRoot().setVisibility(View.VISIBLE);
                binding.tvBossTip.setText(data.getNotify());
                // The icon comes from the current value of the boss state flow, read once at bind
                // time; when that value is null, a null URL is passed and the same boss drawable
                // serves as placeholder, error and fallback image.
                EvlaViaSource boss = (EvlaViaSource) EvlaViaManager.Companion.getInstance().getBossStateFlow().getValue();
                ImageLoader.getInstance().displayUrlWithRequest(binding.ivBoss, boss != null ? boss.getBossIconUrl() : null,
                        new ImageRequest.Builder().setPlaceholder(R.drawable.comm_default_img_boss_s)
                                .setErrorId(R.drawable.comm_default_img_boss_s)
                                .setFallbackId(R.drawable.comm_default_img_boss_s).build());
                binding.llBossTip.setOnClickListener(v -> onBossClick(this, v));
            } else {
                CommonExtensionsKt.gone(binding.getRoot());
            }
        }
    }

    public static final class SubtitleHolder extends BaseRewardHolder {
        private HSingTextXView subtitleView;

        public SubtitleHolder(@NotNull View itemView) {
            super(itemView);
            subtitleView = itemView.findViewById(R.id.tvSubTitle);
        }

        public final void bind(int subtitleStyle, @Nullable String text) {
            // The color is set on every bind, whatever the style, so a recycled subtitle never
            // keeps a color from another style.
            if (subtitleStyle == 1) {
                if (subtitleView != null) {
                    subtitleView.setTextColor(CommonExtensionsKt.getColor(R.color.pure_white));
                }
            } else {
                if (subtitleView != null) {
                    subtitleView.setTextColor(CommonExtensionsKt.getColor(R.color.toolbar_title_color));
                }
            }
            if (subtitleView != null) {
                subtitleView.setText(text);
            }
        }
    }

    public static final class ActiveRewardHolder extends BaseRewardHolder {
        private ActiveRewardLayout activeRewardView;

        public ActiveRewardHolder(@NotNull View itemView) {
            super(itemView);
            activeRewardView = itemView.findViewById(R.id.vActiveReward);
        }

        public final void bind(@Nullable RewardTask data) {
            if (activeRewardView != null) {
                // The callback is passed before the data, and it is read from the holder, which
                // the adapter fills in before calling bind.
                activeRewardView.setCallback(getOnTaskClick());
            }
            if (activeRewardView != null) {
                activeRewardView.setData(data);
            }
        }
    }

    public static final class UpgradeRewardHolder extends BaseRewardHolder {
        private UpgradeRewardLayout upgradeView;
        private View topSpacer;

        public UpgradeRewardHolder(@NotNull View itemView) {
            super(itemView);
            upgradeView = itemView.findViewById(R.id.vUpgradeReward);
            topSpacer = itemView.findViewById(R.id.vTop);
        }

        public final void bind(@Nullable RewardTask data) {
            if (upgradeView != null) {
                upgradeView.setData(data);
            }
            if (upgradeView != null) {
                upgradeView.setCallback(getOnTaskClick());
            }
            if (topSpacer != null) {
                // The top spacer is shown only when the task asks for top spacing; a null task
                // hides it.
                topSpacer.setVisibility(data != null && data.getHasTopSpacing() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Has no members and a private constructor, so the shared instance on the adapter is the only
     * instance there is.
     */
    public static final class Companion {

        private Companion() {
            super();
        }
    }
}
