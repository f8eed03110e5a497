/*
 * Shows a user's level as formatted text on a rounded, outlined label, with styling and click
 * behavior chosen by the source code passed to setSource. setSource restyles the label's
 * background and installs the click listener; for source -103 it also shrinks the text and the
 * view height. setUid records whether the shown user matches App's current user id, and
 * setUserLevel fills in the text. A click reads the stored source and self flag to build an
 * analytics map, reports it, then opens the user-level URL, so setUid and setSource should run
 * before the user can tap.
 */
package com.fensalin.singlite.function.user.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import app.build.UrlConfig;
import app.databinding.UserLevelBinding;
import app.diagnostics.ReportUtil;
import app.ext.CommonExtensionsKt;
import app.navigation.AppUri;
import app.navigation.AppUriHelper;
import app.util.BackgroundBuilder;
import app.util.StringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserLevelView extends ConstraintLayout {

    /**
     * Inflated in the constructor and attached to this view; every access below checks it for null
     * before use.
     */
    private UserLevelBinding binding;
    private boolean isSelf;
    /**
     * Placeholder until setSource runs; since only setSource installs the click listener,
     * onLevelClick always sees a caller-supplied value.
     */
    private int sourceType = -9999;

    /**
     * When bit 2 of mask is set, attrs is dropped and null is passed on, so the view inflates with
     * no XML attributes.
     */
    public UserLevelView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public UserLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = UserLevelBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setSource(int source) {
        sourceType = source;
        // In edit mode (layout preview) all styling is skipped, but the click listener below is
        // still installed.
        if (!isInEditMode()) {
            // -103 使用紧凑样式
            if (source == -103) {
                final UserLevelBinding b = this.binding;
                if (b != null) {
                    applyCompactLayout();
                    b.tvLevel.setTextColor(CommonExtensionsKt.parseColor("#E4C9FF"));
                    final BackgroundBuilder.Companion companion = BackgroundBuilder.companion;
                    final HSingTextXView tvLevel = b.tvLevel;
                    // Transparent fill, 8.5dp corner radius and 0.5dp stroke; only the stroke
                    // color differs from the default branch.
                    companion.create(tvLevel)
                            .withColorAndStroke(CommonExtensionsKt.colorOf(R.color.transparent),
                                    CommonExtensionsKt.dpToPxFloat(8.5),
                                    CommonExtensionsKt.dpToPx(0.5),
                                    CommonExtensionsKt.parseColor("#cce4c9ff"));
                }
            } else {
                final UserLevelBinding b = binding;
                if (b != null) {
                    final BackgroundBuilder.Companion companion = BackgroundBuilder.companion;
                    final HSingTextXView tvLevel = b.tvLevel;
                    companion.create(tvLevel)
                            .withColorAndStroke(CommonExtensionsKt.colorOf(R.color.transparent),
                                    CommonExtensionsKt.dpToPxFloat(8.5),
                                    CommonExtensionsKt.dpToPx(0.5),
                                    CommonExtensionsKt.colorOf(R.color.primary_color));
                }
            }
        }
        // Replaces any earlier listener, so repeated calls leave a single listener that reads the
        // latest sourceType.
        setOnClickListener(v -> onLevelClick(this, v));
    }

    public void setUid(int uid) {
        if (!isInEditMode()) {
            // Left unchanged in edit mode; onLevelClick reads it only when sourceType is -104.
            isSelf = uid == App.getInstance().getUserId();
        }
    }

    private void applyCompactLayout() {
        final UserLevelBinding b = binding;
        if (b != null) {
            final HSingTextXView tvLevel = b.tvLevel;
            if (tvLevel != null) {
                tvLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
            }
        }

        // getLayoutParams is null until the view has been added to a parent, and in that case the
        // 17dp height is not applied.
        final ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = CommonExtensionsKt.dpToPx(17);
        }
        if (params != null) {
            // Reassigning the params requests a new layout, so the changed height takes effect.
            setLayoutParams(params);
        }
    }

    @SensorsDataInstrumented
    private static void onLevelClick(UserLevelView view, View v) {
        Map<String, Object> map = new HashMap<>();
        // Source -99 reports 1, -104 reports 3 for the user's own profile and 2 otherwise, and
        // -103 reports 4; any other source sends an empty map.
        switch (view.sourceType) {
            case -99:
                map.put("source", 1);
                break;
            case -104:
                if (view.isSelf) {
                    map.put("source", 3);
                } else {
                    map.put("source", 2);
                }
                break;
            case -103:
                map.put("source", 4);
                break;
            default:
                break;
        }
        ReportUtil.track2("joypaly_click", map);

        String url = UrlConfig.userLevelUrl;
        if (view.sourceType == -103) {
            // Only source -103 appends the panel and embed query parameters.
            url += "&panel=1&embed=1";
        }
        AppUriHelper.handleUriWithDefaults(AppUriHelper.instance, new AppUri(url),
                false, false, false, null, false, false, 126, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setUserLevel(int level) {
        TextView levelText = null;

        final UserLevelBinding b = binding;
        if (b != null) {
            levelText = b.tvLevel;
        }

        if (levelText != null) {
            // Formats level into the num_lv string resource with StringHelper's locale-aware
            // formatting; nothing happens when the binding is missing.
            levelText.setText(
                    StringHelper.formatLocale(CommonExtensionsKt.getStringRes(R.string.num_lv), level));
        }
    }
}
