/*
 * Card that shows a three-tier reward task, where each tier has an icon, a progress bar, a hint
 * and an action button. setData must run before any click, since clicks read the stored task. It
 * hides the card unless the task has exactly three items, picks a footer hint by task kind, and
 * sets each tier's progress, hint and button state. Icon taps open that tier's reward list, and
 * action taps hand that tier's TaskItem to the callback set through setCallback. Every tier reads
 * its arrays at the same index, 0 to 2.
 */
package com.fensalin.singlite.function.party.widgt;

import static app.ext.CommonExtensionsKt.colorOf;
import static app.ext.CommonExtensionsKt.dpToPxFloat;
import static app.ext.CommonExtensionsKt.getStringRes;
import static app.ext.CommonExtensionsKt.gone;
import static app.ext.CommonExtensionsKt.parseColor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.party.models.RewardItem;
import com.fensalin.singlite.function.party.models.RewardTask;
import com.fensalin.singlite.function.party.models.TaskItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.databinding.UpgradeRewardBinding;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavUiHelper;

import app.util.BackgroundBuilder;
import app.util.NumberFormatUtil;
import app.util.StringHelper;

/**
 * 升级奖励任务布局
 */
public final class UpgradeRewardLayout extends ConstraintLayout implements View.OnClickListener {

    public static final Companion Companion = new Companion();

    public static final int $stable = 8;

    private final UpgradeRewardBinding binding;

    /**
     * The four view arrays are filled once by bindViews and share one index per tier, which both
     * onClick and setData rely on.
     */
    private final ImageView[] iconViews;

    private final HSingTextXView[] actionViews;

    private final HSingTextXView[] hintViews;

    private final PartyRewardProgressView[] progressViews;

    public UpgradeRewardLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Each array holds three slots, matching the three items setData requires.
      iconViews = new ImageView[3];
      actionViews = new HSingTextXView[3];
      hintViews = new HSingTextXView[3];
      progressViews = new PartyRewardProgressView[3];
      // The inflated views are always attached to this layout, with or without attributes.
      binding = UpgradeRewardBinding.inflate(LayoutInflater.from(context),this,true);
      // Hands this view to the binding as its click listener, so taps on bound views land in
      // onClick.
      binding.setClickListener(this);
      // Gives the card a white background with 15dp rounded corners.
      BackgroundBuilder.Companion
          .create(this)
          .withColor(0xffffffff, dpToPxFloat(15));
      // Runs after inflation, because it reads its views from the binding.
      bindViews();
    }

    private void bindViews() {
      iconViews[0] = binding.ivFirst;
      iconViews[1] = binding.ivSecond;
      iconViews[2] = binding.ivThird;
      actionViews[0] = binding.tvReward2;
      actionViews[1] = binding.tvReward3;
      actionViews[2] = binding.tvTip;
      hintViews[0] = binding.tvTitle;
      hintViews[1] = binding.tvDesc;
      hintViews[2] = binding.tvReward1;
      progressViews[0] = binding.progressFirst;
      progressViews[1] = binding.progressSecond;
      progressViews[2] = binding.progressThird;
    }

    private RewardTask task;

    private Function1<? super TaskItem, Unit> callback;

    /**
     * Casts the stored wildcard-typed callback back to a plain TaskItem function; the result is
     * null when no callback is set.
     */
    public final Function1<TaskItem, Unit> getCallback(){
        return (Function1<TaskItem, Unit>) this.callback;
    }
    public final void setCallback(Function1<? super TaskItem,Unit> callback){
        this.callback = callback;
    }

    /**
     * Sing tasks show the remaining count as it is, while other tasks show it in compact number
     * form.
     */
    private void setNeedText(HSingTextXView hint, int need) {
        if (task != null && task.isSing()) {
            hint.setText(StringHelper.formatLocale(getStringRes(R.string.need_sing_more_song), need));
        } else {
            hint.setText(StringHelper.formatLocale(getStringRes(R.string.need_send_more_gift), NumberFormatUtil.compact.formatInt(need)));
        }
    }

    private void setFinishHint() {
        String text;
        // The formatted phrase is appended last and then located, so the colour span and the 11dp
        // size span cover only that appended part.
        String b = StringHelper.formatLocale(getStringRes(R.string.cherish_task_finish), getStringRes(R.string.not_packet_gift));
        text = getStringRes(R.string.open_after_send_gift_to_limit) + b;
        int index = text.indexOf(b, 0);
        SpannableString should = new SpannableString(text);
        ForegroundColorSpan color = new ForegroundColorSpan(parseColor("#cc8E8593"));
        AbsoluteSizeSpan size = new AbsoluteSizeSpan(11, true);
        should.setSpan(color, index, index + b.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        should.setSpan(size, index, index + b.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvBtn.setText(should);
    }

    private void setSingHint() {
        // The score phrase is substituted into the template and then found again, so that only it
        // is bolded.
        String b = getStringRes(R.string.up_to_s_score);
        String text = StringHelper.formatLocale(getStringRes(R.string.open_after_sing_times_to_limit), b);
        int index = text.indexOf(b, 0);
        SpannableString should = new SpannableString(text);
        StyleSpan s = new StyleSpan(Typeface.BOLD);
        should.setSpan(s, index, index + b.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvBtn.setText(should);
    }

    /**
     * Styles a tier's action button from a draw state. State -1 gives a muted look that shows the
     * need as a number of times or as an amount. State 0 gives a gradient receive button, and
     * state 1 gives an already-have label. Any other value leaves the button as it was. setData
     * passes -1 for every unfinished tier.
     */
    private void updateButton(int state, HSingTextXView action, TaskItem task) {
        int i = state;
        if (i == -1) {
            BackgroundBuilder.Companion.forView(action)
                    .withColor(0xfff0edf5, dpToPxFloat(11));
            action.setTextColor(Color.parseColor("#AD9AB8"));
            // The task kind comes from the stored task; the TaskItem parameter only supplies the
            // need.
            if (this.task != null && this.task.isSing()) {
                action.setText(StringHelper.formatLocale(getStringRes(R.string.times_num), task.getNeed()));
            } else {

                action.setText(StringHelper.formatLocale(getStringRes(R.string.lebis_num), task.getNeed()));
            }
        } else if (i != 0) {
            if (i == 1) {
                action.setText(getStringRes(R.string.medals_have2));
                BackgroundBuilder.Companion.forView(action)
                        .withColor(Color.parseColor("#CDCAE5"), dpToPxFloat(11));
                action.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            BackgroundBuilder.Companion.forView(action)
                    .applyBackground(new
                                    int[]{colorOf(R.color.color_D09FFF), colorOf(R.color.color_B8AFFD)},
                            GradientDrawable.Orientation.TR_BL, 0, dpToPxFloat(11),
                            0, 0);
            action.setTextColor(Color.parseColor("#FFFFFF"));
            action.setText(getStringRes(R.string.receive));
        }

    }

    /**
     * A null or empty reward list opens nothing; otherwise the rewards are copied into a new list
     * for the tips dialog.
     */
    private void openAward(List<RewardItem> awards) {
        if (awards != null && !awards.isEmpty()) {
            ArrayList list = new ArrayList();
          for (RewardItem award : awards){
                list.add(award);
            }
            NavUiHelper.navigator.showRewardsTipDialog(list, null, null);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // An icon tap finds its tier from the icon's position in iconViews and opens that tier's
        // rewards. Intrinsics.checkNotNull throws NullPointerException if no task or list is set
        // yet.
        if (ArraysKt.contains(iconViews, v)) {
            int index = ArraysKt.indexOf(iconViews, v);
            Intrinsics.checkNotNull(this.task);
            List<TaskItem> task = this.task.getList();
            Intrinsics.checkNotNull(task);
            List<RewardItem> award = task.get(index).getAward();
            openAward(award);
        } else if (ArraysKt.contains(actionViews, v)) {
            int index = ArraysKt.indexOf(actionViews, v);
        if (callback !=null){
            Function1 callback3 = callback;
            Intrinsics.checkNotNull(task);
            List<TaskItem> list = task.getList();
            Intrinsics.checkNotNull(list);
            callback3.invoke(list.get(index));
        }
        }
            // Every click is reported to the tracking helper, whether or not it matched a tier.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setData(RewardTask task) {
        // A null task, a task with no list, or a list without exactly three items hides the card
        // and leaves the stored task unchanged.
        if (task == null || task.getList() == null || task.getList().size() != 3) {
            gone(this);
        } else {
            this.task = task;
            if (task.isSing()) {
                this.setSingHint();
            } else {
                this.setFinishHint();
            }
            // Only the first unfinished task shows how much is still needed.
            boolean showProgress = true;
            int preValue = 0;
            for (int index = 0; index < 3; index++) {
                TaskItem item = task.getList().get(index);
                boolean full;
                if (item.getProcess() >= item.getNeed()) {
                    full = true;
                } else {
                    full = false;
                }

                // The percent covers only this tier's span past the previous need. Example with
                // needs 10, 20, 30 and process 15: tier 0 gives 150, tier 1 gives
                // (15-10)/(20-10)*100 = 50, and tier 2 gives -50. The int cast truncates toward
                // zero.
                int percent = (int) (((float) (item.getProcess() - preValue)) * 1.0F / ((float) (item.getNeed() - preValue)) * 100);
                preValue = item.getNeed();
                PartyRewardProgressView progressView = this.progressViews[index];
                if (progressView != null) {
                    progressView.setProgress(percent);
                }

                HSingTextXView action = this.actionViews[index];
                if (action != null) {
                    // The action button is enabled only once process reaches need.
                    action.setEnabled(full);
                }

                // In the example, tier 1 is the first tier in the range 0 to 99, so its hint shows
                // 20-15 = 5 more. Tier 0 at 150 and tier 2 at -50 hide their hints.
                if (percent >= 0 && percent < 100 && showProgress) {
                    View views = this.hintViews[index];
                    if (views != null) {
                        views.setVisibility(View.VISIBLE);
                    }

                    int need = item.getNeed() - item.getProcess();
                    HSingTextXView hint = this.hintViews[index];
                    Intrinsics.checkNotNull(hint);
                    this.setNeedText(hint, need);
                    showProgress = false;
                } else {
                    View views = this.hintViews[index];
                    if (views != null) {
                        views.setVisibility(View.GONE);
                    }
                }

                // Finished tiers style their button by draw status, while unfinished tiers always
                // get the -1 look.
                if (full) {
                    int state = item.getDraw_status();
                    HSingTextXView views = this.actionViews[index];
                    Intrinsics.checkNotNull(views);
                    this.updateButton(state, views, item);
                } else {
                    HSingTextXView views = this.actionViews[index];
                    Intrinsics.checkNotNull(views);
                    this.updateButton(-1, views, item);
                }
            }
        }

    }

  public static final class Companion {
      private Companion() {
      }
  }
}
