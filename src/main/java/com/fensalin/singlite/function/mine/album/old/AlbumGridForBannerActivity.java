/*
 * Lets the user choose photos from their album as profile covers and submit them. Photos arrive
 * through EventDispatcher events 105 (cached album) and 106 (network pages of 18). They are
 * filtered to positive media ids and shown in a three-column grid with no placeholder tile. The
 * selection is seeded from the photosSelected intent extra, lives in the adapter and comes back
 * through onValueChanged, which updates the count in the bottom bar. Submitting sends the selected
 * ids to UserCoverUpdater, and a successful event 10212 closes the screen. With an empty album the
 * no-data view opens AlbumGridActivity to upload, and result code 8 from it triggers a reload.
 */
package com.fensalin.singlite.function.mine.album.old;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.album.AlbumGridAdapter;
import app.billing.AlbumLoadTask;
import app.billing.AlbumPhotoLoader;
import app.billing.UserCoverUpdater;
import app.build.UrlConfig;
import app.databinding.NoDataBinding;
import app.diagnostics.ReportUtil;
import app.eventbus.EventDispatcher;
import app.model.MediaFile;
import app.util.ActivityStack;
import app.util.BackgroundBuilder;
import app.util.LoginPrefs;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import app.util.StringHelper;
import app.util.ThreadPools;
import analytics.FeedbackReportStore;
import analytics.GridSpacingItemDecoration;
import analytics.ToolbarHelper;
import dialog.LoadingDialogManager;
import download2.NetworkUtils;
import ui.callback.Action;
import ui.callback.IndexRangeListener;
import ui.callback.ValueListener;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class AlbumGridForBannerActivity extends BasicActivity implements EventDispatcher.EventListener, Action, IndexRangeListener, ValueListener, View.OnClickListener {
    private NoDataBinding binding;
    private StaggeredGridLayoutManager layoutManager;
    private AlbumGridAdapter adapter;
    private ArrayList<MediaFile> photos;
    /**
     * The current selection, replaced as a whole by the list the adapter passes to onValueChanged.
     */
    private ArrayList<MediaFile> selectedPhotos;
    /**
     * Zero-based network page; page n is requested at offset n*18.
     */
    private int pageIndex;
    private int selectedCount;
    private RelativeLayout.LayoutParams bottomLayoutParams;
    private final int maxCount = 8;
    private boolean isFirstAdd;

    /**
     * Appends only entries with mediaId > 0; null or empty input adds nothing. The page-size check
     * in onEvent counts the unfiltered list, so a page of 18 with two id-0 entries adds 16 yet
     * keeps load-more on.
     */
    private void addValidPhotos(ArrayList<MediaFile> prefetchList) {
        if (prefetchList != null && prefetchList.size() != 0) {
            for (int i = 0; i < prefetchList.size(); i++) {
                MediaFile file = prefetchList.get(i);
                // 只保留 id 大于 0 的图片
                if (file.mediaId > 0) {
                    this.photos.add(file);
                }
            }
        }
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        if (isFinishing()) {
            return;
        }
        switch (event.id) {
            case 106: // album page loaded
                LoadingDialogManager.dismissCurrent();
                // With nothing listed, a failure shows the load-fail view without its refresh
                // text.
                if (photos.size() == 0 && event.isFailed()) {
                    showEmptyError();
                    return;
                }
                if (event.ignoreResult) {
                    // Page 0 replaces the list, e.g. after reloadPhotos or over the cached photos
                    // from event 105.
                    if (pageIndex == 0) {
                        photos.clear();
                    }
                    ArrayList<MediaFile> prefetchList = (ArrayList) event.payloadI;
                    // An empty page shows the no-photo view that offers an upload, and returns
                    // before the bottom bar is updated.
                    if ((prefetchList == null) || (prefetchList.size() == 0)) {
                        showNoPhotoEmpty();
                        return;
                    }
                    addValidPhotos(prefetchList);
                    if (prefetchList.size() < 18) {
                        adapter.setLoadMoreEnabled(false);
                    } else {
                        adapter.setLoadMoreEnabled(true);
                    }
                    adapter.notifyDataSetChanged();
                    updateBottomBar();
                } else if (event.retry && photos.size() == 0) {
                    photos.clear();
                    adapter.notifyDataSetChanged();
                    showNoPhotoEmpty();
                } else if (event.retry) {
                    // An empty later page: the photos listed stay and load-more ends.
                    adapter.setLoadMoreEnabled(false);
                    adapter.notifyDataSetChanged();
                } else if (event.isFailed() && pageIndex > 0) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
                break;
            case 105: // cached album loaded
                ArrayList<MediaFile> prefetchList = null;
                // The cached list is filtered the same way as network pages and never pages by
                // itself.
                if (event.ignoreResult) {
                    photos.clear();
                    prefetchList = (ArrayList) event.payloadI;
                    addValidPhotos(prefetchList);
                    adapter.setLoadMoreEnabled(false);
                    adapter.notifyDataSetChanged();
                } else {
                    photos.clear();
                    adapter.setLoadMoreEnabled(false);
                    adapter.notifyDataSetChanged();
                }
                // Cache first, then page 0 from the network; the spinner shows only if the cache
                // gave nothing.
                if (NetworkUtils.isNetworkConnected()) {
                    if (prefetchList == null || prefetchList.size() == 0) {
                        LoadingDialogManager.showLoading(this);
                    }
                    new AlbumPhotoLoader(App.getInstance().getUserId(), 0, 18).loadAlbumPhoto();
                } else {
                    TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
                    if (photos.isEmpty()) {
                        showEmptyError();
                    }
                }
                // Shows or hides the bar depending on whether any photo survived the filter.
                updateBottomBar();
                break;
            case 10212: // covers updated
                LoadingDialogManager.dismissCurrent();
                if (event.ignoreResult) {
                    // On success a tip is shown only on the first cover add, tracked by a
                    // LoginPrefs flag, and the screen then closes.
                    isFirstAdd = LoginPrefs.getInstance().getBoolean("ket_user_space_banner_first_add", true);
                    if (isFirstAdd) {
                        TipToast.showMessage(this, App.getLocalizedString(R.string.add_success_and_click_edit_again));
                        LoginPrefs.getInstance().putBoolean("ket_user_space_banner_first_add", false);
                    }
                    // The uics_pic flag is cleared on the first cover change; the report is sent
                    // only if the uics_nick and uics_head flags are still true or unset.
                    if (FeedbackReportStore.obtain().getBoolean("uics_pic", true)) {
                        FeedbackReportStore.obtain().putBoolean("uics_pic", false);
                        if (FeedbackReportStore.obtain().getBoolean("uics_nick", true)
                                && FeedbackReportStore.obtain().getBoolean("uics_head", true)) {
                            ReportUtil.reportToFacebook("user_info_change_success");
                        }
                    }
                    finish();
                }
                break;
        }
    }

    @SensorsDataInstrumented
    private void onEmptyViewClick(View v) {
        reloadPhotos();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Restarts from page 0, so the 106 handler replaces the list instead of appending to it.
     */
    private void reloadPhotos() {
        pageIndex = 0;
        binding.noDataView.hide();
        LoadingDialogManager.showLoading(this);
        new AlbumPhotoLoader(App.getInstance().getUserId(), 0, 18).loadAlbumPhoto();
    }

    private void updatePickCount() {
        if (selectedPhotos == null || selectedPhotos.size() == 0) {
            selectedCount = 0;
        } else {
            selectedCount = selectedPhotos.size();
        }
        // The maximum is read back from the adapter right after it is set, for the
        // selected-of-maximum label.
        adapter.setMaxCount(9);
        binding.titleView.setText(StringHelper.formatLocale(App.getLocalizedString(R.string.pick_covers_finish), selectedCount, adapter.getMaxCount()));
    }

    private void setupRecyclerView() {
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(ScreenUtil.dipToPxCeil(0), ScreenUtil.dipToPxCeil(0), ScreenUtil.dipToPxCeil(14), ScreenUtil.dipToPxCeil(14), 3));
        photos = new ArrayList<>();
        adapter = new AlbumGridAdapter(this, photos);
        adapter.setSelectable(true);
        // Needs selectedPhotos already set by onCreate; the adapter starts from this selection.
        adapter.setSelectedItems(selectedPhotos);
        adapter.setCameraMode(0);
        adapter.setSelectMode(0);
        adapter.setOnLoadMoreListener(this);
        adapter.setClickListener(this);
        this.binding.titleView.setOnClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.noDataView.setNoDataText(ResourceProvider.getInstance().getString(R.string.album_no_photo_tip));
        ThreadPools.getInstance().executeShort(new AlbumLoadTask(App.getInstance().getUserId()));
        updateBottomBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8 is the upload screen: result 8 from its button reloads the photos, and any
        // other result, back included, finishes this screen too.
        if (requestCode == 8) {
            if (resultCode == 8) {
                this.reloadPhotos();
            } else {
                this.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventDispatcher.getInstance().unregister(this);
        LoadingDialogManager.dismissCurrent();
        super.onDestroy();
    }

    @Override
    public void perform() {
        // pageIndex moves only when online, so an offline attempt leaves it unchanged; from page 0
        // the next request is offset 18.
        if (NetworkUtils.isNetworkConnected()) {
            pageIndex++;
            new AlbumPhotoLoader(App.getInstance().getUserId(), pageIndex * 18, 18).loadAlbumPhoto();
        } else {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRangeChanged(int viewId, int curPosition) {
        // There is no placeholder here, so curPosition is used directly on the full list.
        if (viewId == R.id.grid_item_album_layout) {
            Intent intent = new Intent(this, AlbumDetailActivity.class);
            intent.putExtra("photo_list", this.photos);
            intent.putExtra("photo_position", curPosition);
            ActivityStack.startSafely(this, intent);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button) {
            submitSelectedPhotos();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void submitSelectedPhotos() {
        // Ids are joined with commas, e.g. ids 12 and 40 give 12,40; with none selected,
        // updateCover is still called with no ids.
        if ((selectedPhotos != null) && (selectedPhotos.size() > 0)) {
            String datas = "";
            for (int i = 0; i < selectedPhotos.size(); i++) {
                MediaFile mediaFile = selectedPhotos.get(i);
                if (i == 0) {
                    datas += mediaFile.mediaId;
                } else {
                    datas += "," + mediaFile.mediaId;
                }
            }
            LoadingDialogManager.showLoading(this);
            new UserCoverUpdater().updateCover(datas);
        } else {
            LoadingDialogManager.showLoading(this);
            new UserCoverUpdater().updateCover("");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_grid);
        // Any selection passed by the caller; null becomes an empty list so that the adapter and
        // the count start from a list.
        selectedPhotos = (ArrayList) getIntent().getSerializableExtra("photosSelected");
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
        }
        ToolbarHelper.setBackButtonWithResId(getToolbar(), this, R.string.album, clickListener);
        // Registered before setupRecyclerView starts the album load, so event 105 reaches this
        // listener.
        EventDispatcher.getInstance().register(this, 106, 105, 10212);
        setupRecyclerView();

    }

    private void updateBottomBar() {
        // The bar appears only when there is at least one photo, and it shows the pick count.
        if (photos == null || photos.size() == 0) {
            binding.rootLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setPadding(ScreenUtil.dipToPx(7), ScreenUtil.dipToPx(10), ScreenUtil.dipToPx(7), ScreenUtil.dipToPx(113));
            binding.rootLayout.setVisibility(View.VISIBLE);
            if (bottomLayoutParams == null) {
                bottomLayoutParams = (RelativeLayout.LayoutParams) binding.rootLayout.getLayoutParams();
            }
            bottomLayoutParams.height = ScreenUtil.dipToPx(113);
            GradientDrawable gd = new GradientDrawable();
            gd.setColors(new int[]{Color.parseColor("#00FFFFFF"), Color.parseColor("#ffffffff")});
            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gd.setGradientRadius(90);
            binding.rootLayout.setBackground(gd);


            binding.titleView.setVisibility(View.VISIBLE);
            updatePickCount();
            binding.imageView.setVisibility(View.GONE);
            BackgroundBuilder.forView(this.binding.titleView)
                    .withRadius(19.0F);
            adapter.setSelectable(true);
            // Selection changes in the adapter come back through onValueChanged.
            adapter.setSelectListener(this);
            adapter.notifyDataSetChanged();
        }

    }

    private void showEmptyError() {
        binding.noDataView.showLoadFail();
        // The refresh text is hidden, and tapping the no-data view reloads from page 0.
        binding.noDataView.getRefreshTextView().setVisibility(View.GONE);
        binding.noDataView.setOnClickListener(v -> onEmptyViewClick(v));
    }

    private void showNoPhotoEmpty() {
        binding.noDataView.showEmpty();
        binding.noDataView.setNoDataText(ResourceProvider.getInstance().getString(R.string.no_photo_in_album));
        final Drawable drawable = getResources().getDrawable(R.drawable.arrow_title
        );
        drawable.setBounds(0, 0, ScreenUtil.dipToPx(6), ScreenUtil.dipToPx(10));
        final TextView textView = binding.noDataView.getRefreshTextView();
        textView.setTextColor(App.resolveColor(R.color.font_gray));
        textView.setVisibility(View.VISIBLE);
        textView.setCompoundDrawablePadding(ScreenUtil.dipToPx(5));
        // The arrow sits left of the text when UrlConfig.isGrayEnabled() is true, and right of it
        // otherwise.
        if (UrlConfig.isGrayEnabled()) {
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, drawable, null);
        }
        binding.noDataView.setRefreshText(ResourceProvider.getInstance().getString(R.string.goto_upload));
        binding.noDataView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Opens the upload screen in user-space mode with request code 8, which
                // onActivityResult handles.
                Intent intent = new Intent(AlbumGridForBannerActivity.this, AlbumGridActivity.class);
                intent.putExtra("isFromUserSpace", true);
                startActivityForResult(intent, 8);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onValueChanged(Object object) {
        // The adapter hands over its selection list; a null value is ignored and the old selection
        // is kept.
        if (object != null) {
            selectedPhotos = (ArrayList<MediaFile>) object;
            updatePickCount();
        }
    }
}
