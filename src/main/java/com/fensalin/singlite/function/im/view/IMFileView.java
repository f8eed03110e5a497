/*
 * Shows one image or video attachment of a chat message as a sized card with upload status
 * overlays. bindMessage stores the MediaBean, resets to the default file icon, then switches on
 * message.type to set video mode and either call refreshStatus or load directly. refreshStatus
 * reads message.width as a send-state code, loads the thumbnail and picks the uploading, warning
 * or sent overlay. Thumbnails load through Glide into one reused BitmapTarget, whose callback
 * sizes the card from the bitmap's dimensions. Tapping the image opens a preview after a
 * permission check; tapping the warning asks to resend and hands this view to UploadQueueManager,
 * with uploadState tracking queue membership across attach and detach.
 */
package com.fensalin.singlite.function.im.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.im.ui.media.VideoPreviewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.view.PicturePreviewPopup;
import app.data2.MediaBean;
import app.ext.PermissionExtKt;
import app.im2.UploadQueueManager;
import app.util.LogUtil;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import dialog.RcDialog;
import dialog.TextTipDialog;
import ui.callback.ItemChangeListener;

/**
 * 展示文件的控件，包括选择的图片以及视频
 */
public class IMFileView extends ConstraintLayout implements View.OnClickListener, ItemChangeListener {

    /**
     * Placeholder card size in dp; the default and broken icons pass the same 106x173 numbers
     * directly to setCardSize.
     */
    private final int fileWidthDp = 106;
    private final int fileHeightDp = 173;
    private int maxWidth;
    private int minWidth;
    private int minHeight;
    private int maxHeight;
    private Context context;
    /**
     * Snapshot of message.title taken in bindMessage; isSenderChanged compares the current
     * message.title with it, ignoring case, and drops a confirmed resend when they differ.
     */
    private String senderId;

    /**
     * 文件消息：uploadToken 为本地路径，md5 为 uri 地址，format 为远程地址
     */
    private MediaBean message;

    //控件的大小应按照图片的比例对控件大小进行适配
    private ImageView imageView;
    private CardView cardView;
    private View maskView;
    //加载进度
    private ProgressBar progressBar;
    //上传进度
    private RoundProgressBar roundProgressBar;
    //播放标识
    private ImageView playIcon;
    //状态标识
    private ImageView warningIcon;
    private TextTipDialog dialog;
    //复用的图片加载目标
    private BitmapTarget imageTarget;
    /**
     * Reset to false on every bind and set for types -2, 5 and 6; it decides play icon visibility,
     * video versus image sizing, and which preview opens.
     */
    private boolean isVideo;
    //0：无上传 1：待加入上传队列 2：已加入上传队列
    private int uploadState;
    private int mediaIndex;

    public IMFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // maxWidth comes from fileHeightDp (173dp), so an image card's long side is 173dp; videos
        // use maxHeight and minHeight (255dp and 146dp) as their card width instead.
        maxWidth = ScreenUtil.dipToPx(fileHeightDp);
        minWidth = ScreenUtil.dipToPx(97);
        maxHeight = ScreenUtil.dipToPx(255);
        minHeight = ScreenUtil.dipToPx(146);
        initViews();
    }

    private void initViews() {
        // Inflates into this layout itself, so the children are found directly on this view.
        LayoutInflater.from(context).inflate(R.layout.view_im_file, this);
        imageView = findViewById(R.id.mImageView);
        warningIcon = findViewById(R.id.iv_warning);
        cardView = findViewById(R.id.mCardView);
        maskView = findViewById(R.id.v_alpha);
        playIcon = findViewById(R.id.iv_video_player);
        roundProgressBar = findViewById(R.id.mRoundProgressBar);
        progressBar = findViewById(R.id.mProgressBar);
        // Only the image and the warning icon take clicks; onClick tells them apart by id.
        imageView.setOnClickListener(this);
        warningIcon.setOnClickListener(this);
    }

    /**
     * Glide target that remembers the address it was created for, so loadMedia can tell whether a
     * new load is for the same source and keep reusing it.
     */
    public class BitmapTarget extends CustomTarget<Bitmap> {

        // 加载的地址
        private String url;

        public BitmapTarget(String url) {
            this.url = url;
        }

        /**
         * A null argument never matches, so a load with a null url always drops the old target.
         */
        public boolean isSameUrl(String url) {
            if (url == null) {
                return false;
            } else {
                return url.equalsIgnoreCase(this.url);
            }
        }

        @Override
        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
            // Sizes the card from the decoded bitmap before showing it, so the layout follows the
            // media's aspect ratio.
            if (isVideo) {
                fitVideoSize(bitmap.getWidth(), bitmap.getHeight());
            } else {
                fitImageSize(bitmap.getWidth(), bitmap.getHeight());
            }
            imageView.setImageBitmap(bitmap);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            // Swaps in the broken-file icon and resets the card to the 106x173dp placeholder size.
            showBrokenFile();
        }
    }

    private void onPermissionResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
        // Opens only when every requested permission is granted; a partial grant does nothing.
        if (allGranted) {
            openFileOrVideo();
        }
    }

    //检查权限 打开文件或者视频预览
    private void checkPermissionThenOpen() {
        // Android 13+ asks for the media read permissions and continues in the callback; older
        // versions check WRITE_EXTERNAL_STORAGE and, if it is missing, only request it with code
        // 1, so the user taps again after granting. Both branches cast context, so the view must
        // live in an Activity (a FragmentActivity on Android 13+).
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionExtKt.requestActivityPermissions((FragmentActivity) context, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                    .request((allGranted, grantedList, deniedList) -> {
                        onPermissionResult(allGranted, grantedList, deniedList);
                    });
        } else {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            } else {
                openFileOrVideo();
            }
        }
    }

    private void openFileOrVideo() {
        if (isVideo) {
            openVideoPreview();
        } else {
            openFile();
        }
    }

    /**
     * Used both while sending and while waiting to resend: dims the card, shows the spinner and
     * hides the warning; the round progress bar is left as it was until setUploadProgress reveals
     * it.
     */
    private void showUploading() {
        maskView.setVisibility(View.VISIBLE);
        warningIcon.setVisibility(INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        if (isVideo) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(GONE);
        }
    }

    /**
     * 按消息类型适配显示
     */
    private void applyMessageState() {
        // Types -3 and 3 go through refreshStatus as non-video, -2 and 5 as video, and 3 and 5
        // also clear uploadState; 4 and 6 load with no status overlay; any other type keeps the
        // default icon.
        switch (message.type) {
            case -3:
                refreshStatus();
                break;
            //视频文件
            case -2:
                isVideo = true;
                playIcon.setVisibility(View.VISIBLE);
                refreshStatus();
                break;
            case 3:
                uploadState = 0;
                refreshStatus();
                break;
            case 5:
                uploadState = 0;
                isVideo = true;
                playIcon.setVisibility(View.VISIBLE);
                refreshStatus();
                break;
            // Falls through into case 4, so 6 is the video form of 4 and refreshStatus is skipped.
            case 6:
                isVideo = true;
                playIcon.setVisibility(View.VISIBLE);
                // 继续加载
            case 4:
                loadMediaSource();
                LogUtil.debug("FileUpload", "接收到消息数据：" + message.title);
                break;

//            默认状态
            default:
                break;
        }
    }

    public void bindMessage(MediaBean fileMessage, int mediaIndex) {
        this.message = fileMessage;
        this.mediaIndex = mediaIndex;
        senderId = fileMessage.title;
        // Resets the video state before applyMessageState, so binding again to another message
        // doesn't keep the previous play icon; uploadState is not reset here.
        isVideo = false;
        playIcon.setVisibility(GONE);
        // The placeholder icon and size stay until Glide delivers a bitmap or fails.
        showDefaultFile();
        applyMessageState();
    }

    private void refreshStatus() {
        // message.width holds a send state here, not a pixel width: 1 sending, 3 failed, 5 waiting
        // to resend, anything else sent.
        switch (message.width) {
            // 正在发送
            case 1:
                loadMediaSource();
                showUploading();
                break;
            // 发送失败
            case 3:
                loadMediaSource();
                showWarningState();
                break;
            // 等待重新上传
            case 5:
                // Marks the file for queueing; it is added to UploadQueueManager the next time
                // onAttachedToWindow runs.
                uploadState = 1;
                loadMediaSource();
                showUploading();
                break;
            // 已发送
            default:
                loadMediaSource();
                hideStatusViews();
                break;
        }
    }

    //视频和图片的视图大小不一致
    // 文件必须要有长和宽
    private void fitVideoSize(float width, float height) {
//       说明下载完毕拿到了长宽信息
        if (width != 0 && height != 0) {
            float scale = width / height;
            float cardWidth;
            float cardHeight;
            // For a 1920x1080 frame the scale is about 1.78, so the card is 255dp wide and
            // max(255/1.78 ≈ 143dp, 146dp) = 146dp tall; a square frame also lands here at 255 by
            // 255dp, while every portrait frame gets a fixed 146x255dp card.
            if (width >= height) {
//              横向视频
                cardWidth = maxHeight;
                cardHeight = Math.max(cardWidth / scale, minHeight);
            } else {
//              纵向视频
                cardWidth = minHeight;
                cardHeight = maxHeight;
            }

            setCardSize(cardWidth, cardHeight);
        } else {
            // Zero dimensions fall back to the 106x173dp placeholder size.
            setCardSize(ScreenUtil.dipToPx(106), ScreenUtil.dipToPx(173));
        }
    }

    //降到最大值
    private float getMaxWidth(float value) {
        // Returns maxWidth whatever value is passed, so the long side of a non-square image card
        // is 173dp.
        return maxWidth;
    }

    //控制在范围内
    private float clampToRange(float value) {
        // Keeps the value between minWidth and maxWidth; on a density-1 screen a 1000px square
        // becomes 173px and a 60px one is raised to 97px.
        if (value < minWidth) {
            return minWidth;
        } else {
            return (value > maxWidth ? maxWidth : value);
        }
    }

    private void fitImageSize(float width, float height) {
//       说明下载完毕拿到了长宽信息
        if (width != 0 && height != 0) {
            float cardWidth;
            float cardHeight;
            // 宽高比至少要乘以1.0
            double scale = width * 1.0 / height;
            // On a density-1 screen a 600x1200 image has ratio 2, so the card is 173px tall and
            // (int)(173*0.5) = 86px wide, stretched with FIT_XY; at 400x2000 the ratio 5 exceeds
            // 3, so the card is 173 by 57.7px and CENTER_CROP trims the excess. Wide images mirror
            // this with width and height swapped.
            if (height > width) {
//              瘦长图
                if (height / width > 3) {
                    cardHeight = getMaxWidth(height);
                    cardWidth = cardHeight / 3.0f;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    cardHeight = getMaxWidth(height);
                    cardWidth = (int) (cardHeight * scale);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }

            } else if (height < width) {
//              胖宽图
                if (width / height > 3) {
                    cardWidth = getMaxWidth(width);
                    cardHeight = cardWidth / 3.0f;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    cardWidth = getMaxWidth(width);
                    cardHeight = (int) (cardWidth / scale);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }

            } else {
                // Square images keep their pixel size, clamped between minWidth and maxWidth.
                cardHeight = clampToRange(width);
                cardWidth = cardHeight;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            setCardSize(cardWidth, cardHeight);


        } else {
            // Without dimensions the card falls back to a minWidth square.
            setCardSize(minWidth, minWidth);
        }
    }

    private void setCardSize(float width, float height) {
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        // Truncates to whole pixels; reassigning the params makes the card lay out again.
        params.width = (int) width;
        params.height = (int) height;
        LogUtil.debug("IMFileView", (isVideo ? "video:" : "Image") + width + "*" + height);
        cardView.setLayoutParams(params);
    }

    /**
     * 有本地路径时从本地文件加载，否则从 uri 地址加载
     * 解析出错时改用远程地址加载
     */
    private void loadMediaSource() {
        Uri fileUri;
        try {
            // A non-empty local path is preferred over the md5 uri.
            boolean isUploadFile=!TextUtils.isEmpty(message.uploadToken);
            if (isUploadFile) {
                fileUri = Uri.fromFile(new File(message.uploadToken));
            } else {
                fileUri = Uri.parse(message.md5);
            }
            // The uri string doubles as the target's url, so reloading the same source keeps the
            // current target.
            loadMedia(fileUri.toString(), fileUri);
        } catch (Exception e) {
            // Any exception while building the uri falls back to the remote address in format,
            // with a null uri.
            loadMedia(message.format, null);
        }
    }

    private void loadMedia(@Nullable String url, Uri uri) {
//       地址变化时先取消掉这个imageTarget之前的任务，再做重新加载
        if (imageTarget != null && !imageTarget.isSameUrl(url)) {
            Request request = imageTarget.getRequest();
            if (request != null) {
                request.clear();
            }
            // Nulling the target makes loadImage build a fresh one bound to the new url.
            imageTarget = null;
        }
        loadImage(url, uri);
    }

    private void loadImage(@Nullable String url, Uri uri) {
        if (imageTarget == null) {
            imageTarget = new BitmapTarget(url);
        }
        // With no uri, Glide loads message.format directly rather than the url argument; reusing
        // the same target lets Glide replace that target's previous request.
        if (uri == null) {
            Glide.with(context)
                    .asBitmap()
                    .load(message.format)
                    .into(imageTarget);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .into(imageTarget);
        }
    }

    /**
     * 显示默认的文件图标
     */
    private void showDefaultFile() {
        setCardSize(ScreenUtil.dipToPx(106), ScreenUtil.dipToPx(173));
        imageView.setImageResource(R.drawable.ic_file_default);
    }

    private void showBrokenFile() {
        setCardSize(ScreenUtil.dipToPx(106), ScreenUtil.dipToPx(173));
        imageView.setImageResource(R.drawable.ic_file_broken);
    }

    private void hideStatusViews() {
        uploadState = 0;
        // Writes 2 into message.width, so the MediaBean records the file as sent and later binds
        // take refreshStatus's default branch; setUploadProgress also reaches this at 100.
        message.width = 2;
        maskView.setVisibility(View.GONE);
        warningIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        roundProgressBar.setVisibility(View.GONE);
        if (isVideo) {
            playIcon.setVisibility(View.VISIBLE);
        }
    }

    private void showWarningState() {
        // Drops uploadState to 0 so a later detach leaves the queue alone; the mask stays visible
        // behind the warning icon.
        uploadState = 0;
        warningIcon.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        maskView.setVisibility(View.VISIBLE);
        roundProgressBar.setVisibility(View.GONE);
        if (isVideo) {
            playIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A click before any bind is only reported to the analytics helper; every path ends with
        // trackViewOnClick.
        if (message == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.mImageView) {
            checkPermissionThenOpen();
        } else if (v.getId() == R.id.iv_warning) {
            showResendDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showResendDialog() {
        // Builds a new dialog on each tap and keeps the latest in the field so onItemChanged can
        // dismiss it; this view listens to both buttons and gets the button id as flag.
        dialog = new TextTipDialog(context);
        dialog.setTitle(ResourceProvider.getInstance().getString(R.string.tip_hsing));
        dialog.setMessage(ResourceProvider.getInstance().getString(R.string.cfm_resend_msg));
        dialog.setOkButton(ResourceProvider.getInstance().getString(R.string.yes), this);
        dialog.setCancelButton(ResourceProvider.getInstance().getString(R.string.no), this);
        dialog.show();
    }

    //预览图片
    private void openFile() {
        // context is also cast to Activity, so the host must be an Activity.
        PicturePreviewPopup popup = new PicturePreviewPopup(context, (Activity) context, this);
        popup.setMedia(message);
        popup.show();
    }

    private void openVideoPreview() {
        // The preview reads one PreviewCache JSON: the remote address as "url" and the uri as
        // "path". The result for request code 9 goes to the hosting Activity.
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        try {
            intent.putExtra("data", new JSONObject().put("url", message.format).put("path", message.md5).toString());
        } catch (JSONException e) {
        }
        ((Activity) context).startActivityForResult(intent, 9);
    }

    @Override
    public void onItemChanged(RcDialog dialog, int flag) {
        // Dismisses for either button; only OK goes on to queue the file.
        this.dialog.dismiss();
        if (flag == R.id.rc_dialog_bottom_ok) {
            if (isSenderChanged()) {
                return;
            }
            // Puts the MediaBean into the waiting-to-resend state before queueing, so a later bind
            // goes through refreshStatus's case 5.
            message.width = 5;
            UploadQueueManager.getInstance().addFile(this);
            // State 2 lets onDetachedFromWindow pull the file back out of the queue.
            uploadState = 2;
            showUploading();
        }
    }

    private boolean isSenderChanged() {
        return !message.title.equalsIgnoreCase(senderId);
    }

    public void setUploadProgress(int progress) {
        // Swaps the spinner for the round bar and hides the play icon while uploading; exactly 100
        // clears every overlay through hideStatusViews, which shows the play icon again for
        // videos.
        roundProgressBar.setVisibility(VISIBLE);
        roundProgressBar.setProgress(progress);
        progressBar.setVisibility(GONE);
        playIcon.setVisibility(GONE);
        if (progress == 100) {
            hideStatusViews();
        }
    }

    public void markFailed() {
        // Records the failure as width 3 so a later bind shows the warning again.
        message.width = 3;
        showWarningState();
    }

    public MediaBean getMessage() {
        return message;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A file left waiting (state 1) joins the upload queue only while the view is attached.
        if (uploadState == 1) {
            UploadQueueManager.getInstance().addFile(this);
            uploadState = 2;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
//        文件已经在上传过程中如果从界面中脱离了 则取消上传等待
        if (uploadState == 2) {
            // Going back to 1 rather than 0 lets the next attach queue it again.
            uploadState = 1;
            UploadQueueManager.getInstance().removeFile(this);
        }
    }
}
