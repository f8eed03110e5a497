/*
 * Full-screen picture gallery. The launcher puts a PictureItem list and a start index into an
 * Intent, and onCreate reads them back, prepares a centred toolbar title and wires the ViewPager
 * with an adapter and a PageChangeListener that share the same list. Open and close animations are
 * turned off on both sides.
 */
package com.fensalin.singlite.function.squre.comm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.PagerBinding;

import analytics.ToolbarHelper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.squre.comm.ui.PictureItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PictureGalleryActivity extends Hilt_PictureGalleryActivity {
   private PagerBinding binding;
   /**
    * Static entry point; its private constructor makes this the only launcher instance.
    */
   public static final PictureGalleryActivity.PictureGalleryLauncher launcher = new PictureGalleryActivity.PictureGalleryLauncher();
   public static final int PRELOAD_LIMIT = 8;

   @Override
   public void finish() {
      super.finish();
      // Called after super.finish so the closing screen leaves without a transition.
      this.overridePendingTransition(0, 0);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.ac_gallery);
      this.binding = (PagerBinding)contentBinding;
      Intent dataIntent = this.getIntent();
      List<PictureItem> images;
      if (dataIntent != null) {
         images = dataIntent.getParcelableArrayListExtra("data");
      } else {
         images = null;
      }

      // A missing Intent or extra yields an empty list, so the pager has no pages and no counter
      // is shown.
      if (images == null) {
         images = Collections.emptyList();
      }

      Intent positionIntent = this.getIntent();
      int position;
      if (positionIntent != null) {
         position = positionIntent.getIntExtra("position", 0);
      } else {
         position = 0;
      }

      ToolbarHelper.addCenteredTitleView(this.getToolbar(), this, "");
      // -1 is the colour int with every ARGB bit set, which is opaque white.
      ToolbarHelper.setTitleTextColor(this.getToolbar(), -1);
      // Page counter is only shown when there is more than one picture
      if (images.size() > 1) {
         ToolbarHelper.updateTitle(this.getToolbar(), String.valueOf(position + 1) + "/" + images.size());
      }

      this.binding.pager.setAdapter(new PictureGalleryPagerAdapter(images, this.getSupportFragmentManager()));
      this.binding.pager.addOnPageChangeListener(new PageChangeListener(images, this));
      // Passing false jumps straight to the start page without a scroll animation.
      this.binding.pager.setCurrentItem(position, false);
   }

   public static final class PictureGalleryLauncher {
      private PictureGalleryLauncher() {
      }

      @SuppressLint({"IntentWithNullActionLaunch"})
      public final void start(Activity context, ArrayList<PictureItem> images, int position) {
         Intent intent = new Intent(context, PictureGalleryActivity.class);
         // These keys must match the "data" and "position" extras read in onCreate.
         intent.putParcelableArrayListExtra("data", images);
         intent.putExtra("position", position);
         context.startActivity(intent);
         context.overridePendingTransition(0, 0);
      }
   }
}
