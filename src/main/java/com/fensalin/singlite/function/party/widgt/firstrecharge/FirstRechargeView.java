/*
 * Shows a floating first-recharge pendant with a per-second countdown of the remaining free time,
 * and opens the recharge web page when it is tapped. Companion.addTo builds the view, pins it
 * above a given sibling in a ConstraintLayout and starts a PendantCountdown, which updates this
 * view's text through getBinding and hides the view when time runs out. A gift tap is tracked and
 * then passes OpenRechargeAction to LoginKt.runIfLogin, which leads to openRechargePage building a
 * URL from PayPanelConfig. A close tap records the time in LoginPrefs and hides the pendant. The
 * running timer is kept in countDownTimer so it can be cancelled on detach or when the app is
 * restricted.
 */
package com.fensalin.singlite.function.party.widgt.firstrecharge;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.LoginKt;
import app.dordazo.PayPanelConfig;
import app.databinding.FirstRechargeBinding;
import app.diagnostics.ReportUtil;
import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.navigation.AppUriHelper;
import app.navigation.AppUri;
import recharge.FirstRechargeTrial;
import app.util.LoginPrefs;

public final class FirstRechargeView extends ConstraintLayout implements View.OnClickListener {
   public static final int CORNER_RADIUS = 8;
   /**
    * Shared holder used by the static bridges getViewHeight and openRecharge, and by
    * OpenRechargeAction.
    */
   public static final FirstRechargeView.Companion companion = new FirstRechargeView.Companion((DefaultConstructorMarker)null);
   private final FirstRechargeBinding binding;
   /**
    * Timer last started by startCountdown; null until the first countdown starts.
    */
   private CountDownTimer countDownTimer;

   public FirstRechargeView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Inflated with attachToRoot true, so the layout's views become children of this
      // ConstraintLayout.
      this.binding = FirstRechargeBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding.setClickListener(this);
      ImageView closeView = this.binding.closeImage;
      // Rounded translucent background behind the close button
      DrawableExtKt.setShapeCornerRadius(DrawableExtKt.setShapeFillColor(DrawableExtKt.newShapeBackground(closeView), CommonExtensionsKt.colorOf(R.color.black_30)), CommonExtensionsKt.dpToPxFloat(8));
   }

   // Kotlin default-argument constructor: bit 2 of the mask leaves out the attribute set
   public FirstRechargeView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs);
   }

   /**
    * Fixed at 75dp from the companion, not the measured height of this view.
    */
   public static final int getViewHeight() {
      return companion.getHeight();
   }

   /**
    * Static accessor that lets PendantCountdown reach the private binding to write the remaining
    * time.
    */
   public static final FirstRechargeBinding getBinding(FirstRechargeView view) {
      return view.binding;
   }

   private final void trackPendantClick() {
      ReportUtil.track2("firstRecharge_pendant_click", new HashMap<>());
   }

   public static final void openRecharge(int scenes, boolean showBubble, String sourceId) {
      companion.openRechargePage(scenes, showBubble, sourceId);
   }

   /**
    * When App.isNotRestricted is true, the time text is shown and a new PendantCountdown starts
    * from freeRemainingMillis with one-second ticks; otherwise the text is hidden and any timer
    * already stored is cancelled.
    */
   public final void startCountdown(long freeRemainingMillis) {
      boolean visible = App.isNotRestricted();
      View timeView = this.binding.rechargeText;
      timeView.setVisibility(visible ? View.VISIBLE : View.GONE);
      CountDownTimer timer;
      if (visible) {
         timer = new PendantCountdown(freeRemainingMillis, this);
         this.countDownTimer = timer;
         timer.start();
      } else {
         timer = this.countDownTimer;
         if (timer != null) {
            timer.cancel();
         }
      }

   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View v) {
      Integer id;
      if (v != null) {
         id = v.getId();
      } else {
         id = null;
      }

      // Close: stores the current time in milliseconds under key_1st_recharge_close_mil, then
      // hides the whole pendant.
      if (id != null && id == R.id.ivClose) {
         LoginPrefs prefs = LoginPrefs.getInstance();
         prefs.putLong("key_1st_recharge_close_mil", System.currentTimeMillis());
         CommonExtensionsKt.gone(this);
      } else if (id != null && id == R.id.ivGift) {
         this.trackPendantClick();
         // After tracking the tap, the recharge page opens through OpenRechargeAction, but only as
         // far as LoginKt.runIfLogin lets it run.
         LoginKt.runIfLogin(false, OpenRechargeAction.INSTANCE);
      }

      // Runs for every click, including a null view and ids that match neither branch.
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Stops the ticks once the view leaves the window, so the timer no longer writes into a
      // detached view.
      CountDownTimer timer = this.countDownTimer;
      if (timer != null) {
         timer.cancel();
      }

   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }

      // Kotlin default-argument bridge: bit 2 drops showBubble, bit 4 drops sourceId
      public static void openRechargePage$default(FirstRechargeView.Companion target, int scenes, boolean showBubble, String sourceId, int mask, Object marker) {
         target.openRechargePage(scenes, (mask & 2) != 0 ? false : showBubble, (mask & 4) != 0 ? "" : sourceId);
      }

      /**
       * Adds the pendant to parent, anchors it above the end of view rechargeDenominationID (endToEnd, bottomToTop), and
       * starts the countdown.
       */
      public final FirstRechargeView addTo(ConstraintLayout parent, int rechargeDenominationID, long freeRemainingMillis) {
         Context context = parent.getContext();
         // Mask 2 makes the bridge constructor pass a null attribute set.
         FirstRechargeView view = new FirstRechargeView(context, null, 2, null);
         ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
         // The end and bottom edges are pinned to the anchor, so the pendant sits above it at its
         // end edge. The -4dp end margin lets it reach slightly past that edge. The gone margins
         // (67.5dp bottom, 8dp end) apply instead when the anchor is GONE.
         params.endToEnd = rechargeDenominationID;
         params.bottomToTop = rechargeDenominationID;
         params.setMarginEnd(CommonExtensionsKt.dpToPx(-4));
         params.bottomMargin = CommonExtensionsKt.dpToPx(10);
         params.goneBottomMargin = CommonExtensionsKt.dpToPx(67.5);
         params.goneEndMargin = CommonExtensionsKt.dpToPx(8);
         parent.addView(view, params);
         // The countdown starts only after addView, once the pendant has its layout params.
         view.startCountdown(freeRemainingMillis);
         return view;
      }

      public final int getHeight() {
         return CommonExtensionsKt.dpToPx(75);
      }

      public final void openRechargePage(int scenes, boolean showBubble, String sourceId) {
         // With no configured base URL the method does nothing.
         String baseUrl = PayPanelConfig.companion.getConfigValue();
         if (baseUrl != null) {
            FirstRechargeTrial trial = new FirstRechargeTrial();
            // Parameters are joined with "&", never "?". Example: base "B?x=1", scenes 2 and 90500
            // ms left gives "B?x=1&scenes=2&time=90", because the milliseconds are floored to
            // whole seconds.
            String url = baseUrl + "&scenes=" + scenes + "&time=" + trial.getFreeRemainingMillis(true) / 1000;
            if (showBubble) {
               url = url + "&show_bubble=true";
            }

            // sourceId must not be null because its length is read. An empty id leaves out the
            // source_id parameter.
            String finalUrl = sourceId.length() > 0 ? url + "&source_id=" + sourceId : url;
            AppUriHelper.handleUriWithDefaults(AppUriHelper.instance, new AppUri(finalUrl), false, false, false, null, false, false, 126, null);
         }

      }
   }
}
