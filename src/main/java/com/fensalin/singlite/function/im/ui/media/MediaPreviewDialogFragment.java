/*
 * Shows items full screen in a swipeable pager, one video or photo page per item chosen by
 * errorCode, starting at a given position, with a button that toggles the current item in the
 * selection. The caller's selection list is kept by reference and edited in place, and after each
 * toggle the whole list goes to the OnSelectionListener. onCreateView binds views and builds every
 * page before the pager; each page change moves currentPosition and re-syncs the button's selected
 * state. onStart and onResume make the window fill the screen with no dimming and a translucent
 * status bar.
 */
package com.fensalin.singlite.function.im.ui.media;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.deprecate.views.rtlscrollvp.RTLSupportViewPager;
import com.fensalin.singlite.function.im.view.IMFunsInputView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.model.TaskProgress;
import app.ui.adapter2.FragmentTabAdapter;
import analytics.ToolbarHelper;
import app.util.ResourceProvider;
import app.util.StatusBarUtils;
import app.util.StringHelper;

public class MediaPreviewDialogFragment extends BasicFragment implements View.OnClickListener {
    private RTLSupportViewPager viewPager;
    private List<TaskProgress> items;
    /**
     * The caller's list itself, not a copy; a null argument is replaced by an empty list.
     */
    private List<TaskProgress> selectedItems;
    private ArrayList<Fragment> fragments;
    private HSingTextXView selectButton;
    /**
     * Index into both items and the pager for the page on screen.
     */
    private int currentPosition;
    private View clickArea;
    private ImageView backButton;
    private FragmentTabAdapter pagerAdapter;
    private View rootView;
    private OnSelectionListener selectionListener;
    private RelativeLayout titleLayout;

    public MediaPreviewDialogFragment(List<TaskProgress> items, List<TaskProgress> selectedItems, int position) {
        this.items = items;
        this.selectedItems = selectedItems;
        this.currentPosition = position;
        if (selectedItems == null) {
            this.selectedItems = new ArrayList<>();
        }
    }

    /**
     * Matches by the media id kept in status, not by object identity.
     */
    private int indexOfSelected(TaskProgress task) {
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getStatus() == task.getStatus()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The start page is set before the listener is attached, so it does not trigger
     * onPageSelected; the explicit updateSelectState at the end covers that first page.
     */
    private void setupViewPager() {
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateSelectState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        updateSelectState();
    }

    public void setOnSelectionListener(OnSelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * Builds one page fragment per item up front: errorCode 1 gives a video page and anything else
     * a photo page, both given the item's path. A null or empty list builds no pages and no pager
     * adapter.
     */
    public void loadPreviews() {
        if (items == null || items.size() == 0) return;
        fragments = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            TaskProgress task = items.get(i);
            if (task.getErrorCode() == 1) {
                VideoPreviewFragment fragment = new VideoPreviewFragment(task.getPath());
                fragments.add(fragment);
            } else {
                PhotoPreviewFragment fragment = new PhotoPreviewFragment(task.getPath());
                fragments.add(fragment);
            }
        }
        if (pagerAdapter == null) {
            setupViewPager();
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the back icon and the click area close the dialog without a further report; each
        // toggle was already applied to the shared list.
        if (id == R.id.iv_back) {
            dismiss();
        } else if (id == R.id.v_click_area) {
            dismiss();
        } else if (id == R.id.tv_select) {
            boolean ok;
            TaskProgress task = items.get(currentPosition);
            // The limits are checked before the toggle, so an item over them can be neither
            // selected nor deselected here.
            ok = canSelect(task);
            if (!ok) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (indexOfSelected(task) > -1) {
                selectButton.setSelected(false);
                removeSelected(task);
            } else {
                // The cap here is 9, whatever limit the activity was given.
                if (selectedItems.size() >= 9) {
                    String tips = ResourceProvider.getInstance().getString(R.string.media_pick_tip);
                    String format = StringHelper.formatLocale(tips, 9);
                    TipToast.showMessage(getActivity(), format);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                selectButton.setSelected(true);
                selectedItems.add(task);
            }
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(selectedItems);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same limits as the activity's check, except that a video with no positive size is rejected
     * too.
     */
    private boolean canSelect(TaskProgress task) {
        if (task.getErrorCode() == 0) {
            if (task.getTotalSize() > IMFunsInputView.maxImageSize) {
                TipToast.showText(getActivity(), R.string.media_image_pick_limit_tip);
                return false;
            }
            return true;
        }
        if (task.getRetryCount() > IMFunsInputView.maxVideoDuration ||
                task.getTotalSize() > IMFunsInputView.maxFileSize || task.getTotalSize() <= 0) {
            TipToast.showText(getActivity(), R.string.media_video_pick_limit_tip);
            return false;
        }
        return true;
    }

    /**
     * Returns right after the removal, so the for-each loop never advances over the changed list.
     */
    private void removeSelected(TaskProgress task) {
        for (TaskProgress item : selectedItems) {
            if (item.getStatus() == task.getStatus()) {
                selectedItems.remove(item);
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar and a full-screen style for the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_media_preview, null);
        viewPager = rootView.findViewById(R.id.mRTLSupportViewPager);
        clickArea = rootView.findViewById(R.id.v_click_area);
        backButton = rootView.findViewById(R.id.iv_back);
        titleLayout = rootView.findViewById(R.id.rlTitle);
        selectButton = rootView.findViewById(R.id.tv_select);
        selectButton.setText(App.getLocalizedString(R.string.pick_media_btn));

        backButton.setOnClickListener(this);
        clickArea.setOnClickListener(this);
        selectButton.setOnClickListener(this);

        // Needs viewPager bound above; the title is then moved below the status bar.
        loadPreviews();
        applyTitleMargin();
        return rootView;
    }

    private void applyTitleMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        // The status bar is made translucent in onResume, so the title is pushed down by its
        // height.
        params.topMargin = StatusBarUtils.getStatusBarHeight(getContext());
        titleLayout .setLayoutParams(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        ToolbarHelper.setTranslucentStatusBar(getDialog().getWindow());
        StatusBarUtils.setLightStatusBar(getDialog().getWindow(), false);
    }

    /**
     * Marks the button selected when the current item's id is in the selection.
     */
    private void updateSelectState() {
        if (indexOfSelected(items.get(currentPosition)) > -1) {
            selectButton.setSelected(true);
        } else {
            selectButton.setSelected(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();

        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // FLAG_DIM_BEHIND with an amount of 0 leaves whatever is behind undimmed; width and height
        // fill the screen.
        params.dimAmount = 0.0f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public interface OnSelectionListener {
        void onSelectionChanged(List<TaskProgress> selected);
    }
}
