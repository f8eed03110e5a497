/*
 * Shows the current user's album as a three-column grid and lets the user upload, browse and
 * delete photos. Outside edit mode, the first cell is a placeholder MediaFile that serves as the
 * add-photo tile. Loading, uploading and deleting run in other classes and report back through
 * EventDispatcher events 105, 106, 107, 101 and 108. onEvent turns each of these into changes to
 * photos, the list the adapter was built on, followed by notifyDataSetChanged. Paging asks for 18
 * photos at offset pageIndex times 18. The edit menu item switches to a select mode: the
 * placeholder is removed, taps mark photos into selectedPhotos, and the bottom bar becomes a
 * delete button.
 */
package com.fensalin.singlite.function.mine.album.old;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.album.AlbumGridAdapter;
import app.billing.AlbumLoadTask;
import app.billing.AlbumPhotoLoader;
import app.billing.AlbumPhotoUploader;
import app.billing.DeleteAlbumPhotosTask;
import app.camera.PhotoPicker2;
import app.databinding.NoDataBinding;
import app.diagnostics.ReportUtil;
import app.eventbus.EventDispatcher;
import app.model.MediaFile;
import com.fensalin.singlite.function.mine.album.repo.AlbumBean;
import app.util.ActivityStack;
import app.util.BackgroundBuilder;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import app.util.ThreadPools;
import analytics.GridSpacingItemDecoration;
import analytics.ToolbarHelper;
import dialog.LoadingDialogManager;
import download2.NetworkUtils;
import ui.callback.Action;
import ui.callback.IndexRangeListener;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own event listener, load-more action (perform), grid-cell tap listener
 * (onRangeChanged) and click handler for the layout's views.
 */
public class AlbumGridActivity extends BasicActivity implements EventDispatcher.EventListener, Action, IndexRangeListener, View.OnClickListener {
    private NoDataBinding binding;
    private StaggeredGridLayoutManager layoutManager;
    private AlbumGridAdapter adapter;
    /**
     * Outside edit mode index 0 holds the placeholder, so album photo i sits at index i+1.
     */
    private ArrayList<MediaFile> photos;
    /**
     * Photos marked in edit mode; kept in step with each MediaFile.selected flag and handed as is
     * to DeleteAlbumPhotosTask.
     */
    private ArrayList<MediaFile> selectedPhotos;
    /**
     * Zero-based network page; page n is requested at offset n*18, e.g. page 2 covers offsets 36
     * to 53.
     */
    private int pageIndex;
    private Dialog deleteDialog;
    /**
     * While true, photos holds no placeholder and grid taps toggle selection instead of opening a
     * photo.
     */
    private boolean editMode = false;
    private MenuItem editMenuItem;
    /**
     * Layout params of rootLayout, fetched once by whichever bar method runs first and then
     * reused.
     */
    private RelativeLayout.LayoutParams bottomLayoutParams;
    /**
     * Read from the intent in onCreate; the pick-covers bar can only appear when it is true.
     */
    private boolean isFromUserSpace;

    /**
     * Chooses the bar for the current mode, so it must run after editMode changes.
     */
    private void updateBottomBar() {
        if (editMode) {
            showEditBottomBar();
        } else {
            showPickCoversBar();
        }
    }

    private void dismissDeleteDialog() {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        // Events can still arrive while the activity is finishing; this guard keeps them from
        // touching its views.
        if (isFinishing()) {
            return;
        }
        switch (event.id) {
            case 106: // album page loaded
                LoadingDialogManager.dismissCurrent();
                // At most the placeholder is listed, so a failure has nothing to fall back on and
                // the load-fail view is shown.
                if (photos.size() <= 1 && event.isFailed()) {
                    binding.noDataView.showLoadFail();
                } else if (editMode) {
                    // A page that arrives during edit mode is dropped, and pageIndex steps back so
                    // the next load-more asks for the same offset again.
                    if (pageIndex > 0) {
                        pageIndex--;
                    }
                    return;
                } else if (event.ignoreResult) {
                    editMenuItem.setEnabled(true);
                    // Page 0 replaces the whole list, for example the network result after the
                    // cached photos of event 105, and the placeholder goes back in front.
                    if (pageIndex == 0) {
                        photos.clear();
                        photos.add(0, new MediaFile());//添加一个占位对象
                    }
                    ArrayList<MediaFile> list = (ArrayList) event.payloadI;
                    photos.addAll(list);
                    // A page shorter than 18 is taken as the last one: 18 items keep load-more on,
                    // 17 turn it off.
                    if (list.size() < 18) {
                        adapter.setLoadMoreEnabled(false);
                    } else {
                        adapter.setLoadMoreEnabled(true);
                    }
                    adapter.notifyDataSetChanged();
                } else if (event.retry && photos.size() <= 1) {
                    editMenuItem.setEnabled(false);
                    photos.clear();
                    photos.add(0, new MediaFile());//添加一个占位对象
                    adapter.notifyDataSetChanged();
                    binding.noDataView.showEmpty();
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
                // Stays null unless the cache delivered a list; it decides below whether the
                // loading dialog is needed.
                ArrayList<MediaFile> prefetchList = null;
                if (event.ignoreResult) {
                    editMenuItem.setEnabled(true);
                    photos.clear();
                    prefetchList = (ArrayList) event.payloadI;
                    photos.add(0, new MediaFile());//添加一个占位对象
                    photos.addAll(prefetchList);
                    // Cached photos never page by themselves; the network page 0 requested below
                    // sets load-more from its own size.
                    adapter.setLoadMoreEnabled(false);
                    adapter.notifyDataSetChanged();
                } else {
                    photos.clear();
                    photos.add(0, new MediaFile());//添加一个占位对象
                    adapter.setLoadMoreEnabled(false);
                    adapter.notifyDataSetChanged();
                }
                // The cache is shown first and page 0 is then fetched when online; the spinner
                // appears only if the cache gave nothing to show.
                if (NetworkUtils.isNetworkConnected()) {
                    if (prefetchList == null || prefetchList.size() == 0) {
                        LoadingDialogManager.showLoading(this);
                    }
                    new AlbumPhotoLoader(App.getInstance().getUserId(), 0, 18).loadAlbumPhoto();
                } else {
                    TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
                    if (photos.isEmpty()) {
                        binding.noDataView.showLoadFail();
                    }
                }
                break;
            case 107: // photo uploaded
                LoadingDialogManager.dismissCurrent();
                if (event.ignoreResult) {
                    // The uploader (app.billing.ResponseHandler) posts the new photo as an AlbumBean.
                    AlbumBean bean = (AlbumBean) event.payloadI;
                    MediaFile file = new MediaFile();
                    file.mediaId = bean.getId();
                    file.userId = bean.getUid();
                    file.filePath = bean.getPath();
                    // Index 1 puts the new photo first, right after the placeholder at index 0.
                    photos.add(1, file);
                    adapter.notifyDataSetChanged();
                    adapter.setLoadMoreEnabled(false);
                    editMenuItem.setEnabled(true);
                    TipToast.showMessage(this, ResourceProvider.getInstance().getString(R.string.success_up));
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("$screen_name", "相簿-添加照片成功");
                    ReportUtil.trackScreen(properties);
                    // Refreshes the pick-covers bar, which needs more than one entry in photos and
                    // so may first appear now.
                    showPickCoversBar();
                } else {
                    TipToast.showMessage(this, ResourceProvider.getInstance().getString(R.string.upload_fail_title));
                }
                break;
            case 101: // photos deleted
                LoadingDialogManager.dismissCurrent();
                if (event.ignoreResult) {
                    ArrayList<MediaFile> selection = (ArrayList) event.payloadI;
                    photos.removeAll(selection);
                    for (MediaFile mediaFile : photos) {
                        mediaFile.selected = false;
                    }
                    adapter.notifyDataSetChanged();
                    selectedPhotos.clear();
                    // Deleting happens in edit mode, where photos holds no placeholder, so an
                    // empty list means every photo was deleted and edit mode is left.
                    if (photos.size() == 0) {
                        photos.clear();
                        photos.add(0, new MediaFile());//添加一个占位对象
                        adapter.setLoadMoreEnabled(false);
                        editMenuItem.setEnabled(false);//相簿删没了
                        editMenuItem.setTitle(ResourceProvider.getInstance().getString(R.string.edit));
                        editMode = false;
                        binding.imageView.setEnabled(true);
                        adapter.setSelectMode(0);
                        binding.rootLayout.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        showPickCoversBar();
                    } else {
                        // Photos remain, so edit mode stays on; with the selection cleared, the
                        // delete button is disabled and the bar turns grey again.
                        editMenuItem.setEnabled(true);
                        binding.rootLayout.setBackgroundColor(App.resolveColor(R.color.color_dedede));
                        binding.imageView.setEnabled(false);
                    }
                } else {
                    event.isFailed();
                }
                break;
            case 108: // upload requested again
                // Restarts the upload behind a non-cancelable loading dialog; the outcome comes
                // back as event 107.
                binding.noDataView.hide();
                LoadingDialogManager.showLoadingDialog(this, ResourceProvider.getInstance().getString(R.string.uploading), false);
                new AlbumPhotoUploader().upload();
                break;
        }
    }

    /**
     * Flips editMode and restyles grid, bar and menu title to match; the placeholder is removed on
     * entry and re-added on exit, so index 0 is a real photo only in edit mode.
     */
    private void toggleEditMode() {
        selectedPhotos.clear();
        editMode = !editMode;
        if (editMode) {
            binding.rootLayout.setBackgroundColor(App.resolveColor(R.color.color_dedede));
            binding.rootLayout.setVisibility(View.VISIBLE);
            adapter.setSelectMode(1);
            binding.imageView.setEnabled(false);//控制删除按钮状态
            editMenuItem.setTitle(ResourceProvider.getInstance().getString(R.string.cancel));
            photos.remove(0);
            adapter.notifyDataSetChanged();
            // An album that held only the placeholder has nothing to select, so the switch is
            // undone at once.
            if (photos.size() == 0) {
                photos.add(0, new MediaFile());//添加一个占位对象
                editMode = false;
                adapter.setSelectMode(0);
                binding.rootLayout.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                binding.imageView.setEnabled(true);
                editMenuItem.setTitle(ResourceProvider.getInstance().getString(R.string.edit));
                editMenuItem.setEnabled(true);
            }
        } else {
            // Unmarks every photo so that no stale selection shows after leaving edit mode.
            for (MediaFile mediaFile : photos) {
                mediaFile.selected = false;
            }
            photos.add(0, new MediaFile());//添加一个占位对象
            adapter.setSelectMode(0);
            binding.rootLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            binding.imageView.setEnabled(true);
            editMenuItem.setTitle(ResourceProvider.getInstance().getString(R.string.edit));
            editMenuItem.setEnabled(true);
        }
        updateBottomBar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        editMenuItem = menu.add(0, R.id.done_menu_id, 0, ResourceProvider.getInstance().getString(R.string.edit));
        MenuItemCompat.setShowAsAction(editMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        // Starts disabled; the load handlers enable it once photos arrive.
        editMenuItem.setEnabled(false);
        // The album load starts here, after editMenuItem exists, so the 105 and 106 handlers that
        // call it find it set.
        ThreadPools.getInstance().executeShort(new AlbumLoadTask(App.getInstance().getUserId()));
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit item toggles edit mode and consumes the click; other items go to the
        // superclass.
        if (item.getItemId() == R.id.done_menu_id) {
            toggleEditMode();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean selected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return selected;
    }

    private void setupRecyclerView() {
        // Three vertical columns; the item animator is removed so that notifyDataSetChanged
        // redraws without animation.
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(ScreenUtil.dipToPxCeil(0), ScreenUtil.dipToPxCeil(0), ScreenUtil.dipToPxCeil(14), ScreenUtil.dipToPxCeil(14), 3));
        // The adapter is built on this list; onEvent changes it in place and then calls
        // notifyDataSetChanged.
        photos = new ArrayList<>();
        adapter = new AlbumGridAdapter(this, photos);
        adapter.setCameraMode(1);
        adapter.setSelectMode(0);
        adapter.setOnLoadMoreListener(this);
        adapter.setClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.noDataView.setNoDataText(ResourceProvider.getInstance().getString(R.string.album_no_photo_tip));
        selectedPhotos = new ArrayList<>();
        // Runs while photos is still empty, so the pick-covers bar starts hidden.
        updateBottomBar();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 101 is passed to PhotoPicker2; other codes are ignored.
        if (requestCode == 101) {
            PhotoPicker2.onPermissionResult(grantResults, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or crop returns early, before PhotoPicker2 or the superclass sees the
        // result.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        PhotoPicker2.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        EventDispatcher.getInstance().unregister(this);
        releaseDeleteDialog();
        LoadingDialogManager.dismissCurrent();
        super.onDestroy();
    }

    private void releaseDeleteDialog() {
        dismissDeleteDialog();
        deleteDialog = null;
    }

    @Override
    public void perform() {
        // Load-more callback from the adapter: pageIndex is advanced first and rolled back if
        // offline, e.g. going from page 1 requests offset 36, count 18.
        pageIndex++;
        if (NetworkUtils.isNetworkConnected()) {
            new AlbumPhotoLoader(App.getInstance().getUserId(), pageIndex * 18, 18).loadAlbumPhoto();
        } else {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRangeChanged(int viewId, int curPosition) {
        // Only taps on album grid cells are handled.
        if (viewId != R.id.grid_item_album_layout) {
            return;
        }
        if (editMode) {
            // In edit mode there is no placeholder, so curPosition indexes photos directly.
            MediaFile mediaFile = photos.get(curPosition);
            mediaFile.selected = !mediaFile.selected;
            adapter.notifyDataSetChanged();
            if (mediaFile.selected) {
                // The contains checks keep selectedPhotos free of duplicates and in step with the
                // selected flag.
                if (!selectedPhotos.contains(mediaFile)) {
                    selectedPhotos.add(mediaFile);
                }
            } else {
                if (selectedPhotos.contains(mediaFile)) {
                    selectedPhotos.remove(mediaFile);
                }
            }
            // Any selection enables delete and turns the bar red; an empty selection greys it out.
            if (selectedPhotos.size() > 0) {
                binding.imageView.setEnabled(true);//控制删除按钮状态
                binding.rootLayout.setBackgroundColor(Color.parseColor("#FF4D4D"));
            } else {
                binding.imageView.setEnabled(false);
                binding.rootLayout.setBackgroundColor(App.resolveColor(R.color.color_dedede));
            }
        } else {
            // Position 0 is the placeholder tile and opens the photo picker to add a photo.
            if (curPosition == 0) {
                ReportUtil.trackViewClick(layoutManager.findViewByPosition(0), "相簿-点击添加照片");
                PhotoPicker2.startCropDefault(this, "photo.jpg");
            } else {
                // Copies the album without the placeholder, so the detail index is curPosition -
                // 1; tapping cell 3 opens photo 2.
                ArrayList<MediaFile> list = new ArrayList<>();
                boolean isFirst = true;
                for (MediaFile photo : photos) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        list.add(photo);
                    }
                }
                Intent intent = new Intent(this, AlbumDetailActivity.class);
                intent.putExtra("photo_list", list);
                intent.putExtra("photo_position", curPosition - 1);
                ActivityStack.startSafely(this, intent);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete_pic:
            case R.id.activity_album_layout:
                // The delete button and the layout share this action; it runs only in edit mode
                // with something selected, and event 101 reports the result.
                if (editMode && selectedPhotos.size() > 0) {
                    LoadingDialogManager.showLoadingDialog(this, ResourceProvider.getInstance().getString(R.string.deleting), false);
                    ThreadPools.getInstance().executeLong(new DeleteAlbumPhotosTask(selectedPhotos));
                }
                break;
            case R.id.activity_album_no_data:
            case R.id.no_data_root_layout:
                binding.noDataView.hide();
                LoadingDialogManager.showLoading(this);
                // Retry from the no-data view requests the first 18 photos again.
                new AlbumPhotoLoader(App.getInstance().getUserId(), 0, 18).loadAlbumPhoto();
                break;
            case R.id.button:
                // Result code 8 makes AlbumGridForBannerActivity reload its photos.
                setResult(8, new Intent(this, AlbumGridForBannerActivity.class));
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_grid);
        binding.setClickListener(this);
        ToolbarHelper.setBackButtonWithResId(getToolbar(), this, R.string.album, clickListener);

        isFromUserSpace = getIntent().getBooleanExtra("isFromUserSpace", false);
        setupRecyclerView();
        // Registered after setupRecyclerView, so photos and adapter exist before any event is
        // handled; onDestroy unregisters.
        EventDispatcher.getInstance().register(this, 106, 105, 107, 101, 108);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back in edit mode clears the selection, restores the placeholder and the normal
                // bar instead of closing the screen.
                if (editMode) {
                    selectedPhotos.clear();
                    for (MediaFile mediaFile : photos) {
                        mediaFile.selected = false;
                    }
                    binding.imageView.setEnabled(true);
                    editMenuItem.setTitle(ResourceProvider.getInstance().getString(R.string.edit));
                    editMode = false;
                    photos.add(0, new MediaFile());//添加一个占位对象
                    adapter.setSelectMode(0);
                    binding.rootLayout.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    updateBottomBar();
                } else {
                    finish();
                }
            }
        });
    }


    private void showEditBottomBar() {
        // The bottom padding equals the 49dp bar height so the last row can scroll clear of the
        // bar; grey marks an empty selection.
        binding.recyclerView.setPadding(ScreenUtil.dipToPx(7), ScreenUtil.dipToPx(10), ScreenUtil.dipToPx(7), ScreenUtil.dipToPx(49));
        binding.rootLayout.setVisibility(View.VISIBLE);
        if (bottomLayoutParams == null) {
            bottomLayoutParams = (RelativeLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        }
        bottomLayoutParams.height = ScreenUtil.dipToPx(49);
        binding.rootLayout.setBackgroundColor(App.resolveColor(R.color.color_dedede));
        binding.titleView.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private void showPickCoversBar() {
        // Shown only when opened from the user space and holding at least one real photo, i.e.
        // photos.size() > 1 counting the placeholder.
        if (!isFromUserSpace) {
            binding.rootLayout.setVisibility(View.GONE);
        } else if (photos != null && photos.size()>1) {
            // The 113dp bottom padding matches the bar height set below.
            binding.recyclerView.setPadding(ScreenUtil.dipToPx(7), ScreenUtil.dipToPx(10), ScreenUtil.dipToPx(7), ScreenUtil.dipToPx(113));
            binding.rootLayout.setVisibility(View.VISIBLE);
            if (bottomLayoutParams == null) {
                bottomLayoutParams = (RelativeLayout.LayoutParams) binding.rootLayout.getLayoutParams();
            }
            bottomLayoutParams.height = ScreenUtil.dipToPx(113);
            GradientDrawable gd = new GradientDrawable();
            // Top-to-bottom fade from transparent to white behind the pick-covers title.
            gd.setColors(new int[]{Color.parseColor("#00FFFFFF"), Color.parseColor("#ffffffff")});
            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gd.setGradientRadius(90);
            binding.rootLayout.setBackground(gd);
            binding.titleView.setVisibility(View.VISIBLE);
            binding.titleView.setText(App.getLocalizedString(R.string.pick_covers));
            binding.imageView.setVisibility(View.GONE);
            BackgroundBuilder.forView(binding.titleView)
                    .withRadius(19.0F);
            adapter.notifyDataSetChanged();
        } else {
            binding.rootLayout.setVisibility(View.GONE);
        }

    }
}
