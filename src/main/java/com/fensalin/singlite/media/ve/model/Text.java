/*
 * Holds the settings of one styled text item: position, type, font, colors, sizes, stroke, shadow,
 * background, content and a list of Frame values. Every value enters through the single
 * constructor. The final fields, such as layout, shadow, prefix, suffix and position, stay fixed
 * afterwards. Font, colors, sizes, strokes, content, frames, background image, the font and
 * direction flags and line leading can be replaced through setters. No validation or conversion is
 * done, so each getter returns exactly what was last stored, nulls included.
 */
package com.fensalin.singlite.media.ve.model;

import java.util.List;

import androidx.annotation.Nullable;

public final class Text {
    /**
     * Only three fields are primitive: this one, frameFollow and lineLeading. So getType can never
     * return null.
     */
    private final int type;// 文字类型
    private final String bgColor;// 文字超框矩形背景颜色
    private final String bgRect;// 文字超框矩形参数
    private final String alignType;// 文字对齐方式
    /**
     * Boxed Integer that may be null; unboxing getDuration() into an int would then throw
     * NullPointerException.
     */
    private final Integer duration;// 出现时间
    /**
     * shadow and the four shadow values below are independent: nothing ties them together, so
     * offsets, color and radius can be set while shadow is false or null.
     */
    private final Boolean shadow;// 是否阴影显示
    private final Float shadowX;// 阴影x轴
    private final Float shadowY;// 阴影y轴
    private final String shadowColor;// 阴影颜色
    private final Float shadowRadius;// 阴影半径
    private final String orientation;// 文字方向
    private final String prefix;// 文字前置text
    private final String suffix;// 文字后置text
    /**
     * Taken from a primitive constructor argument, so unlike shadow, useSysFont and ignoreRTL it
     * is always true or false.
     */
    private final boolean frameFollow;
    private final String frameRect;// 关键帧
    private final Float maxWidth;// 文字最长长度
    private final String style;// 特效
    @Nullable
    private String ttfLocal;// 字体
    @Nullable
    private String textColor;// 文字颜色
    @Nullable
    private Float textSize;// 文字大小
    @Nullable
    private String strokeColor;// 描边颜色
    @Nullable
    private Float strokeWidth;// 描边宽度
    /**
     * The selected* fields are a second, separate set of color, size and stroke values; nothing
     * here falls back to textColor, textSize, strokeColor or strokeWidth when one of them is null.
     */
    @Nullable
    private String selectedTextColor;// 文字唱时颜色
    @Nullable
    private Float selectedTextSize;// 文字唱时大小
    @Nullable
    private String selectedStrokeColor;// 文字唱时描边颜色
    @Nullable
    private Float selectedStrokeWidth;// 文字唱时描边宽度
    @Nullable
    private String content;// 文字内容
    /**
     * Held by reference: the constructor and setFrames keep the caller's list itself, so later
     * changes to that list show through getFrames.
     */
    @Nullable
    private List<Frame> frames;
    @Nullable
    private String bgImage;//  歌词背景
    @Nullable
    private Boolean useSysFont;//  使用系统字体
    @Nullable
    private Boolean ignoreRTL;//  ignoreRtl
    /**
     * The initial 0 never survives construction, because the only constructor always assigns
     * lineLeading from its argument.
     */
    private int lineLeading = 0;
    /**
     * x and y are boxed, final and set only by the constructor, so either may stay null for the
     * object's lifetime.
     */
    private final Float x;

    private final Float y;


    /**
     * Parameter order differs from field order: ttfLocal, textSize and textColor come right after
     * type, and x and y come after bgRect. Many neighbouring parameters share the type Float or
     * String, so swapped arguments compile without error and must be checked against this
     * signature.
     */
    public Text(int type, @Nullable String ttfLocal, @Nullable Float textSize, @Nullable String textColor, Float maxWidth, String bgColor, String bgRect, Float x, Float y, String style,
                String alignType, Integer duration, @Nullable Float selectedTextSize,
                @Nullable String selectedTextColor, Boolean shadow, Float shadowX, Float shadowY, String shadowColor, Float shadowRadius,
                @Nullable String content, String orientation, String prefix, String suffix, @Nullable Float strokeWidth, @Nullable String strokeColor,
                @Nullable Float selectedStrokeWidth, @Nullable String selectedStrokeColor, boolean frameFollow, @Nullable List<Frame> frames,
                String frameRect, int lineLeading, @Nullable String bgImage, @Nullable Boolean useSysFont, @Nullable Boolean ignoreRTL) {

        this.type = type;
        this.ttfLocal = ttfLocal;
        this.textSize = textSize;
        this.textColor = textColor;
        this.maxWidth = maxWidth;
        this.bgColor = bgColor;
        this.bgRect = bgRect;
        this.x = x;
        this.y = y;
        this.style = style;
        this.alignType = alignType;
        this.duration = duration;
        this.selectedTextSize = selectedTextSize;
        this.selectedTextColor = selectedTextColor;
        this.shadow = shadow;
        this.shadowX = shadowX;
        this.shadowY = shadowY;
        this.shadowColor = shadowColor;
        this.shadowRadius = shadowRadius;
        this.content = content;
        this.orientation = orientation;
        this.prefix = prefix;
        this.suffix = suffix;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.selectedStrokeWidth = selectedStrokeWidth;
        this.selectedStrokeColor = selectedStrokeColor;
        this.frameFollow = frameFollow;
        this.frames = frames;
        this.frameRect = frameRect;
        this.lineLeading = lineLeading;
        this.bgImage = bgImage;
        this.useSysFont = useSysFont;
        this.ignoreRTL = ignoreRTL;
    }

    public final int getType() {
        return type;
    }


    @Nullable
    public final String getTtfLocal() {
        return ttfLocal;
    }

    public final void setTtfLocal(@Nullable String ttfLocal) {
        this.ttfLocal = ttfLocal;
    }

    @Nullable
    public final Float getTextSize() {
        return textSize;
    }

    public final void setTextSize(@Nullable Float textSize) {
        this.textSize = textSize;
    }

    @Nullable
    public final String getTextColor() {
        return textColor;
    }

    public final void setTextColor(@Nullable String textColor) {
        this.textColor = textColor;
    }

    public final Float getMaxWidth() {
        return this.maxWidth;
    }

    public final String getBgColor() {
        return this.bgColor;
    }

    public final String getBgRect() {
        return this.bgRect;
    }

    public final Float getX() {
        return this.x;
    }

    public final Float getY() {
        return this.y;
    }

    public final String getStyle() {
        return this.style;
    }

    public final String getAlignType() {
        return this.alignType;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    @Nullable
    public final Float getSelectedTextSize() {
        return this.selectedTextSize;
    }

    public final void setSelectedTextSize(@Nullable Float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    @Nullable
    public final String getSelectedTextColor() {
        return selectedTextColor;
    }

    public final void setSelectedTextColor(@Nullable String selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public final Boolean getShadow() {
        return this.shadow;
    }

    public final Float getShadowX() {
        return this.shadowX;
    }

    public final Float getShadowY() {
        return this.shadowY;
    }

    public final String getShadowColor() {
        return this.shadowColor;
    }

    public final Float getShadowRadius() {
        return this.shadowRadius;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }


    public final String getOrientation() {
        return this.orientation;
    }

    public final String getPrefix() {
        return this.prefix;
    }

    public final String getSuffix() {
        return this.suffix;
    }

    @Nullable
    public final Float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final void setStrokeWidth(@Nullable Float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Nullable
    public final String getStrokeColor() {
        return this.strokeColor;
    }

    public final void setStrokeColor(@Nullable String strokeColor) {
        this.strokeColor = strokeColor;
    }

    @Nullable
    public final Float getSelectedStrokeWidth() {
        return this.selectedStrokeWidth;
    }

    public final void setSelectedStrokeWidth(@Nullable Float selectedStrokeWidth) {
        this.selectedStrokeWidth = selectedStrokeWidth;
    }

    @Nullable
    public final String getSelectedStrokeColor() {
        return this.selectedStrokeColor;
    }

    public final void setSelectedStrokeColor(@Nullable String selectedStrokeColor) {
        this.selectedStrokeColor = selectedStrokeColor;
    }

    public final boolean getFrameFollow() {
        return this.frameFollow;
    }

    @Nullable
    public final List<Frame> getFrames() {
        return this.frames;
    }

    public final void setFrames(@Nullable List<Frame> frames) {
        this.frames = frames;
    }

    public final String getFrameRect() {
        return this.frameRect;
    }

    @Nullable
    public final String getBgImage() {
        return this.bgImage;
    }

    public final void setBgImage(@Nullable String bgImage) {
        this.bgImage = bgImage;
    }

    @Nullable
    public final Boolean getUseSysFont() {
        return this.useSysFont;
    }

    public final void setUseSysFont(@Nullable Boolean useSysFont) {
        this.useSysFont = useSysFont;
    }

    /**
     * Three states: true, false, or null when never set; test for null before unboxing in a
     * condition.
     */
    @Nullable
    public final Boolean getIgnoreRTL() {
        return this.ignoreRTL;
    }

    public final void setIgnoreRTL(@Nullable Boolean ignoreRTL) {
        this.ignoreRTL = ignoreRTL;
    }

    public final int getLineLeading() {
        return this.lineLeading;
    }

    /**
     * No range check, so zero or negative leading is stored as given.
     */
    public final void setLineLeading(int lineLeading) {
        this.lineLeading = lineLeading;
    }
}
