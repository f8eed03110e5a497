/*
 * Injection entry point that the activity's component is cast to before injecting it.
 */
package com.fensalin.singlite.function.squre.comm;

public interface PictureGalleryInjector {
   void inject(PictureGalleryActivity activity);
}
