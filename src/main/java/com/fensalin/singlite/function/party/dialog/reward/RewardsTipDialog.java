/*
 * Full-screen dialog fragment that lists reward items with a description, both taken from the
 * arguments bundle under "data" and "desc". setArguments caches them, onCreateView inflates the
 * layout, hooks the reward view's callback to dismissal and styles the background, onStart resizes
 * the window, and onViewCreated logs a tracking event and fills the views. Only the divider closes
 * it by click.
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
import com.fensalin.singlite.function.party.models.RewardItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.ext.CommonExtensionsKt;

import app.util.BackgroundBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.databinding.DialogRewardTipBinding;

import app.diagnostics.ReportUtil;

public final class RewardsTipDialog extends BasicFragment implements View.OnClickListener {
   private List<RewardItem> rewards;
   private String description;
   private DialogRewardTipBinding binding;

   @Override
   public void setArguments(@Nullable Bundle args) {
      super.setArguments(args);
      if (args != null) {
         // Either field stays null if the key is missing; a null description keeps the layout's
         // own text, while rewards is passed to the reward view as is.
         rewards = args.getParcelableArrayList("data");
         description = args.getString("desc");
      }
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setStyle(STYLE_NO_TITLE, R.style.FadeDialog);
   }

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      binding = DialogRewardTipBinding.inflate(inflater, container, false);
      binding.setClickListener(this);
      // Lets the reward view close the whole dialog.
      binding.rewardView.setCallback(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            dismissDialog();
            return Unit.INSTANCE;
         }

         private void dismissDialog() {
            dismiss();
         }
      });
      // Rounded background with a 20 dp radius in a fixed color.
      BackgroundBuilder.Companion.create(binding.container)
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
      // Dimming is enabled with amount zero, so nothing behind is darkened, and the window is set
      // to fill the screen.
      layoutParams.dimAmount = 0.0f;
      layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
      window.setAttributes(layoutParams);
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Logged each time the view is created, so a recreated view records the event again.
      ReportUtil.trackName("partyroom_task_giftbox_explain_popup");
      binding.rewardView.setData(rewards);
      if (description != null) {
         binding.contentText.setText(description);
      }
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View v) {
      Integer integer = v != null ? v.getId() : null;
      // Any other id or a null view only reaches the tracking call.
      if (integer != null && integer == binding.divider.getId()) {
         dismiss();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
