/*
 * Feeds the gallery ViewPager one PicturePreviewFragment per PictureItem, with the page count
 * taken from the shared list.
 */
package com.fensalin.singlite.function.squre.comm;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fensalin.singlite.function.squre.comm.ui.PictureItem;
import com.fensalin.singlite.function.squre.comm.ui.PicturePreviewFragment;

import java.util.List;

public final class PictureGalleryPagerAdapter extends FragmentPagerAdapter {
   final List<PictureItem> items;

   PictureGalleryPagerAdapter(List<PictureItem> items, FragmentManager fm) {
      super(fm);
      this.items = items;
   }

   @Override
   public int getCount() {
      return this.items.size();
   }

   @Override
   public Fragment getItem(int position) {
      PicturePreviewFragment fragment = new PicturePreviewFragment();
      // The item goes under the "data" key, which PicturePreviewFragment reads back lazily.
      // FragmentPagerAdapter calls getItem only when it does not already hold a fragment for that
      // position.
      fragment.setArguments(BundleKt.bundleOf(kotlin.TuplesKt.to("data", this.items.get(position))));
      return fragment;
   }
}
