/*
 * Full-screen dialog fragment that shows reward rules in a bound layout with a rounded fixed-color
 * background and closes when the divider or icon is tapped. onCreate sets the style, onCreateView
 * inflates and styles the layout, and onStart resizes the window once the dialog exists.
 */
package com.fensalin.singlite.function.party.dialog.reward;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ext.CommonExtensionsKt;

import app.util.BackgroundBuilder;

import app.databinding.RewardRuleDialogBinding;

public final class RewardRulesDialog extends BasicFragment implements View.OnClickListener {
   private RewardRuleDialogBinding binding;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Must run before the dialog is created, which is why it sits in onCreate.
      setStyle(STYLE_NO_TITLE, R.style.FadeDialog);
   }

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      binding = RewardRuleDialogBinding.inflate(inflater, container, false);
      binding.setClickListener(this);
      // The corner radius is 20 dp converted to pixels.
      BackgroundBuilder.Companion.create(binding.rootLayout)
              .withColor(Color.parseColor("#FFFDF3F7"), CommonExtensionsKt.dpToPxFloat(20));
      return binding.getRoot();
   }

   @Override
   public void onStart() {
      super.onStart();
      Dialog dialog = getDialog();
      if (dialog == null) {
         return;
      }
      Window window = dialog.getWindow();
      if (window == null) {
         return;
      }
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      // A zero dim amount with FLAG_DIM_BEHIND set leaves the background undarkened while the
      // window fills the screen.
      layoutParams.dimAmount = 0.0f;
      layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
      window.setAttributes(layoutParams);
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View v) {
      Integer integer = v != null ? v.getId() : null;
      boolean isPressed;
      // isPressed is true only for the divider or the icon; a null view or any other id leaves the
      // dialog open, but the click is still tracked.
      if (integer != null && integer == binding.viewDivider.getId()) {
         isPressed = true;
      } else {
         isPressed = integer != null && integer == binding.imageIcon.getId();
      }
      if (isPressed) {
         dismiss();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
