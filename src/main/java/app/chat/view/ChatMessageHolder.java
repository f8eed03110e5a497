/*
 * Binds one chat list row from the JSON payload of an IMLocalMessage: the avatar URL, name, uid
 * and a timestamp in seconds are read from the sub-JSON, and tapping the click area opens the
 * sender's profile. bind must run before any tap, because the click listener is installed there
 * and the uid it uses is the one stored by the latest bind.
 */
package app.chat.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.bean.IMLocalMessage;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.deprecate.views.UserNickTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image2.ImageLoader;
import app.image.ImageOptions;
import app.navigation.NavUiHelper;
import app.util.DateUtil;

import org.json.JSONObject;

public class ChatMessageHolder extends RecyclerView.ViewHolder {
    HSingTextXView descView, timeView;
    UserNickTextView nickView;
    RoundImageView1 portraitView;
    View clickArea;
    IMLocalMessage message;
    /**
     * Sender uid from the last bind. optInt yields 0 when "uid" is absent or not numeric, and 0
     * turns off navigation in onClickArea.
     */
    int senderUid;

    public ChatMessageHolder(View itemView) {
        super(itemView);
        descView = itemView.findViewById(R.id.tv_desc);
        timeView = itemView.findViewById(R.id.tv_time);
        nickView = itemView.findViewById(R.id.tv_nick);
        portraitView = itemView.findViewById(R.id.iv_portrait);

        clickArea = itemView.findViewById(R.id.v_click_area);

    }
    @SensorsDataInstrumented
    private void onClickArea(View v) {
        if (senderUid > 0) {
            NavUiHelper.openMine(senderUid);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void bind(IMLocalMessage msg) {
        message = msg;
        JSONObject js = msg.getSubJson();
        ImageLoader.getInstance().displayUrlWithRequest(portraitView,js.optString("head_img"), ImageOptions.AVATAR);
        descView.setText(App.getLocalizedString(R.string.has_new_version_please_update));
        nickView.setText(js.optString("name"));
        senderUid = js.optInt("uid");
        // The "time" value is in seconds and is multiplied by 1000 to get milliseconds, so 90
        // becomes 90000. A missing field gives 0.
        timeView.setText(DateUtil.formatRelativeTime(App.getInstance(), js.optLong("time") * 1000));
        // Setting the listener on every bind replaces the previous one on a recycled holder. The
        // method reference reads senderUid at click time, so the uid is always the one from the
        // latest bind.
        clickArea.setOnClickListener(this::onClickArea);
    }
}
