/*
 * Binds gift messages into list rows, each showing the sender's avatar and name, the gift image, a
 * relative time and the gift name with its amount. The constructor and setData store the list in
 * the messages field and pass it to onDataChanged, and onBindHolder reads rows from that same
 * field by position. Each bind wires three click targets. A tap on the row passes the gift's
 * songId to NavUiHelper.openPlayWork. A tap on frameAvatar passes the sender's uid to
 * NavUiHelper.openMine. A tap on levelText forwards the message to the listener set through
 * setMessageListener. Every handler reports the tapped view to the SensorsData click tracker after
 * its action.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.databinding.UserInfoBinding;
import app.im.GenericCallback;
import app.image.ImageOptions;
import app.image2.ImageLoader;
import app.navigation.NavUiHelper;
import app.notice.GiftNotice;
import app.util.BackgroundBuilder;
import app.util.DateUtil;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.bean.IMLocalMessage;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GiftMessageAdapter extends BaseListAdapter<IMLocalMessage> {
    private Context context;
    /**
     * The list the rows are bound from; onBindHolder indexes it by adapter position, so it must
     * stay in step with what onDataChanged was given.
     */
    private List<IMLocalMessage> messages;
    /**
     * Null until setMessageListener is called; while null, levelText taps only get tracked.
     */
    private GenericCallback<IMLocalMessage> messageListener;

    public GiftMessageAdapter(Context context, List<IMLocalMessage> messages) {
        this.context = context;
        this.messages = messages;
        // Hands the same list to the base adapter, as setData does, so both start from one list.
        onDataChanged(messages);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new GiftViewHolder(LayoutInflater.from(context).inflate(R.layout.item_msg_gift, parent, false));
    }

    @Override
    protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        IMLocalMessage imMessage = messages.get(position);
        // Gift fields are read directly, so every message in this list is expected to carry gift
        // data.
        GiftNotice giftInfo = imMessage.getGiftData();
        GiftViewHolder viewHolder = (GiftViewHolder) holder;
        // frameAvatar gets the sender's avatar, while the view named avatar gets the gift image
        // with ROUND_COVER.
        ImageLoader.getInstance().displayUrlWithRequest(viewHolder.binding.frameAvatar, giftInfo.avatarUrl, ImageOptions.DEFAULT);
        viewHolder.binding.nickText.setText(giftInfo.userName);
        ImageLoader.getInstance().displayUrlWithRequest(viewHolder.binding.avatar, giftInfo.giftImage, ImageOptions.ROUND_COVER);
        // The timestamp is treated as seconds and scaled to milliseconds, e.g. 1700000000 becomes
        // 1700000000000.
        viewHolder.binding.signText.setText(DateUtil.formatRelativeTime(context, giftInfo.timestamp * 1000));
        // No spaces are added: a gift named "Rose" with amount 3 shows as "Rosex3".
        viewHolder.binding.nameText.setText(giftInfo.giftName + "x" + giftInfo.giftAmount);
        // Listeners are set again on every bind so a recycled holder acts on the message now shown
        // in it, not the one it held before.
        bindItemClick(viewHolder, imMessage);
        bindGiftClick(viewHolder.binding.frameAvatar, giftInfo.userId);
        bindMessageClick(viewHolder.binding.levelText, imMessage);
    }

    private void openGift(IMLocalMessage message) {
        // songId is a string parsed here; a null or non-numeric value throws
        // NumberFormatException, which nothing in this method catches.
        NavUiHelper.openPlayWork(Long.parseLong(message.getGiftData().songId));
    }

    private void bindItemClick(GiftViewHolder giftViewHolder, IMLocalMessage imMessage) {
        giftViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openGift(imMessage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void bindGiftClick(RoundImageView1 imageView, int uid) {
        // The uid is captured at bind time and passed to the static handler on click.
        imageView.setOnClickListener(v -> onGiftClick(uid, v));
    }

    @SensorsDataInstrumented
    private static void onGiftClick(int uid, View v) {
        NavUiHelper.openMine(uid);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void bindMessageClick(HSingTextXView textView, IMLocalMessage message) {
        textView.setOnClickListener(v -> onMessageClick(message, v));
    }

    @SensorsDataInstrumented
    private void onMessageClick(IMLocalMessage message, View v) {
        // Copied into a local so the null check and the call use the same reference.
        GenericCallback<IMLocalMessage> messageListener = this.messageListener;
        if (messageListener != null) {
            // Passes -1 and the id R.id.tv_content as the first two arguments, not the id of the
            // levelText view that was tapped.
            messageListener.onResult(-1, R.id.tv_content, message);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getItemType(int position) {
        // All rows share view type 0.
        return 0;
    }

    /** The list presenter hands its list here: the rows are bound from it. */
    @Override
    public void setItems(List<IMLocalMessage> items) {
        // Delegates to setData so both entry points update the field and the base adapter the same
        // way.
        setData(items);
    }

    @Override
    public void setData(List<IMLocalMessage> data) {
        // The field is replaced before onDataChanged so later binds read the new list.
        this.messages = data;
        this.onDataChanged(data);
    }

    public void setMessageListener(GenericCallback<IMLocalMessage> messageListener) {
        this.messageListener = messageListener;
    }


    static class GiftViewHolder extends RecyclerView.ViewHolder {

        UserInfoBinding binding;

        public GiftViewHolder(View itemView) {
            super(itemView);
            // The result of this call on the inflated row is cast to UserInfoBinding, so the cast
            // fails if the layout's binding is of another type.
            binding = (UserInfoBinding) androidx.databinding.g_2.a(itemView);
            // Gives the gift image view a tinted background with a 4dp value, and levelText a
            // transparent fill with a 15dp value and a 1dp stroke.
            BackgroundBuilder.Companion.create(binding.avatar).withColor(App.resolveColor(R.color.color_9E90A5_5), ScreenUtil.dipToPx(4));
            BackgroundBuilder.Companion.create(binding.levelText).withColorAndStroke(Color.TRANSPARENT, ScreenUtil.dipToPx(15), ScreenUtil.dipToPx(1), App.resolveColor(R.color.primary_color_20));
        }
    }

}
