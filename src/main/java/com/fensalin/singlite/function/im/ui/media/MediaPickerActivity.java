/*
 * Lets the user pick device images, plus mp4 videos unless picture-only mode is set, from a
 * four-column grid and returns the choice under the "files" extra. onCreate reads the intent and
 * binds views, then a worker thread queries MediaStore into allMedia, newest first, and posts
 * event 2257, whose handler builds the adapter with the first page; the adapter calls perform()
 * for each later page. Each row is a TaskProgress with reused fields: errorCode is the type (0
 * image, 1 video), downloadedSize the date added, status the media id, retryCount the video
 * seconds. The selection, shared with the adapter and preview dialog, drives the confirm button.
 */
package com.fensalin.singlite.function.im.ui.media;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.im.view.IMFunsInputView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ui.callback.Action;
import dialog.LoadingDialogManager;
import app.eventbus.EventDispatcher;
import app.model.TaskProgress;
import app.chat.adapter.MediaPickerAdapter;
import analytics.ToolbarHelper;
import app.util.LogUtil;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import app.util.StringHelper;
import app.util.ThreadPools;

public class MediaPickerActivity extends BasicActivity
        implements MediaPickerAdapter.MediaSelectListener, View.OnClickListener, EventDispatcher.EventListener, Action {
    /**
     * Items per page; pageCount is allMedia.size() divided by this, rounded up.
     */
    private final int PAGE_SIZE = 50;
    /**
     * Every loaded row, sorted by date added, newest first; pages are consecutive slices of it.
     */
    private List<TaskProgress> allMedia;
    private List<TaskProgress> selectedMedia;
    private MediaPickerAdapter adapter;
    private View bottomView;
    private RelativeLayout.LayoutParams bottomLayoutParams;
    private HSingTextXView confirmButton;
    private RecyclerView recyclerView;
    private View alphaView;
    private int pageCount;
    /**
     * Zero-based index of the last page handed to the adapter.
     */
    private int pageIndex = 0;
    private GridLayoutManager gridLayoutManager;
    private Uri filesUri;
    private boolean pictureOnly = true;
    private int maxSelect = 9;
    private String pickerTitle;
    /**
     * Merge position in allMedia used by insertSorted; within one cursor pass it only moves
     * forward.
     */
    private int insertIndex;
    /**
     * Size of allMedia when a cursor pass starts; zero means rows are appended directly instead of
     * merged.
     */
    private int initialCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_picker);
        // Registered before initData starts the background load, so the 2257 event posted at its
        // end is not missed.
        EventDispatcher.getInstance().register(this, 2257);

        readIntent();
        initViews();
        // Runs last because the load finishes in setupRecycler, which needs the views bound by
        // initViews.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().unregister(this);
        if (adapter != null) {
            // adapter stays null when no media was found, so it is checked here.
            adapter.release();
        }

        clearList(selectedMedia);
        clearList(allMedia);
    }

    private void clearList(List<TaskProgress> tasks) {
        if (tasks != null) tasks.clear();
    }

    /**
     * Returns the height in pixels as stored in the layout params, while setBottomHeight takes dp;
     * that is why callers compare against ScreenUtil.dipToPx(51).
     */
    private int getBottomHeight() {
        if (bottomLayoutParams == null)
            bottomLayoutParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
        return bottomLayoutParams.height;
    }

    private void setBottomHeight(int value) {
        if (bottomLayoutParams == null)
            bottomLayoutParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
        bottomLayoutParams.height = ScreenUtil.dipToPx(value);
        bottomView.setLayoutParams(bottomLayoutParams);
    }

    private void reloadMedia() {
        // Images must load first: loadImages replaces allMedia with a new list, and loadVideos
        // then merges into it by date.
        loadImages();
        if (!pictureOnly) {
            loadVideos();
        }
        // Signals that allMedia is complete; onEvent then builds the grid.
        EventDispatcher.getInstance().post(new EventDispatcher.Event(2257));
    }

    /**
     * Called back by the adapter, registered with setPresenter, to load the next page: it advances
     * pageIndex, refreshes the footer flag, then appends the slice, or only redraws when the slice
     * is empty.
     */
    @Override
    public void perform() {
        pageIndex++;
        List<TaskProgress> pageList = getPageItems();
        int size = pageList.size();
        adapter.setHasMore(hasMorePages());
        if (size > 0) {
            adapter.addItems(pageList);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        // Content URIs for both images and videos are built on this Files URI from each row's _ID.
        filesUri = MediaStore.Files.getContentUri("external");
        LoadingDialogManager.showLoading(this);
        // The query runs off the main thread; the loading dialog is dismissed in onEvent.
        ThreadPools.getInstance().executeShort(() -> reloadMedia());
    }

    private boolean hasMorePages() {
        // With 120 items pageCount is 3, so pages 0 and 1 report more and page 2 does not.
        return pageIndex < pageCount - 1;
    }

    /**
     * Copies the slice for pageIndex: with 120 items, page 2 spans indexes 100 to 119, since the
     * right bound is clamped to the list size.
     */
    private List<TaskProgress> getPageItems() {
        int leftIndex = pageIndex * PAGE_SIZE;
        int i1 = (pageIndex + 1) * PAGE_SIZE;
        int rightIndex = Math.min(i1, allMedia.size()); // 避免越界
        LogUtil.error("MediaPickerActivity", "加载:" + leftIndex + "   to " + rightIndex);
        List<TaskProgress> data = new ArrayList<>();
        for (int i = leftIndex; i < rightIndex; i++) {
            data.add(allMedia.get(i));
        }
        return data;
    }

    private void loadVideos() {
        Cursor cursor = null;
        try {
            // Only rows whose MIME type is exactly video/mp4 are read, newest first, as type 1.
            cursor = getContentResolver().query(filesUri,
                    null,
                    MediaStore.Files.FileColumns.MIME_TYPE + "=?",
                    new String[]{"video/mp4"},
                    "date_added DESC");
            insertIndex = 0;
            readCursor(cursor, 1);
        } catch (Exception e) {
            LogUtil.error("MediaPickerActivity", e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public void loadImages() {
        // A fresh list on each call, so any rows loaded earlier, videos included, are dropped.
        allMedia = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added DESC");
            insertIndex = 0;
            readCursor(cursor, 0);
        } catch (Exception e) {
            LogUtil.error("MediaPickerActivity", e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Turns each cursor row into a TaskProgress of the given type and adds it to allMedia. If
     * allMedia was empty on entry the rows are appended in cursor order, which is already newest
     * first; otherwise each one is merged in by date through insertSorted. An exception ends the
     * pass but keeps the rows read so far.
     */
    private void readCursor(Cursor cursor, int type) {
        try {
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
            int dateIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
            int idIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
            int durationIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION);
            insertIndex = 0;
            initialCount = allMedia.size();

            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                Uri uri = ContentUris.withAppendedId(filesUri, id);
                String fileName = cursor.getString(dataIndex);
                long dateAdded = cursor.getLong(dateIndex);
                long fileSize = cursor.getLong(sizeIndex);

                TaskProgress task = new TaskProgress();
                task.setName(fileName);
                task.setPath(uri.toString());
                task.setTotalSize(fileSize);
                task.setErrorCode(type);
                task.setDownloadedSize(dateAdded);
                task.setStatus(id); // 记录 id

                if (type == 1) {
                    long duration = cursor.getLong(durationIndex);
                    // Videos with zero duration are skipped; the length is kept in whole seconds,
                    // so 15500 ms becomes 15.
                    if (duration == 0) continue;
                    task.setRetryCount((int) (duration / 1000));
                }
                if (initialCount == 0) {
                    allMedia.add(task);
                } else {
                    insertSorted(task);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * One merge step: allMedia and the incoming rows are both sorted newest first, so the search
     * resumes at insertIndex instead of the start. With dates [50, 30, 10] and videos 40 then 20,
     * 40 passes 50 and lands at index 1, giving [50, 40, 30, 10]; 20 resumes at index 2, passes 30
     * and lands before 10. An equal date goes after the existing item.
     */
    private void insertSorted(TaskProgress task) {
        int size = allMedia.size();
        // Every existing item has already been passed, so this row and all later ones are
        // appended.
        if (insertIndex >= size) {
            allMedia.add(task);
            insertIndex++;
            return;
        }
        for (int i = insertIndex; i < size; i++) {
            TaskProgress item = allMedia.get(i);
            if (task.getDownloadedSize() > item.getDownloadedSize()) {
                allMedia.add(insertIndex, task);
                insertIndex++;
                return;
            } else {
                insertIndex++;
            }
        }
        // older than every remaining item: append at the end
        allMedia.add(task);
        insertIndex++;
    }

    private void readIntent() {
        Intent intent = getIntent();
        // Defaults: up to 9 items, pictures and videos.
        maxSelect = intent.getIntExtra("num", 9);
        // The flag also decides whether videos are loaded and is handed to the adapter as its
        // multi-select setting.
        pictureOnly = intent.getBooleanExtra("isPictureOnly", false);
        if (pictureOnly) {
            pickerTitle = ResourceProvider.getInstance().getString(R.string.take_album);
        } else {
            pickerTitle = ResourceProvider.getInstance().getString(R.string.pick_media);
        }
        ToolbarHelper.setBackButton(getToolbar(), this, pickerTitle, clickListener);
    }

    private void setupRecycler() {
        // With no media no adapter is created, and the grid stays empty.
        if (allMedia.size() == 0) return;
        pageCount = allMedia.size() / PAGE_SIZE;
        // Rounds up: 120 items give 2 full pages plus 1 partial page, so 3.
        if (allMedia.size() % PAGE_SIZE > 0) pageCount++;

        adapter = new MediaPickerAdapter(this);
        adapter.addItems(getPageItems());
        adapter.setMaxSelect(maxSelect);
        adapter.setMultiSelect(pictureOnly);

        gridLayoutManager = new GridLayoutManager(this, 4);
        // The footer row spans all four columns; each media cell takes one.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (MediaPickerAdapter.TYPE_FOOTER == adapter.getItemViewType(position)) {
                    return 4;
                }
                return 1;
            }
        });
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setSelectListener(this);
        adapter.setPresenter(this);
        adapter.setHasMore(hasMorePages());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                // The bottom view grows to 51 dp when the last visible position equals the item
                // count, and drops back to 39 dp once that position is no longer reached.
                if (lastVisibleItem == allMedia.size()) {
                    setBottomHeight(51);
                } else if (getBottomHeight() == ScreenUtil.dipToPx(51)) {
                    setBottomHeight(39);
                }
            }
        });
    }

    /**
     * Receives the selection from the preview dialog; a null list counts as zero.
     */
    private void applySelection(List<TaskProgress> selected) {
        selectedMedia = selected;
        adapter.setSelectedItems(selectedMedia);
        int count = selectedMedia == null ? 0 : selectedMedia.size();
        updateConfirmButton(count);
    }

    private void updateConfirmButton(int count) {
        // With nothing selected the button is disabled and the overlay view covers it.
        if (count == 0) {
            confirmButton.setEnabled(false);
            alphaView.setVisibility(View.VISIBLE);
            confirmButton.setText(App.getLocalizedString(R.string.confirm));
        } else {
            confirmButton.setEnabled(true);
            alphaView.setVisibility(View.GONE);
            String tip = StringHelper.formatLocale(ResourceProvider.getInstance().getString(R.string.media_selected_confirm), count);
            confirmButton.setText(tip);
        }
    }

    private void showPreview(int position) {
        // Refreshed from the adapter so the dialog starts from the current selection; the dialog
        // also gets the whole allMedia list, not just the loaded pages.
        selectedMedia = adapter.getSelectedItems();
        MediaPreviewDialogFragment fragment = new MediaPreviewDialogFragment(
                allMedia,
                selectedMedia,
                position
        );
        fragment.setOnSelectionListener(selected -> applySelection(selected));
        fragment.show(getSupportFragmentManager(), "MediaPreview");
    }

    @Override
    public void onPreview(int position) {
        showPreview(position);
    }

    @Override
    public void onSelectionChanged(int selectedCount) {
        updateConfirmButton(selectedCount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 8 returns the toggled item under "fileEntity" and its grid position; the
        // result code is not checked.
        if (requestCode == 8 && data != null) {
            TaskProgress task = (TaskProgress) data.getSerializableExtra("fileEntity");
            int position = data.getIntExtra("position", -1);
            onItemToggled(task, position);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Toggles one item: an already selected id is removed; otherwise the item is added only below
     * the adapter's limit and after canSelect passes, and a tip naming the limit is shown when the
     * selection is full. The button is then refreshed the same way updateConfirmButton does it.
     */
    private void onItemToggled(TaskProgress task, int position) {
        if (position == -1) return;
        boolean ok;
        // Also reloads selectedMedia from the adapter, so the size check and the add or remove
        // below act on the adapter's list.
        int index = indexOfSelected(task);
        if (index > -1) {
            selectedMedia.remove(index);
            adapter.notifyItemChanged(position);
        } else {
            if (selectedMedia.size() >= adapter.getMaxSelect()) {
                if (pictureOnly) {
                    String tips = ResourceProvider.getInstance().getString(R.string.photo_max_select);
                    String format = StringHelper.formatLocale(tips, adapter.getMaxSelect());
                    TipToast.showMessage(this, format);
                } else {
                    String tips = ResourceProvider.getInstance().getString(R.string.media_pick_tip);
                    String format = StringHelper.formatLocale(tips, adapter.getMaxSelect());
                    TipToast.showMessage(this, format);
                }
                return;
            }
            ok = canSelect(task);
            if (ok) {
                selectedMedia.add(task);
                adapter.notifyItemChanged(position);
            }
        }
        if (selectedMedia == null || selectedMedia.size() == 0) {
            confirmButton.setEnabled(false);
            alphaView.setVisibility(View.VISIBLE);
            confirmButton.setText(App.getLocalizedString(R.string.confirm));
        } else {
            confirmButton.setEnabled(true);
            alphaView.setVisibility(View.GONE);
            String tip = StringHelper.formatLocale(ResourceProvider.getInstance().getString(R.string.media_selected_confirm),
                    selectedMedia.size());
            confirmButton.setText(tip);
        }
    }

    /**
     * Images (type 0) are limited by byte size; any other type by length in seconds and byte size,
     * using the limits on IMFunsInputView.
     */
    private boolean canSelect(TaskProgress task) {
        if (task.getErrorCode() == 0) {
            if (task.getTotalSize() > IMFunsInputView.maxImageSize) {
                TipToast.showText(this, R.string.media_image_pick_limit_tip);
                return false;
            }
            return true;
        }
        if (task.getRetryCount() > IMFunsInputView.maxVideoDuration
                || task.getTotalSize() > IMFunsInputView.maxFileSize) {
            TipToast.showText(this, R.string.media_video_pick_limit_tip);
            return false;
        }
        return true;
    }

    /**
     * Compares media ids kept in status, so a different object for the same media still matches.
     */
    private int indexOfSelected(TaskProgress task) {
        selectedMedia = adapter.getSelectedItems();
        for (int i = 0; i < selectedMedia.size(); i++) {
            if (selectedMedia.get(i).getStatus() == task.getStatus()) {
                return i;
            }
        }
        return -1;
    }

    private void initViews() {
        alphaView = findViewById(R.id.v_alpha);
        bottomView = findViewById(R.id.v_bottom);
        recyclerView = findViewById(R.id.rv_media);
        confirmButton = findViewById(R.id.tv_confirm);
        // The screen starts with nothing selected, so the confirm button starts disabled and
        // covered.
        confirmButton.setText(App.getLocalizedString(R.string.confirm));
        confirmButton.setOnClickListener(this);
        confirmButton.setEnabled(false);
        alphaView.setVisibility(View.VISIBLE);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            Intent intent = getIntent();
            // Returns the adapter's selection on the launching intent; the list is cast to
            // Serializable, so its runtime type must implement it.
            intent.putExtra("files", (Serializable) adapter.getSelectedItems());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        // Runs for every click, not only for the confirm button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        if (event.id == 2257) {
            // Event 2257 means allMedia is complete; the grid is built and the loading dialog
            // closed.
            setupRecycler();
            LoadingDialogManager.dismissCurrent();
        }
    }
}
