/*
 * Declares the one injection call that Hilt_CirclePublishActivity makes on its component.
 */
package com.fensalin.singlite.function.community.ui;

public interface CirclePublishActivityInjector {
     void inject(CirclePublishActivity circlePublishActivity);
}
