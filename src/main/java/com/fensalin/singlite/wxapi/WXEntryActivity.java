/*
 * Receives WeChat SDK responses for invites and shares and turns each result into a toast,
 * listener calls, events and reports. Code that starts a WeChat request sets the static fields
 * sourceType, shareScene, shareCallback, pendingEvent and pendingTaskId first. WeChat launches
 * this activity afresh to deliver the response, and those statics are the only context it
 * receives. onCreate hands the launching intent to the SDK, which calls onResp; onResp picks the
 * invite or share handler by sourceType and then finishes the activity.
 */
package com.fensalin.singlite.wxapi;

import share.ShareHelper;
import share.ShareActivityManager;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.build.UrlConfig;
import app.diagnostics.ReportUtil;
import app.eventbus.EventDispatcher;
import app.util.ResourceProvider;

/**
 * 微信回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created for each activity instance in onCreate and released in onDestroy.
     */
    private IWXAPI wxApi;

    /** 请求来源(1:分享 2:邀请 3:活动分享) */
    public static int sourceType = 1;

    /** 分享结果回调 */
    public static ShareHelper shareCallback = null;
    /** 分享渠道(2:微信好友 3:微信朋友圈) */
    public static int shareScene = 0;
    /** 分享成功后派发的事件 */
    public static EventDispatcher.Event pendingEvent = null;
    /** 活动任务id，分享成功后上报并清空 */
    public static String pendingTaskId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the application object rather than this activity as context, and the same app id to
        // create and to register. handleIntent must come last, because it dispatches straight to
        // onReq or onResp on this handler.
        wxApi = WXAPIFactory.createWXAPI(App.getInstance(), UrlConfig.wxId, false);
        wxApi.registerApp(UrlConfig.wxId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi = null;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A sourceType other than 1, 2 or 3 shows nothing, but the activity still finishes.
        switch (sourceType) {
            case 1: //分享
                handleShareResult(baseResp, false);
                break;

            case 2: //邀请
                showInviteResult(baseResp);
                break;

            case 3: //分享(活动引起)
                handleShareResult(baseResp, true);
                break;

                default:break;
        }

        // Runs after every response, whatever the result, so the activity never stays open.
        finish();
    }

    private void showInviteResult(BaseResp baseResp) {
        int resultCode;

        // Only the exact codes 0, -2 and -4 get their own messages, and every other code falls to
        // the generic failure text.
        switch (baseResp.errCode) {
            case 0:   //邀请成功
                resultCode = R.string.invite_success;
                break;

            case -2:    //邀请失败：用户取消
                resultCode = R.string.invite_cancel;
                break;

            case -4:    //邀请失败：被拒绝
                resultCode = R.string.invite_denied;
                break;

            default:    //失败：其他
                resultCode = R.string.invite_fail;
        }

        TipToast.showText(WXEntryActivity.this, resultCode);
    }

    private void handleShareResult(BaseResp baseResp, boolean fromActivity) {
        int resultCode;

        switch (baseResp.errCode) {
            case -4:    //分享失败：被拒绝
                resultCode = R.string.share_denied;
                // Failure paths report whatever scene is stored in shareScene, while the success
                // path reports the literal 2 or 3 it branched on.
                if (shareCallback != null)
                    shareCallback.notifyShareResult(shareScene, false);
                break;

            case 0:   //分享成功
                resultCode = R.string.share_success;
                // Posted on any successful share, including when shareScene is neither 2 nor 3,
                // before the scene-specific steps run.
                if (pendingEvent != null) {
                    EventDispatcher.getInstance().post(pendingEvent);
                }

                if (shareScene == 2) {    //分享到微信好友
                    if (! TextUtils.isEmpty(pendingTaskId)) {
                        // Scene 2 reports the task with 3 and scene 3 with 4. Clearing the id
                        // afterwards keeps a later share from reporting the same task again.
                        ShareActivityManager.getInstance().shareActivity(pendingTaskId, 3);
                        pendingTaskId = "";
                    }
                    if (shareCallback != null) {
                        shareCallback.sendShareMessage(2);
                        shareCallback.notifyShareResult(2, true);
                    }

                    // Shares started by an activity use the act_-prefixed tag and skip event
                    // 10103, while ordinary shares post that event and use the plain tag.
                    if (fromActivity) {
                        ReportUtil.reportToFacebook("act_wechat");
                    } else {
                        EventDispatcher.getInstance().post(new EventDispatcher.Event(10103));
                        ReportUtil.reportToFacebook("wechat");
                    }
                    ReportUtil.placeholderEvent(R.string.weixin_friends);


                } else if (shareScene == 3) {  //分享到微信朋友圈
                    if (! TextUtils.isEmpty(pendingTaskId)) {
                        ShareActivityManager.getInstance().shareActivity(pendingTaskId, 4);
                        pendingTaskId = "";
                    }

                    if (shareCallback != null) {
                        shareCallback.sendShareMessage(3);
                        shareCallback.notifyShareResult(3, true);
                    }

                    if (fromActivity) {
                        ReportUtil.reportToFacebook("act_wechatcircle");
                    } else {
                        EventDispatcher.getInstance().post(new EventDispatcher.Event(10103));
                        ReportUtil.reportToFacebook("wechatcircle");
                    }
                    ReportUtil.placeholderEvent(R.string.weixin_circle);
                }
                break;

            case -2:    //分享失败：用户取消
                resultCode = R.string.share_cancel;
                if (shareCallback != null)
                    shareCallback.notifyShareResult(shareScene, false);
                break;

            default:    //分享失败：其他
                resultCode = R.string.share_fail;
                if (shareCallback != null)
                    shareCallback.notifyShareResult(shareScene, false);
                break;
        }

        // On success resultCode already holds share_success, so both branches show the text for
        // resultCode. Unlike the invite path's showText with a resource id, this resolves the
        // string first and calls showMessage.
        if (baseResp.errCode == 0) {
            TipToast.showMessage(WXEntryActivity.this, ResourceProvider.getInstance().getString(R.string.share_success));
        } else {
            TipToast.showMessage(WXEntryActivity.this, ResourceProvider.getInstance().getString(resultCode));
        }
    }

}
