/*
 * Full-screen dialog fragment that shows a set of award items passed in a bundle under "data".
 * setArguments stores the award, onCreateView inflates the bound layout and routes its clicks and
 * the reward view's callback to dismissal, onStart stretches the window, and onViewCreated fills
 * the views from the award. When the award's status is set, a notice row with marquee text and a
 * cover image is shown, and tapping it opens the boss web view before closing.
 */
package com.fensalin.singlite.function.party.dialog.reward;

import android.app.Dialog;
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
import com.fensalin.singlite.function.party.models.AwardGotBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.databinding.DialogGotRewardBinding;

import app.ext.CommonExtensionsKt;

import app.image2.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.BackgroundBuilder;

import evlavia.EvlaViaManager;
import evlavia.EvlaViaSource;

public final class GotRewardsDialog extends BasicFragment implements View.OnClickListener {
   private AwardGotBean award;
   private DialogGotRewardBinding binding;
   @Override
   public void setArguments(@Nullable Bundle args) {
      super.setArguments(args);
      if (args != null) {
         // Stays null if no bundle is given or the key is absent, in which case onViewCreated
         // leaves every view as the layout defines it.
         award = args.getParcelable("data");
      }
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Set in onCreate so the style is in place before the dialog is built.
      setStyle(STYLE_NO_TITLE, R.style.FadeDialog);
   }

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      binding = DialogGotRewardBinding.inflate(inflater, container, false);
      binding.setClickListener(this);
      BackgroundBuilder.Companion.create(binding.linearLayout)
              .withColor(CommonExtensionsKt.colorOf(R.color.primary_color_70), CommonExtensionsKt.dpToPxFloat(20));

      // The reward view calls this back to close the whole dialog.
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
      // FLAG_DIM_BEHIND is turned on but with a dim amount of zero, so the content behind is not
      // darkened; width and height fill the screen.
      layoutParams.dimAmount = 0.0f;
      layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
      window.setAttributes(layoutParams);
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      if (award == null) {
         return;
      }
      binding.rewardView.setData(award.getAward_items());
      if (award.getStatus()) {
         CommonExtensionsKt.setVisible(binding.linearLayout);
         binding.marqueeTextView.setText(award.getNotify());
         EvlaViaSource detail = EvlaViaManager.Companion.getInstance().getBossStateFlow().getValue();
         // The boss state is read once from the flow's current value; if it is null the image
         // loader gets a null URL.
         ImageLoader.getInstance().displayUrl(binding.roundImageView, detail != null ? detail.getFloatingCoverUrl() : null);
         binding.imageView.setImageResource(R.drawable.bg_got_reward_half);
      }
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View v) {
      Integer integer = v != null ? v.getId() : null;
      int bossTip = binding.linearLayout.getId();
      // Clicks on the notice row open the web view and then close; the divider only closes; any
      // other id, or a null view, does nothing but the tracking call below.
      if (integer != null && integer == bossTip) {
         EvlaViaManager.Companion.getInstance().openBossWebView(requireContext());
         dismiss();
      } else if (integer != null && integer == binding.divider.getId()) {
         dismiss();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
