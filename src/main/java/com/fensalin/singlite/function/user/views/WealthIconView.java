/*
 * Draws a wealth-level badge: an icon, a stroked level number and a level name over a
 * left-to-right gradient, each picked from parallel tables indexed by tier 0 to 8. setVip and
 * setWealthLevel choose the size variant and whether clicks navigate, and bindLevel fills in the
 * content for one tier, clamping out-of-range tiers. Clicks go through the shared CLICK_TRACKER,
 * which maps the stored wealth-level code to an analytics source, reports it and opens the
 * wealth-level URL. setVip must run before setWealthLevel, because the -104 case reads isVip.
 */
package com.fensalin.singlite.function.user.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.StrokeTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.build.UrlConfig;
import app.databinding.WealthIconBinding;
import app.diagnostics.ReportUtil;
import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;
import app.navigation.AppUri;
import app.navigation.AppUriHelper;
import app.util.BackgroundBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WealthIconView extends ConstraintLayout {
    /**
     * The nested class has a private constructor, so code outside this file reaches a tracker only
     * through this shared instance.
     */
    public static final WealthClickTracker CLICK_TRACKER = new WealthClickTracker();

    /**
     * 财富的最高等级
     */
    public static final int MAX_LEVEL = 8;

    /**
     * The tables below share one index: tier n uses LABEL_ICONS[n], GRADIENT_START_COLORS[n],
     * GRADIENT_END_COLORS[n], STROKE_COLORS[n] and LEVEL_NAME_RES[n]. Each table holds MAX_LEVEL +
     * 1 = 9 entries, matching the 0 to 8 range that bindLevel clamps to.
     */
    private static final int[] LABEL_ICONS = new int[]{
            R.drawable.wealth_level_icon_label_0,
            R.drawable.wealth_level_icon_label_1,
            R.drawable.wealth_level_icon_label_2,
            R.drawable.wealth_level_icon_label_3,
            R.drawable.wealth_level_icon_label_4,
            R.drawable.wealth_level_icon_label_5,
            R.drawable.wealth_level_icon_label_6,
            R.drawable.wealth_level_icon_label_7,
            R.drawable.wealth_level_icon_label_8,
    };

    /**
     * Evaluated once when the class loads; bindLevel clamps against this table's length, so every
     * other table must keep the same length.
     */
    private static final int[] GRADIENT_START_COLORS = new int[]{
            CommonExtensionsKt.parseColor("#9A9A9A"),
            CommonExtensionsKt.parseColor("#299DBF"),
            CommonExtensionsKt.parseColor("#3669D2"),
            CommonExtensionsKt.parseColor("#D16019"),
            CommonExtensionsKt.parseColor("#474ACE"),
            CommonExtensionsKt.parseColor("#E55212"),
            CommonExtensionsKt.parseColor("#FF195D"),
            CommonExtensionsKt.parseColor("#6B13E7"),
            CommonExtensionsKt.parseColor("#FF0808"),
    };

    private static final int[] GRADIENT_END_COLORS = new int[]{
            CommonExtensionsKt.parseColor("#9A9A9A"),
            CommonExtensionsKt.parseColor("#00C299"),
            CommonExtensionsKt.parseColor("#17B7FF"),
            CommonExtensionsKt.parseColor("#FFB36F"),
            CommonExtensionsKt.parseColor("#72B4FF"),
            CommonExtensionsKt.parseColor("#EDA936"),
            CommonExtensionsKt.parseColor("#FF82C8"),
            CommonExtensionsKt.parseColor("#C776FF"),
            CommonExtensionsKt.parseColor("#FFBB00"),
    };

    private static final int[] STROKE_COLORS = new int[]{
            CommonExtensionsKt.parseColor("#646464"),
            CommonExtensionsKt.parseColor("#0F798E"),
            CommonExtensionsKt.parseColor("#396397"),
            CommonExtensionsKt.parseColor("#B1542D"),
            CommonExtensionsKt.parseColor("#4542D1"),
            CommonExtensionsKt.parseColor("#B75211"),
            CommonExtensionsKt.parseColor("#FF387C"),
            CommonExtensionsKt.parseColor("#7735D4"),
            CommonExtensionsKt.parseColor("#AA2201"),
    };

    /**
     * Tiers 0 and 1 both show wealth_lvl1, and each tier n from 2 to 8 shows wealth_lvl n.
     */
    private static final ArrayList<Integer> LEVEL_NAME_RES = CollectionsKt.arrayListOf(R.string.wealth_lvl1,
            R.string.wealth_lvl1, R.string.wealth_lvl2, R.string.wealth_lvl3, R.string.wealth_lvl4,
            R.string.wealth_lvl5, R.string.wealth_lvl6, R.string.wealth_lvl7, R.string.wealth_lvl8);

    private WealthIconBinding binding;

    private boolean isVip;
    /**
     * Holds the raw code passed to setWealthLevel, not the tier from bindLevel; a click sends it
     * as the analytics source.
     */
    private int level = -9999;
    /**
     * True only when setWealthLevel received -103; a click sends it as the embedded flag, which
     * appends the panel and embed parameters to the URL.
     */
    private boolean isNewStyle;
    /**
     * Defaults to false, so until setWealthLevel enables it a click only reaches the auto-track
     * call.
     */
    private boolean isClickable;

    /**
     * When bit 2 of mask is set, attrs is dropped and null is passed on, so the view inflates with
     * no XML attributes.
     */
    public WealthIconView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public WealthIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WealthIconBinding.inflate(LayoutInflater.from(context), this, true);
        if (binding != null) {
            final StrokeTextView strokeText = binding.strokeText;
            if (strokeText != null) {
                // The 0.5dp stroke width is set once here; bindLevel sets the stroke color for
                // each tier.
                strokeText.setStrokeWidth(CommonExtensionsKt.dpToPx(0.5));
            }
        }
        // Installed for every instance; whether a click does anything beyond auto-tracking depends
        // on isClickable at tap time.
        setOnClickListener(v -> onIconClick(this, v));
    }

    @SensorsDataInstrumented
    private static void onIconClick(WealthIconView view, View v) {
        // When clicks are disabled, the auto-track call below still runs.
        if (view.isClickable) {
            CLICK_TRACKER.trackClick(view.level, view.isVip, view.isNewStyle);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * labelMaxWidth is in pixels, and the whole badge is capped at 17dp plus that width; for
     * example, a 33dp label gives a 50dp cap.
     */
    private void setLabelWidth(int labelMaxWidth) {
        TextView valueText = null;
        if (binding != null) {
            valueText = binding.valueText;
        }
        if (valueText != null) {
            valueText.setMaxWidth(labelMaxWidth);
        }
        setMaxWidth(CommonExtensionsKt.dpToPx(17) + labelMaxWidth);
    }

    public void setVip(boolean vip) {
        // Ignored in edit mode; it must be called before setWealthLevel for the -104 case to see
        // the new value.
        if (!isInEditMode()) {
            isVip = vip;
        }
    }

    /**
     * Small variant: 15dp badge height, 12dp square icon, 9sp name and 6sp number. Each size
     * change applies only when the target view already has layout params.
     */
    private void applySmallSize() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = CommonExtensionsKt.dpToPx(15);
        }
        if (params != null) {
            setLayoutParams(params);
        }

        // Stays null when the icon has no layout params yet, and then the icon size is left as it
        // is.
        ViewGroup.LayoutParams iconLp = null;

        View iconView = null;
        if (binding != null) {
            iconView = binding.iconView;
        }
        if (iconView != null) {
            iconLp = iconView.getLayoutParams();
        }
        if (iconLp != null) {
            iconLp.height = CommonExtensionsKt.dpToPx(12);
        }
        if (iconLp != null) {
            iconLp.width = CommonExtensionsKt.dpToPx(12);
        }
        if (binding != null) {
            iconView = binding.iconView;
        }
        if (iconView != null) {
            // Reassigning the params requests a relayout, so the new icon size takes effect.
            iconView.setLayoutParams(iconLp);
        }

        if (binding != null) {
            HSingTextXView valueText = binding.valueText;
            if (valueText != null) {
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            }
        }
        if (binding != null) {
            HSingTextXView strokeText = binding.strokeText;
            if (strokeText != null) {
                strokeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
            }
        }
    }

    /**
     * Large variant: 17dp badge, 13dp square icon, 11sp name and 8sp number; only the non-VIP -104
     * case selects it.
     */
    private void applyLargeSize() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = CommonExtensionsKt.dpToPx(17);
        }
        if (params != null) {
            setLayoutParams(params);
        }

        ViewGroup.LayoutParams iconLp = null;

        View iconView = null;
        if (binding != null) {
            iconView = binding.iconView;
        }
        if (iconView != null) {
            iconLp = iconView.getLayoutParams();
        }
        if (iconLp != null) {
            iconLp.height = CommonExtensionsKt.dpToPx(13);
        }
        if (iconLp != null) {
            iconLp.width = CommonExtensionsKt.dpToPx(13);
        }
        if (binding != null) {
            iconView = binding.iconView;
        }
        if (iconView != null) {
            iconView.setLayoutParams(iconLp);
        }

        if (binding != null) {
            HSingTextXView valueText = binding.valueText;
            if (valueText != null) {
                valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            }
        }
        if (binding != null) {
            HSingTextXView strokeText = binding.strokeText;
            if (strokeText != null) {
                strokeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            }
        }
    }

    /**
     * wealthLevel here is a style code rather than a tier. For example, -107, -106, -105 and a VIP
     * -104 get the small size with a 33dp label cap, a non-VIP -104 gets the large size, and -103
     * gets the small size with no width cap. Any other value only updates the stored fields.
     */
    public void setWealthLevel(int wealthLevel, boolean isClickable) {
        this.level = wealthLevel;
        isNewStyle = wealthLevel == -103;
        this.isClickable = isClickable;
        switch (wealthLevel) {
            case -107:
            case -106:
                applySmallSize();
                setLabelWidth(CommonExtensionsKt.dpToPx(33));
                break;
            case -105:
                applySmallSize();
                setLabelWidth(CommonExtensionsKt.dpToPx(33));
                break;
            case -104:
                if (isVip) {
                    applySmallSize();
                    setLabelWidth(CommonExtensionsKt.dpToPx(33));
                } else {
                    applyLargeSize();
                }
                break;
            case -103:
                applySmallSize();
                break;
            default:
                break;
        }
    }

    /**
     * levelValue is the number drawn in the stroke text, and level is the tier index. A tier of -1
     * hides the view and returns before clamping; any other tier is clamped, for example 12 to 8
     * and -5 to 0, before the tables are indexed.
     */
    public void bindLevel(int levelValue, int level) {
        if (level == -1) {
            CommonExtensionsKt.gone(this);
            return;
        }
        if (level >= GRADIENT_START_COLORS.length) {
            level = GRADIENT_START_COLORS.length - 1;
        } else if (level <= 0) {
            level = 0;
        }
        TextView strokeText = null;
        if (binding != null) {
            strokeText = binding.strokeText;
        }
        if (strokeText != null) {
            strokeText.setText(String.valueOf(levelValue));
        }

        // In the layout preview, a fixed placeholder name, a grey rounded background and the
        // tier-0 icon stand in for the table lookups.
        if (isInEditMode()) {
            if (binding != null) {
                strokeText = binding.valueText;
                if (strokeText != null) {
                    strokeText.setText("levelName");
                }
            }
            DrawableExtKt.setShapeCornerRadius(
                    DrawableExtKt.setShapeFillColor(DrawableExtKt.newShapeBackground(this),
                            CommonExtensionsKt.parseColor("#9A9A9A")),
                    CommonExtensionsKt.dpToPxFloat(8.5));

            if (binding != null) {
                final ImageView iconView = binding.iconView;
                if (iconView != null) {
                    int labelIcon = R.drawable.wealth_level_icon_label_0;
                    iconView.setImageResource(labelIcon);
                }
            }
        } else {
            if (binding != null) {
                strokeText = binding.valueText;
                if (strokeText != null) {
                    // After clamping, level is between 0 and 8, so this lookup and the array reads
                    // below stay in bounds.
                    int levelNameRes = LEVEL_NAME_RES.get(level);
                    strokeText.setText(CommonExtensionsKt.getStringRes(levelNameRes));
                }
            }
            if (binding != null) {
                final StrokeTextView strokeTextView = binding.strokeText;
                if (strokeTextView != null) {
                    int strokeColor = STROKE_COLORS[level];
                    strokeTextView.setStrokeColor(strokeColor);
                }
            }
            if (binding != null) {
                final ImageView iconView = binding.iconView;
                if (iconView != null) {
                    int labelIcon = LABEL_ICONS[level];
                    iconView.setImageResource(labelIcon);
                }
            }
            // Paints a left-to-right gradient from the tier's start color to its end color with
            // 8.5dp corners; tier 0's start and end colors are equal, so it renders flat.
            BackgroundBuilder.companion.create(this)
                    .applyBackground(new int[]{GRADIENT_START_COLORS[level], GRADIENT_END_COLORS[level]},
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            GradientDrawable.RECTANGLE, CommonExtensionsKt.dpToPxFloat(8.5), 0, 0);
        }
    }

    /**
     * Reports a wealth badge click under the rich_click event and then opens the wealth-level
     * page.
     */
    public static final class WealthClickTracker {
        private WealthClickTracker() {
        }

        // embedded 缺省为 false
        public static void trackClickDefaults(WealthClickTracker tracker, int source, boolean vip,
                boolean embedded, int mask, Object marker) {
            // Only bit 4 of mask is read, and it resets embedded to false; marker is not used.
            if ((mask & 4) != 0) {
                embedded = false;
            }
            tracker.trackClick(source, vip, embedded);
        }

        public void trackClick(int source, boolean vip, boolean embedded) {
            Map<String, Object> map = new HashMap<>();
            // Source -99 reports 1, -104 reports 3 or 2 depending on vip, and -103 reports 4; any
            // other code sends an empty map.
            switch (source) {
                case -99:
                    map.put("source", 1);
                    break;
                case -104:
                    if (vip) {
                        map.put("source", 3);
                    } else {
                        map.put("source", 2);
                    }
                    break;
                case -103:
                    map.put("source", 4);
                    break;
            }
            ReportUtil.track2("rich_click", map);

            String url = UrlConfig.richLevelUrl;
            // embedded comes from isNewStyle, so only badges set up with -103 open the URL with
            // the panel and embed parameters.
            if (embedded) {
                url += "&panel=1&embed=1";
            }
            AppUriHelper.handleUriWithDefaults(AppUriHelper.instance, new AppUri(url),
                    false, false, false, null, false, false, 126, null);
        }
    }
}
