/*
 * An Android screen for writing an idea or suggestion, attaching one to five photos and sending it
 * as a feedback ticket. Text edits, picked photos and deletions each update a list of image files,
 * the thumbnail slots and the activated state of the toolbar save button. Photos arrive through
 * PhotoPicker2 and come back as an EventDispatcher event with id 111, which onEvent turns into a
 * File. Submitting runs a chain of checks, then compresses and Base64-encodes the images on a
 * background thread before asking the view model for a ticket. The view model's result LiveData
 * closes the loading dialog and either reports failure or finishes the screen.
 */
package com.fensalin.singlite.deprecate.ui.feedback;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.billing.UserInfoManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.ActivityStack;
import app.util.BackgroundBuilder;
import app.util.FileBase64Util;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import app.util.StringHelper;
import app.util.LogUtil;
import app.util.ThreadPools;

import org.json.JSONArray;
import org.json.JSONObject;

import app.camera.PhotoPicker2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.databinding.MainPanelBinding;

import download2.NetworkUtils;

import app.eventbus.EventDispatcher;
import app.feedback.FeedbackPopup;
import app.feedback.ToastUtil;
import app.diagnostics.ReportUtil;
import feedback.ResultStatus;
import feedback.viewmodels.QiyuViewModel;
import dialog.LoadingDialogManager;
import image.compress.ImageCompressor;
import analytics.ToolbarHelper;
import feedback.Feedback.FeedbackType;

public class FeedbackIdeaActivity extends BasicActivity implements View.OnClickListener, EventDispatcher.EventListener {

    /**
     * Assigned in observeSubmitResult from onCreate, so it is set before any submit can reach
     * createTicket.
     */
    private QiyuViewModel viewModel;
    private TextView saveButton;
    private EditText ideaEditText;

    // 图片
    private View addPicView;
    /**
     * These three lists are filled in the same order in initViews, so index i in each refers to
     * the same on-screen slot, from 0 to 4.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private List<View> imageContainers = new ArrayList<>();
    private List<View> deleteButtons = new ArrayList<>();

    // 填写
    private FeedbackType feedbackType = FeedbackType.TYPE_CREATION;
    private FeedbackPopup typePopup;
    /**
     * Holds the chosen photos in slot order; submitFeedback swaps entries for their compressed
     * copies, and deletions shift later entries down one slot.
     */
    private List<File> imageFiles = new ArrayList<>();
    private TextView limitText;
    /**
     * Kept up to date by the text watcher so isTextTooLong can check the limit without counting
     * again.
     */
    private int wordCount;

    private MainPanelBinding binding = null;
    private View signAnchorView;  // anchor view
    private TextView musicText;

    /**
     * Submission only posts a value; the result is handled here on the main thread once the
     * LiveData delivers it to this observer.
     */
    private void observeSubmitResult() {
        viewModel = new ViewModelProvider(this).get(QiyuViewModel.class);
        viewModel.getCreateResult().observe(this, new Observer<ResultStatus>() {
            @Override
            public void onChanged(ResultStatus status) {
                // The loading dialog is closed for both outcomes. A null status or a code other
                // than 200 counts as failure and keeps the form open; a 200 thanks the user and
                // finishes.
                LoadingDialogManager.dismissCurrent();
                if (status == null || status.code != 200) {
                    TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.submit_feedback_fail));
                } else {
                    TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.thx_feedback));
                    finish();
                }
            }
        });
    }

    /**
     * The save button is added to the toolbar in code rather than the layout, sized 22.5dp high at
     * the end with a 20dp end margin.
     */
    private void setupSaveButton() {
        saveButton = (TextView) getLayoutInflater().inflate(R.layout.textview_feedback_save, null);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, ScreenUtil.dipToPxCeil(22.5f));
        params.gravity = Gravity.END;
        params.setMarginEnd(ScreenUtil.dipToPxCeil(20f));
        getToolbar().addView(saveButton, params);

        saveButton.setText(App.getLocalizedString(R.string.trans_save));
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                submitFeedback();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Reads binding, so it must run after setContentView in onCreate; the watcher it adds calls
     * updateSaveState, which needs saveButton to be set up first.
     */
    private void initViews() {
        ((TextView) findViewById(R.id.tv_select_feedback_type)).setText(ResourceProvider.getInstance().getString(R.string.select_feedback_type));

        LinearLayout llEditInfo = findViewById(R.id.ll_edit_info);
        BackgroundBuilder.companion.create(llEditInfo).withColor(App.resolveColor(R.color.pure_white), ScreenUtil.dipToPxCeil(10f));

        signAnchorView = findViewById(R.id.feedback_idea_sign_anchor_view);

        ideaEditText =  findViewById(R.id.feedback_idea_et);
        ideaEditText.setHint(ResourceProvider.getInstance().getString(R.string.hint_feedback_idea));
        limitText =  findViewById(R.id.feedback_idea_limit_tv);
        musicText =  findViewById(R.id.feedback_music);

        // Wrapping the label in u tags underlines it to mark it as clickable.
        Spanned musicSpanned = Html.fromHtml("<u>" + ResourceProvider.getInstance().getString(R.string.feedback_music) + "</u>");
        musicText.setText(musicSpanned);

        // Starts the counter at zero to match the empty field; the watcher rewrites it on each
        // change.
        limitText.setText("0/280");
        ideaEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                updateSaveState();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Integer division halves the value returned by getGbkByteLength, so a result of 7
                // counts as 3 and 560 counts as 280, still within the limit.
                wordCount = StringHelper.getGbkByteLength(text) / 2;
                limitText.setText(wordCount + "/" + 280);
            }
        });

        addPicView = findViewById(R.id.vAddPic);
        imageViews.add((ImageView) findViewById(R.id.ivImage1));
        imageViews.add((ImageView) findViewById(R.id.ivImage2));
        imageViews.add((ImageView) findViewById(R.id.ivImage3));
        imageViews.add((ImageView) findViewById(R.id.ivImage4));
        imageViews.add((ImageView) findViewById(R.id.ivImage5));

        imageContainers.add(findViewById(R.id.clImage1));
        imageContainers.add(findViewById(R.id.clImage2));
        imageContainers.add(findViewById(R.id.clImage3));
        imageContainers.add(findViewById(R.id.clImage4));
        imageContainers.add(findViewById(R.id.clImage5));

        deleteButtons.add(findViewById(R.id.ivDelete1));
        deleteButtons.add(findViewById(R.id.ivDelete2));
        deleteButtons.add(findViewById(R.id.ivDelete3));
        deleteButtons.add(findViewById(R.id.ivDelete4));
        deleteButtons.add(findViewById(R.id.ivDelete5));

        ((TextView) findViewById(R.id.tvUploadImages)).setText(App.getLocalizedString(R.string.upload_images));

        ((TextView) findViewById(R.id.tvMaxImages)).setText(StringHelper.formatLocale(
                App.getLocalizedString(R.string.cherish_task_finish),
                App.getLocalizedString(R.string.max_upload_images)));

        setEditText(ideaEditText);

        musicText.setOnClickListener(this);
        addPicView.setOnClickListener(this);
        // All five delete buttons share this activity's onClick, which tells them apart by view
        // id.
        for (View button : deleteButtons) {
            button.setOnClickListener(this);
        }

        BackgroundBuilder.Companion builder = BackgroundBuilder.companion;
        builder.create(binding.overlayLayout).withColorAndStroke(
                App.resolveColor(R.color.pure_white),
                ScreenUtil.dipToPxCeil(6f),
                ScreenUtil.dipToPxCeil(0.5f),
                App.resolveColor(R.color.color_a3a3a3_80));
        builder.create(binding.labelOne).withRadius(19f);
        binding.labelOne.setOnClickListener(this);
        binding.labelTwo.setOnClickListener(this);
        binding.overlayLayout.setOnClickListener(this);
        Spanned s2 = Html.fromHtml("<u>" + ResourceProvider.getInstance().getString(R.string.feedback_record) + "</u>");
        binding.labelTwo.setText(s2);
    }

    /**
     * Shows the too-long toast anchored on signAnchorView as a side effect, so callers only need
     * to stop when it returns true.
     */
    private boolean isTextTooLong() {
        boolean tooLong =  wordCount > 280;
        if (tooLong) {
            ToastUtil.show(getBaseContext(), signAnchorView, ResourceProvider.getInstance().getString(R.string.share_too_long));
        }

        return tooLong;
    }

    /**
     * Checks run in order and each stops with its own message: network, empty text, missing type
     * or over 280, then no images. The save button's activated state is only visual, so these
     * checks still apply when it looks inactive.
     */
    private void submitFeedback() {
        if (!NetworkUtils.isNetworkConnected()) {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.net_is_invalid_tip));
            return;
        }

        final String feedbackIdea = ideaEditText.getText().toString();
        if (TextUtils.isEmpty(feedbackIdea)) {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.feedback_input_feedback_idea));
            return;
        }

        // isTextTooLong is evaluated only when a type is set, so its toast appears only then.
        if (feedbackType == null || isTextTooLong()) {
            return;
        }

        if (imageFiles == null || imageFiles.size() <= 0) {
            TipToast.showMessage(App.getInstance(), ResourceProvider.getInstance().getString(R.string.feedback_pictures_tip));
            return;
        }

        // The dialog is not cancelable here; observeSubmitResult or onDestroy closes it.
        LoadingDialogManager.showLoadingWithMessage(this, ResourceProvider.getInstance().getString(R.string.submiting), false);
        ThreadPools.getInstance().executeShort(new Runnable() {
            @Override
            public void run() {
                // Each image is compressed to at most 1080 by 1080 in a compress folder under the
                // cache directory; the millisecond timestamp gives each output its own name.
                for (int i = 0; i < imageFiles.size(); i++) {
                    File compressFile = new ImageCompressor.Builder()
                            .setMaxWidth(1080f)
                            .setMaxHeight(1080f)
                            .setMaxFileSize(500)
                            .setFileName("crop_" + System.currentTimeMillis())
                            .setDirectory(new File(App.getInstance().getCacheDir(), "compress").getAbsolutePath())
                            .build()
                            .compressFile(App.getInstance(), imageFiles.get(i));

                    // If compression yields nothing usable the original file stays in its slot and
                    // is uploaded as it is.
                    if (compressFile != null && compressFile.exists()) {
                        imageFiles.set(i, compressFile);
                    }
                }

                try {
                    // Each attachment becomes an object with its file name, type "1" and the
                    // file's bytes as Base64.
                    JSONArray picArray = new JSONArray();
                    for (File file : imageFiles) {
                        if (file != null) {
                            JSONObject object = new JSONObject();
                            object.put("fileName", file.getName());
                            object.put("type", "1");
                            object.put("payload", FileBase64Util.encodeFileBase64(file));
                            picArray.put(object);
                        }
                    }
                    // Passes the chosen type's name, 0, the typed text, the user's nick and the
                    // attachments; the reply comes back through getCreateResult.
                    viewModel.createTicket(feedbackType.getTypeName(), 0, feedbackIdea, UserInfoManager.getInstance().getSelfUser().nick, picArray);
                } catch (Exception e) {
                    LogUtil.error("Feedback", e.getMessage());
                    // No ticket is sent: a null result closes the loading dialog and reports failure.
                    viewModel.getCreateResult().postValue(null);
                }
            }
        });
    }

    /**
     * The popup is created once and reused; each showing resets the listener and the highlighted
     * type to the current feedbackType.
     */
    private void showTypePopup(View anchorView) {
        if (typePopup == null) {
            typePopup = new FeedbackPopup(this);
        }

        // Repeated taps while the popup is open do nothing, so the listener and position are not
        // reset underneath it.
        if (typePopup.isShowing()) {
            return;
        }

        // Picking a type stores it and shows its name in extraText; updateSaveState is not called
        // here.
        typePopup.setListener(new FeedbackPopup.FeedbackListener() {
            @Override
            public void onPicked(FeedbackType type) {
                feedbackType = type;
                binding.extraText.setText(type.getTypeName());
            }
        });
        typePopup.setSelectedType(feedbackType);
        // With a transparent background, outside touches enabled and focus off, touching outside
        // can dismiss the popup while the rest of the screen still gets touches.
        typePopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        typePopup.setOutsideTouchable(true);
        typePopup.setTouchable(true);
        typePopup.setFocusable(false);
        typePopup.setAnimationStyle(0);
        // The negative 38dp vertical offset pulls the dropdown up so it overlaps the anchor
        // instead of opening below it.
        typePopup.showAsDropDown(anchorView, 0, -ScreenUtil.dipToPxCeil(38f));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands the result to PhotoPicker2 together with 111, the same event id this activity
        // registers for and checks in onEvent.
        PhotoPicker2.handleActivityResult(this, null, requestCode, resultCode, data, 111);
    }

    /**
     * Rebinds every slot from the current list. With two files, slots 0 and 1 show them and slots
     * 2 to 4 are hidden, which also clears a slot left behind by a deletion.
     */
    private void refreshImages() {
        for (int index = 0; index < 5; index++) {
            if (index < imageFiles.size()) {
                imageContainers.get(index).setVisibility(View.VISIBLE);
                // Skipping the memory cache makes each slot load from the file, so a slot that now
                // holds a different file at the same index does not show a stale cached bitmap.
                RequestBuilder<Drawable> builder =
                        Glide.with(imageViews.get(index))
                                .load(imageFiles.get(index))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                builder.transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dipToPxCeil(5f)))
                        .into(imageViews.get(index));
            } else {
                imageContainers.get(index).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 填写内容、选择类型并添加图片后，即可保存
     */
    private void updateSaveState() {
        // Called after text changes, after a photo is added and after a deletion; the state is
        // rebuilt from scratch each time.
        boolean activated = true;
        if (TextUtils.isEmpty(ideaEditText.getText().toString())) {
            activated = false;
        }

        if (feedbackType == null) {
            activated = false;
        }

        if (imageFiles.size() <= 0) {
            activated = false;
        }

        saveButton.setActivated(activated);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Cases without a matching listener registered in initViews do nothing here; every click
        // still reaches the analytics tracker after the switch.
        switch (v.getId()) {
            case R.id.tv_feedback_record: {
                Intent intent = new Intent(this, FeedbackRecordActivity.class);
                ActivityStack.startSafely(this, intent);
                break;
            }
            case R.id.rl_select_type: {
                showTypePopup(v);
                break;
            }
            case R.id.tv_feedback: {
                submitFeedback();
                break;
            }
            case R.id.vAddPic: {
                // At five files the picker is not opened and a toast explains the limit, matching
                // the five slots in refreshImages.
                int total = 5;
                if (imageFiles.size() == total) {
                    TipToast.showMessage(this, App.getLocalizedString(R.string.max_upload_images));
                } else {
                    PhotoPicker2.startCropUnnamed(this);
                }
                break;
            }
            // Each delete button removes its slot's index; a button is only visible while that
            // slot holds a file, because refreshImages hides empty slots.
            case R.id.ivDelete1: {
                imageFiles.remove(0);
                refreshImages();
                updateSaveState();
                break;
            }
            case R.id.ivDelete2: {
                imageFiles.remove(1);
                refreshImages();
                updateSaveState();
                break;
            }
            case R.id.ivDelete3: {
                imageFiles.remove(2);
                refreshImages();
                updateSaveState();
                break;
            }
            case R.id.ivDelete4: {
                imageFiles.remove(3);
                refreshImages();
                updateSaveState();
                break;
            }
            case R.id.ivDelete5: {
                imageFiles.remove(4);
                refreshImages();
                updateSaveState();
                break;
            }
            case R.id.feedback_music: {
                ReportUtil.track2("click_suggestionPage_cannotFindAccompanySong",null);
                ActivityStack.startSafely(this, new Intent(this, FeedbackMusicActivity.class));
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding is created first because initViews reads views from it; the toolbar back button
        // is set before setupSaveButton adds the save view to the same toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_idea);
        ToolbarHelper.setBackButtonWithResId(getToolbar(), this, R.string.feedback, clickListener);
        setupSaveButton();
        initViews();
        observeSubmitResult();

        // Registers for event id 111, which onEvent filters on, so picked photos reach this
        // screen.
        EventDispatcher.getInstance().register(this, 111);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still shown if the screen goes away before the submit result
        // arrives, and pairs the unregister with the register in onCreate.
        LoadingDialogManager.dismissCurrent();
        EventDispatcher.getInstance().unregister(this);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button closes the screen, but the item still goes to super and to the menu
        // tracker.
        if (id == android.R.id.home) {
            finish();
        }

        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 101 is passed to PhotoPicker2; other codes are ignored and super is
        // not called.
        switch (requestCode) {
            case 101: {
                PhotoPicker2.onPermissionResult(grantResults, this);
                break;
            }
        }
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        // Only photo-picker events with id 111 are handled; others return at once.
        if (event.id != 111) {
            return;
        }

        File file = null;
        // A Uri payload is mapped to a file by its last path segment inside either the hidden
        // photo folder or the normal one, chosen by the Boolean in payloadK; any other payload is
        // cast straight to File.
        if (event.payloadI instanceof Uri) {
            Uri uri = (Uri) event.payloadI;
            boolean isHidePhoto = (Boolean) event.payloadK;
            if (uri != null) {
                if (isHidePhoto) {
                    file = new File(FileUtil.hidePhotoPath(), uri.getLastPathSegment());
                } else{
                    file = new File(FileUtil.photoPath(), uri.getLastPathSegment());
                }
            }
        } else {
            file = (File) event.payloadI;
        }
        // Missing or non-existent files are dropped without a message, so the list and thumbnails
        // change only for files present on disk.
        if (file != null && file.exists()) {
            imageFiles.add(file);
            refreshImages();
            updateSaveState();
        }
    }
}
