package com.fensalin.singlite.function.home.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.LoginKt;
import app.databinding.HomeBalanceBinding;
import app.ext.CommonExtensionsKt;
import app.navigation.NavUiHelper;
import app.util.BackgroundBuilder;
import app.util.ClickThrottle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

/**
 * 首页余额组件
 */
public final class HomeBalanceView extends LinearLayout implements View.OnClickListener {
  private final int iconSize = CommonExtensionsKt.dpToPx(76); // 两段余额文字可用的总宽度
  private final float iconTextWidth = CommonExtensionsKt.dpToPxFloat(22); // 每段文字按不小于该宽度计算
  private final TextPaint textPaint = new TextPaint();
  /**
   * Both limits are in dp and are converted to pixels when used.
   */
  private final int maxTextSize = 13;
  private final int minTextSize = 7;

  private HomeBalanceBinding binding;

  public HomeBalanceView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    HomeBalanceBinding homeBalanceBinding = HomeBalanceBinding.inflate(LayoutInflater.from(getContext()), this, true);
    binding = homeBalanceBinding;
    binding.setClickListener(this);
    // Backgrounds are skipped in the layout preview, where the helpers may not work.
    if (!isInEditMode()) {
      BackgroundBuilder.Companion companion = BackgroundBuilder.Companion;
      LinearLayout linearLayout = this.binding.llLebi;
      companion.create(linearLayout).withColor(App.resolveColor(R.color.color_B4AEB8_12), CommonExtensionsKt.dpToPxFloat(10));
      LinearLayout linearLayout2 = this.binding.llDiamond;
      companion.create(linearLayout2).withColor(App.resolveColor(R.color.color_B4AEB8_12), CommonExtensionsKt.dpToPxFloat(10));
      ImageView appCompatImageView = this.binding.ivRecharge;
      companion.create(appCompatImageView).withRadius(7.0F);
      ImageView appCompatImageView2 = this.binding.ivRechargeDiamond;
      companion.create(appCompatImageView2).withRadius(7.0F);
    }
    setOrientation(LinearLayout.HORIZONTAL);
  }

  /**
   * Tries 13, 12 and so on down to 7dp. It keeps the first size at which the two widths add up to
   * less than 76dp, each width counted as at least 22dp. Otherwise it uses 7dp. Example: two texts
   * each narrower than 22dp count as 44dp, so 13dp fits.
   */
  private final float fitTextSize(String diamondBalance, String lebiBalance) {
    int size = maxTextSize;
    int min = minTextSize;
    if (min <= size) {
      // 从最大字号逐级缩小，直到两段文字的宽度之和放得下
      while (true) {
        textPaint.setTextSize(CommonExtensionsKt.dpToPxFloat(size));
        if (measureWidth(diamondBalance) + measureWidth(lebiBalance) < iconSize) {
          return CommonExtensionsKt.dpToPxFloat(size);
        }
        if (size == min) {
          break;
        }
        size--;
      }
    }
    return CommonExtensionsKt.dpToPxFloat(minTextSize);
  }

  private final float measureWidth(String text) {
    float measureText = textPaint.measureText(text);
    return RangesKt.coerceAtLeast(iconTextWidth, measureText);
  }

  public final void setBalances(int diamondBalance, int lebiBalance) {
    binding.rightText.setText(String.valueOf(diamondBalance));
    binding.leftText.setText(String.valueOf(lebiBalance));

    String diamondStr = String.valueOf(diamondBalance);
    String lebiStr = String.valueOf(lebiBalance);

    float textSize;
    // A combined length under 10 characters skips measuring and uses 13dp. Example: "12345" plus
    // "6789" is 9 characters. A minus sign counts as a character.
    if (("" + diamondStr + lebiStr).length() < 10) {
      textSize = CommonExtensionsKt.dpToPxFloat(maxTextSize);
    } else {
      textSize = fitTextSize(diamondStr, lebiStr);
    }
    // The size is already in pixels, so it must be applied as PX and not scaled again.
    binding.rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    binding.leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {

    HomeBalanceView homeBalanceView = this;
    // Only the two balance blocks respond. A throttled fast click is still reported to analytics
    // before returning.
    if (Intrinsics.areEqual(v, homeBalanceView.binding.llLebi) ? true : Intrinsics.areEqual(v, homeBalanceView.binding.llDiamond)) {
      if (ClickThrottle.instance.isFastClick()) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      // The entrance page opens only through the login check.
      LoginKt.runIfLogin(false, () -> {
        NavUiHelper.Navigator.openEntrancePageDefault(NavUiHelper.navigator, getContext(), null, null, 1, 0, 0, 54, null);
        return Unit.INSTANCE;
      });
    }

    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
