/*
 * Clickable span for an @-mention inside a TextView. A click passes the stored UserBean to the
 * callback and then reports the click to SensorsDataAutoTrackHelper. Drawing sets a fixed color
 * and turns off the underline. CommentText attaches one over the "@nick " prefix it builds.
 */
package app.comment.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.datacenter.bean.UserBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AtUserClickSpan extends ClickableSpan {
    final Function1<UserBean, Unit> onUserClick;
    final UserBean user;
    final TextView textView;

    AtUserClickSpan(Function1<? super UserBean, Unit> onUserClick, UserBean user, TextView textView) {
        super();
        this.onUserClick = (Function1<UserBean, Unit>) onUserClick;
        this.user = user;
        this.textView = textView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // The callback runs first, so if it throws, the tracking call is never made.
        onUserClick.invoke(user);
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The color is read through the stored textView's context on each redraw.
        ds.setColor(textView.getContext().getColor(R.color.color_7F6AE2));
        ds.setUnderlineText(false);
    }
}
