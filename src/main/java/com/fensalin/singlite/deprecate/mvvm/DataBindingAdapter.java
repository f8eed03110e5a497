/*
 * Static helpers that push values into Android views: text from string resources, counts and
 * second-based timestamps, images loaded through the shared ImageLoader, and a few view
 * properties. Each method writes straight to the view it is given and keeps no state, and @Keep
 * stops the shrinker from removing or renaming them.
 */
package com.fensalin.singlite.deprecate.mvvm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.util.DateUtil;
import app.util.StringHelper;

import app.image.ImageOptions;

@Keep
public class DataBindingAdapter {

    // ===================== 文本 =========================

    public static void setTextRes(TextView tv, int res) {
        // Looks the resource id up through App, so the text follows the app's localization rather
        // than the view's own resources.
        tv.setText(App.getLocalizedString(res));
    }

    public static void setTextHint(EditText tv, int res) {
        tv.setHint(App.getLocalizedString(res));
    }

    public static void setFormatTextNum(TextView textView, long u) {
        textView.setText(StringHelper.formatCount(u));
    }


    // 时间戳单位是秒
    public static void setTextTimestamp(TextView textView, long time) {
        // Takes seconds and converts them to milliseconds before formatting, e.g. 90 becomes
        // 90000.
        textView.setText(DateUtil.formatTodayTime(time * 1000L));
    }


    //======================= 图片 =========================

    public static void setImageResource(ImageView imageView, int resre) {
        imageView.setImageResource(resre);
    }


    public static void setHeadImg(ImageView headImgView, String headImgURL) {
        // Placeholder, error and fallback all use the same default head drawable, so that image
        // shows in each of those three cases.
        ImageRequest request = new ImageRequest.Builder()
                .setFallbackId(R.drawable.login_ic_hp_nor)
                .setErrorId(R.drawable.login_ic_hp_nor)
                .setPlaceholder(R.drawable.login_ic_hp_nor)
                .enableBorder()
                .build();
        ImageLoader.getInstance().displayUrlWithRequest(headImgView, headImgURL, request);
    }

    public static void setGiftImg(ImageView headImgView, String headImgURL) {
        ImageLoader.getInstance().displayUrlWithRequest(headImgView, headImgURL, ImageOptions.DEFAULT);
    }

    // ======================= 其他 =========================

    // 控制控件激活状态
    public static void setActivated(ImageView view, boolean isSelected) {
        view.setActivated(isSelected);
    }


    public static void setMarginStart(View view, int margin) {
        // The view's layout params must be MarginLayoutParams, otherwise this cast throws.
        ViewGroup.MarginLayoutParams layoutParams  = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMarginStart(margin);
        // Setting the params back makes the view request a new layout so the margin takes effect.
        view.setLayoutParams(layoutParams);
    }

    public static void setLongClick(View view, View.OnLongClickListener onLongClickListener) {
        view.setOnLongClickListener(onLongClickListener);
    }
}
