/*
 * Loads the image named by the launching intent's data URI into a crop view, shaped by the
 * height-to-width ratio from the "cut_w" and "cut_h" extras. Saving writes the view's bitmap as
 * JPEG at quality 80 to the "output" extra path and returns RESULT_OK. A failed load shows an
 * error toast and closes; the close button finishes without setting a result.
 */
package com.fensalin.singlite.deprecate.mediapicker;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.image2.ImageLoader;
import app.image2.ImageLoaderStrategy;
import app.image2.ImageRequest;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class PhotoCropActivity extends BasicActivity {
    private PhotoCropView cropView;
    private String outputPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_crop);
        findViewById(R.ViewIds.fl_close).setOnClickListener(this::onCancelClick);
        findViewById(R.ViewIds.tv_save).setOnClickListener(this::onSaveClick);
        loadSourceImage();
    }

    private void loadSourceImage() {
        cropView = findViewById(R.ViewIds.photo_crop_view);
        // Both extras default to -1, so the ratio cutH / cutW is used only when both were
        // supplied, e.g. cut_w 300 and cut_h 150 give 0.5; otherwise a 1:1 ratio is used.
        int cutW = getIntent().getIntExtra("cut_w", -1);
        int cutH = getIntent().getIntExtra("cut_h", -1);
        if ((cutW != -1) & (cutH != -1)) {
            cropView.g(cutH * 1.0f / cutW, 0.8f);
        } else {
            cropView.g(1f, 0.8f);
        }

        // Read once here and used unchanged by saveCroppedImage.
        outputPath = getIntent().getStringExtra("output");
        Uri uri = getIntent().getData();

        ImageLoader.getInstance().loadInto(new ImageRequest.Builder()
                .setUri(uri)
                .setFromResource(true)
                .setDiskCacheEnabled(true)
                .build(), new ImageLoaderStrategy.LoadCallback() {
            @Override
            public void onStarted(String uri) {

            }

            @Override
            public void onLoaded(Bitmap bitmap, String uri) {
                cropView.d(bitmap);
            }

            @Override
            public void onFailed(String uri) {
                // The screen is closed because there is no image to crop.
                TipToast.showMessage(PhotoCropActivity.this, App.getLocalizedString(R.string.error));
                PhotoCropActivity.this.finish();
            }
        });
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        finish();
        // The click is still tracked, since finish() does not stop the method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        saveCroppedImage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 保存裁剪后的图片并返回结果
     */
    public void saveCroppedImage() {
        Bitmap bitmap = cropView.f();
        FileUtil.saveBitmapToFile(new File(outputPath), bitmap, 80, Bitmap.CompressFormat.JPEG);
        // The result carries no data Intent; the cropped image exists only at outputPath.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
