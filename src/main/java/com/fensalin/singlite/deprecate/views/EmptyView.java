/*
 * A placeholder panel for empty content. It inflates a layout with a message, an image, a loading
 * image and a refresh text, and starts hidden. Callers switch between the no-data and refresh
 * states and set texts, images, colours and click handling. Children are inflated in
 * onFinishInflate when created from XML, or in the one-argument constructor when created in code.
 * Setters that touch child views therefore need that step done first. A delayed pass stretches a
 * spacer when the height is wrap-content or fixed.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.util.ResourceProvider;
import app.util.ScreenUtil;

public class EmptyView extends RelativeLayout {

    protected LinearLayout rootLayout;

    protected TextView noDataText;

    protected TextView refreshText;

    protected ImageView noDataImage;

    protected ImageView loadingImage;

    protected View.OnClickListener clickListener;

    /**
     * setNoData and setNoDataInfo change only this field. setNoDataText also updates the text
     * view.
     */
    protected String noDataMessage;

    /**
     * Image resource id, starting at defaultImageRes. setNoDataImage sets the image view directly
     * instead of using this field.
     */
    protected int backgroundImg;

    protected SpannableString spannableNoDataText;

    protected final int defaultImageRes = R.drawable.comm_none_default_img_be_current;
    protected String defaultNoDataText;


    /**
     * XML constructor. Children are not inflated yet, so initViews runs from onFinishInflate.
     */
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundImg = defaultImageRes;
    }

    public EmptyView(Context context) {
        super(context);
        backgroundImg = defaultImageRes;

        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_no_data_view, this);
        rootLayout = findViewById(R.id.no_data_root_layout);
        noDataText = findViewById(R.id.layout_no_data_text);
        // In the layout editor the string comes straight from the context. At runtime it comes
        // through ResourceProvider.
        if (this.isInEditMode()) {
            defaultNoDataText = getContext().getText(R.string.no_data).toString();
        } else {
            defaultNoDataText = ResourceProvider.getInstance().getString(R.string.no_data);
        }
        noDataMessage = defaultNoDataText;
        noDataText.setText(noDataMessage);
        noDataImage = findViewById(R.id.layout_no_data_iv);
        loadingImage = findViewById(R.id.ivLoadingState);
        refreshText = findViewById(R.id.layout_no_data_text_refresh);
        //默认是隐藏的
        hide();

        //适应高度～弹性设置
        postDelayed(this::adjustSpaceWeight, 100);
    }

    /**
     * Runs 100 ms after inflation. It gives the vSpace spacer weight 1 only for WRAP_CONTENT or a
     * positive fixed height, so MATCH_PARENT and a height of 0 are left unchanged.
     */
    private void adjustSpaceWeight() {
        int height = getLayoutParams().height;
        if (height == ViewGroup.LayoutParams.WRAP_CONTENT || height > 0) {
            View vSpace = findViewById(R.id.vSpace);
            LinearLayout.LayoutParams spaceParam = (LinearLayout.LayoutParams) vSpace.getLayoutParams();
            spaceParam.weight = 1;
            vSpace.setLayoutParams(spaceParam);
        }
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    public void makeInvisible() {
        this.setVisibility(INVISIBLE);
    }

    /**
     * No-data state: shows the message and image, and hides the loading image and refresh text.
     */
    protected void showNoData() {
        setVisibility(VISIBLE);
        noDataText.setVisibility(VISIBLE);
        noDataImage.setVisibility(VISIBLE);
        loadingImage.setVisibility(GONE);
        refreshText.setVisibility(GONE);
    }

    /**
     * Same as showNoData, but with the refresh text visible.
     */
    protected void showRefresh() {
        setVisibility(VISIBLE);
        noDataText.setVisibility(VISIBLE);
        noDataImage.setVisibility(VISIBLE);
        refreshText.setVisibility(VISIBLE);
        loadingImage.setVisibility(GONE);
    }

    public TextView getRefreshTextView() {
        return refreshText;
    }

    public void setNoDataInfo(String text, int backgroundImg) {
        noDataMessage = text;
        this.backgroundImg = backgroundImg;
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * The colour goes to the inner root layout rather than this view, so it needs inflated
     * children.
     */
    @Override
    public void setBackgroundColor(int color) {
        rootLayout.setBackgroundColor(color);
    }

    public void setBackgroundImg(int backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    /**
     * Applies the value as top padding on the root layout, converting dp to px rounded up, and
     * centres the content horizontally.
     */
    public void setLayoutMarginTop(float topMargin) {
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        rootLayout.setPaddingRelative(0, ScreenUtil.dipToPxCeil(topMargin), 0, 0);
    }

    public void setNoData(int resId) {
        noDataMessage = App.getLocalizedString(resId);
    }

    public void setNoDataImage(int resId) {
        noDataImage.setImageResource(resId);
    }

    public void setNoDataText(int resId) {
        setNoDataText(ResourceProvider.getInstance().getString(resId));
    }

    public void setNoDataText(String s) {
        noDataMessage = s;
        noDataText.setText(s);
    }

    /**
     * The listener is attached to the root layout. A non-null listener is also kept in
     * clickListener. Null makes the root non-clickable and leaves the stored listener as it was.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        rootLayout.setOnClickListener(onClickListener);
        if (onClickListener != null) {
            clickListener = onClickListener;
        } else {
            rootLayout.setClickable(false);
        }
    }

    public void setRefreshText(String s) {
        refreshText.setText(s);
    }

    /**
     * Takes a colour resource id and resolves it through resources, whereas setBackgroundColor
     * takes a colour value.
     */
    public void setRootBackgroundColor(int colorID) {
        rootLayout.setBackgroundColor(getContext().getResources().getColor(colorID));
    }

    public void setSpannableNoDataText(SpannableString s) {
        spannableNoDataText = s;
    }

    public void setTextColor(int textColor) {
        noDataText.setTextColor(textColor);
    }

    /**
     * The size is applied in dp units.
     */
    public void setTextSize(int textSizeDp) {
        noDataText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
    }
}
