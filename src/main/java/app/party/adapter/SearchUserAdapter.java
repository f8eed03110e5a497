/*
 * Shows user search results with avatar, nickname, region, fan count and a follow-or-message
 * action, and keeps fan counts current by listening to dispatcher events. A tap on a row or on its
 * action queues that row's position, and each event that later arrives is applied to the row at
 * the head of the queue. markPending makes events read the head without removing it, and
 * onResultConsumed then drops it and redraws. setData replaces the list and empties the queue;
 * unregister stops the events.
 */
package app.party.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.RelationManager;
import app.eventbus.EventDispatcher;
import app.navigation.NavUiHelper;
import app.util.BackgroundBuilder;
import app.util.ResourceProvider;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.NickLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.SearchUserViewHolder> implements EventDispatcher.EventListener {
    private ArrayList<UserInfo2> items;
    private Context context;
    private Drawable focusIcon;
    private int selectedPosition;
    /**
     * While true, onEvent leaves the head of pendingPositions in place so several events can
     * update the same row; onResultConsumed resets it.
     */
    private boolean pendingResult = false;
    /**
     * FIFO of tapped positions; the oldest tap is matched to the next event.
     */
    private Queue<Integer> pendingPositions;

    public SearchUserAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        pendingPositions = new ArrayDeque<>();
        // 3104 is also the id passed to focus() below, so a follow started from this list reports
        // back through onEvent.
        EventDispatcher.getInstance().register(this, 3104, 3103, 3203, 3105);

        focusIcon = App.getInstance().getResources().getDrawable(R.drawable.add_focus_white);
        // A Drawable draws only inside its bounds, so its size is fixed here as an 11.67dp square.
        focusIcon.setBounds(new Rect(0, 0, ScreenUtil.contextDpToPx(App.getInstance(),
                11.67F),
                ScreenUtil.contextDpToPx(App.getInstance(),
                        11.67F)));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchUserViewHolder myViewHolder, int i) {
        bindUser(myViewHolder, items.get(i));
    }

    private void bindUser(SearchUserAdapter.SearchUserViewHolder myViewHolder, UserInfo2 user) {
        myViewHolder.headImage.setStepToFirst(true);
        myViewHolder.headImage.setUserInfo(user);
        myViewHolder.nickLayout.setNickTextWithFlag(user.nick, user.isVipUser());
        myViewHolder.zoneText.setText(user.regCcName);
        myViewHolder.fansText.setText(ResourceProvider.getInstance().getString(R.string.fans_num) + user.fansNum);

        // The user's own entry hides the action; for others the label is re-read from
        // RelationManager on each bind, "send message" when already followed and "add focus"
        // otherwise.
        if (user.uid != App.getInstance().getUserId()) {
            myViewHolder.actionText.setVisibility(View.VISIBLE);
            // 已经关注
            if (RelationManager.getInstance().isFocused(user.uid)) {
                myViewHolder.actionText.setText(ResourceProvider.getInstance().getString(R.string.send_message));
            } else {
                myViewHolder.actionText.setText(ResourceProvider.getInstance().getString(R.string.add_focus));
            }
        } else {// 自己
            myViewHolder.actionText.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so onCreateViewHolder receives the position and a
        // holder is never reused for a different row; the holder's click listeners depend on this.
        return position;
    }

    @NonNull
    @Override
    public SearchUserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_userinfo_item, viewGroup, false);
        // The tag carries the position into the holder constructor, which reads it back before any
        // bind happens.
        view.setTag(i);
        return new SearchUserViewHolder(view);
    }

    /**
     * Must be called when the screen is done, since the dispatcher keeps this adapter registered
     * until then.
     */
    public void unregister() {
        EventDispatcher.getInstance().unregister(this);
    }

    public void markPending() {
        pendingResult = true;
    }

    /**
     * When a result is pending, drops the position that events were peeking at, so the next event
     * targets the next tap; then redraws all rows to show updated counts.
     */
    public void onResultConsumed() {
        if (pendingResult) {
            if (pendingPositions != null && pendingPositions.peek() != null) {
                pendingPositions.poll();
            }
        }
        pendingResult = false;
        notifyDataSetChanged();
    }

    public class SearchUserViewHolder extends RecyclerView.ViewHolder {
        private HeadPortraitView headImage;
        private NickLayout nickLayout;
        private TextView zoneText;
        private TextView fansText;

        private TextView actionText;
        private ConstraintLayout layout;

        public SearchUserViewHolder(@NonNull View view) {
            super(view);
            // Fixed for the life of the holder; this holds only because the view type equals the
            // position.
            int position = (int) view.getTag();
            layout = view.findViewById(R.id.search_userinfo_item_layout);
            headImage = view.findViewById(R.id.search_userinfo_item_head_img);
            nickLayout = view.findViewById(R.id.nick_layout);
            zoneText = view.findViewById(R.id.search_userinfo_item_zone);
            fansText = view.findViewById(R.id.search_userinfo_item_fans);
            actionText = view.findViewById(R.id.search_userinfo_item_action_tv);
            actionText.setText(ResourceProvider.getInstance().getString(R.string.add_focus));
            BackgroundBuilder.forView(actionText).withColorAndStroke(
                    App.resolveColor(R.color.transparent),
                    ScreenUtil.dipToPx(15),
                    ScreenUtil.dipToPx(1),
                    App.resolveColor(R.color.primary_color_30));

            // Queues the position before opening the profile so events that come back are applied
            // to this row.
            layout.setOnClickListener(v -> {
                UserInfo2 user = items.get(position);
                // 把item的position放到队列里
                pendingPositions.add(position);

                selectedPosition = position;
                NavUiHelper.openMine(user.uid);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            actionText.setOnClickListener(v -> {
                UserInfo2 user = items.get(position);
                pendingPositions.add(position);
                selectedPosition = position;
                // A followed user opens a chat; otherwise a follow request is sent under event id
                // 3104.
                if (RelationManager.getInstance().isFocused(user.uid)) {
                    NavUiHelper.openChatWithName(user.uid, user.nick);
                } else {
                    RelationManager.getInstance().focus(user.uid, 3104);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public void setData(ArrayList<UserInfo2> items) {
        // The queue is cleared first because its positions refer to the old list and would point
        // at the wrong rows.
        pendingPositions.clear();
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        // Requires the context to be a BasicActivity; events arriving after the activity starts
        // finishing are ignored.
        if (!((BasicActivity) context).isFinishing()) {
            if (pendingPositions.size() < 1) return;
            // With a result pending the head stays queued; otherwise it is removed, so each event
            // consumes one tap. Example: taps on rows 2 then 5 with nothing pending make the first
            // event update row 2 and the next one row 5.
            int position = pendingResult ? pendingPositions.peek().intValue() : pendingPositions.poll();
            // A position left over from a longer list is skipped instead of throwing.
            if (position >= items.size()) {
                return;
            }
            UserInfo2 user = items.get(position);
            switch (event.id) {
                case 3103:
                    if (event.ignoreResult) {
                        user.fansNum++;
                    }
                    break;
                case 3104:
                    // A failed follow changes nothing and skips the redraw.
                    if (event.isFailed()) return;
                    if (event.ignoreResult) {
                        user.fansNum++;
                    }
                    break;
                case 3203:
                    if (event.ignoreResult) {
                        user.fansNum++;
                    }
                    // falls through: the count carried by the event is applied as well
                case 3105:
                    if (event.ignoreResult) {
                        user.fansNum = (int) event.payloadI;
                    }
                    break;
            }
            notifyDataSetChanged();
        }
    }
}
