/*
 * Resolves colors from theme attributes through MaterialAttributes and blends them with
 * ColorUtils. The View helpers resolve through the view or its context. blendViewColors scales the
 * second color's alpha by a ratio and composites it over the first.
 */
package ui.color;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

/**
 * 基于主题属性的颜色工具封装：提供取色、混合与 alpha 叠加能力
 * 可在 View/Context 下解析主题属性指向的颜色并进行合成
 * 混合计算委托至 AndroidX ColorUtils
 */
public class ThemeColors {

    /**
     * 解析指定主题属性的原始颜色值
     * 若无法解析则返回给定的默认值
     */
    public static int resolveAttrData(Context context, int attrResId, int defaultValue) {
        // resolve returns null when the attribute is absent from the theme, and in that case the
        // caller's default comes back.
        TypedValue tv = MaterialAttributes.resolve(context, attrResId);
        return tv != null ? tv.data : defaultValue;
    }

    /**
     * 解析指定主题属性的颜色，并传入附加的说明文本
     */
    public static int resolveNamedColor(Context context, int attrResId, String purpose) {
        return MaterialAttributes.resolveOrThrow(context, attrResId, purpose);
    }

    /**
     * 从 View 解析指定主题属性的颜色值
     */
    public static int resolveViewAttr(View view, int attrResId) {
        return MaterialAttributes.resolveOrThrow(view, attrResId);
    }

    /**
     * 从 View 的上下文解析主题属性色值
     * 若无法解析则回退为给定默认值
     */
    public static int resolveViewAttrOrDefault(View view, int attrResId, int defaultValue) {
        return resolveAttrData(view.getContext(), attrResId, defaultValue);
    }

    /**
     * 颜色叠加计算，委托 ColorUtils
     */
    public static int compositeColors(int foreground, int background) {
        // ColorUtils.compositeColors takes the foreground first, so here background is drawn over
        // foreground. An opaque background therefore comes back unchanged.
        return ColorUtils.compositeColors(background, foreground);
    }

    /**
     * 按给定比例混合前景色与背景色
     * 先依据比例缩放背景色的 alpha，再与前景进行合成
     */
    public static int blendWithAlpha(int foreground, int background, float ratio) {
        // Example: an opaque background with ratio 0.4 gives alpha round(255 × 0.4) = 102, about
        // 40% coverage over foreground. setAlphaComponent rejects alpha outside 0..255, so ratio
        // should keep the product in that range.
        int alpha = Math.round(Color.alpha(background) * ratio);
        int weightedForeground = ColorUtils.setAlphaComponent(background, alpha);
        return compositeColors(foreground, weightedForeground);
    }

    /**
     * 从两个属性取色并混合。
     */
    public static int blendViewColors(View view, int foregroundAttr, int backgroundAttr, float ratio) {
        int foreground = resolveViewAttr(view, foregroundAttr);
        int background = resolveViewAttr(view, backgroundAttr);
        return blendWithAlpha(foreground, background, ratio);
    }
}
