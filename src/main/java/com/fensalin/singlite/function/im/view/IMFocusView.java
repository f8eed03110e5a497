/*
 * Shows a prompt asking the user to follow another user and fades it out once they follow or close
 * it. setUid starts a relation query and a cached user-info lookup; the query answer arrives as
 * event 312 and the user info through onUserInfo. refreshVisibility shows the prompt only when
 * info is loaded, its pwdSet is not 1 and the queried status is 1. The follow button sends a
 * request tagged 3103, and the matching event for this uid shows a toast and fades the view out.
 * Event registration follows attach and detach, with the constructor registering first.
 */
package com.fensalin.singlite.function.im.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.RelationManager;
import app.billing.UserInfoManager;
import app.eventbus.EventDispatcher;
import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class IMFocusView extends ConstraintLayout implements View.OnClickListener, UserInfoManager.UserInfoListener, EventDispatcher.EventListener {

    private ImageView closeView;
    private HSingTextXView focusButton;
    private HSingTextXView focusTitleView;
    private HSingTextXView focusTipView;
    private ConstraintLayout itemLayout;
    private UserInfo2 focusInfo;
    private int uid;
    private Context context;

    //关注状态
    private int focusStatus;

    /**
     * Keeps onAttachedToWindow from registering a second time, since the constructor already
     * registered before the first attach.
     */
    private boolean eventsRegistered;


    public IMFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_im_focus, this);
        // 3103：关注结果 312：关注状态查询结果
        EventDispatcher.getInstance().register(this, 3103, 312);
        eventsRegistered = true;
        initViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!eventsRegistered) {
            EventDispatcher.getInstance().register(this, 3103, 312);
            eventsRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag lets a later attach register again.
        EventDispatcher.getInstance().unregister(this);
        eventsRegistered = false;
        super.onDetachedFromWindow();
    }

    private void dismissView() {
        setAnimateByEnterStatus(false);
    }

    private void initViews() {
        closeView = findViewById(R.id.iv_close);
        focusButton = findViewById(R.id.tv_focus);
        focusTitleView = findViewById(R.id.tv_focus_title);
        focusTipView = findViewById(R.id.tv_focus_tip);
        itemLayout = findViewById(R.id.cl_item);
        BackgroundBuilder.Companion.create(focusButton).withRadius(21f);
        BackgroundBuilder.Companion.create(itemLayout).withColorAndStroke(android.graphics.Color.TRANSPARENT, 0f, ScreenUtil.dipToPx(1), App.resolveColor(R.color.pure_white));
        focusButton.setText(App.getLocalizedString(R.string.add_focus));
        focusTipView.setText(App.getLocalizedString(R.string.focused_convenient_to_contact));
        focusTitleView.setText(App.getLocalizedString(R.string.im_focus_question));
        closeView.setOnClickListener(this);
        focusButton.setOnClickListener(this);
    }

    private void setAnimateByEnterStatus(boolean enter) {
        // Animates alpha over 777ms; entering starts invisible and becomes VISIBLE on the first
        // frame above 0, leaving sets GONE only when alpha reaches 0, which the final frame of the
        // float animator delivers exactly.
        ValueAnimator backAnimator = ValueAnimator.ofFloat(enter ? 0.0f : 1.0f, enter ? 1.0f : 0.0f);
        if (enter) {
            setVisibility(INVISIBLE);
        }
        backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentAlpha = (float) (animation.getAnimatedValue());
                setAlpha(currentAlpha);
                if (enter && currentAlpha > 0) {
                    setVisibility(VISIBLE);
                }

                if (!enter && currentAlpha == 0) {
                    setVisibility(GONE);
                }
            }
        });
        backAnimator.setDuration(777);
        backAnimator.start();
    }

    @Override
    public void onUserInfo(boolean success, UserInfo2 userInfo, Object status) {
        // A failure keeps whatever focusInfo setUid got from the cache.
        if (success) {
            focusInfo = userInfo;
            refreshVisibility();
        }
    }

    /**
     * 根据用户信息和关注状态决定是否显示
     */
    public void refreshVisibility() {
//        数据未加载出来
        if (focusInfo == null) {
            return;
        }
        if (focusInfo.pwdSet == 1) {
            return;
        }
//        关注状态为1时显示
        if (focusStatus == 1) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_focus) {
            // The 3103 tag brings the result back as event 3103 in onEvent.
            RelationManager.getInstance().focus(this.uid, 3103);
        } else if (v.getId() == R.id.iv_close) {
            dismissView();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        switch (event.id) {
//          关注事件回调
            case 3103:
                // Only the result whose payloadH equals this view's uid counts.
                if ((int) event.payloadH != uid) {
                    break;
                }
                if (event.isFailed()) {
                    break;
                }
                // The prompt closes only when the success event has ignoreResult set; otherwise
                // the view stays as it is.
                if (event.ignoreResult) {
                    TipToast.showMessage(context, App.getLocalizedString(R.string.has_focused));
                    dismissView();
                }
                break;
//           关注状态查询事件回调
            case 312:
                // payloadG carries the queried follow status, which refreshVisibility compares
                // with 1.
                focusStatus = (int) event.payloadG;
                refreshVisibility();
                break;
            default:
                break;
        }
    }

    public void setUid(int uid) {
        // uid starts at 0, so this must run before the follow button is used; the cached info
        // returned here can be null, and onUserInfo fills it in later on success.
        this.uid = uid;
        RelationManager.getInstance().queryFocusRelation(uid);
        focusInfo = UserInfoManager.getInstance().getUserWithCache(uid, this, null, false, true);
    }
}
