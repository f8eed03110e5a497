/*
 * A ClickableSpan whose click only reports the widget to the Sensors auto-track helper; it adds no
 * other behavior on its own.
 */
package app.chat.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.jvm.internal.Intrinsics;

public class PlainClickableSpan extends ClickableSpan {

    @Override
    @SensorsDataInstrumented
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget,"widget");
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    /**
     * This is an empty hook, and nothing in this class calls it.
     */
    public void onTap() {
    }

}
