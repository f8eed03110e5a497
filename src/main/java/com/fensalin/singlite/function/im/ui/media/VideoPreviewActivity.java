package com.fensalin.singlite.function.im.ui.media;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import app.camera.PhotoPicker2;
import app.data2.PreviewCache;
import app.databinding.VideoPlayerBinding;
import dialog.LoadingDialogManager;
import download2.DownloadManager;
import download2.SingletonDownloadManager;
import app.im4.ImCache;
import app.im4.MediaFileCopier;
import proxycache.CacheListener;
import proxycache.HttpProxyServer;
import app.util.LogUtil;
import app.util.ResourceProvider;
import app.util.ThreadPools;
import widget.ProgressDialog;

/**
 * Acts as its own download, proxy-cache and click listener, so the callbacks below all share the
 * record, dialog and progress fields.
 */
public class VideoPreviewActivity extends BasicActivity implements DownloadManager.DownloadListener, CacheListener, View.OnClickListener {
    private ProgressDialog progressDialog;
    private VideoPlayerBinding binding;
    private HttpProxyServer proxyServer;
    private PreviewCache videoRecord;
    private long messageId;
    private String videoPath;
    /**
     * downloadProgress is kept between dialog showings so a reopened dialog resumes at the last
     * percentage.
     */
    private int position, downloadProgress;
    /**
     * file holds the download target; its name and parent directory are handed to the download
     * manager.
     */
    private File file;
    /**
     * running keeps the progress timer rescheduling itself; it starts true and only onDestroy
     * clears it.
     */
    private boolean isReceive, running = true;
    /**
     * Video length in whole seconds, set when the player prepares or completes; it is 0 until
     * then.
     */
    private int duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_preview);
        binding.setClickListener(this);
        initViews();
        // The request uses code 1, which onRequestPermissionsResult matches. If the permission is
        // refused, no record is read and nothing plays.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        } else {
            //已经获取权限去播放
            readIntentExtras();
        }
    }

    private void initViews() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Vertical shade from fully transparent to about 70% opaque near-black, drawn behind the
        // controls.
        gradientDrawable.setColors(new int[]{Color.parseColor("#00111111"), Color.parseColor("#B20D0D0D")});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setGradientRadius(90);
        binding.vAlpha.setBackground(gradientDrawable);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only stops the timer from posting again; a callback already queued still runs once.
        running = false;
        binding.mVideoView.stopPlayback();
        // proxyServer is only set on the streaming path, so a local playback has nothing to
        // unregister.
        if (proxyServer != null) {
            proxyServer.unregisterCacheListener(this);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        binding.mVideoView.pause();
        setPlaybackControls(false);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a granted result for request 1 loads the video; other results just reach the
        // superclass.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            readIntentExtras();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mVideoView.resume();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_download:
                downloadVideo();
                break;
            case R.id.iv_play:
            // Both play buttons share one toggle.
            case R.id.iv_play_pause:
                togglePlayPause();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void downloadVideo() {
        // The record is null until permission is granted, so taps before then do nothing.
        if (videoRecord == null) {
            return;
        }
        binding.mVideoView.pause();
        setPlaybackControls(false);
        binding.ivNext.setVisibility(View.GONE);
        showProgressDialog();
        // With no saved path, the file goes to the app's external files under im/video, named by
        // the current time in milliseconds with an .mp4 suffix.
        if (TextUtils.isEmpty(videoRecord.getPath())) {
            String path = getExternalFilesDir("/im/video/").getPath() + File.separator + System.currentTimeMillis() + ".mp4";
            videoRecord.setPath(path);
        }
        String file_path = videoRecord.getPath();
        file = new File(file_path);
        // Id 2002 tags this download, and onProgress ignores other ids.
        SingletonDownloadManager.getInstance().startDownload(videoRecord.getUrl(), 2002L, file.getName(),
                file.getParent(), this, false, true, null, false);
    }

    private void readIntentExtras() {
        String data = getIntent().getStringExtra("data");
        messageId = getIntent().getLongExtra("id", 0);
        position = getIntent().getIntExtra("position", 0);
        isReceive = getIntent().getBooleanExtra("isReceive", false);
        // loadRecord chooses the source and starts loading before the completion and prepared
        // listeners are bound.
        loadRecord(data);
        bindPlayerListeners();
    }

    private void initPlayerControls() {
        binding.tvTime.setText("00:00");
        showTime(duration, binding.tvTimeProgress);
        // The bar works in percent of duration, not in seconds.
        binding.frdProgtessBar.setMax(100);
        binding.frdProgtessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                int currentProgress = seekBar.getProgress();
                // Example: duration 125 s and the bar at 40 give 125 * 40 / 100 = 50 s, so seekTo
                // receives 50000 ms.
                int targetSec = duration * currentProgress / seekBar.getMax();
                showTime(targetSec, binding.tvTime);
                binding.mVideoView.seekTo(targetSec * 1000);
                // Controls switch to the playing state here; onSeekComplete then starts the player
                // if it was paused.
                setPlaybackControls(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        // Called from every prepare, and each call posts its own refresh loop.
        startProgressTimer();
    }


    private void bindPlayerListeners() {
        // On completion, updateDuration reports the full length as the position, which makes the
        // bar 100 and pauses.
        binding.mVideoView.setOnCompletionListener(this::updateDuration);
        binding.mVideoView.setOnPreparedListener(this::onVideoPrepared);
        binding.mVideoView.findFocus();
        binding.ivPrevious.setVisibility(View.VISIBLE);
        binding.ivReplay.setSelected(false);
    }

    private void updateDuration(MediaPlayer mp) {
        int dur = mp.getDuration();
        // Milliseconds are truncated to whole seconds, e.g. 125900 ms becomes 125 s.
        duration = dur / 1000;
        updateProgress(duration);
    }

    private void onSeekComplete(MediaPlayer mp) {
        int current = mp.getCurrentPosition();
        if (!binding.mVideoView.isPlaying()) {
            binding.mVideoView.start();
        }
    }

    private void onVideoPrepared(MediaPlayer mp) {
        // Dismisses the loading dialog that playRemoteVideo shows while the stream prepares.
        LoadingDialogManager.dismissCurrent();
        int dur = mp.getDuration();
        duration = dur / 1000;
        initPlayerControls();
        mp.setOnSeekCompleteListener(this::onSeekComplete);
    }

    /**
     * The icon is hidden and listeners are bound at once, before the posted runnable sets the
     * source.
     */
    private void playLocalContent() {
        // The local path is set on the main thread handler. Any exception falls back to streaming the
        // record's URL.
        ThreadPools.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    videoPath = videoRecord.getPath();
                    LogUtil.error("download", "path:" + PhotoPicker2.resolveImageUri(VideoPreviewActivity.this, Uri.parse(videoRecord.getPath())));
                    binding.mVideoView.setVideoURI(Uri.parse(videoPath));
                } catch (Exception e) {
                    // The fallback only streams if the record has a URL.
                    showPlayerIfCached();
                    LogUtil.error("文件已被删除", e.getMessage());
                }
            }
        });
        binding.ivNext.setVisibility(View.GONE);
        bindPlayerListeners();
    }


    private void playRemoteVideo() {
        // The listener is keyed to this URL, so onCacheAvailable logs its cache percentage.
        proxyServer = ImCache.getCache();
        proxyServer.registerCacheListener(this, videoRecord.getUrl());
        videoPath = proxyServer.getProxyUrl(videoRecord.getUrl());
        binding.ivNext.setVisibility(View.VISIBLE);
        LoadingDialogManager.showLoading(this);
        // The view plays the proxy's local URL, so the proxy both caches and serves the stream.
        binding.mVideoView.setVideoURI(Uri.parse(videoPath));
        binding.ivNext.setVisibility(View.VISIBLE);
        // The proxy URL becomes the cache path only the first time, see saveRecordPath.
        saveRecordPath();
    }


    private void loadRecord(String str) {
        videoRecord = new PreviewCache();
        videoRecord.parseJson(str);
        if (isReceive || TextUtils.isEmpty(videoRecord.getPath()) || !videoRecord.getPath().contains("content://")) {
            playRemoteVideo();
        } else {
            playLocalContent();
        }
    }

    private void saveRecordPath() {
        // An existing cache path and its time are kept unchanged.
        if (TextUtils.isEmpty(videoRecord.getCachePath())) {
            videoRecord.setCachePath(videoPath);
            videoRecord.setCacheTime(System.currentTimeMillis());
        }
    }

    private void returnResultAndFinish() {
        // The cache path is cleared and the cache time is set to 0 before serialising, so the
        // returned JSON carries neither.
        clearRecord();
        Intent intent = getIntent();
        intent.putExtra("position", position);
        intent.putExtra("id", messageId);
        intent.putExtra("data", videoRecord.toJson(true));
        // The caller must expect result code 8 and read position, id and data from the intent.
        setResult(8, intent);
        finish();
    }

    /**
     * playing hides ivPrevious and selects ivReplay; false shows ivPrevious and deselects
     * ivReplay.
     */
    private void setPlaybackControls(boolean playing) {
        binding.ivPrevious.setVisibility(playing ? View.GONE : View.VISIBLE);
        binding.ivReplay.setSelected(playing);
    }

    private void showTime(int sec, HSingTextXView view) {
        // Example: 125 s gives 2 minutes and 5 s, shown as "02:05"; 100 minutes or more print in
        // full, as in "100:00".
        int minute = sec / 60;
        sec = sec % 60;
        StringBuilder sb = new StringBuilder();
        if (minute < 10) {
            sb.append("0");
        }
        sb.append(minute).append(":");
        if (sec < 10) {
            sb.append("0");
        }
        sb.append(sec);
        view.setText(sb.toString());
    }


    private void updateProgress(int currentSeconds) {
        // Integer percent with a zero-duration guard: 50 of 125 s gives 5000 / 125 = 40.
        int progress = duration == 0 ? 0 : (currentSeconds * 100 / duration);
        binding.frdProgtessBar.setProgress(progress);
        showTime(currentSeconds, binding.tvTime);
        // Only an exact 100, i.e. a position at or past the last whole second, pauses and resets
        // the controls.
        if (progress == 100) {
            binding.mVideoView.pause();
            setPlaybackControls(false);
        }
    }

    private void startProgressTimer() {
        ThreadPools.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The bar and label only move while the activity is not finishing and the video is
                // playing.
                if (!isFinishing() && binding.mVideoView.isPlaying()) {
                    int currentSeconds = binding.mVideoView.getCurrentPosition() / 1000;
                    updateProgress(currentSeconds);
                }
                // 自动重置任务
                if (running) {
                    ThreadPools.getInstance().getHandler().postDelayed(this, 500);
                }
            }
        }, 500);
    }

    private void togglePlayPause() {
        boolean playing = binding.mVideoView.isPlaying();
        if (playing) {
            binding.mVideoView.pause();
        } else {
            binding.mVideoView.start();
        }
        // The controls show the state after the toggle, which is the opposite of what was read
        // before it.
        setPlaybackControls(!playing);
    }

    @Override
    public void onProgress(long id, long current, long max, String absolutePath) {
        // Download bytes fill 0–80: 512 of 1024 bytes gives 512 * 80 / 1024 = 40.
        if (id == 2002) {
            downloadProgress = (int) (current * 80 / max);
            progressDialog.setProgress(downloadProgress);
        }
    }

    @Override
    public void onComplete(long id, int code, long max, String absolutePath) {
        // The gallery copy starts here and reports through onSaveResult, while the dialog is
        // dismissed at once.
        saveVideoFile();
        dismissProgress();
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percent, long cachedLength, long totalLength) {
        Log.i("proxycache", url + " : " + percent);
    }

    /**
     * The copier reports null for failure, a String path when done, or a Float fraction while
     * copying; handling is posted to the handler from ThreadPools.
     */
    private void onSaveResult(Object result) {
        ThreadPools.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    TipToast.showText(VideoPreviewActivity.this, R.string.save_file_fail_tip);
                } else if (result instanceof String) {
                    String path = ((String) result);
                    videoRecord.setPath(path);
                    LogUtil.error("download", "path:" + PhotoPicker2.resolveImageUri(VideoPreviewActivity.this, Uri.parse(path)));
                    // The record takes the saved path before returnResultAndFinish serialises it,
                    // so the caller gets the gallery location.
                    returnResultAndFinish();
                    TipToast.showText(VideoPreviewActivity.this, R.string.save_video_tip);
                } else if (result instanceof Float) {
                    // 下载占前 80%，保存占后 20%
                    downloadProgress = (int) ((float) result * 20 + 80);
                    progressDialog.setProgress(downloadProgress);
                }
            }
        });
    }

    private void clearRecord() {
        videoRecord.setCacheTime(0);
        String path = videoRecord.getCachePath();
        if (!TextUtils.isEmpty(path)) {
            // Deletes any file at the cache path; the delete result is not checked.
            new File(path).delete();
        }
        videoRecord.setCachePath(null);
    }


    private void showProgressDialog() {
        if (progressDialog == null) {
            // Created on first use; later calls reuse it and restore the stored progress.
            progressDialog = new ProgressDialog(this, R.style.myProgressDialog, ResourceProvider.getInstance().getString(R.string.filter_encoding));
        } else {
            progressDialog.setProgress(downloadProgress);
        }
        progressDialog.show();
        // The user cannot dismiss the dialog, so it stays until dismissProgress runs.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    private void saveVideoFile() {
        // Copies the file at the record's path, the one just downloaded, and routes every progress
        // callback to onSaveResult.
        MediaFileCopier.saveToGallery(this, videoRecord.getPath(), 1, new MediaFileCopier.CopyProgressListener() {
            @Override
            public void onProgress(Object result) {
                onSaveResult(result);
            }
        });
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Posted to the handler; with a non-empty URL it shows the next icon and switches to
     * streaming.
     */
    private void showPlayerIfCached() {
        ThreadPools.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(videoRecord.getUrl())) {
                    binding.ivNext.setVisibility(View.VISIBLE);
                    playRemoteVideo();
                }
            }
        });
    }


}
