/*
 * Shows one badge at a time from a list passed in the intent, with arrows to step to the previous
 * or next badge. Badges that have steps also get a horizontal level list, and clicking a level
 * shows that level's details instead. The position index and the cached currentMedal drive every
 * refresh: a move changes position, reloads currentMedal, then refreshMedalView updates the
 * arrows, detail text and level list. onCreate must bind the layout before initViews and read the
 * extras before the first refresh.
 */
package com.fensalin.singlite.function.user.medal.ui;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.user.model.Medal;
import com.fensalin.singlite.function.user.model.MedalProgress;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.medal.adapter.BadgeLevelAdapter;
import app.databinding.RecyclerPanelBinding;
import app.ext.CommonExtensionsKt;
import app.image2.ImageLoader;
import app.image.ImageOptions;
import app.util.BackgroundBuilder;
import app.util.DateUtil;
import app.util.DeviceInfo2;
import app.util.StatusBarUtils;
import app.util.StringHelper;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class BadgeDetailActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Set in onCreate from the data-binding layout.
     */
    private RecyclerPanelBinding binding;
    /**
     * Created in the constructor with this activity and released in onDestroy.
     */
    private final BadgeLevelAdapter adapter;
    /**
     * Parcelable list from the data extra; it is null when the extra is absent, and every size
     * check treats that as zero items.
     */
    private List<Medal> medals;
    /**
     * Index of the shown badge, starting from the position extra (default 0); the arrow handlers
     * only move it within 0..size-1.
     */
    private int position;
    /**
     * Last badge loaded; it is left unchanged when position is not below the list size, so with an
     * empty list it stays null.
     */
    private Medal currentMedal;

    public BadgeDetailActivity() {
        this.adapter = new BadgeLevelAdapter(this);
    }

    private final void initViews() {
        RecyclerPanelBinding binding = this.binding;
        if (binding != null) {
            BackgroundBuilder.Companion builder = BackgroundBuilder.companion;
            View startLine = binding.loadingView;
            // Both divider lines get a left-to-right gradient, with the two colour stops swapped
            // on the end line so the pair mirror each other.
            builder.create(startLine)
                    .applyBackground(new int[]{CommonExtensionsKt.parseColor("#00979797"), CommonExtensionsKt.parseColor("#ffC8C8C8")},
                            GradientDrawable.Orientation.LEFT_RIGHT, 0, CommonExtensionsKt.dpToPxFloat(0.5), 0, 0);
            View endLine = binding.footerDivider;
            builder.create(endLine)
                    .applyBackground(new int[]{CommonExtensionsKt.parseColor("#ffC8C8C8"), CommonExtensionsKt.parseColor("#00979797")},
                            GradientDrawable.Orientation.LEFT_RIGHT, 0, CommonExtensionsKt.dpToPxFloat(0.5), 0, 0);
            HSingTextXView dateView = binding.subtitleText;
            builder.create(dateView).withColor(CommonExtensionsKt.parseColor("#0fffffff"), CommonExtensionsKt.dpToPxFloat(10));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            // Levels scroll sideways in a single row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.list.setLayoutManager(layoutManager);
            this.adapter.setEnabled(true);
            binding.list.setAdapter(this.adapter);
            // Selecting a level shows that level's details
            this.adapter.setOnLevelClickListener(level -> {
                // A null level falls back to mid 0, not owned and null text fields, so the detail
                // area is still rebound rather than skipped.
                int mid = level != null ? level.getMid() : 0;
                boolean hasOwned = level != null && level.getHasOwn() == 1;
                this.bindMedalDetail(mid, hasOwned, level != null ? level.getAddTime() : null,
                        level != null ? level.getName() : null, level != null ? level.getDescription() : null,
                        level != null ? level.getRemainTime() : null, level != null ? level.getStepProgress() : null);
                // The listener is a Kotlin function type, so it has to return Unit.
                return Unit.INSTANCE;
            });
        }

        // Runs even when binding is null, since adjustBottomMargin does its own null checks.
        this.adjustBottomMargin();
    }

    /**
     * Example with three badges: position 0 hides only the previous arrow, 1 shows both arrows,
     * and 2 hides only the next arrow.
     */
    private final void refreshMedalView() {
        if (this.position == 0) {
            RecyclerPanelBinding binding = this.binding;
            if (binding != null) {
                ImageView previousIcon = binding.bottomIcon;
                if (previousIcon != null) {
                    CommonExtensionsKt.gone(previousIcon);
                }
            }
        } else {
            RecyclerPanelBinding binding = this.binding;
            if (binding != null) {
                ImageView previousIcon = binding.bottomIcon;
                if (previousIcon != null) {
                    CommonExtensionsKt.visible(previousIcon);
                }
            }
        }

        List<Medal> medals = this.medals;
        int size;
        if (medals != null) {
            size = medals.size();
        } else {
            size = 0;
        }

        // With an empty or missing list the size is 0, so size - 1 is -1 and the next arrow is
        // hidden for any position.
        if (this.position >= size - 1) {
            RecyclerPanelBinding binding = this.binding;
            if (binding != null) {
                ImageView nextIcon = binding.rightIcon;
                if (nextIcon != null) {
                    CommonExtensionsKt.gone(nextIcon);
                }
            }
        } else {
            RecyclerPanelBinding binding = this.binding;
            if (binding != null) {
                ImageView nextIcon = binding.rightIcon;
                if (nextIcon != null) {
                    CommonExtensionsKt.visible(nextIcon);
                }
            }
        }

        int position = this.position;
        // Guards list.get against an index past the end; when the guard fails, the previous
        // currentMedal is shown again.
        if (position < size) {
            List<Medal> list = this.medals;
            this.currentMedal = list != null ? list.get(position) : null;
        }

        Medal medal = this.currentMedal;
        if (medal != null) {
            // Binds the medal's own fields first; a later level click rebinds the same views with
            // that level's fields.
            this.bindMedalDetail(medal.getMid(), medal.getHasOwn() == 1, medal.getAddTime(), medal.getName(), medal.getDesc(), medal.getRemainTime(), medal.getStepProgress());
            Collection<?> steps = medal.getStepList();
            // A missing or empty step list hides the level section and leaves the adapter's old
            // data in place.
            boolean noSteps = steps == null || steps.isEmpty();

            RecyclerPanelBinding binding = this.binding;
            View dashLine = binding != null ? binding.headerDivider : null;
            if (dashLine != null) {
                // The dash line, triangle and level list
                // show or hide together.
                dashLine.setVisibility(noSteps ? View.GONE : View.VISIBLE);
            }

            binding = this.binding;
            View triangle = binding != null ? binding.closeIcon : null;
            if (triangle != null) {
                triangle.setVisibility(noSteps ? View.GONE : View.VISIBLE);
            }

            binding = this.binding;
            View levelList = binding != null ? binding.list : null;
            if (levelList != null) {
                levelList.setVisibility(noSteps ? View.GONE : View.VISIBLE);
            }

            if (!noSteps) {
                this.adapter.setData(medal.getStepList(), medal.getMid());
            }
        }

    }

    /**
     * Multiplies the parsed number by 1000 before formatting, treating addTime as seconds, so "12"
     * becomes 12000. A null, empty or non-numeric value throws inside the try, and the not-owned
     * string is shown instead.
     */
    private final String formatGotTime(String addTime) {
        String text;
        try {
            text = DateUtil.formatDate(Long.parseLong(addTime) * 1000L);
        } catch (Exception e) {
            text = CommonExtensionsKt.getStringRes(R.string.not_owned);
        }

        return text;
    }

    /**
     * Shared by the intent setup and both arrow handlers; it only updates currentMedal when
     * position lies inside the list.
     */
    private final void loadCurrentMedal() {
        List<Medal> medals = this.medals;
        int size = medals != null ? medals.size() : 0;
        int position = this.position;
        if (position < size) {
            List<Medal> list = this.medals;
            this.currentMedal = list != null ? list.get(position) : null;
        }

    }

    private final void readIntentExtras() {
        // Missing extras give position 0 and a null list.
        this.position = this.getIntent().getIntExtra("position", 0);
        this.medals = this.getIntent().getParcelableArrayListExtra("data");
        this.loadCurrentMedal();
    }

    /**
     * Takes raw fields rather than a Medal so both a whole badge and a single level can be shown
     * with it; the image options and subtitle visibility follow hasOwned.
     */
    private final void bindMedalDetail(int mid, boolean hasOwned, String addTime, String name, String desc, String remainTime, MedalProgress stepProgress) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        RecyclerPanelBinding binding = this.binding;
        ImageView badgeIcon = binding.topIcon;
        Medal.Companion medalCompanion = Medal.Companion;
        // The badge image URL is built from the medal id, with ACTIVE or INACTIVE image options
        // chosen by ownership.
        imageLoader.displayUrlWithRequest(badgeIcon, medalCompanion.getXlargeImageUrl(mid), hasOwned ? ImageOptions.ACTIVE : ImageOptions.INACTIVE);

        binding = this.binding;
        TextView nameView = binding != null ? binding.hintText : null;
        if (nameView != null) {
            nameView.setText(name);
        }

        binding = this.binding;
        TextView gotTimeView = binding != null ? binding.actionText : null;
        if (gotTimeView != null) {
            // The got-time line is always filled: an unparseable addTime puts the not-owned text
            // inside the got_time template.
            gotTimeView.setText(StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.got_time), this.formatGotTime(addTime)));
        }

        binding = this.binding;
        View dateView = binding != null ? binding.subtitleText : null;
        if (dateView != null) {
            // The subtitle shows only for owned badges, but it is still filled with the
            // enable_date text below in either case.
            dateView.setVisibility(hasOwned ? View.VISIBLE : View.GONE);
        }

        binding = this.binding;
        TextView descView = binding != null ? binding.emptyText : null;
        if (descView != null) {
            descView.setText(desc);
        }

        binding = this.binding;
        TextView dateText = binding != null ? binding.subtitleText : null;
        if (dateText != null) {
            dateText.setText(StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.enable_date), remainTime));
        }

        // The progress row is hidden when Medal.Companion reports the progress empty. Otherwise
        // now and total go into progress_display, and that text plus the current_progress label go
        // into percent_to.
        if (medalCompanion.isProgressEmpty(stepProgress)) {
            binding = this.binding;
            if (binding != null) {
                HSingTextXView progressView = binding.footerText;
                if (progressView != null) {
                    CommonExtensionsKt.gone(progressView);
                }
            }
        } else {
            binding = this.binding;
            if (binding != null) {
                HSingTextXView progressView = binding.footerText;
                if (progressView != null) {
                    CommonExtensionsKt.visible(progressView);
                }
            }

            String progressTemplate = CommonExtensionsKt.getStringRes(R.string.progress_display);
            Object[] progressArgs = new Object[2];
            progressArgs[0] = stepProgress.getNow();
            progressArgs[1] = stepProgress.getTotal();
            String progressText = StringHelper.formatLocale(progressTemplate, progressArgs);
            String fullText = StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.percent_to), CommonExtensionsKt.getStringRes(R.string.current_progress), progressText);
            binding = this.binding;
            TextView progressTextView = null;
            if (binding != null) {
                progressTextView = binding.footerText;
            }

            if (progressTextView != null) {
                progressTextView.setText(fullText);
            }
        }

    }

    // Extra bottom margin for the dash line on devices matching DeviceInfo2.isNarrowScreen
    private final void adjustBottomMargin() {
        if (DeviceInfo2.isNarrowScreen(this)) {
            RecyclerPanelBinding binding = this.binding;
            View dashLine;
            ViewGroup.LayoutParams layoutParams;
            if (binding != null && (dashLine = binding.headerDivider) != null) {
                layoutParams = dashLine.getLayoutParams();
            } else {
                layoutParams = null;
            }

            // The header divider's layout params are taken as ConstraintLayout params to reach
            // bottomMargin.
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
            if (params != null) {
                params.bottomMargin = CommonExtensionsKt.dpToPx(40);
            }

            binding = this.binding;
            View view = null;
            if (binding != null) {
                view = binding.headerDivider;
            }

            if (view != null) {
                // Reassigning the params makes the view lay itself out again so the new margin
                // applies.
                view.setLayoutParams(params);
            }
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        RecyclerPanelBinding binding = this.binding;
        // leftIcon closes the screen, rightIcon steps forward and bottomIcon steps back.
        if (v == (binding != null ? binding.leftIcon : null)) {
            this.finish();
        } else {
            binding = this.binding;
            if (v == (binding != null ? binding.rightIcon : null)) {
                // next badge
                List<Medal> medals = this.medals;
                int size;
                if (medals != null) {
                    size = medals.size();
                } else {
                    size = 0;
                }

                // Example with three badges: at position 2 the check 2 < 2 fails, so the last
                // badge stays and nothing is redrawn.
                if (this.position < size - 1) {
                    this.position++;
                    this.loadCurrentMedal();
                    this.refreshMedalView();
                }
            } else {
                binding = this.binding;
                ImageView previousIcon;
                if (binding != null) {
                    previousIcon = binding.bottomIcon;
                } else {
                    previousIcon = null;
                }

                if (v == previousIcon) {
                    // previous badge
                    if (this.position > 0) {
                        // Reloading before refreshing makes refreshMedalView draw the newly
                        // selected badge.
                        this.position--;
                        this.loadCurrentMedal();
                        this.refreshMedalView();
                    }
                }
            }
        }

        // Click reporting runs for every clicked view, including ones that matched no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this, false);
        RecyclerPanelBinding binding = (RecyclerPanelBinding) DataBindingUtil.setContentView(this, R.layout.ac_badge_detail);
        this.binding = binding;
        if (binding != null) {
            // The layout routes its clicks to onClick through this listener.
            binding.setClickListener(this);
        }

        // Order matters: initViews needs the binding, and readIntentExtras must load medals and
        // currentMedal before refreshMedalView draws them.
        this.initViews();
        this.readIntentExtras();
        this.refreshMedalView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        List<Medal> medals = this.medals;
        if (medals != null) {
            // Empties the list object obtained from the intent, then calls the adapter's release.
            medals.clear();
        }

        this.adapter.release();
    }
}
