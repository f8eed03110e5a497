/*
 * Shows one video in a fragment, loading it only after storage write permission is granted. When
 * the player is prepared it seeks to 1 ms and pauses, so a frame stays on screen with the play
 * icon showing. Taps on the icon or the overlay toggle playback, and the icon is visible whenever
 * the view is not playing. Pause, resume and visibility-hint changes all pause or refresh the
 * player and its icon. The URL comes from the constructor or from saved state.
 */
package com.fensalin.singlite.function.im.ui.media;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.ThreadPools;

public class VideoPreviewFragment extends BasicFragment implements View.OnClickListener {

    /**
     * Set by the one-argument constructor; saved in onSaveInstanceState so a recreated fragment,
     * which gets the no-argument constructor, can restore it.
     */
    private String videoUrl;
    private VideoView videoView;
    private View rootView, v_play;
    private ImageView iv_play;


    public VideoPreviewFragment() {
    }

    public VideoPreviewFragment(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("videoUrl", videoUrl);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A URL given to the constructor takes priority over the saved one.
        if (videoUrl == null && savedInstanceState != null) {
            videoUrl = savedInstanceState.getString("videoUrl");
        }
        // No parent is passed, so the layout's root layout parameters are not applied.
        rootView = inflater.inflate(R.layout.fragment_video_preview, null);
        v_play = rootView.findViewById(R.id.v_play);
        iv_play = rootView.findViewById(R.id.iv_play);
        videoView = rootView.findViewById(R.id.mVideoView);
        v_play.setOnClickListener(this);
        iv_play.setOnClickListener(this);
        // Playback setup waits for storage permission, and the request is made through this
        // fragment with code 1. Until permission is granted, no video is loaded.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        } else {
            //已经获取权限去播放
            setupPlayer();
        }
        return rootView;
    }

    private void setupPlayer() {
        // The source is set later on the UI thread, while the focus request and prepared listener
        // below are set at once.
        videoView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions here are logged and the play icon is hidden.
                    videoView.setVideoURI(Uri.parse(videoUrl));
                } catch (Exception e) {
                    Log.e("VideoPreviewFragment", "Failed to set video source", e);
                    iv_play.setVisibility(View.GONE);
                }
            }
        });
        requestVideoFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Seeking to 1 ms and pausing shows a frame instead of a blank view, and the icon
                // then shows as paused.
                mediaPlayer.seekTo(1);
                videoView.pause();
                updatePlayIcon();
            }
        });
    }

    private void requestVideoFocus() {
        videoView.findFocus();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the fragment is destroyed.
        videoView.stopPlayback();
    }


    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
        updatePlayIcon();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a granted result for request 1 starts the player.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setupPlayer();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
        updatePlayIcon();
    }


    private void updatePlayIcon() {
        if (videoView.isPlaying()) {
            iv_play.setVisibility(View.GONE);
        } else {
            iv_play.setVisibility(View.VISIBLE);
        }
    }

    private void togglePlayback() {
        // Sets the icon directly from the new state instead of reading isPlaying again.
        if (videoView.isPlaying()) {
            videoView.pause();
            iv_play.setVisibility(View.VISIBLE);
        } else {
            videoView.start();
            iv_play.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
            case R.id.v_play:
                togglePlayback();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view is null before onCreateView, so early hint calls are skipped; any later hint
        // change, visible or not, pauses the video.
        if (videoView != null) {
            videoView.pause();
            updatePlayIcon();
        }
    }
}
