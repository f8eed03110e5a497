/*
 * Dialog fragment that reacts to a chosen picture source: only TakePhoto calls
 * PhotoPicker2.startCropDefault with the host activity and the name portrait.jpg, and other
 * options do nothing.
 */
package com.fensalin.singlite.function.mine.edit.edithead;

import app.camera.PhotoPicker2;

import app.album.picker.PicSourceOption;

public final class EditHeadDialogFragment extends Hilt_EditHeadDialogFragment {
   public static final Companion Companion = new Companion();

   @Override
   public void onSourceSelected(PicSourceOption type) {
      switch (type) {
         case TakePhoto:
            PhotoPicker2.startCropDefault(this.requireActivity(), "portrait.jpg");
         default:
      }
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
