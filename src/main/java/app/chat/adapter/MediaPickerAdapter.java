/*
 * Shows a grid of images and videos as TaskProgress entries and lets the user pick up to maxSelect
 * of them, 9 by default. selectedItems holds the picks in the order chosen, and a pick's index
 * there plus one is the number drawn on its badge. onItemClick adds or removes a pick after limit
 * and size checks and stores the row position on the item as its priority. refreshSelection uses
 * those priorities to redraw every badge whose number shifted, and MediaSelectListener receives
 * selection counts and preview taps.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.model.TaskProgress;
import app.util.ResourceProvider;
import app.util.BackgroundBuilder;
import app.util.ScreenUtil;
import app.util.StringHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.function.im.view.IMFunsInputView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaPickerAdapter extends BaseListAdapter<TaskProgress> {

  private LayoutInflater inflater;
  private Context context;
  private List<TaskProgress> selectedItems;
  private int maxSelect = 9;
  private MediaSelectListener selectListener;
  private boolean multiSelect;

  public MediaPickerAdapter(Context context) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.selectedItems = new ArrayList<>();
    onDataChanged(new ArrayList<>());
  }

  /**
   * Two items count as the same pick when their getStatus values are equal; returns the first
   * match's index in selectedItems, or -1.
   */
  private int indexOfItem(TaskProgress object) {
    for (int i = 0; i < selectedItems.size(); i++) {
      TaskProgress inner = selectedItems.get(i);

      if (inner.getStatus() == object.getStatus()) {
        return i;
      }
    }

    return -1;
  }

  /**
   * getErrorCode 0 marks an image, which is checked only against maxImageSize. Any other value is
   * a video, rejected when getRetryCount exceeds maxVideoDuration or getTotalSize exceeds
   * maxFileSize or is zero or less. Each rejection shows a toast.
   */
  private boolean canSelect(TaskProgress item) {
    if (item.getErrorCode() == 0) {
      //image
      if (item.getTotalSize() > IMFunsInputView.maxImageSize) {
        TipToast.showText(context, R.string.media_image_pick_limit_tip);
        return false;
      }
    } else { //video
      if (item.getRetryCount() > IMFunsInputView.maxVideoDuration
          || item.getTotalSize() > IMFunsInputView.maxFileSize
          || item.getTotalSize() <= 0) {
        TipToast.showText(context, R.string.media_video_pick_limit_tip);
        return false;
      }
    }

    return true;
  }

  private void onItemClick(TaskProgress item, int position,  View view) {
    int selectIndex = indexOfItem(item);

    // On deselect, every pick after the removed index moves down one number, so the refresh starts
    // at that index.
    if (selectIndex > -1) {
      selectedItems.remove(selectIndex);
      refreshSelection(selectIndex, position);
    } else {
      // At the limit a new pick is refused with a toast whose text depends on multiSelect, and the
      // listener is not told.
      if (selectedItems.size() >= maxSelect) {

        if (multiSelect) {
          TipToast.showMessage(context, StringHelper.formatLocale(
            ResourceProvider.getInstance().getString(R.string.photo_max_select), maxSelect));
        } else {
          TipToast.showMessage(context, StringHelper.formatLocale(
            ResourceProvider.getInstance().getString(R.string.media_pick_tip), maxSelect));
        }

        return;
      }

      if (canSelect(item)) {
        // The priority holds the row position, so refreshSelection can find this item's row later.
        item.setPriority(position);
        selectedItems.add(item);
        refreshSelection(selectIndex, position);
      }
    }

    // Reached after a removal, after an addition, and after a pick refused by canSelect, each time
    // with the current count.
    if (selectListener != null) {
      selectListener.onSelectionChanged(selectedItems.size());
    }
  }

  @Override
  protected void onBindHolder(RecyclerView.ViewHolder holder, int position) {
    TaskProgress item = getItem(position);
    MediaViewHolder viewHolder = (MediaViewHolder) holder;

    // With three picks, the item at index 1 shows "2" on a primary-color badge; unpicked items
    // show an empty badge on black_30, both with 7.5dp corners.
    int select = indexOfItem(item);
    if (select > -1) {
      viewHolder.tvSelectIndex.setText(String.valueOf(select + 1));
      BackgroundBuilder.Companion.create(viewHolder.tvSelectIndex)
          .withColor(context.getResources().getColor(R.color.primary_color),
              ScreenUtil.dpToPx(7.5f));
    } else {
      viewHolder.tvSelectIndex.setText("");
      BackgroundBuilder.Companion.create(viewHolder.tvSelectIndex)
          .withColor(context.getResources().getColor(R.color.black_30),
              ScreenUtil.dpToPx(7.5f));
    }

    viewHolder.bind(item);
    // Both listeners capture the position given to this bind; that value becomes the priority on a
    // pick and is what onPreview receives.
    viewHolder.selectArea.setOnClickListener(new View.OnClickListener() {
      @SensorsDataInstrumented
      @Override public void onClick(View v) {
        onItemClick(item, position, v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });

    viewHolder.container.setOnClickListener(new View.OnClickListener() {
      @SensorsDataInstrumented
      @Override public void onClick(View v) {
        if (selectListener != null) {
          selectListener.onPreview(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  @Override protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent,
      int viewType) {
    return new MediaViewHolder(
        inflater.inflate(R.layout.item_media_picker, parent, false));
  }

  @Override protected int getItemType(int i) {
    return 0;
  }

  @Override protected void onDataChanged(List<TaskProgress> files) {
    super.onDataChanged(files);
  }

  /**
   * The start is read before addData, so the inserted range begins at the old count: with 20
   * items, adding 5 notifies positions 20 to 24.
   */
  public void addItems(List<TaskProgress> files) {
    final int listSize = files.size();
    int startPoint = getItemCount();

    addData(files);

    notifyItemRangeInserted(startPoint, listSize);
  }

  /**
   * Returns the list the adapter uses, so changes made by the caller change the selection.
   */
  public List<TaskProgress> getSelectedItems() {
    return selectedItems;
  }

  public int getMaxSelect() {
    return maxSelect;
  }

  /**
   * Takes the given list as the selection and rebinds every row so that all badges are redrawn.
   */
  public void setSelectedItems(List<TaskProgress> files) {
    selectedItems = files;

    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return super.getItemCount();
  }

  public void setMaxSelect(int maxSelect) {
    this.maxSelect = maxSelect;
  }

  public void setSelectListener(MediaSelectListener selectListener) {
    this.selectListener = selectListener;
  }

  public void setMultiSelect(boolean multiSelect) {
    this.multiSelect = multiSelect;
  }

  /**
   * Example: picks A, B, C sit at rows 5, 2, 8. Removing B leaves A, C and calls this with (1, 2),
   * which redraws row 2 and then row 8, where C's badge drops from 3 to 2. After an addition the
   * start is -1, so only the tapped row is redrawn.
   */
  public void refreshSelection(int startPosition, int recentPosition) {
    this.notifyItemChanged(recentPosition);

    if (startPosition == -1) return;

    // Selection numbers after the changed index shift, so refresh those items too.
    for (int i = startPosition; i < this.selectedItems.size(); i++) {
      this.notifyItemChanged(this.selectedItems.get(i).getPriority());
    }
  }

  public class MediaViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout container;
    ImageView thumbnail, videoIcon;
    View selectArea;
    HSingTextXView tvVideoTime, tvSelectIndex;

    int itemSize;

    public MediaViewHolder(View itemView) {
      super(itemView);

      container = itemView.findViewById(R.id.mRelativeLayout);
      thumbnail = itemView.findViewById(R.id.mImageView);
      videoIcon = itemView.findViewById(R.id.iv_video);
      tvVideoTime = itemView.findViewById(R.id.tv_video_time);
      selectArea = itemView.findViewById(R.id.v_select_area);
      tvSelectIndex = itemView.findViewById(R.id.mHSingTextXView);
      applySize();
    }

    private void loadThumbnail(String path) {
      // Paths containing a content URI load through Uri.parse; any other path is loaded from a
      // file as a bitmap.
      if (path.contains("content://")) {
        Glide.with(context)
            .load(Uri.parse(path))
            .into(thumbnail);
      }  else {
        Glide.with(thumbnail.getContext())
            .asBitmap()
            .load(new File(path))
            .into(thumbnail);
      }

    }

    /**
     * Splits seconds into hours, minutes and seconds, each padded to two digits, so 3725 gives
     * "01:02:05"; hours of 100 or more print in full.
     */
    private String formatDuration(int seconds) {
      int h = seconds / 3600;
      int m = (seconds % 3600) / 60;
      int s = (seconds % 3600) % 60;

      return (h < 10 ? "0" + h : h) + ":" + (m < 10 ? "0" + m : m) + ":" + (
          s < 10 ? "0" + s : s);
    }

    /**
     * Four columns with three margins between them: on a 1080px screen where 3dp is 9px, a cell is
     * (1080 - 27) / 4 = 263px wide and 272px tall.
     */
    private void applySize() {
      int screenWidth = ScreenUtil.getScreenWidth();
      int margin = ScreenUtil.dipToPx(3);
      itemSize = (screenWidth - margin * 3) / 4;

      ViewGroup.LayoutParams params =
          new ViewGroup.LayoutParams(itemSize, itemSize + ScreenUtil.dipToPx(3));

      container.setLayoutParams(params);
    }

    /**
     * Videos show the icon and a duration formatted from getRetryCount; images hide the icon and
     * clear the text. In both cases the thumbnail loads afterwards.
     */
    public void bind(TaskProgress item) {
      //image
      if (item.getErrorCode() == 0) {
        videoIcon.setVisibility(View.GONE);
        tvVideoTime.setText("");
      } else {
        videoIcon.setVisibility(View.VISIBLE);
        tvVideoTime.setText(formatDuration(item.getRetryCount()));
      }

      loadThumbnail(item.getPath());
    }
  }

  public interface MediaSelectListener {

    void onPreview(int position);

    void onSelectionChanged(int selectedCount);
  }
}
