/*
 * Shows a user's avatar in a rounded image, with an SVGA frame overlay scaled to 1.7 times the
 * view's measured size. The user setters all funnel into applyUserInfo, which picks an image URL
 * by type and loads it. It then takes the frame URL from avatarFrame or userMark and either loads
 * it into the SVGA view or resets that view. While stepToFirst is on, the SVGA callback jumps back
 * to frame 0 near the end of the animation. While the view is attached, a scroll listener pauses
 * the animation during scrolling and resumes it once the position settles.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.opensource.svgaplayer.SVGACallback;

import app.image2.ImageLoader;
import app.image2.ImageRequest;

/**
 * 头像显示控件，支持svga动效
 */
public class HeadPortraitView extends FrameLayout implements ViewTreeObserver.OnScrollChangedListener {

    private RoundImageView1 headImage;
    private WrapSVGAImageView svgaImage;
    /**
     * Scroll state: 0 means idle or reset, 1 means scrolling with the animation paused, and 2
     * means resumed after scrolling. A value of -1 is set once the animation has been stepped back
     * to frame 0; after that, onScrollChanged does nothing until a reattach resets it to 0.
     */
    private int scrollState = 0;
    private int lastScrollY = 0;
    /**
     * Last size given to the SVGA view, so updateSvgaSize only touches layout params when the 1.7x
     * size actually changes.
     */
    private int scaledWidth;
    private int scaledHeight;
    private int defaultHeadResource;

    private UserInfo2 userInfo;

    /**
     * Plain request used for local default heads. The placeholder request carries the default user
     * image as its fallback, error and loading image for URL loads, and setPlaceholder can replace
     * it.
     */
    private final ImageRequest defaultOptions = new ImageRequest.Builder().build();
    private ImageRequest placeholder = new ImageRequest.Builder().setFallbackId(R.drawable.comm_default_img_user)
            .setErrorId(R.drawable.comm_default_img_user).setPlaceholder(R.drawable.comm_default_img_user).build();

    /**
     * 第一帧停留
     */
    private boolean stepToFirst = false;

    /**
     * avatar效果，即svga效果是否生效
     */
    private boolean avatarEnabled = true;

    /**
     * 是否支持使用markSvga
     */
    private boolean useAvatarFallback = true;
    private String avatarUrl = null;

    public HeadPortraitView(Context context) {
        this(context, null);
    }

    public HeadPortraitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadPortraitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            initViews(context);
        }
    }

    /**
     * A null user resets the frame and shows defaultHeadResource, or login_ic_hp_nor when no value
     * above 0 was set. Otherwise, a non-null fixedImageUrl takes precedence over the URL chosen by
     * type.
     */
    public void applyUserInfo(UserInfo2 userInfo, int type, String fixedImageUrl, boolean isComplete) {
        this.userInfo = userInfo;
        if (null == userInfo) {
            resetSvga();
            int defaultResource = defaultHeadResource <= 0 ? R.drawable.login_ic_hp_nor : defaultHeadResource;
            loadDefaultHead(defaultResource);
            return;
        }
        // 加载头像
        String imageUrl = null;
        if (fixedImageUrl == null) {
            imageUrl = resolveDisplayName(userInfo, type);
        } else {
            imageUrl = fixedImageUrl;
        }
        loadHeadImage(imageUrl);

        avatarUrl = userInfo.avatarFrame;
        if (useAvatarFallback) {
            if (TextUtils.isEmpty(avatarUrl)) {
                avatarUrl = userInfo.userMark;
            }
        }
        // A frame is shown when its URL is non-empty and either frames are enabled or the URL does
        // not end in .svga. For example, with avatarEnabled false, a .png frame still loads but a
        // .svga frame is reset.
        boolean hasAvatar = !TextUtils.isEmpty(avatarUrl) && (avatarEnabled || !avatarUrl.endsWith(".svga"));

        if (hasAvatar) {
            loadSvga(avatarUrl);
            // While a frame is shown, startHeadAnimation clears the head image's border.
            startHeadAnimation();
        } else {
            resetSvga();
        }
    }

    public void applyUserInfoDefault(UserInfo2 userInfo, boolean isComplete) {
        applyUserInfo(userInfo, 0, null, isComplete);
    }

    /**
     * Copies the room user model into a fresh UserInfo2 before applying it; a null user takes the
     * null path of applyUserInfo with the given type.
     */
    private void applyUser(UserModel user, int type, boolean isComplete, String fixedImageUrl) {
        if (null == user) {
            showUserInfoType(null, type);
        } else {
            UserInfo2 userInfo = new UserInfo2();
            UserInfo2.fromRoomUserInfo(user, userInfo);
            applyUserInfo(userInfo, type, fixedImageUrl, isComplete);
        }
    }

    /**
     * Resets the state to 0 on each attach, so a -1 left by an earlier frame step no longer blocks
     * onScrollChanged; the listener is removed again on detach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scrollState = 0;
        getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnScrollChangedListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!isInEditMode()) {
            updateSvgaSize();
        }
    }

    /**
     * Reads the view's y position in the window on each scroll callback. The first reading after
     * idle, when lastScrollY or y is 0, only records y. A change of 2 pixels or more pauses the
     * animation once and records the new y, while a change of 1 pixel is ignored. An unchanged y
     * after a pause restarts the animation and sets state 2. For example, y going 300, 290, 290
     * pauses at 290 and resumes on the next callback.
     */
    @Override
    public void onScrollChanged() {
        if (null == userInfo || scrollState == -1 || !stepToFirst) {
            return;
        }
        int[] location = new int[2];
        getLocationInWindow(location);
        int y = location[1];

        if (lastScrollY != 0 && y != 0) {
            if (y != lastScrollY) {
                if(Math.abs(lastScrollY - y) < 2) {
                    return;
                }
                if (scrollState != 1) {
                    scrollState = 1;
                    svgaImage.pauseAnimation();
                }
                lastScrollY = y;
            } else {
                if (scrollState == 1) {
                    scrollState = 2;
                    svgaImage.startAnimation();
                }
            }
        } else {
            if (scrollState != 0) {
                scrollState = 0;
            }
            lastScrollY = y;
        }
        
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateSvgaSize();
    }

    public UserInfo2 getUserInfo() {
        return userInfo;
    }

    public RoundImageView1 getHeadImage() {
        return headImage;
    }

    public void setUserInfo(UserInfo2 userInfo) {
        applyUserInfoDefault(userInfo, false);
    }

    public void setUser(UserModel user) {
        if (null != user) {
            // The user's own avatar URL is passed as the fixed URL, so the type-based choice only
            // applies when that URL is null.
            applyUser(user, 0, false, user.getAvatarUrl());
        } else {
            applyUser(null, 0, false, null);
        }
    }

    public void setPlaceholder(ImageRequest options) {
        placeholder = options;
    }

    public void showUserInfoType(UserInfo2 userInfo, int type) {
        applyUserInfo(userInfo, type, null, false);
    }

    /**
     * The displayName argument is passed as fixedImageUrl, so when it is not null it is loaded as
     * the head image.
     */
    public void showUserInfoWithName(UserInfo2 userInfo, int type, String displayName) {
        applyUserInfo(userInfo, type, displayName, false);
    }

    public void setBorderRadius(int borderRadius) {
        headImage.setBorderRadius(borderRadius);
    }

    /**
     * Sizes the SVGA view to 1.7 times this view's measured width and height, truncated to whole
     * pixels; for example, 100 by 100 becomes 170 by 170, and 101 becomes 171. It is called from
     * both onMeasure and onSizeChanged.
     */
    private void updateSvgaSize() {
        int targetSize = (int) (getMeasuredWidth() * 1.7f);
        int targetHeight = (int) (getMeasuredHeight() * 1.7f);
        if (scaledWidth != targetSize || scaledHeight != targetHeight) {
            scaledWidth = targetSize;
            scaledHeight = targetHeight;
            if (null != svgaImage) {
                ViewGroup.LayoutParams params = svgaImage.getLayoutParams();
                params.width = scaledWidth;
                params.height = scaledHeight;
                svgaImage.setLayoutParams(params);
            }
        }
    }

    /**
     * Maps type to a URL: 1 gives the small head image, 2 the headImg field, 3 fbAvatar or headImg
     * when fbAvatar is empty, and any other value, including the 0 used by the default setters,
     * the medium image.
     */
    private String resolveDisplayName(UserInfo2 userInfo, int type) {
        switch (type) {
            case 1:
                return userInfo.getHeadImgSmall();
            case 2:
                return userInfo.headImg;
            case 3:
                return TextUtils.isEmpty(userInfo.fbAvatar) ? userInfo.headImg : userInfo.fbAvatar;
            default:
                return userInfo.getHeadImgMedium();
        }
    }

    /**
     * Turns off clipping of children and padding so the enlarged SVGA frame can draw past this
     * view's bounds.
     */
    private void initViews(Context context) {
        setClipChildren(false);
        setClipToPadding(false);
        LayoutInflater.from(context).inflate(R.layout.layout_head_portrait_view, this, true);
        headImage = findViewById(R.id.round_image_view);
        svgaImage = findViewById(R.id.svga_image_view);
        svgaImage.setLoadCallback(new WrapSVGAImageView.ViewCallback() {
            @Override
            public void onLoadStarted() {

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed frame load is reset only when no user is set; when a user is set, the
                // SVGA view is left as it is.
                if (null == userInfo) {
                    resetSvga();
                }
            }

            @Override
            public void onLoadCompleted() {

            }
        });
        svgaImage.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onRepeat() {

            }

            // Once the animation passes 96% while stepToFirst is on, it jumps to frame 0 without
            // playing and sets state -1, which stops onScrollChanged from pausing and resuming
            // until the next attach.
            @Override
            public void onStep(int frame, double percentage) {
                if(stepToFirst && percentage > .96){
                    svgaImage.stepToFrame(0, false);
                    scrollState = -1;
                }
            }
        });
    }

    /**
     * 重置svga为默认状态
     */
    private void resetSvga() {
        svgaImage.resetState();
    }

    public void setHeadBorder(float borderWidth, int borderColor) {
        headImage.setBorder(borderWidth, borderColor);
    }

    /**
     * The placeholder request supplies the fallback, error and loading images for this URL load.
     */
    public void loadHeadImage(String headUrl) {
        ImageLoader.getInstance().displayUrlWithRequest(headImage, headUrl, placeholder);
    }
    
    public void loadSvga(String svgaUrl) {
       svgaImage.loadUrl(svgaUrl);
    }

    public void loadDefaultHead(int defaultResource) {
        ImageLoader.getInstance().displayResourceWithRequest(headImage, defaultResource, defaultOptions);
    }

    public void startHeadAnimation() {
        headImage.clearBorder();
    }

    public void setDefaultHeadResource(int defaultHeadResource) {
        this.defaultHeadResource = defaultHeadResource;
    }

    /**
     * The flag is stored both here, for the step callback and scroll handling, and in the SVGA
     * view itself.
     */
    public void setStepToFirst(boolean stepToFirst) {
        this.stepToFirst = stepToFirst;
        svgaImage.setStepToFirst(stepToFirst);
    }
}
