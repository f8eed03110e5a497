/*
 * Plays a one-shot SVGA emoticon animation for an AnimMessage and reports the end through
 * finishCallback. The player is a DynamicSVGAView created on demand to fill the layout.
 * setMessageData stores the message and either plays it or, for a message already shown, releases
 * the player. releaseSvga also runs on detach, and the next play creates a new player. The
 * callback fires when playback finishes, and also at once when the message has nothing to play.
 */
package com.fensalin.singlite.function.party.widgt;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.deprecate.views.dynamicsvga.DynamicSVGAView;
import com.fensalin.singlite.function.party.models.AnimMessage;
import com.opensource.svgaplayer.SVGAImageView;

import svga.SimpleSVGACallback;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmoticonMessageView extends ConstraintLayout {
    /**
     * Null before the first play and after each release.
     */
    private DynamicSVGAView svgaView;
    /**
     * Read only at the moment of firing, so the latest value is the one invoked. For an immediate
     * finish, it must be set before setMessageData.
     */
    private Function0<Unit> finishCallback;
    /**
     * The message playAnimation reads; it is replaced on every setMessageData call.
     */
    private AnimMessage message;
    public final Function0<Unit> getFinishCallback() {
        return (Function0<Unit>) finishCallback;
    }
    public final void setFinishCallback(Function0<Unit> callback) {
        finishCallback = callback;
    }

    public EmoticonMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private void initSvgaView() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        svgaView = new DynamicSVGAView(context);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT); // 动态动画铺满父视图
        addView(svgaView, params);

        // 添加播放回调
        svgaView.setCallback(new SimpleSVGACallback() {
            @Override
            public void onFinished() {
                super.onFinished();
                // 动画播放完成
                Function0<Unit> callback = finishCallback;
                if (callback != null) {
                    callback.invoke();
                }

            }
        });
    }

    /**
     * The body is empty, so an already-shown message ends with the view emptied and finishCallback
     * not called.
     */
    private void onAlreadyShown() {
        // 处理重复展示的表情
    }


    /**
     * Creates the player if needed, then picks assets playback or URL playback. A JSONException it
     * declares reaches the caller of setMessageData.
     */
    private void playAnimation() throws JSONException {
        // 准备回调
        if (svgaView == null) {
            initSvgaView();
        }

        // With a JSON array, playback needs a non-empty assets path, and a missing path fires the
        // callback at once. Without an array, the url is played, and an empty url fires the
        // callback at once.
        JSONArray array = message != null ? message.convertToJsonArray() : null;
        if (array == null) {
            String url = message != null ? message.getUrl() : null;
            if (url == null || url.length() == 0) {
                Function0<Unit> callback = finishCallback;
                if (callback != null) {
                    callback.invoke();
                }
            } else {
                DynamicSVGAView view = svgaView;
                if (view != null) {
                    view.loadUrl(url);
                }
            }
        } else {
            String path = message != null ? message.animAssetsPath() : null;
            if (path == null || path.length() == 0) {
                Function0<Unit> callback = finishCallback;
                if (callback != null) {
                    callback.invoke();
                }
            } else {
                DynamicSVGAView view = svgaView;
                if (view != null) {
                    view.loadSvgaAssets(path, array);
                }
            }
        }
    }

    public final void setMessageData(AnimMessage animMessage) throws JSONException {
        Intrinsics.checkNotNullParameter(animMessage, "animMessage");
        message = animMessage;
        // An already-shown message releases the player first, so any running animation stops and
        // the view is emptied.
        if (animMessage.getHadShown()) {
            releaseSvga();
            onAlreadyShown();
        } else {
            playAnimation();
        }
    }


    /**
     * Stops and clears the animation, unregisters the finish listener, drops the player and
     * removes every child. With no player, only removeAllViews has any effect.
     */
    public final void releaseSvga() {
        // The same player is read through its WrapSVGAImageView and SVGAImageView supertypes;
        // svgaView is re-read each time in case it is null.
        WrapSVGAImageView wrapSVGAImageView = svgaView;
        if (wrapSVGAImageView != null) {
            wrapSVGAImageView.clear();
        }
        SVGAImageView imageView = svgaView;
        if (imageView != null) {
            imageView.setCallback(null);
        }
        svgaView = null;
        removeAllViews();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is released on detach; a later setMessageData builds a new one.
        releaseSvga();
    }
}
