/*
 * Shows five online-time reward tiers as a rounded white card. setData takes a RewardTask only
 * when it has exactly five TaskItems and hides the card otherwise. It then runs updateViews, which
 * writes the status line and calls updateProgress. updateProgress turns online seconds into a
 * percentage for each tier and passes them to updateButtons, which sets the progress bars and the
 * claim-button styles. bindItems sets each tier's icon and reward text. Index i of every five-slot
 * array refers to the same tier. onClick reads task, so setData must have accepted a task before
 * the user taps.
 */
package com.fensalin.singlite.function.party.widgt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.text.Spanned;
import android.graphics.Typeface;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.party.dialog.reward.PartyTaskDialog;
import com.fensalin.singlite.function.party.models.RewardItem;
import com.fensalin.singlite.function.party.models.RewardTask;
import com.fensalin.singlite.function.party.models.TaskItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActiveRewardBinding;
import app.ext.CommonExtensionsKt;
import app.image2.ImageLoader;
import app.util.BackgroundBuilder;
import app.util.LogUtil;
import app.util.StringHelper;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.image.ImageOptions;

import kotlin.text.StringsKt;

import app.navigation.NavUiHelper;

public final class ActiveRewardLayout extends ConstraintLayout implements View.OnClickListener {

    private final ActiveRewardBinding binding;
    /**
     * The last task setData accepted; null until then, and a rejected task leaves the previous one
     * in place.
     */
    private RewardTask task;

    /**
     * Receives the TaskItem of a tapped claim button; when it is null, claim taps are only
     * tracked.
     */
    private Function1<? super TaskItem, Unit> callback;
    /**
     * These four arrays are filled by initViews, one view per tier, in tier order.
     */
    private final ImageView[] rewardIcons = new ImageView[5];
    private final HSingTextXView[] receiveViews = new HSingTextXView[5];
    private final HSingTextXView[] statusTexts = new HSingTextXView[5];
    private final PartyRewardProgressView[] progressBars = new PartyRewardProgressView[5];

    /**
     * One percentage from 0 to 100 per tier, rewritten on every updateProgress run; updateButtons
     * reads it.
     */
    private final Integer[] progressValues = new Integer[5];

    public final Function1<TaskItem, Unit> getCallback() {
        return (Function1<TaskItem, Unit>) callback;
    }

    public final void setCallback(Function1<? super TaskItem, Unit> callback) {
        this.callback = callback;
    }

    public ActiveRewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        // 初始化 ViewBinding
        ActiveRewardBinding binding = ActiveRewardBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        );
        this.binding = binding;

        // Makes this layout the binding's click listener, so taps on the layout's views arrive in
        // onClick.
        binding.setClickListener(this);

        // 设置背景
        BackgroundBuilder.Companion.forView(this).withColor(Color.WHITE, CommonExtensionsKt.dpToPxFloat(15));


        // 初始化视图引用
        initViews();
    }


    /**
     * Picks what each tier shows from its award count. With more than one award, the icon becomes
     * a chest image and the status text is hidden. With exactly one award, the status text shows
     * its count and the icon loads its image URL. With no award, or a null list, both views are
     * left as they were. It relies on exactly five items, which setData enforces.
     */
    private void bindItems(List<TaskItem> items) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            TaskItem item = items.get(i);
            int rewardCount = item.getAward() != null ? item.getAward().size() : 0;

            if (rewardCount > 1) {
                // Only the final tier gets the second chest image; every earlier multi-award tier
                // gets the first.
                if (i == items.size() - 1) {
                    ImageView imageView = rewardIcons[i];
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_reward_active2);
                    }
                } else {
                    ImageView imageView = rewardIcons[i];
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_reward_active1);
                    }
                }
                HSingTextXView textView = statusTexts[i];
                if (textView != null) {
                    CommonExtensionsKt.gone(textView);
                }
            } else if (rewardCount == 1) {
                HSingTextXView textView = statusTexts[i];
                if (textView != null) {
                    CommonExtensionsKt.visible(textView);
                }
                TextView textView2 = statusTexts[i];
                if (textView2 != null) {
                    RewardItem firstReward = item.getAward() != null ? item.getAward().get(0) : null;
                    // The count is formatted into the tacit_gift_return_count template from the
                    // first award's item number.
                    String countText = StringHelper.formatLocale(
                            CommonExtensionsKt.getStringRes(R.string.tacit_gift_return_count),
                            firstReward != null ? firstReward.getItem_num() : null);
                    textView2.setText(countText);
                }
                ImageLoader imageLoader = ImageLoader.getInstance();
                RewardItem firstReward = item.getAward() != null ? item.getAward().get(0) : null;
                imageLoader.displayUrlWithRequest(
                        rewardIcons[i],
                        firstReward != null ? firstReward.getImg() : null,
                        ImageOptions.DEFAULT);
            }
        }
    }

    /**
     * Online seconds become whole minutes by integer division, so 150 seconds gives "2". The first
     * place where that digit string appears in the formatted text is then bolded.
     */
    private SpannableString getTipSpannableString() {
        String timeStr = String.valueOf(task.getOnlineSec() / 60);
        String text = StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.today_total_online_time), timeStr);
        // 分钟数加粗显示
        int start = StringsKt.indexOf(text, timeStr, 0, false);
        int end = timeStr.length() + start;
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    private void updateViews() {
        LogUtil.debug("ActiveRewardLayout", "onlineSec:" + (task != null ? Long.valueOf(task.getOnlineSec()) : null));

        // A maximum of zero or less never counts as finished. For example, a max of 3600 and 3600
        // online seconds shows the finished message.
        if (task.getMaxTaskSec() > 0 && task.getOnlineSec() >= task.getMaxTaskSec()) {
            binding.status.setText(CommonExtensionsKt.getStringRes(R.string.all_tasks_finished_see_you_tomorrow));
        } else {
            binding.status.setText(getTipSpannableString());
        }
        // Progress is refreshed on both branches, so the bars also stay current once all tasks are
        // done.
        updateProgress(task.getOnlineSec());
    }


    /**
     * The slot index, not the binding field name, decides which tier a view belongs to. For
     * example, binding.desc is the first tier's claim button and binding.gold is the fifth tier's
     * status text.
     */
    private void initViews() {
        // 初始化图标视图
        rewardIcons[0] = binding.rewardIcon1;
        rewardIcons[1] = binding.rewardIcon2;
        rewardIcons[2] = binding.rewardIcon3;
        rewardIcons[3] = binding.rewardIcon4;
        rewardIcons[4] = binding.rewardIcon5;

        receiveViews[0] = binding.desc;
        receiveViews[1] = binding.endTime;
        receiveViews[2] = binding.bonus;
        receiveViews[3] = binding.itemScore;
        receiveViews[4] = binding.personLevel;

        // 初始化状态文本视图
        statusTexts[0] = binding.personalRanking;
        statusTexts[1] = binding.gem;
        statusTexts[2] = binding.count;
        statusTexts[3] = binding.powerScore;
        statusTexts[4] = binding.gold;

        progressBars[0] = binding.progress1;
        progressBars[1] = binding.progress2;
        progressBars[2] = binding.progress3;
        progressBars[3] = binding.progress4;
        progressBars[4] = binding.progress5;

    }

    /**
     * For each tier, it sets the bar to that tier's percentage. Only a tier at exactly 100 may be
     * claimed: its button takes the item's draw_status (0 unclaimed, 1 claimed), and every other
     * tier gets state -1. checkNotNull throws if a percentage or item is missing. The list must
     * hold at least five items, which setData ensures.
     */
    private void updateButtons(Integer[] progressValues) {
        for (int i = 0; i < 5; i++) {
            List<TaskItem> list = task != null ? task.getList() : null;
            TaskItem item = list != null ? list.get(i) : null;
            Intrinsics.checkNotNull(progressValues[i]);
            boolean isCompleted = progressValues[i] == 100;

            PartyRewardProgressView button = progressBars[i];
            if (button != null) {
                Intrinsics.checkNotNull(progressValues[i]);
                button.setProgress(progressValues[i]);
            }

            HSingTextXView buttonText = receiveViews[i];
            if (buttonText != null) {
                buttonText.setEnabled(isCompleted);
            }

            if (isCompleted) {
                int drawStatus = item != null ? item.getDraw_status() : 0; // 0:未领取 1:已领取
                HSingTextXView buttonText1 = receiveViews[i];

                Intrinsics.checkNotNull(buttonText1); // 确保非空
                Intrinsics.checkNotNull(item);
                updateButtonState(
                        drawStatus,
                        buttonText1, // 传递 TextView 对象
                        item // 传递 TaskItem 对象
                );
            } else {
                // 未完成状态
                HSingTextXView buttonText1 = receiveViews[i];
                Intrinsics.checkNotNull(buttonText1); // 确保非空
                Intrinsics.checkNotNull(item);
                updateButtonState(-1, buttonText1, // 传递 TextView 对象
                        item // 传递 TaskItem 对象
                );
            }
        }
    }

    /**
     * Styles a tier's claim button by state. State -1 gives a grey pill showing the tier's need in
     * the minus_num template, disabled. State 1 gives a lilac pill with the medals_have2 text,
     * disabled. State 0 gives a gradient pill with the receive text, enabled. Any other value
     * leaves the button as updateButtons set it.
     */
    private void updateButtonState(int state, HSingTextXView buttonText, TaskItem item) {
        switch (state) {
            case -1:
                BackgroundBuilder.Companion.forView(buttonText).withColor(Color.parseColor("#F0EDF5"), CommonExtensionsKt.dpToPxFloat(11)
                );

                buttonText.setTextColor(Color.parseColor("#AD9AB8"));
                buttonText.setText(
                        StringHelper.formatLocale(
                                CommonExtensionsKt.getStringRes(R.string.minus_num),
                                Integer.valueOf(item.getNeed())
                        ));

                buttonText.setEnabled(false);
                break;
            case 1:
                // 已领状态
                BackgroundBuilder.Companion.forView(buttonText).withColor(Color.parseColor("#CDCAE5"), CommonExtensionsKt.dpToPxFloat(11)
                );

                buttonText.setTextColor(Color.parseColor("#FFFFFF"));
                buttonText.setText(CommonExtensionsKt.getStringRes(R.string.medals_have2));
                buttonText.setEnabled(false);
                break;
            case 0:
                BackgroundBuilder.Companion.forView(buttonText).applyBackground(
                        new int[]{
                                CommonExtensionsKt.colorOf(R.color.color_D09FFF),
                                CommonExtensionsKt.colorOf(R.color.color_B8AFFD)
                        },
                        GradientDrawable.Orientation.TR_BL,
                        GradientDrawable.RECTANGLE,
                        CommonExtensionsKt.dpToPxFloat(11),
                        0,
                        0
                );
                buttonText.setTextColor(Color.parseColor("#FFFFFF"));
                buttonText.setText(CommonExtensionsKt.getStringRes(R.string.receive));

                buttonText.setEnabled(true);
                break;
        }
    }


    /**
     * Each tier's threshold is its need in minutes times 60. A bar fills only across the span from
     * the last reached threshold to its own. Tiers before the first unreached one get 100; the
     * first unreached one gets a partial value; all later ones get 0.
     */
    private void updateProgress(long onlineSec) {
        int prevMax = 0;

        for (int i = 0; i < 5; i++) {
            int maxSec = task.getList().get(i).getNeed() * 60;
            if (onlineSec >= maxSec) {
                progressValues[i] = 100;
                prevMax = maxSec;
            } else {
                // Worked example: needs 10 and 20 minutes with 900 online seconds. Tier 0 reaches
                // 600, so it gets 100 and prevMax becomes 600. Tier 1 gets
                // (900-600)*100/(1200-600) = 50, and the result is truncated toward zero.
                progressValues[i] = (int) ((onlineSec - prevMax) * 100f / (maxSec - prevMax));
                for (int j = i + 1; j < 5; j++) {
                    progressValues[j] = 0;
                }
                break;
            }
        }
        updateButtons(progressValues);
    }

    public static final int MAX_ITEMS = 8;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
            // 私有构造函数
        }
    }

    /**
     * 绑定任务数据
     */
    public void setData(RewardTask task) {
        // Exactly five items are required because every per-tier array and loop has five slots;
        // any other count hides the card and returns.
        if (task == null || task.getList() == null || task.getList().size() != 5) {
            CommonExtensionsKt.gone(this);
            return;
        }

        this.task = task;

        // The task's maximum seconds are handed to PartyTaskDialog's companion as its total time.
        PartyTaskDialog.Companion.setTotalTime(task.getMaxTaskSec());

        updateViews();
        bindItems(task.getList());
    }

    /**
     * 点击事件处理
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        // Tapping a tier's icon opens the rewards tip only when that tier has more than one award;
        // taps on single-award icons do nothing more.
        if (ArraysKt.contains(rewardIcons, view)) {
            int index = ArraysKt.indexOf(rewardIcons, view);
            if (task.getList().get(index).getAward() != null && task.getList().get(index).getAward().size() > 1) {
                trackRewards(task.getList().get(index).getAward());
            }
        } else if (ArraysKt.contains(receiveViews, view)) {
            int index = ArraysKt.indexOf(receiveViews, view);
            // A disabled claim button gets no clicks, so in practice this fires only for a
            // claimable tier, state 0.
            if (callback != null) {
                callback.invoke(task.getList().get(index));
            }
        }
        // The click is reported to Sensors Data analytics on every path, including taps that match
        // no tier.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Copies the awards into a new ArrayList and opens the navigator's rewards tip dialog with
     * them; a null or empty list opens nothing.
     */
    private void trackRewards(List<RewardItem> rewardBeans) {
        if (rewardBeans == null || rewardBeans.isEmpty()) {
            return;
        }

        ArrayList<RewardItem> rewards = new ArrayList<>();

        for (int index = 0; index < rewardBeans.size(); index++) {
            rewards.add(rewardBeans.get(index));
        }

        // 后两个参数使用默认值
        NavUiHelper.navigator.showRewardsTipDialog(rewards, null, null);
    }


}
