/*
 * Renders a download button as a CardView in one of three states: 0 normal, 1 downloaded, 2
 * downloading. The constructor fills in text, color and size defaults, then inflates the layout,
 * binds the views and shows the normal state. updateState, setDownloadState and setProgress record
 * downloadState and progress and call one of the three show methods, which set the text, its
 * color, the progress views' visibility and the vParent background. setColors stores new colors
 * and redraws the current state, and subclasses adjust texts, colors and views through the
 * protected accessors.
 */
package com.fensalin.singlite.function.accompany.view.progressbtn;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * 进度按钮基类，提供完整的进度条功能框架
 * 
 * <p>支持三种状态：未下载、下载中、已下载
 * <p>子类可以重写方法来定制不同场景的样式
 */
public class BaseProgressButton extends CardView {
    
    public static final Companion COMPANION = new Companion();
    
    public static final int MAX_PROGRESS_SEGMENTS = 8;
    
    /**
     * 普通状态文字
     */
    protected String normalText;
    
    /**
     * 下载中状态文字
     */
    private String downloadingText;
    
    /**
     * 下载完成状态文字
     */
    private String downloadedText;
    
    /**
     * 普通状态文字颜色
     */
    private int normalTextColor;
    
    /**
     * 下载中状态文字颜色
     */
    private int downloadingTextColor;
    
    /**
     * 下载完成状态文字颜色
     */
    private int downloadedTextColor;
    
    /**
     * 普通状态背景色
     */
    private int normalColor;
    
    /**
     * 下载完成状态背景色
     */
    private int downloadedColor;
    
    /**
     * 进度条完成部分颜色
     */
    private int progressFinishedColor;
    
    /**
     * 进度条未完成部分颜色
     */
    private int progressUnfinishedColor;
    
    /**
     * 文字大小（dp）
     */
    private float textSizeDp;
    
    /**
     * 圆角半径
     */
    private float mRadius;
    
    /**
     * 边框线宽
     */
    private int lineWidth;
    
    /**
     * 当前下载状态
     */
    private int downloadState;
    
    /**
     * 当前进度（0-100）
     */
    private int progress;
    
    /**
     * 父容器布局
     */
    private ViewGroup vParent;
    
    /**
     * 按钮文字视图
     */
    private com.fensalin.singlite.deprecate.views.HSingTextXView tvButton;
    
    /**
     * 进度完成部分的背景视图
     */
    private View vProgressFinished;
    
    /**
     * 进度未完成部分的背景视图
     */
    private View vProgressUnfinished;
    
    /**
     * 分割线，用于控制进度比例
     */
    private Guideline guideLine;
    
    /**
     * 构造函数
     * 
     * @param context 上下文对象
     * @param attrs 属性集合
     */
    public BaseProgressButton(Context context, AttributeSet attrs) {
        // Every default is assigned before doInflate$default because inflateLayout reads
        // lineWidth, mRadius, textSizeDp and the colors right away.
        super(context, attrs);
        
        // 初始化默认值
        normalText = App.getLocalizedString(R.string.download);
        downloadingText = App.getLocalizedString(R.string.downloading);
        downloadedText = App.getLocalizedString(R.string.downloaded2);
        
        normalTextColor = App.resolveColor(R.color.primary_color);
        downloadingTextColor = App.resolveColor(R.color.primary_color);
        downloadedTextColor = App.resolveColor(R.color.pure_white);
        
        normalColor = App.resolveColor(R.color.primary_color);
        downloadedColor = App.resolveColor(R.color.primary_color);
        progressFinishedColor = App.resolveColor(R.color.primary_color_20);
        progressUnfinishedColor = App.resolveColor(R.color.transparent);
        
        textSizeDp = 12f;
        mRadius = ScreenUtil.dpToPx(15f);
        lineWidth = ScreenUtil.dipToPx(1);

        // mask 1 selects the default view_progress_button layout, so the 0 passed as layoutRes is
        // ignored.
        doInflate$default(this, 0, 1, null);
    }

    /**
     * 带默认布局参数的加载入口：mask 第 1 位置位时使用默认布局
     */
    public static void doInflate$default(BaseProgressButton clickableView, int layoutRes, int mask, Object marker) {
        // Only a null marker is accepted. With mask bit 1 set the default layout is used; with
        // mask 0, layoutRes is inflated as given, so a subclass can pass its own layout id with
        // mask 0.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doInflate");
        }
        clickableView.inflateLayout((mask & 1) != 0 ? R.layout.view_progress_button : layoutRes);
    }

    /**
     * The layout must carry the ids vParent, tvButton, vProgressFinished, vProgressUnfinished and
     * guideline. Any id it lacks leaves that field null and later calls skip it, while a tvButton
     * of another type fails the cast in initViews.
     */
    protected final void inflateLayout(int layoutRes) {
        LayoutInflater.from(this.getContext()).inflate(layoutRes, this);
        // Padding equals lineWidth on all sides, card color 0 is fully transparent, and elevation
        // 0 removes the shadow.
        this.setPadding(this.lineWidth, this.lineWidth, this.lineWidth, this.lineWidth);
        this.setRadius(this.mRadius);
        this.setCardBackgroundColor(0);
        this.setCardElevation(0.0F);
        // initViews must come before showNormalState because the show methods need the bound
        // views. initViews can be overridden and runs during construction, before a subclass's own
        // field initializers have run.
        this.initViews();
        this.showNormalState();
    }
    
    /**
     * 初始化所有视图组件
     */
    protected void initViews() {
        // 初始化父视图
        vParent = findViewById(R.id.vParent);
        
        // 初始化按钮文字
        tvButton = (com.fensalin.singlite.deprecate.views.HSingTextXView) findViewById(R.id.tvButton);
        
        // 初始化进度完成部分视图
        vProgressFinished = findViewById(R.id.vProgressFinished);
        // -1 (0xFFFFFFFF) means no color. Any other color int is applied, opaque ones included.
        if (progressFinishedColor != -1 && vProgressFinished != null) {
            vProgressFinished.setBackgroundColor(progressFinishedColor);
        }
        
        // 初始化进度未完成部分视图
        vProgressUnfinished = findViewById(R.id.vProgressUnfinished);
        // Unlike the check above, this one needs a non-negative int. The default transparent 0 is
        // applied, but any color whose alpha byte is 0x80 or higher is a negative int and is
        // skipped here.
        if (progressUnfinishedColor > -1 && vProgressUnfinished != null) {
            vProgressUnfinished.setBackgroundColor(progressUnfinishedColor);
        }
        
        // 初始化分割线
        guideLine = findViewById(R.id.guideline);
        
        // 设置按钮文字大小
        if (tvButton != null) {
            // Size is in dp. It is applied only here, so a later setTextSizeDp takes effect only
            // if initViews runs again.
            tvButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
        }
    }
    
    /**
     * 设置各种颜色
     * 
     * @param progressFinished 进度完成部分颜色
     * @param progressUnfinished 进度未完成部分颜色
     * @param normalColor 普通状态背景色
     * @param downloadedColor 下载完成状态背景色
     */
    public final void setColors(int progressFinished, int progressUnfinished, int normalColor, int downloadedColor) {
        // Both progress colors use the != -1 test here, so high-alpha (negative) colors are
        // applied, unlike at the first bind of the unfinished view. The final updateState call
        // redraws with the stored state and progress, so the new background colors show at once.
        this.progressFinishedColor = progressFinished;
        this.progressUnfinishedColor = progressUnfinished;
        this.normalColor = normalColor;
        this.downloadedColor = downloadedColor;

        // 应用颜色到视图
        if (progressFinishedColor != -1 && vProgressFinished != null) {
            vProgressFinished.setBackgroundColor(progressFinishedColor);
        }
        
        if (progressUnfinishedColor != -1 && vProgressUnfinished != null) {
            vProgressUnfinished.setBackgroundColor(progressUnfinishedColor);
        }
        
        // 更新当前状态的显示
        updateState(downloadState, progress);
    }
    
    /**
     * 应用实心背景，用于已下载状态
     */
    protected void applyNormalBackground() {
        // Downloaded look: a solid downloadedColor fill with corner radius mRadius and no stroke.
        if (vParent != null) {
            BackgroundBuilder.Companion.forView(vParent)
                .withColor(downloadedColor, mRadius);
        }
    }
    
    /**
     * 应用进度条背景样式
     */
    protected void applyProgressBackground() {
        // Downloading look: a transparent fill with a lineWidth stroke in primary_color. The
        // stroke color is fixed here and does not follow normalColor.
        if (vParent != null) {
            BackgroundBuilder.Companion.forView(vParent)
                .withColorAndStroke(0, mRadius, lineWidth, App.resolveColor(R.color.primary_color));
        }
    }
    
    /**
     * 应用默认背景样式
     */
    protected void applyDefaultBackground() {
        // Normal look: a transparent fill with a lineWidth stroke in normalColor.
        if (vParent != null) {
            BackgroundBuilder.Companion.forView(vParent)
                .withColorAndStroke(0, mRadius, lineWidth, normalColor);
        }
    }
    
    /**
     * 更新按钮状态和进度
     * 
     * @param state 下载状态：0-未下载，1-已下载，2-下载中
     * @param progress 进度百分比：0-100
     */
    public final void updateState(int state, int progress) {
        // A state other than 0, 1 or 2 is still stored but leaves the display as it was. The
        // guideline moves even when the progress views are hidden.
        this.downloadState = state;
        this.progress = progress;

        if (guideLine != null) {
            // Casting before dividing keeps the fraction: progress 45 gives 0.45, where integer
            // division would give 0.
            guideLine.setGuidelinePercent((float) (1 * progress) / 100);
        }
        
        switch (state) {
            case 1:
                showDownloadedState();
                break;
            case 0:
                showNormalState();
                break;
            case 2:
                showDownloadingState();
                break;
        }
    }
    
    /**
     * 显示下载完成状态
     */
    protected final void showDownloadedState() {
        if (tvButton != null) {
            tvButton.setText(downloadedText);
        }
        if (tvButton != null) {
            tvButton.setTextColor(downloadedTextColor);
        }
        if (vProgressFinished != null) {
            vProgressFinished.setVisibility(GONE);
        }
        if (vProgressUnfinished != null) {
            vProgressUnfinished.setVisibility(GONE);
        }
        applyNormalBackground();
    }
    
    /**
     * 显示下载中状态
     */
    protected final void showDownloadingState() {
        // Only this state makes the two progress views visible.
        if (tvButton != null) {
            tvButton.setText(downloadingText);
        }
        if (tvButton != null) {
            tvButton.setTextColor(downloadingTextColor);
        }
        if (vProgressFinished != null) {
            vProgressFinished.setVisibility(VISIBLE);
        }
        if (vProgressUnfinished != null) {
            vProgressUnfinished.setVisibility(VISIBLE);
        }
        applyProgressBackground();
    }
    
    /**
     * 显示普通状态
     */
    protected final void showNormalState() {
        if (tvButton != null) {
            tvButton.setText(normalText);
        }
        if (tvButton != null) {
            tvButton.setTextColor(normalTextColor);
        }
        if (vProgressFinished != null) {
            vProgressFinished.setVisibility(GONE);
        }
        if (vProgressUnfinished != null) {
            vProgressUnfinished.setVisibility(GONE);
        }
        applyDefaultBackground();
    }
    
    /**
     * 设置下载状态
     * 
     * @param state 下载状态：0-未下载，1-已下载，2-下载中
     */
    public final void setDownloadState(int state) {
        // Unlike updateState, this leaves progress and the guideline untouched, so switching to 2
        // shows the last recorded progress.
        this.downloadState = state;
        
        switch (state) {
            case 1:
                showDownloadedState();
                break;
            case 0:
                showNormalState();
                break;
            case 2:
                showDownloadingState();
                break;
        }
    }
    
    /**
     * 设置进度百分比
     * 
     * @param progress 进度百分比：0-100
     */
    public final void setProgress(int progress) {
        // Each call moves the guideline and picks the state from the value: 60 shows downloading
        // at 0.6, and 100 shows downloaded.
        this.progress = progress;
        if (guideLine != null) {
            guideLine.setGuidelinePercent((float) (1 * progress) / 100);
        }
        // Only exactly 100 counts as done; for example, 101 still shows the downloading state.
        // downloadState follows the shown state, so a later setColors redraws the same state.
        this.downloadState = progress == 100 ? 1 : 2;
        if (progress == 100) {
            showDownloadedState();
        } else {
            showDownloadingState();
        }
    }
    
    public void setUseScene(int useScene) {
        // 默认实现为空
    }
    
    protected final String getDownloadingText() {
        return downloadingText;
    }
    
    /**
     * Setters for texts and colors only store the value. The view shows it on the next show call,
     * for example through setDownloadState or setColors.
     */
    protected final void setDownloadingText(String text) {
        downloadingText = text;
    }
    
    protected final String getDownloadedText() {
        return downloadedText;
    }
    
    protected final void setDownloadedText(String text) {
        downloadedText = text;
    }
    
    protected final int getNormalTextColor() {
        return normalTextColor;
    }
    
    protected final void setNormalTextColor(int color) {
        normalTextColor = color;
    }
    
    protected final int getDownloadingTextColor() {
        return downloadingTextColor;
    }
    
    protected final void setDownloadingTextColor(int color) {
        downloadingTextColor = color;
    }
    
    protected final int getDownloadedTextColor() {
        return downloadedTextColor;
    }
    
    protected final void setDownloadedTextColor(int color) {
        downloadedTextColor = color;
    }
    
    protected final int getNormalColor() {
        return normalColor;
    }
    
    protected final void setNormalColor(int color) {
        normalColor = color;
    }
    
    protected final int getDownloadedColor() {
        return downloadedColor;
    }
    
    protected final void setDownloadedColor(int color) {
        downloadedColor = color;
    }
    
    protected final int getProgressFinishedColor() {
        return progressFinishedColor;
    }
    
    protected final void setProgressFinishedColor(int color) {
        progressFinishedColor = color;
    }
    
    protected final int getProgressUnfinishedColor() {
        return progressUnfinishedColor;
    }
    
    protected final void setProgressUnfinishedColor(int color) {
        progressUnfinishedColor = color;
    }
    
    protected final float getTextSizeDp() {
        return textSizeDp;
    }
    
    protected final void setTextSizeDp(float size) {
        textSizeDp = size;
    }
    
    protected final float getMRadius() {
        return mRadius;
    }
    
    /**
     * A new radius or line width reaches the vParent background on the next show call. The card
     * radius and padding were set in inflateLayout and stay as they were.
     */
    protected final void setMRadius(float radius) {
        mRadius = radius;
    }
    
    protected final int getLineWidth() {
        return lineWidth;
    }
    
    protected final void setLineWidth(int width) {
        lineWidth = width;
    }
    
    protected final ViewGroup getVParent() {
        return vParent;
    }
    
    /**
     * Replacing a view here sends later show calls to the new view, while the old one keeps
     * whatever it last displayed.
     */
    protected final void setVParent(ViewGroup parent) {
        vParent = parent;
    }
    
    protected final HSingTextXView getTvButton() {
        return tvButton;
    }
    
    protected final void setTvButton(HSingTextXView textView) {
        tvButton = textView;
    }
    
    protected final View getVProgressFinished() {
        return vProgressFinished;
    }
    
    protected final void setVProgressFinished(View view) {
        vProgressFinished = view;
    }
    
    protected final View getVProgressUnfinished() {
        return vProgressUnfinished;
    }
    
    protected final void setVProgressUnfinished(View view) {
        vProgressUnfinished = view;
    }
    
    protected final Guideline getGuideLine() {
        return guideLine;
    }
    
    /**
     * The replacement guideline gets the next progress value; its current position is not set
     * here.
     */
    protected final void setGuideLine(Guideline guideline) {
        guideLine = guideline;
    }
    
    /**
     * The constructor is private, so COMPANION is the single instance.
     */
    public static final class Companion {
        
        private Companion() {
        }
    }
}
