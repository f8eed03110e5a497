/*
 * Builds a horizontally scrolling tab strip: a RelativeLayout holding a HorizontalScrollView whose
 * LinearLayout gets one TabView per label from an ItemSource, plus a hidden top divider and an 8dp
 * bottom strip. The setters only store configuration. refresh, which setAdapter calls, reads that
 * configuration when it rebuilds every tab through getTabView, lays out the container for the
 * current style and then selects currentIndex through selectTab. selectTab updates each tab's
 * selected state, indicator, dot and typeface and may scroll the strip. Styles, sizes, backgrounds
 * and bold flags therefore have to be set before setAdapter, or followed by refresh. When
 * UrlConfig.isGrayEnabled() is true, public positions are mirrored against internal tab indices
 * and the strip is anchored to the right.
 */
package com.fensalin.singlite.deprecate.views.spacetablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.build.UrlConfig;

import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import ui.callback.ItemSource;

/**
 * Tabs are numbered from left to right in tabContainer, and currentIndex holds such an internal
 * index once it is set. setCurrentItem and the click listener work in public positions, which
 * equal internal indices unless gray mode mirrors them.
 */
public class SpaceTabLayout2 extends RelativeLayout {

    /**
     * The default tab is a centred one-line text view over a bottom indicator line that
     * setLineVisible shows only for the selected tab. The subclasses replace initViews and
     * setLineVisible and draw the selection as a background instead.
     */
    public static class TabView extends RelativeLayout {
        /**
         * initViews runs from inside each constructor, so a field it reads takes effect only if it
         * is assigned before that call. Later assignments reach only methods that read the field
         * again, such as updateTypeface and setLineVisible.
         */
        protected HSingTextXView textView;
        /**
         * addTab in the outer class writes this directly, and the click listener reads it back to
         * learn which tab was tapped.
         */
        private int tabIndex;
        protected int textStyle;
        protected ImageView lineView;
        protected int lineWidth;
        protected int averageWidth;
        /**
         * Stays 0 in the base tab; the round subclasses use it as the text view height and fall
         * back to a default when it is 0.
         */
        protected int lineHeight;
        protected int textSize;
        /**
         * updateTypeface reads this on every selection, so it can still be changed after
         * construction, as getTabView does for the default style.
         */
        protected boolean boldWhenSelected;
        protected boolean boldWhenUnselected;
        protected int lineResId;
        protected boolean alignEnd;

        /**
         * Used by TabViewLineWrap. alignEnd is stored before initViews, so the padding choice sees
         * it, while textStyle is still 0 and the default appearance is used.
         */
        public TabView(Context context, boolean alignEnd) {
            super(context);
            lineWidth = ScreenUtil.dipToPx(16);
            averageWidth = 0;//没有均分 所有为0
            boldWhenSelected = false; // 选中加粗
            boldWhenUnselected = false;
            lineResId = R.drawable.shape_bg_theme_round;
            this.alignEnd = alignEnd;
            initViews();
        }

        /**
         * params[0] is the text appearance style (0 picks the default), params[1] is the indicator
         * width in pixels, and an optional params[2] is the number of equal screen slices that
         * sets the text width. Fewer than two values throws ArrayIndexOutOfBoundsException.
         */
        public TabView(Context context, int... params) {
            super(context);
            lineWidth = ScreenUtil.dipToPx(16);
            averageWidth = 0;
            boldWhenSelected = false; // 选中加粗
            boldWhenUnselected = false;
            lineResId = R.drawable.shape_bg_theme_round;
            alignEnd = false;
            textStyle = params[0];
            // Overwrites the 16dp default assigned just above.
            lineWidth = params[1];
            if (params.length > 2) {
                averageWidth = params[2];
            }
            initViews();
        }

        public TabView(Context context) {
            super(context);
            lineWidth = ScreenUtil.dipToPx(16);
            averageWidth = 0;
            boldWhenSelected = false; // 选中加粗
            boldWhenUnselected = false;
            lineResId = R.drawable.shape_bg_theme_round;
            alignEnd = false;
            initViews();
        }

        /**
         * lineHeight and textSize are stored before initViews, so the initViews overrides in
         * TabViewRound and TabViewRoundGift size the text view from them.
         */
        public TabView(Context context, int lineHeight, int textSize) {
            super(context);
            lineWidth = ScreenUtil.dipToPx(16);
            averageWidth = 0;
            boldWhenSelected = false; // 选中加粗
            boldWhenUnselected = false;
            lineResId = R.drawable.shape_bg_theme_round;
            alignEnd = false;
            this.lineHeight = lineHeight;
            this.textSize = textSize;
            initViews();
        }

        /**
         * The style, the bold flag and the line drawable are all stored before initViews, so
         * lineResId already decides the indicator drawable when the tab is created.
         */
        public TabView(Context context, int tabTextStyle, boolean boldOnSelected, int lineRes) {
            super(context);
            lineWidth = ScreenUtil.dipToPx(16);
            averageWidth = 0;
            boldWhenSelected = false; // 选中加粗
            boldWhenUnselected = false;
            lineResId = R.drawable.shape_bg_theme_round;
            alignEnd = false;
            this.textStyle = tabTextStyle;
            this.boldWhenSelected = boldOnSelected;
            this.lineResId = lineRes;
            initViews();
        }

        /**
         * An override must assign textView. If an override creates no lineView, it must also
         * override setLineVisible, because the base version dereferences lineView.
         */
        protected void initViews() {
            textView = new HSingTextXView(getContext());
            LayoutParams layoutParams;
            // averageWidth 0 lets the text wrap its content. Otherwise the text gets an equal
            // slice of the screen, for example 1080px / 4 = 270px.
            if (averageWidth == 0) {
                layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams = new LayoutParams(ScreenUtil.getScreenWidth() / averageWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.addRule(CENTER_IN_PARENT);

            // The text view copies the tab's state, so the setSelected call in selectTab switches
            // any state-dependent colours that come from its style.
            textView.setDuplicateParentStateEnabled(true);
            textView.setFakeBold(true);
            textView.setMaxLines(1);
            // A textStyle of 0 means no style was supplied.
            textView.setTextAppearance(getContext(), textStyle == 0 ? R.style.TabTextStyle2 : textStyle);
            // Only a positive value overrides the size from the style, and it is taken as pixels.
            if (textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            int textSizeCompoundPadding = getResources().getDimensionPixelSize(R.dimen._14px);
            textView.setCompoundDrawablePadding(textSizeCompoundPadding);
            textView.setGravity(Gravity.CENTER);
            textView.setIncludeFontPadding(false);
            textView.setPaddingRelative(ScreenUtil.dipToPx(6), 0, ScreenUtil.dipToPx(6), ScreenUtil.dipToPxCeil(0));

            addView(textView, layoutParams);

            lineView = new ImageView(getContext());
            lineView.setBackgroundResource(lineResId);
            // The indicator is lineWidth wide and 3dp tall, pinned to the bottom centre with a 5dp
            // gap below it.
            LayoutParams lineViewLayoutParams = new LayoutParams(lineWidth, ScreenUtil.dipToPxCeil(3f));
            lineViewLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
            lineViewLayoutParams.addRule(CENTER_HORIZONTAL);
            lineViewLayoutParams.bottomMargin = ScreenUtil.dipToPxCeil(5f);
            addView(lineView, lineViewLayoutParams);
        }

        /**
         * Each state has its own flag. Both flags default to false, so the tab shows the plain
         * default typeface unless one of them is turned on.
         */
        public void updateTypeface(boolean isSelect) {
            if (isSelect) {
                if (boldWhenSelected) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    textView.setTypeface(Typeface.DEFAULT);
                }
            } else {
                if (boldWhenUnselected) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }
        }

        public int getIndex() {
            return tabIndex;
        }

        public CharSequence getText() {
            return textView.getText();
        }

        /**
         * An unselected tab using TabTextStyleInvisible keeps the line's space with INVISIBLE;
         * every other style removes the line with GONE.
         */
        public void setLineVisible(boolean isSelect) {
            if (isSelect) {
                lineView.setVisibility(VISIBLE);
            } else {
                if (textStyle == R.style.TabTextStyleInvisible) {
                    lineView.setVisibility(INVISIBLE);
                } else {
                    lineView.setVisibility(GONE);
                }
            }
        }

        public void setText(CharSequence text) {
            textView.setText(text);
        }

        /**
         * The size is kept in textSize as well as applied to the text view, in pixels.
         */
        public void setTextSize(int mTextSize) {
            this.textSize = mTextSize;
            if (textView != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
        }
    }

    /**
     * Tab for style 2: a full-width text view 22.67dp tall with no indicator. Selection switches
     * between a white rounded background and bg_color.
     */
    private static class TabViewRect extends TabView {
        public TabViewRect(Context context) {
            super(context);
        }

        @Override
        protected void initViews() {
            textView = new HSingTextXView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.dipToPxCeil(22.67f));
            layoutParams.addRule(CENTER_IN_PARENT);
            textView.setDuplicateParentStateEnabled(true);
            textView.setTextAppearance(getContext(), R.style.TabTextStyle2);
            textView.setGravity(Gravity.CENTER);
            textView.setIncludeFontPadding(false);
            addView(textView, layoutParams);
        }

        /**
         * No lineView exists in this subclass, so this override replaces the base version
         * entirely.
         */
        @Override
        public void setLineVisible(boolean isSelect) {
            if (isSelect) {
                textView.setBackgroundResource(R.drawable.shape_round8_white);
            } else {
                textView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            }
        }
    }

    /**
     * Pill tab for style 3: at least 62dp wide, 26dp tall, with 10dp horizontal padding.
     */
    public static class TabViewRoundShort extends TabView {
        private int selectedBackground;
        private int unselectedBackground;
        /**
         * The background ids are assigned after super() has run initViews. That is enough because
         * only setLineVisible reads them.
         */
        public TabViewRoundShort(Context context, int selectedBackground, int unselectedBackground) {
            super(context);
            this.selectedBackground = selectedBackground;
            this.unselectedBackground = unselectedBackground;
        }

        @Override
        protected void initViews() {
            textView = new HSingTextXView(getContext());
            textView.setMinimumWidth(ScreenUtil.dipToPx(62));
            textView.setPaddingRelative(ScreenUtil.dipToPx(10), 0, ScreenUtil.dipToPx(10), 0);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtil.dipToPxCeil(26f));
            layoutParams.addRule(CENTER_IN_PARENT);
            textView.setDuplicateParentStateEnabled(true);
            textView.setTextAppearance(getContext(), R.style.TabTextStyleRoundShort);
            textView.setGravity(Gravity.CENTER);
            textView.setIncludeFontPadding(false);
            addView(textView, layoutParams);
        }

        /**
         * A background id of 0 means the built-in look: a left-to-right gradient from brush_start
         * to brush_end when selected, and white with a thin light stroke when not.
         */
        @Override
        public void setLineVisible(boolean isSelect) {
            if (isSelect) {
                if (selectedBackground != 0) {
                    textView.setBackgroundResource(selectedBackground);
                } else {
                    BackgroundBuilder.Companion.forView(textView).applyBackground(
                            new int[]{App.resolveColor(R.color.brush_start), App.resolveColor(R.color.brush_end)},
                            GradientDrawable.Orientation.LEFT_RIGHT, 0, ScreenUtil.dipToPxCeil(13f), 0, 0);
                }
            } else {
                if (unselectedBackground != 0) {
                    textView.setBackgroundResource(unselectedBackground);
                } else {
                    BackgroundBuilder.Companion.forView(textView).withColorAndStroke(App.resolveColor(R.color.pure_white),
                            ScreenUtil.dipToPxCeil(13f), ScreenUtil.dipToPxCeil(0.33f), Color.parseColor("#F4F4F4"));
                }
            }
        }
    }

    /**
     * Segment tab for style 1: a full-width text view whose height is lineHeight, or 24dp when
     * that is 0. It shows a white rounded background when selected and stays transparent
     * otherwise, unless custom ids are given.
     */
    public static class TabViewRound extends TabView {
        private int selectedBackground;
        private int unselectedBackground;

        public TabViewRound(Context context, int lineHeight, int textSize, int selectedBackground, int unselectedBackground) {
            super(context, lineHeight, textSize);
            this.selectedBackground = selectedBackground;
            this.unselectedBackground = unselectedBackground;
        }

        @Override
        protected void initViews() {
            textView = new HSingTextXView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight == 0 ? ScreenUtil.dipToPxCeil(24f) : lineHeight);
            layoutParams.addRule(CENTER_IN_PARENT);
            textView.setDuplicateParentStateEnabled(true);
            textView.setTextAppearance(getContext(), R.style.TabTextStyle3);
            if (textSize != 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            textView.setGravity(Gravity.CENTER);
            textView.setIncludeFontPadding(false);
            addView(textView, layoutParams);
        }

        @Override
        public void setLineVisible(boolean isSelect) {
            if (isSelect) {
                if (selectedBackground != 0) {
                    textView.setBackgroundResource(selectedBackground);
                } else {
                    textView.setBackgroundResource(R.drawable.shape_bg_white_tab_round);
                }
            } else {
                if (unselectedBackground != 0) {
                    textView.setBackgroundResource(unselectedBackground);
                } else {
                    textView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    }

    /**
     * Tab for styles 5 and 6: wrapped text with a small dot at its top-right corner and a fixed
     * indicator 15.5dp wide and 4dp tall. selectTab shows the dot whenever adapter.isItemSelected
     * is true for that tab.
     */
    public static class TabViewLineWrap extends TabView {
        /**
         * Assigned inside initViews while the super constructor runs. The field has no
         * initializer, so the value is not reset afterwards.
         */
        private View dotView;

        /**
         * textStyle and both bold flags are assigned after super() has already run initViews(), so
         * initViews() still sees textStyle as 0 and picks its default appearance; a non-zero
         * textStyle is then applied here. Only alignRight goes through super() in time.
         */
        public TabViewLineWrap(Context context, int textStyle, boolean boldOnSelected, boolean boldOnUnselected, boolean alignRight) {
            super(context, alignRight);
            this.textStyle = textStyle;
            this.boldWhenUnselected = boldOnUnselected;
            this.boldWhenSelected = boldOnSelected;
            if (textStyle != 0) {
                textView.setTextAppearance(getContext(), textStyle);
            }
        }

        @Override
        protected void initViews() {
            textView = new HSingTextXView(getContext());
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(CENTER_IN_PARENT);
            textView.setDuplicateParentStateEnabled(true);
            textView.setTextAppearance(getContext(), textStyle == 0 ? R.style.TabTextStyle7 : textStyle);
            int textSizeCompoundPadding = getResources().getDimensionPixelSize(R.dimen._14px);
            textView.setCompoundDrawablePadding(textSizeCompoundPadding);
            textView.setGravity(Gravity.CENTER);
            textView.setIncludeFontPadding(false);
            // The id lets the dot's ALIGN_RIGHT and ALIGN_TOP rules point at the text view. Every
            // tab reuses the same id, but each rule is resolved inside its own tab.
            textView.setId(R.id.tv_tab_item);
            textView.setMaxLines(1);
            if (textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            // With alignEnd the text has no horizontal padding; otherwise it has 6dp on both
            // sides. It always has 3dp at the top and bottom.
            textView.setPaddingRelative(alignEnd ? 0 : ScreenUtil.dipToPx(6), ScreenUtil.dipToPx(3),
                    !alignEnd ? ScreenUtil.dipToPx(6) : 0, ScreenUtil.dipToPx(3));
            addView(textView, layoutParams);

            dotView = new View(getContext());
            BackgroundBuilder.Companion.forView(dotView).withColor(Color.parseColor("#FF3737"), ScreenUtil.dipToPxCeil(6f));
            LayoutParams dotLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            dotLayoutParams.width = ScreenUtil.dipToPxCeil(6f);
            dotLayoutParams.height = ScreenUtil.dipToPxCeil(6f);
            dotLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, textView.getId());
            dotLayoutParams.addRule(RelativeLayout.ALIGN_TOP, textView.getId());
            addView(dotView, dotLayoutParams);

            lineView = new ImageView(getContext());
            lineView.setBackgroundResource(lineResId);
            LayoutParams lineViewLayoutParams = new LayoutParams(ScreenUtil.dipToPxCeil(15.5f), ScreenUtil.dipToPxCeil(4));
            lineViewLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
            lineViewLayoutParams.addRule(CENTER_HORIZONTAL);
            lineViewLayoutParams.bottomMargin = ScreenUtil.dipToPxCeil(5f);
            addView(lineView, lineViewLayoutParams);
        }

        /**
         * Returns early if the dot has not been created.
         */
        public void setDotVisible(boolean isVisible) {
            if (dotView == null) {
                return;
            }
            if (isVisible) {
                dotView.setVisibility(VISIBLE);
            } else {
                dotView.setVisibility(GONE);
            }
        }
    }

    /**
     * Tab for style 4: a full-width text view, 26dp tall when lineHeight is 0, with a drawable
     * background while selected.
     */
    public static class TabViewRoundGift extends TabView {
        public TabViewRoundGift(Context context, int lineHeight, int textSize) {
            super(context, lineHeight, textSize);
        }

        @Override
        protected void initViews() {
            textView = new HSingTextXView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight == 0 ? ScreenUtil.dipToPxCeil(26f) : lineHeight);
            layoutParams.addRule(CENTER_IN_PARENT);
            textView.setDuplicateParentStateEnabled(true);
            textView.setTextAppearance(getContext(), R.style.TabTextStyleRoundGift);
            if (textSize != 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            textView.setGravity(Gravity.CENTER);
            textView.setIncludeFontPadding(false);
            addView(textView, layoutParams);
        }

        @Override
        public void setLineVisible(boolean isSelect) {
            if (isSelect) {
                textView.setBackgroundResource(R.drawable.shape_30_000000_round_14);
            } else {
                textView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Used in place of null labels so setText never receives null.
     */
    private static final CharSequence EMPTY_TEXT = "";
    private final HorizontalScrollView scrollView;
    private final LinearLayout tabContainer;
    private ItemSource adapter;
    /**
     * -1 means nothing has been selected yet. refresh then picks the first tab, or the last one in
     * gray mode.
     */
    private int currentIndex = -1;
    /**
     * Chooses the TabView subclass in getTabView and the layout pass after the build in refresh.
     * Styles 7 and 8 also centre the tabs through setStyle.
     */
    private int style = 0;

    /**
     * Style 0 only: also adds the leftover from integer division to the last tab.
     */
    private boolean autoSize = true;
    private boolean hasPadding = true;
    /**
     * 0 means the default of 2dp; used only by styles 1 and 4.
     */
    private int tabInPadding;
    /**
     * -1 means the default vertical padding of 8dp on the scroll view, for styles 1 and 4.
     */
    private int tabOutPadding = -1;
    /**
     * Passed as alignRight to the tabs of styles 5 and 6.
     */
    private boolean wrapLine = false;
    /**
     * Indicator drawable for the tabs of styles 7 and 8.
     */
    private int lineResId = R.drawable.shape_bg_theme_round;
    /**
     * Indicator width for default-style tabs.
     */
    private int lineWidth = ScreenUtil.dipToPx(15);
    private int tabTextSize;
    private int tabTextStyle;
    /**
     * 0 lets default-style tabs wrap their text; a value N gives each tab a text width of screen
     * width / N.
     */
    private int averageTab = 0;

    /**
     * Drawable ids for styles 1 and 3; 0 selects each tab type's built-in look.
     */
    private int selectTabBackground;
    private int unselectTabBackground;
    private float marginStart;
    private float marginEnd;
    /**
     * When true, and style is not 7, each tab gets marginStart and marginEnd instead of weight 1.
     */
    private boolean hasMargins;
    private boolean selectedBold;
    private boolean unselectedBold;
    /**
     * When true, selectTab still updates all tab states but returns before any scrolling.
     */
    private boolean banClickScroll = false;

    /**
     * Creates the fixed children once; refresh adds the tabs later.
     */
    public SpaceTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // tab_height becomes the container height and also places topLine.
        int height = context.getResources().getDimensionPixelSize(R.dimen.tab_height);
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);//屏蔽tab布局国际化
        scrollView = new HorizontalScrollView(context);
        scrollView.setId(R.id.tab_layout_id);
        // fillViewport stretches the container to at least the visible width, which lets weight-1
        // tabs share the spare width evenly.
        scrollView.setFillViewport(true);
        scrollView.setHorizontalScrollBarEnabled(false);
        // hasPadding is still true at this point, so the 14dp horizontal padding is always applied
        // here. setPaddingEnabled and setHasPadding change it later.
        if (hasPadding) {
            scrollView.setPadding(ScreenUtil.dipToPxCeil(14), 0, ScreenUtil.dipToPxCeil(14), 0);
        }

        LayoutParams paramsScroll = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        paramsScroll.addRule(ALIGN_PARENT_TOP);
        // Gray mode anchors the strip to the right edge instead of the left.
        if (UrlConfig.isGrayEnabled()) {
            paramsScroll.addRule(ALIGN_PARENT_RIGHT);
        } else {
            paramsScroll.addRule(ALIGN_PARENT_LEFT);
        }
        addView(scrollView, paramsScroll);

        topLine = new View(context);
        topLine.setBackgroundColor(App.resolveColor(R.color.color_e3e3e3));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.dipToPxCeil(0.33f));
        layoutParams.addRule(ALIGN_PARENT_TOP);
        // Places the divider 5dp above the bottom of the tab row.
        layoutParams.topMargin = height - ScreenUtil.dipToPx(5);
        layoutParams.setMarginStart(ScreenUtil.dipToPx(15));
        layoutParams.setMarginEnd(ScreenUtil.dipToPx(15));
        addView(topLine, layoutParams);
        topLine.setVisibility(GONE);

        tabContainer = new LinearLayout(context);
        scrollView.addView(tabContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                height));

        bottomLine = new View(context);
        bottomLine.setBackgroundResource(R.color.color_fafafa);
        bottomLine.setId(R.id.tab_layout_line_id);
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.dipToPx(8));
        // The BELOW rule depends on the id given to the scroll view above.
        lineParams.addRule(BELOW, R.id.tab_layout_id);
        addView(bottomLine, lineParams);
    }

    private final View bottomLine;
    private final View topLine;

    private OnTabClickListener onTabClickListener;
    /**
     * Shared by every tab that addTab creates.
     */
    private final OnClickListener onClickListener = new OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            // The cast holds because addTab attaches this listener only to TabViews.
            TabView tabView = (TabView) view;
            int last = currentIndex;
            int index = tabView.getIndex();
            // Tapping the tab that is already current changes nothing and only reports the click.
            if (last != index) {
                // Converts the internal index to a public position, and setCurrentItem mirrors it
                // back. With 5 tabs in gray mode, tapping tab 1 calls setCurrentItem(3), which
                // gives 5-1-3=1 for selectTab, while the listener receives 3. A listener must be
                // set before any tap that changes the selection, because it is called without a
                // null check.
                setCurrentItem(UrlConfig.isGrayEnabled() ? adapter.getCount() - 1 - index : index);
                int pos = UrlConfig.isGrayEnabled() ? adapter.getCount() - 1 - index : index;
                onTabClickListener.onTabSelected(pos);
            }
            // Every click is reported to Sensors Data auto-tracking, including re-taps.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * A tab that addTab creates always fills the container's height. Only its horizontal sizing
     * depends on the style and the margin settings.
     */
    private void addTab(int index, CharSequence tabText) {
        TabView tabView = getTabView();
        tabView.tabIndex = index;
        tabView.setFocusable(true);
        tabView.setOnClickListener(onClickListener);
        tabView.setText(tabText);
        // Style 7 puts equal margins of adapter.getSize() dp on both sides, for example 8 gives
        // 8dp on the left and 8dp on the right.
        if (style == 7) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT);
            params.leftMargin = ScreenUtil.dipToPx(adapter.getSize());
            params.rightMargin = ScreenUtil.dipToPx(adapter.getSize());
            tabContainer.addView(tabView, params);
        } else {
            if (hasMargins) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT);
                params.setMarginEnd((int) marginEnd);
                params.setMarginStart((int) marginStart);
                tabContainer.addView(tabView, params);
            } else {
                // Weight 1 with WRAP_CONTENT width splits any spare width equally and adds it to
                // each tab's wrapped width.
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
                tabContainer.addView(tabView, params);
            }
        }
    }

    /**
     * Updates every tab's state first and may scroll afterwards. total adds each tab's width plus
     * 16dp, for tabs from the start up to the target when moving right, or from the target to the
     * end when moving left. It stays 0 when neither flag is set, as it is when refresh calls this
     * method.
     */
    private void selectTab(int currentIndex, boolean allToRight, boolean allToLeft) {
        this.currentIndex = currentIndex;
        int childCount = tabContainer.getChildCount();
        View target = null;
        int total = 0;
        for (int i = 0; i < childCount; i++) {
            View child = tabContainer.getChildAt(i);
            int width = child.getWidth();
            if (allToRight) {
                if (i <= currentIndex) {
                    int spaceWidth = ScreenUtil.dipToPxCeil(16);
                    total += width + spaceWidth;
                }
            } else if (allToLeft) {
                if (i >= currentIndex) {
                    int spaceWidth = ScreenUtil.dipToPxCeil(16);
                    total += width + spaceWidth;
                }
            }
            boolean select = i == currentIndex;
            child.setSelected(select);
            if (select) {
                target = child;
                ((TabView) child).setLineVisible(true);
            } else {
                ((TabView) child).setLineVisible(false);
            }
            // The dot follows the adapter's per-item flag and is recomputed on every selection.
            if (child instanceof TabViewLineWrap) {
                ((TabViewLineWrap) child).setDotVisible(adapter.isItemSelected(i));
            }
            ((TabView) child).updateTypeface(select);
        }
        // Returns only after all tab states are updated, so selection still works without
        // scrolling.
        if (banClickScroll) {
            return;
        }
        if (target != null) {
            if (UrlConfig.isGrayEnabled()) {
                // A right edge of 0 means the tab has not been laid out yet. After 500ms the strip
                // scrolls to twice the screen width, which HorizontalScrollView clamps to its
                // rightmost position.
                if (target.getRight() == 0) {
                    if (UrlConfig.isGrayEnabled()) {
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(ScreenUtil.getScreenWidth() * 2, 0);
                            }
                        }, 500);
                    }
                } else {
                    // Once the target has been laid out, its left edge is scrolled to the
                    // viewport's start.
                    scrollView.scrollTo(target.getLeft(), 0);
                }
            } else {
                // Example: moving right to index 2 over three 300px tabs, where 16dp is 48px,
                // gives a total of 1044. That is below a 1080px screen, so the strip does not
                // scroll. Only a larger sum brings the target's left edge to the start.
                if (total > ScreenUtil.getScreenWidth()) {
                    scrollView.scrollTo(target.getLeft(), 0);
                }
                // For the last tab, a one-shot listener waits for the next layout, removes itself
                // and scrolls by the screen width, which is clamped to the end of the strip.
                if (currentIndex == childCount - 1) {
                    scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            scrollView.scrollTo(ScreenUtil.getScreenWidth(), 0);
                        }
                    });
                }
            }
        }
    }

    public ItemSource getAdapter() {
        return adapter;
    }

    public HorizontalScrollView getScrollView() {
        return scrollView;
    }

    /**
     * Creates a new tab on each call from the configuration fields as they stand at that moment,
     * so later setter calls need a refresh to show.
     */
    protected TabView getTabView() {
        switch (style) {
            case 1:
                // A lineHeight of 0 gives the 24dp default height.
                TabView tabView = new TabViewRound(getContext(), 0, tabTextSize, selectTabBackground, unselectTabBackground);
                return tabView;
            case 2:
                return new TabViewRect(getContext());
            case 3:
                return new TabViewRoundShort(getContext(), selectTabBackground, unselectTabBackground);
            case 4:
                return new TabViewRoundGift(getContext(), 0, tabTextSize);
            case 5:
            case 6:
                // wrapLine is passed as alignRight.
                TabViewLineWrap tabViewLineWrap = new TabViewLineWrap(getContext(), tabTextStyle,
                        selectedBold, unselectedBold, wrapLine);
                if (tabTextSize != 0) {
                    tabViewLineWrap.setTextSize(tabTextSize);
                }
                return tabViewLineWrap;
            case 7:
            case 8:
                // Styles 7 and 8 always turn bold on for the selected tab and use lineResId for
                // the indicator.
                return new TabView(getContext(), tabTextStyle, true, lineResId);
            default:
                // The varargs order is style, line width, averageTab. Text size and bold are
                // applied after construction because this constructor does not take them.
                TabView tabView0 = new TabView(getContext(), tabTextStyle, lineWidth, averageTab);
                if (tabTextSize != 0) {
                    tabView0.setTextSize(tabTextSize);
                }
                if (selectedBold) {
                    tabView0.boldWhenSelected = true;
                }
                return tabView0;
        }
    }

    /**
     * Requires a non-null adapter. It rebuilds all tabs but keeps currentIndex across rebuilds.
     */
    public void refresh() {
        tabContainer.removeAllViews();
        ItemSource itemSource = adapter;
        int count = itemSource.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence text = itemSource.getItemLabel(i);
            if (text == null) {
                text = EMPTY_TEXT;
            }
            addTab(i, text);
        }
        // Clamps to the new count: index 4 with 3 tabs becomes 2. With 0 tabs it becomes -1, and
        // the block below then resets it to 0 (or -1 in gray mode), so selectTab finds no child to
        // select.
        if (currentIndex >= count) {
            currentIndex = count - 1;
        }
        // Styles 0, 5 and 6 wait for the first measured layout before resizing the tabs. The other
        // styles set padding and backgrounds at once, and style 8 has no case here.
        switch (style) {
            case 0:
                scrollView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
                if (count == 0) {
                    break;
                }
                TabView last = (TabView) tabContainer.getChildAt(count - 1);
                // The listener stays registered until the last tab is measured with a nonzero
                // width, then removes itself so the resize runs only once.
                last.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (last.getWidth() == 0) { // 等待测量完成
                            return;
                        }
                        last.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int totalWidth = 0;
                        for (int i = 0; i < count; i++) {
                            totalWidth += tabContainer.getChildAt(i).getWidth();
                        }
                        int screenWidth = ScreenUtil.getScreenWidth();
                        // The part of the scroll view's width that the container does not cover;
                        // it is subtracted so the widened tabs do not overflow.
                        int spaceWidth = scrollView.getWidth() - tabContainer.getWidth();
                        // Example: screen 1080, tabs 900 and spaceWidth 84 give remain 96. With 5
                        // tabs each grows by 96/5 = 19, and autoSize adds the leftover 96 - 95 = 1
                        // to the last tab.
                        int remain = screenWidth - totalWidth - spaceWidth;
                        if (remain > 0) {
                            for (int i = 0; i < count; i++) {
                                View tab = tabContainer.getChildAt(i);
                                LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) tab.getLayoutParams());
                                // These are the layout params of the tabs; with autoSize on, the
                                // step below sets the widths they end up with.
                                params.width = tab.getWidth() + remain / count;
                            }
                            if (autoSize) {
                                int width = remain / count;
                                for (int i = 0; i < count; i++) {
                                    View tab = tabContainer.getChildAt(i);
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                                    params.width = tab.getWidth() + width;
                                }
                                // The remainder from integer division goes to the last tab so the
                                // row fills the width exactly.
                                last.getLayoutParams().width += remain - width * count;
                            }
                            tabContainer.requestLayout();
                        }
                    }
                });
                break;
            case 1:
                LayoutParams scrollViewLp1 = (LayoutParams) scrollView.getLayoutParams();
                scrollViewLp1.setMarginStart(ScreenUtil.dipToPxCeil(14.67f));
                scrollViewLp1.setMarginEnd(ScreenUtil.dipToPxCeil(14.67f));
                // A value of 0 removes the top-alignment rule so the strip can be centred
                // vertically.
                scrollViewLp1.addRule(ALIGN_PARENT_TOP, 0);
                scrollViewLp1.addRule(CENTER_VERTICAL);
                // -1 is the sentinel for the default padding.
                int outpadding = tabOutPadding;
                if (outpadding == -1) {
                    outpadding = ScreenUtil.dipToPx(8);
                }
                // This vertical-only padding replaces the horizontal padding set by the
                // constructor or by setPaddingEnabled.
                if (hasPadding) {
                    scrollView.setPaddingRelative(0, outpadding, 0, outpadding);
                } else {
                    scrollView.setPaddingRelative(0, 0, 0, 0);
                }
                tabContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                // 0 is the sentinel for the default inner padding.
                int inpadding = tabInPadding;
                if (inpadding == 0) {
                    inpadding = ScreenUtil.dipToPx(2);
                }
                tabContainer.setPaddingRelative(inpadding, inpadding, inpadding, inpadding);
                BackgroundBuilder.Companion.forView(tabContainer).withColor(App.resolveColor(R.color.light_gray), inpadding + ScreenUtil.dipToPxCeil(15));
                bottomLine.setVisibility(GONE);
                setBackgroundColor(getResources().getColor(R.color.color_fafafa));
                break;
            // Style 2: the container hugs the tabs with a 2dp inset on a white rounded background.
            case 2:
                tabContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                tabContainer.setPaddingRelative(ScreenUtil.dipToPx(2), ScreenUtil.dipToPx(2),
                        ScreenUtil.dipToPx(2), ScreenUtil.dipToPx(2));
                tabContainer.setBackgroundResource(R.drawable.shape_round_white3);
                bottomLine.setVisibility(GONE);
                break;
            case 3:
                tabContainer.getLayoutParams().height = ScreenUtil.dipToPxCeil(36);
                scrollView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
                // Starts at 1, so the 10dp gap appears only between tabs.
                for (int i = 1; i < tabContainer.getChildCount(); i++) {
                    View child = tabContainer.getChildAt(i);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                    lp.setMarginStart(ScreenUtil.dipToPx(10));
                }
                bottomLine.setVisibility(GONE);
                setBackgroundColor(Color.TRANSPARENT);
                break;
            case 4:
                LayoutParams scrollViewLp4 = (LayoutParams) scrollView.getLayoutParams();
                scrollViewLp4.setMarginStart(ScreenUtil.dipToPxCeil(14.67f));
                scrollViewLp4.setMarginEnd(ScreenUtil.dipToPxCeil(14.67f));
                scrollViewLp4.addRule(ALIGN_PARENT_TOP, 0);
                scrollViewLp4.addRule(CENTER_VERTICAL);
                int outpadding4 = tabOutPadding;
                if (outpadding4 == -1) {
                    outpadding4 = ScreenUtil.dipToPx(8);
                }
                // Unlike style 1, this padding is applied whatever hasPadding is.
                scrollView.setPaddingRelative(0, outpadding4, 0, outpadding4);
                tabContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                int inpadding4 = tabInPadding;
                if (inpadding4 == 0) {
                    inpadding4 = ScreenUtil.dipToPx(2);
                }
                tabContainer.setPaddingRelative(inpadding4, inpadding4, inpadding4, inpadding4);
                tabContainer.setBackgroundResource(R.drawable.shape_10_ffffff_round_15);
                bottomLine.setVisibility(GONE);
                // null cannot be an int, so this resolves to View.setBackground(Drawable) and
                // removes the layout's own background.
                setBackground(null);
                break;
            case 5:
                scrollView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
                if (count == 0) {
                    break;
                }
                TabViewLineWrap last5 = (TabViewLineWrap) tabContainer.getChildAt(count - 1);
                last5.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (last5.getWidth() == 0) { // 等待测量完成
                            return;
                        }
                        last5.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int totalWidth = 0;
                        for (int i = 0; i < count; i++) {
                            totalWidth += tabContainer.getChildAt(i).getWidth();
                        }
                        int screenWidth = ScreenUtil.getScreenWidth();
                        // No spaceWidth is subtracted here. Example: 1080 - 1000 = 80 spread over
                        // 4 tabs raises each minimum width by 20.
                        int remain = screenWidth - totalWidth;
                        if (remain > 0) {
                            for (int i = 0; i < count; i++) {
                                View tab = tabContainer.getChildAt(i);
                                // Widens each tab through its minimum width and leaves its layout
                                // params untouched.
                                tab.setMinimumWidth(tabContainer.getChildAt(i).getWidth() + remain / count);
                            }
                            tabContainer.requestLayout();
                        }
                    }
                });
                break;
            case 6:
                scrollView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
                if (count == 0) {
                    break;
                }
                TabViewLineWrap last6 = (TabViewLineWrap) tabContainer.getChildAt(count - 1);
                last6.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (last6.getWidth() == 0) { // 等待测量完成
                            return;
                        }
                        last6.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Adds a fixed 16dp to the first tab and 24dp to each of the others,
                        // whatever the screen width.
                        for (int i = 0; i < count; i++) {
                            View tab = tabContainer.getChildAt(i);
                            int width = tabContainer.getChildAt(i).getWidth();
                            if (i == 0) {
                                tab.getLayoutParams().width = width + ScreenUtil.dipToPx(16);
                            } else {
                                tab.getLayoutParams().width = width + ScreenUtil.dipToPx(24);
                            }
                        }
                        tabContainer.requestLayout();
                    }
                });
                break;
            // Style 7 spacing is already set by the margins in addTab.
            case 7:
                break;

        }

        requestLayout();
        // Only on the first refresh: defaults to the first tab, or the last in gray mode.
        if (currentIndex == -1) {
            currentIndex = UrlConfig.isGrayEnabled() ? adapter.getCount() - 1 : 0;
        }
        // No direction is passed, so total stays 0 and only the gray-mode and last-tab scroll
        // rules can apply.
        selectTab(currentIndex, false, false);
    }

    /**
     * Sets horizontal padding only; a style 1 refresh later overrides it with vertical padding.
     */
    public void setPaddingEnabled(boolean hasPadding, int padding) {
        this.hasPadding = hasPadding;
        if (hasPadding) {
            scrollView.setPadding(padding, 0, padding, 0);
        } else {
            scrollView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Triggers refresh at once, so every other setting should be applied before this call.
     */
    public void setAdapter(ItemSource adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setAutoSize(boolean autoSize) {
        this.autoSize = autoSize;
    }

    /**
     * Read by getTabView when it creates the default-style tabs.
     */
    public void setAverageTab(int averageTab) {
        this.averageTab = averageTab;
    }

    /**
     * The value is passed to setBackgroundColor, so it acts as a colour int for the bottom strip,
     * while the scroll view and the container turn transparent.
     */
    public void setBackground(int resId) {
        scrollView.setBackgroundResource(R.color.transparent);
        tabContainer.setBackgroundResource(R.color.transparent);
        bottomLine.setBackgroundColor(resId);
    }

    public void setBanClickScroll(boolean banClickScroll) {
        this.banClickScroll = banClickScroll;
    }

    /**
     * Takes a public position, which gray mode mirrors. Comparing it with currentIndex picks the
     * direction that steers the width sum in selectTab; an equal index sets neither flag.
     */
    public void setCurrentItem(int index) {
        if (UrlConfig.isGrayEnabled()) {
            index = adapter.getCount() - 1 - index;
        }
        boolean allToRight = false;
        boolean allToLeft = false;
        if (currentIndex < index) {
            allToRight = true;
        } else if (currentIndex > index) {
            allToLeft = true;
        }
        selectTab(index, allToRight, allToLeft);
    }

    /**
     * Uses the same 14dp horizontal padding as the constructor.
     */
    public void setHasPadding(boolean hasPadding) {
        setPaddingEnabled(hasPadding, ScreenUtil.dipToPx(14));
    }

    public void setLineResId(int lineResId) {
        this.lineResId = lineResId;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    public void setSelectTabBackground(int color) {
        this.selectTabBackground = color;
    }

    public void setSelectedBold(boolean selectedBold) {
        this.selectedBold = selectedBold;
    }

    /**
     * The gravity changes immediately; the tab type changes at the next refresh.
     */
    public void setStyle(int style) {
        this.style = style;
        if (style == 7 || style == 8) {
            tabContainer.setGravity(Gravity.CENTER);
        } else {
            tabContainer.setGravity(Gravity.START);
        }
    }

    public void setTabInPadding(int padding) {
        tabInPadding = padding;
    }

    /**
     * Paints the scroll view, the container, the bottom strip and the layout itself in one colour,
     * replacing the container's style drawable.
     */
    public void setTabLayoutBackgroundColor(int color) {
        scrollView.setBackgroundColor(color);
        tabContainer.setBackground(null);
        tabContainer.setBackgroundColor(color);
        bottomLine.setBackgroundColor(color);
        this.setBackgroundColor(color);
    }

    /**
     * Replaces the container background, for example the one a style 1 refresh set.
     */
    public void setTabLinearLayoutColor(int color) {
        BackgroundBuilder.Companion.forView(tabContainer).withColorAndStroke(color, ScreenUtil.dipToPxCeil(29f), 0, 0);
    }

    public void setTabOutPadding(int padding) {
        tabOutPadding = padding;
    }

    /**
     * A size in pixels, used by styles 0, 1, 4, 5 and 6; 0 keeps each style's own size.
     */
    public void setTabTextSize(int textSize) {
        tabTextSize = textSize;
    }

    /**
     * Used by styles 0, 5, 6, 7 and 8; 0 keeps each style's default appearance.
     */
    public void setTabTextStyle(int tabTextStyle) {
        this.tabTextStyle = tabTextStyle;
    }

    /**
     * Affects only the existing tabs, and refresh rebuilds them, so call this after setAdapter or
     * refresh. colorStyle is a colour state list resource id.
     */
    public void setTextColorStyle(int colorStyle) {
        int childCount = tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TabView child = (TabView) tabContainer.getChildAt(i);
            child.textView.setTextColor(getResources().getColorStateList(colorStyle));
        }
    }

    public void setUnselectTabBackground(int color) {
        this.unselectTabBackground = color;
    }

    public void setUnselectedBold(boolean unselectedBold) {
        this.unselectedBold = unselectedBold;
    }

    /**
     * Receives the public position, which is mirrored in gray mode.
     */
    public interface OnTabClickListener {
        void onTabSelected(int position);
    }
}
