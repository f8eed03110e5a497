/*
 * Keeps the toolbar's page counter in step with the pager by rewriting the title on every page
 * selection.
 */
package com.fensalin.singlite.function.squre.comm;

import androidx.viewpager.widget.ViewPager;

import analytics.ToolbarHelper;

import com.fensalin.singlite.function.squre.comm.ui.PictureItem;

import java.util.List;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
   final List<PictureItem> items;
   final PictureGalleryActivity activity;

   PageChangeListener(List<PictureItem> items, PictureGalleryActivity activity) {
      super();
      this.items = items;
      this.activity = activity;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      // A single picture shows no counter, as in the activity's setup. Otherwise the zero-based
      // position becomes one-based, so index 2 of 5 reads "3/5".
      if (this.items.size() > 1) {
         String pageNumber = String.valueOf(position + 1);
         ToolbarHelper.updateTitle(this.activity.getToolbar(), pageNumber + "/" + this.items.size());
      }

   }
}
