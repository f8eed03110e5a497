/*
 * Shows the album photos passed in the launching Intent as a swipeable full-screen pager with an
 * "n/total" counter and a close button. When opened from the user space it also binds a dot
 * indicator and a link to cover editing. onCreate reads the extras and finishes at once if no list
 * arrived; otherwise it wires the adapter and a page listener, then jumps to the requested start
 * position. updatePageInfo runs on every page selection and once after that jump. Page fragments
 * forward photo taps to onClick, which shows or hides the top bar.
 */
package com.fensalin.singlite.function.mine.album.old;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.mediapicker.BannerCirclePageIndicator;
import com.fensalin.singlite.deprecate.views.ViewPagerFixed;
import com.fensalin.singlite.function.mine.cover.EditCoverActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;

import app.album.AlbumPagerAdapter;
import app.build.UrlConfig;
import app.model.MediaFile;
import app.util.ScreenUtil;
import app.util.StatusBarUtils;

public class AlbumDetailActivity extends BasicActivity implements View.OnClickListener {

    private ArrayList<MediaFile> originalPhotoList;
    private ArrayList<MediaFile> photoList;

    private AlbumPagerAdapter imageAdapter;
    private BannerCirclePageIndicator pageIndicator;
    private boolean fromUserSpace;
    private int uid;
    private ViewPagerFixed viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);
        getWindow().setStatusBarColor(getResources().getColor(R.color.pure_black,null));
        pageIndicator = findViewById(R.id.mBannerCirclePageIndicator);
        FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) pageIndicator.getLayoutParams();
        // Places the indicator 28dp below a screen-wide square centred vertically, e.g. height
        // 2000px, width 1000px and 28dp = 84px gives (2000-1000)/2 + 1000 + 84 = 1584px.
        videoParams.topMargin = (ScreenUtil.getScreenHeight() - ScreenUtil.getScreenWidth()) / 2 + ScreenUtil
            .getScreenWidth() + ScreenUtil.dipToPx(28);
        pageIndicator.setLayoutParams(videoParams);

        fromUserSpace = getIntent().getBooleanExtra("isFromUserSpace", false);
        uid = getIntent().getIntExtra("uid", 0);
        // A missing extra makes new ArrayList(null) throw, and a wrong type fails the cast; both
        // are swallowed and leave photoList null, which the check below handles.
        try {
            photoList = (ArrayList<MediaFile>) getIntent().getSerializableExtra("photo_list");
            originalPhotoList = new ArrayList(photoList);
        } catch (Exception e) {
        }
        // Without this early return the adapter and counter would be built on a null list.
        if (photoList == null) {
            finish();
            return;
        }

        imageAdapter = new AlbumPagerAdapter(getSupportFragmentManager(), photoList);
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(imageAdapter);
        int pageMargin = (int) getResources().getDimension(R.dimen.horizontal_page_margin);
        viewPager.setPageMargin(pageMargin);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                updatePageInfo(position);
            }
        });
        if (fromUserSpace) {
            pageIndicator.setViewPager(viewPager);
            pageIndicator.setIndicatorSize(ScreenUtil.dipToPxCeil(2.5f), ScreenUtil.dipToPx(15));
        }

        // -1 means no start position was given; then the counter stays unset until the user first
        // changes page.
        int photoPosition = getIntent().getIntExtra("photo_position", -1);
        if (photoPosition != -1) {
            // The list is reversed in place after the adapter was built, and only when a start
            // position is given, so that position indexes the reversed order.
            if (UrlConfig.isGrayEnabled()) {
                Collections.reverse(photoList);
            }
            viewPager.setCurrentItem(photoPosition);
            // Called directly so the counter is filled for the initial page without relying on the
            // listener.
            updatePageInfo(photoPosition);
        }

        // Sizes the spacer to the status bar height so the top bar sits below it.
        findViewById(R.id.top_bar_space).setLayoutParams(
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, StatusBarUtils.getStatusBarHeight(this)));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each tap flips cl_top_bar between VISIBLE and GONE.
        View bottomToolbar = findViewById(R.id.cl_top_bar);
        if (bottomToolbar.getVisibility() == View.VISIBLE) {
            bottomToolbar.setVisibility(View.GONE);
        } else {
            bottomToolbar.setVisibility(View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updatePageInfo(int position) {
        // Position is zero-based, so position 0 of 5 photos shows "1/5".
        TextView infoTv = findViewById(R.id.tv_album_num);
        infoTv.setText((position + 1) + "/" + photoList.size());
        if (fromUserSpace) {
            View toAlbumView = findViewById(R.id.tv_to_album);
            toAlbumView.setVisibility(View.VISIBLE);
            // The click listeners are set again on every page change; each call replaces the
            // earlier one.
            toAlbumView.setOnClickListener(v -> openEditCover(v));
        }
        findViewById(R.id.fl_close).setOnClickListener(v-> onCloseClick(v));
    }

    @SensorsDataInstrumented
    private void openEditCover(View v) {
        // uid comes from the Intent and is 0 when the extra was missing; this screen finishes
        // after starting the editor.
        startActivity(EditCoverActivity.createIntent(this, uid));
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
