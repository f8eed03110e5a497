/*
 * Immutable description of one picture: full image URI, optional thumbnail URI, GIF flag and pixel
 * size. It travels between screens as a Parcelable, so writeToParcel and the creator must agree on
 * field order. Both equals and hashCode cover all five fields.
 */
package com.fensalin.singlite.function.squre.comm.ui;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class PictureItem implements Parcelable {
   private final Uri image;
   private final Uri thumbnail;
   private final boolean isGif;
   private final int width;
   private final int height;
   public static final Parcelable.Creator<PictureItem> CREATOR = new PictureItem.PictureItemCreator();

   public PictureItem(Uri image, Uri thumbnail, boolean isGif, int width, int height) {
      super();
      this.image = image;
      this.thumbnail = thumbnail;
      this.isGif = isGif;
      this.width = width;
      this.height = height;
   }

   public final Uri getImage() {
      return this.image;
   }

   public final Uri getThumbnail() {
      return this.thumbnail;
   }

   public final boolean isGif() {
      return this.isGif;
   }

   @Override
   public int describeContents() {
      // Returns 0 because no file descriptors are written.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PictureItem)) {
         return false;
      } else {
         PictureItem item = (PictureItem)other;
         if (!Objects.equals(this.image, item.image)) {
            return false;
         } else if (!Objects.equals(this.thumbnail, item.thumbnail)) {
            return false;
         } else if (this.isGif != item.isGif) {
            return false;
         } else if (this.width != item.width) {
            return false;
         } else {
            return this.height == item.height;
         }
      }
   }

   public final int getHeight() {
      return this.height;
   }

   public final int getWidth() {
      return this.width;
   }

   @Override
   public int hashCode() {
      // A null thumbnail counts as 0, and the fields are folded in with factor 31 in declaration
      // order.
      int result = this.image.hashCode();
      Uri thumbnail = this.thumbnail;
      int thumbnailHash;
      if (thumbnail == null) {
         thumbnailHash = 0;
      } else {
         thumbnailHash = thumbnail.hashCode();
      }

      // Example: image hash 1, no thumbnail, a GIF of 2 by 3 gives (1*31+0)*31 = 961, then
      // (961+1)*31+2 = 29824, then 29824*31+3 = 924547.
      result = (result * 31 + thumbnailHash) * 31;
      int gifFlag = this.isGif ? 1 : 0;
      return ((result + gifFlag) * 31 + this.width) * 31 + this.height;
   }

   @Override
   public String toString() {
      return "PictureItem(image=" + this.image + ", thumbnail=" + this.thumbnail + ", isGif=" + this.isGif + ", width=" + this.width + ", height=" + this.height + ")";
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // Write order is image, thumbnail, GIF flag, width, height; any change here must be mirrored
      // in createFromParcel.
      out.writeParcelable(this.image, flags);
      out.writeParcelable(this.thumbnail, flags);
      // The flag is stored as 1 or 0 and read back as non-zero.
      out.writeInt(this.isGif ? 1 : 0);
      out.writeInt(this.width);
      out.writeInt(this.height);
   }

   public static final class PictureItemCreator implements Parcelable.Creator<PictureItem> {
      @Override
      public final PictureItem createFromParcel(Parcel parcel) {
         // Java evaluates arguments left to right, so the reads follow the write order; both URIs
         // are read with this class's loader.
         return new PictureItem((Uri)parcel.readParcelable(PictureItem.class.getClassLoader()), (Uri)parcel.readParcelable(PictureItem.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt(), parcel.readInt());
      }

      @Override
      public final PictureItem[] newArray(int size) {
         // Slots start out null for the framework to fill.
         return new PictureItem[size];
      }
   }
}
