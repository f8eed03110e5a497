/*
 * Adds ready-made states to EmptyView: empty lists, network and load failures, searches with no
 * results, and text with links. Each method picks an EmptyView mode with showNoData or
 * showRefresh, or hides the views itself in showTextOnly, then sets the image and message on the
 * inherited views. Empty states clear the click listener, and load failures set the inherited
 * clickListener so the whole view answers taps. showNetworkError and showConnectError leave the
 * listener as it was.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.text.HSingLinkMovementMethod;

import app.util.ResourceProvider;

public class NoDataView2 extends EmptyView {
    public NoDataView2(Context context) {
        super(context);
    }

    public NoDataView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showConnectFailed() {
        // Gives the same image and message as showConnectError, but through showNetworkError, so
        // the refresh label is also set.
        String failMessages = App.getLocalizedString(R.string.connect_failed_1);
        showNetworkError(failMessages);
    }

    public void showEmpty() {
        showNoData();
        noDataImage.setBackgroundResource(R.drawable.comm_none_default_img_be_current);
        noDataText.setText(defaultNoDataText);
        // Clears any listener left from a failure state, so tapping the empty page does nothing.
        setOnClickListener(null);
    }

    public void showNetworkError(String text) {
        showRefresh();
        noDataImage.setBackgroundResource(R.drawable.comm_none_default_img_network_error);
        noDataText.setText(text);
        refreshText.setText(App.getLocalizedString(R.string.click_to_refresh));
    }

    public void showConnectError() {
        showRefresh();
        noDataImage.setBackgroundResource(R.drawable.comm_none_default_img_network_error);
        noDataText.setText(App.getLocalizedString(R.string.connect_failed_1));
    }

    public void showDefaultEmpty() {
        showNoData();
        noDataImage.setBackgroundResource(backgroundImg);
        noDataText.setText(noDataMessage);
        setOnClickListener(null);
    }

    /**
     * Hides the refresh, image and loading views directly instead of calling a mode method, and
     * removes the padding so the message stands alone.
     */
    public void showTextOnly() {
        refreshText.setVisibility(GONE);
        noDataImage.setVisibility(GONE);
        loadingImage.setVisibility(GONE);

        noDataText.setVisibility(VISIBLE);
        noDataText.setText(noDataMessage);
        noDataText.setPaddingRelative(0, 0, 0, 0);
        setOnClickListener(null);
    }

    /**
     * 简单空置页面，图片+文字，没有按钮事件
     *
     * @param bg   背景图片
     * @param text 文字资源
     */
    public void showImageText(@DrawableRes int bg, @StringRes int text) {
        showNoData();
        noDataImage.setBackgroundResource(bg);
        noDataText.setText(App.getLocalizedString(text));
        setOnClickListener(null);
    }

    /**
     * 简单空置页面，使用默认空数据图片
     *
     * @param text 文字资源
     */
    public void showEmptyWithText(@StringRes int text) {
        // Same as showImageText with the default empty-page image.
        showImageText(R.drawable.comm_none_default_img_be_current, text);
    }

    public void showLoadFail() {
        showNoData();
        noDataImage.setBackgroundResource(R.drawable.comm_none_default_img_network_error);
        noDataText.setText(ResourceProvider.getInstance().getString(R.string.load_fail));
        // Failure states set the inherited clickListener, so a tap anywhere on the view reaches
        // it.
        setOnClickListener(clickListener);
    }

    public void showLoadFailBlack() {
        showNoData();
        noDataImage.setBackgroundResource(R.drawable.comm_none_default_img_network_error_black);
        noDataText.setText(ResourceProvider.getInstance().getString(R.string.load_fail));
        setOnClickListener(clickListener);
    }

    public void showSearchEmpty() {
        showNoData();
        noDataImage.setBackgroundResource(R.drawable.comm_none_default_img_search);
        noDataText.setText(noDataMessage);
        setOnClickListener(null);
    }

    /**
     * 空页面，文字中的链接可点击
     */
    public void showEmptyLink() {
        showNoData();
        noDataImage.setBackgroundResource(R.drawable.comm_none_default_img_be_current);
        noDataText.setText(spannableNoDataText);
        // Makes links in spannableNoDataText react to taps; no other method here resets the
        // movement method, so it stays on noDataText in later states.
        noDataText.setMovementMethod(HSingLinkMovementMethod.getInstance());
        setOnClickListener(null);
    }
}
