/*
 * Picks the receivers of a gift in one of two modes. In the first, setSeats fills a horizontal
 * seat list that has an all-mic toggle. In the second, setUserInfo shows a single user with
 * avatar, nickname and follow button. The hasUser flag records the mode, and updateFocusLayout
 * shows the matching layout after either call. Selection lives in GiftSeatAdapter, and callers
 * read it back through getSeatsData, getSelectedUIdList and getSendUIdString. The view registers
 * for a follow-result event when built and stays registered until unregisterEvents is called.
 */
package com.fensalin.singlite.function.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.RelationManager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.SeatUser;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.RoundImageView1;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.eventbus.EventDispatcher;

import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import app.image2.ImageLoader;

import app.image.ImageOptions;

import app.image3.ViewUtils;

import ui.callback.ValueListener;

import app.ui.gift.GiftSeatAdapter;

public class KMultiRadioSeatGiftView extends FrameLayout implements View.OnClickListener, EventDispatcher.EventListener {
    private TextView focusText, allMicButton, nickText;
    private LinearLayout focusStyleLayout;
    private ConstraintLayout multiStyleLayout;
    private RecyclerView seatRecycler;
    private GiftSeatAdapter seatAdapter;
    private RoundImageView1 headImage;
    private View cover1, cover2;
    private ValueListener allMicHeadCallback;
    /**
     * True while the toggle is in its all-selected state; setSeats and the single-user branch of
     * updateFocusLayout reset it to false, and a toggle click flips it.
     */
    private boolean allMicOn;
    private UserInfo2 userInfo;
    private ValueListener focusCallback;
    private GiftCountListener giftCountListener;
    /**
     * Read by initView during construction, when it still holds 2, so later setTheme calls change
     * only the nickname color.
     */
    private int theme = 2;
    /**
     * True after setUserInfo, false after setSeats; decides which of the two layouts
     * updateFocusLayout shows.
     */
    private boolean hasUser;

    public KMultiRadioSeatGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KMultiRadioSeatGiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * In single-user mode it needs userInfo non-null. It asks RelationManager whether that uid is
     * followed, disables the follow button if so, and fills the avatar and nickname through
     * setFocusState.
     */
    private void updateFocusLayout() {
        if (hasUser) {
            boolean isAttention = RelationManager.getInstance().isFocused(userInfo.uid);
            focusText.setEnabled(!isAttention);
            setFocusState(isAttention);
            multiStyleLayout.setVisibility(View.GONE);
            allMicOn = false;
            setPlaceholder(false);
            focusStyleLayout.setVisibility(View.VISIBLE);
        } else {
            multiStyleLayout.setVisibility(View.VISIBLE);
            focusStyleLayout.setVisibility(View.GONE);
        }
    }

    private SeatUser toSeatInfo(UserInfo2 userInfo) {
        SeatUser SeatUser = new SeatUser();
        SeatUser.uid = userInfo.uid;
        SeatUser.avatar = userInfo.headImg;
        return SeatUser;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_oblerex_radio_gift_pop_select_view, this, true);
        // follow result event, handled in onEvent
        EventDispatcher.getInstance().register(this, 10000001);
        nickText = findViewById(R.id.tvNick);
        focusText = findViewById(R.id.tvFocus);
        headImage = findViewById(R.id.head_img);
        focusStyleLayout = findViewById(R.id.llFocusStyle);
        multiStyleLayout = findViewById(R.id.clMutiStyle);
        ViewGroup.LayoutParams layoutParams = headImage.getLayoutParams();
        // theme still holds its initial 2 here, so the head image is set to 25dp square at
        // construction.
        if (theme == 2) {
            layoutParams.width = ScreenUtil.dipToPx(25);
            layoutParams.height = ScreenUtil.dipToPx(25);
        } else {
            layoutParams.width = ScreenUtil.dipToPx(30);
            layoutParams.height = ScreenUtil.dipToPx(30);
        }
        headImage.setLayoutParams(layoutParams);
        allMicButton = findViewById(R.id.toggle);
        setAllMicState(allMicOn);
        allMicButton.setOnClickListener(this);
        headImage.setOnClickListener(this);
        initCovers();
        initSeatList();
    }

    private void initCovers() {
        cover1 = findViewById(R.id.vCover1);
        cover2 = findViewById(R.id.vCover2);
    }

    private void initSeatList() {
        seatRecycler = findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        seatRecycler.setLayoutManager(layoutManager);
        seatAdapter = new GiftSeatAdapter(getContext());
        seatRecycler.setAdapter(seatAdapter);
    }

    /**
     * Replaces the adapter's seats with its flag false, then applies the select-all state with the
     * current userInfo.
     */
    private void refreshSeats(List<SeatUser> radioSeatUsers, boolean selected) {
        seatAdapter.setSeats(radioSeatUsers, false);
        seatAdapter.setSelectAll(selected, userInfo);
    }

    /**
     * When on, the toggle shows the cancel label on a 15-radius background; when off, it shows the
     * all-mic label on a translucent white fill with 15dp corners.
     */
    private void setAllMicState(boolean open) {
        if (open) {
            BackgroundBuilder.forView(allMicButton).withRadius(15f);
            allMicButton.setText(App.getLocalizedString(R.string.cancel));
        } else {
            BackgroundBuilder.forView(allMicButton).withColor(App.resolveColor(R.color.pure_white_8), ScreenUtil.dipToPx(15));
            allMicButton.setText(App.getLocalizedString(R.string.all_mic));
        }
    }

    /**
     * A true argument means the user is already followed, so the follow button is hidden and
     * detached from clicks; false shows it with the follow label and routes its clicks to onClick.
     * Both cases need userInfo non-null.
     */
    private void setFocusState(boolean ignore) {
        ImageLoader.getInstance().displayUrlWithRequest(headImage, userInfo.headImg, ImageOptions.AVATAR);
        nickText.setText(userInfo.nick);
        if (theme == 2) {
            nickText.setTextColor(App.resolveColor(R.color.font_black));
        }
        focusText.setVisibility(ignore ? INVISIBLE : VISIBLE);
        if (ignore) {
            focusText.setText(App.getLocalizedString(R.string.already_focus));
            BackgroundBuilder.forView(focusText).withColor(App.resolveColor(R.color.pure_white_30), ScreenUtil.dipToPx(15));
            focusText.setOnClickListener(null);
        } else {
            focusText.setText(App.getLocalizedString(R.string.focus));
            BackgroundBuilder.forView(focusText).withRadius(15f);
            focusText.setOnClickListener(this);
        }
    }

    public void removeSeat(int uid) {
        seatAdapter.selectSeat(uid);
    }

    public boolean isAllMicOn() {
        return allMicOn;
    }

    /**
     * Returns the uids of every seat held by the adapter, in the adapter's order, or an empty list
     * when ViewUtils reports no seats.
     */
    public List<Integer> getSeatsData() {
        List<SeatUser> seats = seatAdapter.getSeats();
        List<Integer> ret = new ArrayList<>();
        if (!ViewUtils.isListEmpty(seats)) {
            for (SeatUser seat : seats) {
                ret.add(seat.uid);
            }
        }
        return ret;
    }

    public List<Integer> getSelectedUIdList() {
        return seatAdapter.getSelectedSeatIds();
    }

    /**
     * Joins the selected ids with a pipe, so [12, 34, 56] gives "12|34|56". The early return keeps
     * deleteCharAt, which drops the trailing pipe, from running on an empty builder.
     */
    public String getSendUIdString() {
        List<Integer> selectedSeatIds = seatAdapter.getSelectedSeatIds();
        if (selectedSeatIds.size() == 0)
            return "";
        StringBuilder SelectedUIdStringBuilder = new StringBuilder();
        for (Integer all : selectedSeatIds) {
            SelectedUIdStringBuilder.append(all).append("|");
        }
        SelectedUIdStringBuilder.deleteCharAt(SelectedUIdStringBuilder.length() - 1);
        return SelectedUIdStringBuilder.toString();
    }

    /**
     * Undoes the registration made in initView; nothing else in this class unregisters.
     */
    public void unregisterEvents() {
        EventDispatcher.getInstance().unregister(this);
    }

    /**
     * Switches to seat-list mode. The view is hidden when the list is empty, and both branches
     * reset the toggle to off. allMic only picks the flag passed to the adapter. userInfo is
     * cleared before updateFocusLayout, so the follow layout is hidden.
     */
    public void setSeats(List<SeatUser> seats, boolean allMic) {
        hasUser = false;
        if (ViewUtils.isListEmpty(seats)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        if (allMic) {
            setAllMicState(allMicOn = false);
            seatAdapter.setSeats(seats, false);
        } else {
            setAllMicState(allMicOn = false);
            seatAdapter.setSeats(seats, true);
        }
        userInfo = null;
        updateFocusLayout();
    }

    public void setPlaceholder(boolean show) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.head_img) {
            if (allMicHeadCallback != null) {
                // Only uid is filled from userInfo, which must already be set by setUserInfo.
                SeatUser radioSeatUser = new SeatUser();
                radioSeatUser.uid = userInfo.uid;
                allMicHeadCallback.onValueChanged(radioSeatUser);
            }
        } else if (id == R.id.toggle) {
            // Flips the flag and repaints the toggle in one step, then pushes the new state to the
            // adapter with userInfo, which is null in seat-list mode.
            setAllMicState(allMicOn = !allMicOn);
            if (seatAdapter != null) {
                seatAdapter.setSelectAll(allMicOn, userInfo);
            }
        } else if (id == R.id.tvFocus) {
            if (userInfo != null) {
                if (focusCallback != null) {
                    focusCallback.onValueChanged(userInfo.uid);
                }
                // The button stays disabled until a follow-result event re-enables it in onEvent.
                focusText.setEnabled(false);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        if (event.id == 10000001) {
            focusText.setEnabled(true);
            // A non-Integer payload counts as uid 0, and so does an absent userInfo. The button is
            // re-enabled for every such event, but the success toast and hiding the button happen
            // only when the two uids match and ignoreResult is set.
            int uid = event.payloadJ instanceof Integer ? (int) event.payloadJ : 0;
            if ((userInfo != null ? userInfo.uid : 0) == uid && event.ignoreResult) {
                TipToast.showText(getContext(), R.string.focus_success);
                focusText.setVisibility(INVISIBLE);
            }
        }
    }

    public void setAllMicHeadClickCallback(ValueListener allMicHeadCallback) {
        this.allMicHeadCallback = allMicHeadCallback;
    }

    public void setCallback(GiftSeatAdapter.OnSeatSelectionListener listener) {
        if (seatAdapter != null) {
            seatAdapter.setListener(listener);
        }
    }

    public void setOnFocusButtonClick(ValueListener onFocusButtonClick) {
        this.focusCallback = onFocusButtonClick;
    }

    public void setOnGiftCountChange(GiftCountListener callback) {
        this.giftCountListener = callback;
    }

    /**
     * Only theme 2 changes anything here; other values leave the nickname color as it was, and the
     * head-image size chosen at construction stays.
     */
    public void setTheme(int theme) {
        this.theme = theme;
        if (nickText != null) {
            if (theme == 2) {
                nickText.setTextColor(App.resolveColor(R.color.font_black));
            }
        }
    }

    /**
     * Switches to single-user mode with uinfo as the only seat, marked selected through selectSeat
     * and refreshSeats. updateFocusLayout then sets allMicOn back to false, so isAllMicOn reads
     * false afterwards. uinfo must be non-null.
     */
    public void setUserInfo(UserInfo2 uinfo) {
        userInfo = uinfo;
        setVisibility(View.VISIBLE);
        allMicOn = true;
        List<SeatUser> list = new ArrayList<>();
        list.add(toSeatInfo(uinfo));
        seatAdapter.selectSeat(uinfo.uid);
        refreshSeats(list, true);
        hasUser = true;
        updateFocusLayout();
    }

    public interface GiftCountListener {
    }
}
