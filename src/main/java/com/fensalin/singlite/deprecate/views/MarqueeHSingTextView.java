/*
 * Shows one line of text and, when it is wider than the view, scrolls it sideways with a linear
 * Scroller that the text view reads back through computeScroll. About 500 ms after each text
 * change, the text width plus padding is checked against the measured width: text that overflows
 * restarts the marquee, and text that fits stops it or is only centred vertically. startMarquee
 * delays the first pass on a main-thread handler, and performScroll starts one pass and clears
 * canScroll. computeScroll sees the finished pass and then either stops for SCROLL_ONCE or moves
 * scrollOffset and starts the next pass at once.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.fensalin.joyparty.R;

import app.build.UrlConfig;
import app.util.LogUtil;

/**
 * 当文本过多需要横向滚动展示时可以此控件
 * <p>
 * 第一次滚动的延时：由 scrollFirstDelay 设置，默认1000ms
 * <p>
 * 滚动方式：由 scrollMode 设置
 * SCROLL_FOREVER（默认，滚动到头继续滚动）
 * SCROLL_ONCE（滚动到头停止）
 */
public class MarqueeHSingTextView extends HSingTextXView implements TextWatcher {

    /**
     * Values for scrollMode; computeScroll checks only for SCROLL_ONCE, so any other value keeps
     * looping.
     */
    public static final int SCROLL_ONCE = 101;
    public static final int SCROLL_FOREVER = 100;

    private String lastText;
    private Scroller scroller;

    /**
     * Start x of the next pass: 0 on a first pass, and in left-to-right layout minus the view
     * width on later passes, so the text comes in from the right edge.
     */
    private int scrollOffset = 0;// 滚动偏移
    /**
     * performScroll clears this while a pass runs; startMarquee does nothing while it is false,
     * and computeScroll treats a finished Scroller as the end of a pass only when it is false.
     */
    private boolean canScroll = true;// 可否滚动
    /**
     * While true, startMarquee waits scrollFirstDelay before the pass; computeScroll clears it so
     * later passes follow with no delay.
     */
    private boolean firstScroll = true;// 是否第一次滚动
    private boolean autoScroll;// 是否自动滚动
    /**
     * Set by scrollIfOverflow; it starts false, so restartIfNotFit restarts the marquee until a
     * check finds that the text fits.
     */
    private boolean textFits;// 文字是否适合控件宽度

    private int scrollMode;
    /**
     * -1 sends text changes to scrollIfOverflow; any other value sends them to layoutTextByWidth,
     * which also sets the gravity.
     */
    private int textGravity = -1;

    /* 滚动一次的基准时长，实际时长按滚动距离与文字宽度的比例换算，时间越多滚动越慢 */
    private int rndDuration;// 滚动时间长度
    private int scrollFirstDelay;// 第一次滚动延时

    /**
     * Tied to the main looper so the delayed first pass runs on the UI thread; startMarquee and
     * stopMarquee remove pending tasks, so at most one waits at a time.
     */
    private final Handler firstScrollHandler = new Handler(Looper.getMainLooper());
    private final Runnable firstScrollTask = new Runnable() {
        @Override
        public void run() {
            performScroll();
        }
    };

    public MarqueeHSingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeHSingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * 初始化数据
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // In the layout preview no attributes are read, so the fields keep their Java defaults,
        // such as rndDuration 0.
        if (isInEditMode()) return;

        TypedArray rt = context.obtainStyledAttributes(attrs, R.styleable.MarqueeHSingTextView);
        rndDuration = rt.getInt(2, 3000);
        scrollMode = rt.getInt(3, SCROLL_FOREVER);
        scrollFirstDelay = rt.getInt(1, 1000);
        autoScroll = rt.getBoolean(0, false);
        int gravity = getGravity();
        // Horizontally centred gravity becomes vertical centring only, so the text draws from the
        // start edge; other horizontal gravities are kept.
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            setGravity(Gravity.CENTER_VERTICAL);
        }
        rt.recycle();

        // Scrolling needs one line that is not ellipsized, or there is no hidden text to scroll
        // to; the listener feeds afterTextChanged.
        setSingleLine();
        setEllipsize(null);
        addTextChangedListener(this);
    }

    /**
     * 文字超出控件宽度时左对齐并滚动，否则只垂直居中
     *
     * @param text 文字内容
     */
    private void layoutTextByWidth(String text) {
        int visibleWidth = getMeasuredWidth();
        if (!TextUtils.isEmpty(text) && visibleWidth > 0) {
            float textWidth = getPaint().measureText(text);
            // Padding counts toward the width: text of 300 px with 16 px padding on each side
            // needs 332 px, so a 320 px view scrolls it.
            float tempGap = textWidth + getPaddingStart() + getPaddingEnd();
            if (tempGap > visibleWidth) {
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                LogUtil.debug("MarqueeHSingTextView", "过长滚动显示:" + text);
                restartMarquee();
            } else {
                LogUtil.debug("MarqueeHSingTextView", "不过长居中显示:" + text);
                setGravity(Gravity.CENTER_VERTICAL);
            }
        }
    }

    /**
     * 判断内容是否过长，超出控件宽度则滚动，否则停止滚动
     */
    private void scrollIfOverflow(String text) {
        int visibleWidth = getMeasuredWidth();
        if (!TextUtils.isEmpty(text) && visibleWidth > 0) {
            float textWidth = getPaint().measureText(text);
            float tempGap = textWidth + getPaddingStart() + getPaddingEnd();
            if (tempGap > visibleWidth) {
                // Gravity is forced to left only in RTL; in LTR the current gravity is kept.
                if (UrlConfig.isRtl())
                    setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                restartMarquee();
                LogUtil.debug("MarqueeHSingTextView", "过长滚动显示:" + text);
                textFits = false;
            } else {
                textFits = true;
                LogUtil.debug("MarqueeHSingTextView", "不过长停止滚动:" + text);
                stopMarquee();
            }
        }
    }

    /**
     * 开始滚动
     */
    public void startMarquee() {
        if (!canScroll) return;

        setHorizontallyScrolling(true);
        // The Scroller is built once and handed to the TextView, which then takes its positions
        // through computeScroll.
        if (scroller == null) {
            scroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(scroller);
        }

        if (firstScroll) {
            // Removing the old task first means quick restarts leave only one delayed first pass
            // pending.
            firstScrollHandler.removeCallbacks(firstScrollTask);
            firstScrollHandler.postDelayed(firstScrollTask, scrollFirstDelay);
        } else {
            performScroll();
        }
    }

    private void performScroll() {
        int dx;
        int speed = measureTextWidth();
        int visibleWidth = getWidth();
        // In RTL each pass moves one full view width to the left; in LTR it moves from
        // scrollOffset to the end of the text.
        if (UrlConfig.isRtl())
            dx = -visibleWidth;
        else
            dx = speed - scrollOffset;
        int fixedDuration = rndDuration;
        // 文字越长，基准时长越长
        if (speed > 1000)
            fixedDuration = fixedDuration + 2000;
        else if (speed > 600)
            fixedDuration = fixedDuration + 1000;
        // Duration grows with distance. With text 800 px wide, a 500 px view and a later LTR pass:
        // dx = 800 + 500 = 1300, the base is 3000 + 1000 = 4000, and the duration is 4000 * 1300 /
        // 800 = 6500 ms.
        int scrollDuration = Double.valueOf(fixedDuration * Math.abs(dx) * 1.0 / speed).intValue();
        scroller.startScroll(scrollOffset, 0, dx, 0, scrollDuration);
        // The redraw makes the view call computeScroll, which follows the pass to its end.
        invalidate();
        canScroll = false;
    }

    private int measureTextWidth() {
        Paint mPaint = getPaint();
        Rect rect = new Rect();
        String gapRndText = getText().toString();
        mPaint.getTextBounds(gapRndText, 0, gapRndText.length(), rect);
        return rect.width();
    }

    public void restartMarquee() {
        // Sets up a fresh first pass from x 0, so the first-scroll delay applies again.
        scrollOffset = 0;
        canScroll = true;
        firstScroll = true;
        startMarquee();// 重新滚动
    }

    /*文字不适合控件宽度时重新滚动*/
    public void restartIfNotFit() {
        if (!textFits) {
            restartMarquee();// 重新滚动
        }
    }

    public void stopMarquee() {
        firstScrollHandler.removeCallbacks(firstScrollTask);
        if (scroller == null) return;
        // A zero-length scroll at x 0 replaces the running pass; with canScroll true,
        // computeScroll does not take it as the end of a pass.
        canScroll = true;
        scroller.startScroll(0, 0, 0, 0, 0);
    }


    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        // The custom-gravity path lays the text out again on every change, while the default path
        // skips unchanged text through lastText; both wait 500 ms so the view has a measured
        // width.
        if (textGravity != -1) {
            postDelayed(() -> layoutTextByWidth(content), 500);
        } else {
            if (lastText == null || !lastText.equals(content)) {
                lastText = content;
                postDelayed(() -> scrollIfOverflow(content), 500);//延时一下，否则getMeasuredWidth=0
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller == null) {
            return;
        }
        // canScroll false means performScroll started a pass, so a finished Scroller here marks
        // the end of that pass and not an idle state.
        if (scroller.isFinished() && !canScroll) {  // 滚动播放结束 && 一轮未完成，说明滚动一轮结束了
            if (scrollMode == SCROLL_ONCE) {// 单次滚动（滚一次）
                stopMarquee();
                return;
            } else {// 没有时间间隔的不断滚动
                canScroll = true;
                // RTL passes switch their start between the view width and 0; LTR passes start one
                // view width left of the origin.
                if (UrlConfig.isRtl()) {
                    if (scrollOffset == 0)
                        scrollOffset = getWidth();
                    else
                        scrollOffset = 0;
                } else {
                    scrollOffset = 0 - getWidth();
                }
            }
            firstScroll = false;
            startMarquee();
        }
    }

    public int getRndDuration() {
        return rndDuration;
    }

    public int getScrollFirstDelay() {
        return scrollFirstDelay;
    }

    public int getScrollMode() {
        return scrollMode;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Takes effect at the next performScroll; a pass already running keeps its duration.
     */
    public void setRndDuration(int rndDuration) {
        this.rndDuration = rndDuration;
    }

    public void setScrollFirstDelay(int scrollFirstDelay) {
        this.scrollFirstDelay = scrollFirstDelay;
    }

    public void setScrollMode(int scrollMode) {
        this.scrollMode = scrollMode;
    }

    /**
     * Any value other than -1 routes text changes to layoutTextByWidth; nothing here reads the
     * value itself.
     */
    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }
}
