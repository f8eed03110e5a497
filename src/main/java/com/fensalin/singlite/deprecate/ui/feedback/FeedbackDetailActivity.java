/*
 * Shows one feedback ticket and its activity log, using a view model that holds two LiveData
 * streams. onCreate inflates the layout, gathers five thumbnail views and reads the ticket id from
 * the intent. It then shows a waiting dialog, attaches one observer to the detail stream and one
 * to the log stream, and only then asks the view model to load both for that id. The detail
 * observer fills the texts and up to five thumbnails; tapping one opens AlbumDetailActivity at
 * that position. The log observer shows only actions of type 20 in a list, and hides the list and
 * its title when none are left.
 */
package com.fensalin.singlite.deprecate.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.function.mine.album.old.AlbumDetailActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FeedbackDetailBinding;
import app.model.MediaFile;
import app.util.ActivityStack;
import app.util.DateUtil;
import app.util.StringHelper;

import analytics.ToolbarHelper;

import feedback.Ticket;
import feedback.TicketAction;
import feedback.viewmodels.QiyuViewModel;

import list.adapters.TicketLogAdapter;

public final class FeedbackDetailActivity extends BasicActivity implements TicketLogAdapter.Callback<TicketAction> {
    public static final FeedbackDetailActivity.Companion Companion = new FeedbackDetailActivity.Companion();
    public static final int MAX_IMAGE_COUNT = 8;
    public FeedbackDetailBinding mBinding;
    private QiyuViewModel viewModel;
    /**
     * Read once in onCreate and passed to both loadDetail and loadLog.
     */
    private int feedbackId;
    private TicketLogAdapter adapter;
    /**
     * Filled in onCreate in order first to fifth, so index i is the view for attachment i.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    public final FeedbackDetailBinding getMBinding() {
        return this.mBinding;
    }

    public final void setMBinding(FeedbackDetailBinding binding) {
        this.mBinding = binding;
    }

    @Override
    public void onLogSelected(TicketAction feedbackAction) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMBinding(FeedbackDetailBinding.inflate(getLayoutInflater()));
        setContentView(getMBinding().getRoot());
        ToolbarHelper.setBackButtonWithResId(getToolbar(), this, R.string.feedback_record, clickListener);
        this.imageViews.add(getMBinding().imageFirst);
        this.imageViews.add(getMBinding().imageSecond);
        this.imageViews.add(getMBinding().imageThird);
        this.imageViews.add(getMBinding().imageFourth);
        this.imageViews.add(getMBinding().imageFifth);
        this.viewModel = new ViewModelProvider(this).get(QiyuViewModel.class);
        // If the intent has no "id" extra this is 0, and 0 is still passed to both loads.
        this.feedbackId = getIntent().getIntExtra("id", 0);
        showWaitingDialog();
        QiyuViewModel detailViewModel = this.viewModel;
        if (detailViewModel != null) {
            LiveData detail = detailViewModel.getDetail();
            if (detail != null) {
                detail.observe(this, new Observer<Ticket>() {
                    @SensorsDataInstrumented
                    private void onImageClick(FeedbackDetailActivity activity, ArrayList<MediaFile> photos, int position, View view) {
                        Intent intent = new Intent(activity, AlbumDetailActivity.class);
                        intent.putExtra("photo_list", photos);
                        intent.putExtra("photo_position", position);
                        ActivityStack.startSafely(activity, intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }

                    @Override
                    public final void onChanged(Ticket ticket) {
                        // Runs on every delivery, including a null ticket, and then skips all view
                        // updates.
                        FeedbackDetailActivity.this.dismissLoadingDialog();
                        if (ticket != null) {
                            FeedbackDetailActivity.this.getMBinding().textContent.setText(StringHelper.formatLocale(App.getLocalizedString(R.string.feedback_type), ticket.title));
                            FeedbackDetailActivity.this.getMBinding().textStatus.setText(StringHelper.formatLocale(App.getLocalizedString(R.string.feedback_time), DateUtil.formatDate(ticket.createTime)));
                            FeedbackDetailActivity.this.getMBinding().textSubtitle.setText(App.getLocalizedString(R.string.feedback_desc_1));
                            FeedbackDetailActivity.this.getMBinding().textTitle.setText(ticket.content);
                            // Both a null and an empty attachment list hide the image container
                            // and textTime.
                            List<Ticket.Attachment> attachments = ticket.attachments;
                            if (attachments != null) {
                                int localImageCount = attachments.size();
                                if (localImageCount > 0) {
                                    FeedbackDetailActivity.this.getMBinding().layoutContainer.setVisibility(View.VISIBLE);
                                    FeedbackDetailActivity.this.getMBinding().textTime.setVisibility(View.VISIBLE);
                                    ArrayList<MediaFile> mPhotos = new ArrayList<>();
                                    // Wraps each attachment URL as a MediaFile path. The list
                                    // keeps every attachment, including any beyond the five
                                    // thumbnails, and is the list handed to the album screen.
                                    for (int i = 0; i < localImageCount; i++) {
                                        MediaFile mediaFile = new MediaFile();
                                        mediaFile.filePath = ticket.attachments.get(i).url;
                                        mPhotos.add(mediaFile);
                                    }
                                    // Covers exactly the five collected views. With 3 attachments,
                                    // views 0–2 are shown with a click handler and an image, and
                                    // views 3–4 are set to GONE. With 7 attachments, all five are
                                    // shown, and attachments 5 and 6 appear only in the photo
                                    // list.
                                    for (int i = 0; i < 5; i++) {
                                        if (i <= localImageCount - 1) {
                                            FeedbackDetailActivity.this.imageViews.get(i).setVisibility(View.VISIBLE);
                                            FeedbackDetailActivity activity = FeedbackDetailActivity.this;
                                            // The loop index is copied into a local variable
                                            // because a Java lambda can only capture effectively
                                            // final variables.
                                            int position = i;
                                            FeedbackDetailActivity.this.imageViews.get(i)
                                                    .setOnClickListener(view -> onImageClick(activity, mPhotos, position, view));
                                            // Glide.with(this activity) ties the bitmap load to
                                            // the activity's lifecycle.
                                            Glide.with(FeedbackDetailActivity.this).asBitmap().load(ticket.attachments.get(i).url)
                                                    .into(FeedbackDetailActivity.this.imageViews.get(i));
                                        } else {
                                            FeedbackDetailActivity.this.imageViews.get(i).setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    FeedbackDetailActivity.this.getMBinding().layoutContainer.setVisibility(View.GONE);
                                    FeedbackDetailActivity.this.getMBinding().textTime.setVisibility(View.GONE);
                                }
                            } else {
                                FeedbackDetailActivity.this.getMBinding().layoutContainer.setVisibility(View.GONE);
                                FeedbackDetailActivity.this.getMBinding().textTime.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        }

        QiyuViewModel logViewModel = this.viewModel;
        if (logViewModel != null) {
            LiveData logs = logViewModel.getLogs();
            if (logs != null) {
                logs.observe(this, new Observer<List<TicketAction>>() {
                    @Override
                    public final void onChanged(List<TicketAction> tickets) {
                        // Called on every log delivery, so whichever stream arrives first closes
                        // the dialog.
                        FeedbackDetailActivity.this.dismissLoadingDialog();
                        if (tickets == null) {
                            FeedbackDetailActivity.this.getMBinding().recyclerView.setVisibility(View.GONE);
                            FeedbackDetailActivity.this.getMBinding().textLogTitle.setVisibility(View.GONE);
                        } else {
                            // The layout manager and a new adapter are set up on every non-null
                            // delivery, replacing any earlier adapter.
                            FeedbackDetailActivity.this.getMBinding().recyclerView.setHasFixedSize(true);
                            FeedbackDetailActivity.this.getMBinding().recyclerView.setLayoutManager(new LinearLayoutManager(FeedbackDetailActivity.this));
                            FeedbackDetailActivity.this.adapter = new TicketLogAdapter(FeedbackDetailActivity.this);
                            List<TicketAction> filteredActions = new ArrayList<>();
                            // An empty list hides the log section, the same as a null one.
                            if (tickets.size() == 0) {
                                FeedbackDetailActivity.this.getMBinding().recyclerView.setVisibility(View.GONE);
                                FeedbackDetailActivity.this.getMBinding().textLogTitle.setVisibility(View.GONE);
                            } else {
                                for (TicketAction ticketAction : tickets) {
                                    // Keeps only actions whose actionType is 20. For example,
                                    // actions of types 10, 20, 20 and 30 leave two entries to
                                    // display.
                                    if (ticketAction.actionType == 20) {
                                        filteredActions.add(ticketAction);
                                    }
                                }

                                // If nothing passes the filter, the section stays hidden even
                                // though raw actions exist.
                                if (filteredActions.size() == 0) {
                                    FeedbackDetailActivity.this.getMBinding().recyclerView.setVisibility(View.GONE);
                                    FeedbackDetailActivity.this.getMBinding().textLogTitle.setVisibility(View.GONE);
                                } else {
                                    FeedbackDetailActivity.this.getMBinding().recyclerView.setVisibility(View.VISIBLE);
                                    FeedbackDetailActivity.this.getMBinding().textLogTitle.setVisibility(View.VISIBLE);
                                    TicketLogAdapter logAdapter = FeedbackDetailActivity.this.adapter;
                                    if (logAdapter != null) {
                                        logAdapter.setItems(filteredActions);
                                    }

                                    // The adapter already holds the filtered items when it is
                                    // attached.
                                    FeedbackDetailActivity.this.getMBinding().recyclerView.setAdapter(FeedbackDetailActivity.this.adapter);
                                }
                            }
                        }
                    }
                });
            }
        }

        // Loading starts only after both observers are attached, so each result reaches its
        // observer.
        QiyuViewModel detailLoader = this.viewModel;
        if (detailLoader != null) {
            detailLoader.loadDetail(this.feedbackId);
        }

        QiyuViewModel logLoader = this.viewModel;
        if (logLoader != null) {
            logLoader.loadLog(this.feedbackId);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
