/*
 * Lists the user's feedback tickets. onCreate registers an observer on the QiyuViewModel search
 * results, shows a waiting dialog, then calls search(50, 0). The first result dismisses the dialog
 * and shows either the no-data view or the list. Each ticket row calls back into onTicketSelected,
 * which opens the detail screen for that ticket's id.
 */
package com.fensalin.singlite.deprecate.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import list.adapters.TicketAdapter;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicActivity;

import app.databinding.FeedbackRecordBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import feedback.Ticket;

import analytics.ToolbarHelper;

import app.util.ActivityStack;

import feedback.viewmodels.QiyuViewModel;

public final class FeedbackRecordActivity extends BasicActivity implements TicketAdapter.Callback<Ticket> {

    private QiyuViewModel viewModel;
    /**
     * Rebuilt on each non-empty result and attached to the list.
     */
    private TicketAdapter recordAdapter;
    public FeedbackRecordBinding binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FeedbackRecordBinding binding = FeedbackRecordBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setBinding(binding);
        setContentView(getBinding().getRoot());
        ToolbarHelper.setBackButtonWithResId(getToolbar(), this, R.string.feedback_record, clickListener);
        QiyuViewModel viewModel = new ViewModelProvider(this).get(QiyuViewModel.class);
        this.viewModel = viewModel;
        if (viewModel != null) {
            LiveData searchData = viewModel.getSearchResults();
            if (searchData != null) {
                // Bound to this activity's lifecycle, so results arrive only while it is started,
                // and the observer is removed when it is destroyed.
                searchData.observe(this, new Observer<List<Ticket>>() {
                    @Override
                    public final void onChanged(List<Ticket> it) {
                        // Any emission, even an empty or null list, ends the waiting dialog.
                        FeedbackRecordActivity.this.dismissLoadingDialog();
                        if (it == null || it.size() == 0) {
                            FeedbackRecordActivity.this.getBinding().recyclerView.setVisibility(View.GONE);
                            FeedbackRecordActivity.this.getBinding().noDataView.setVisibility(View.VISIBLE);
                        } else {
                            FeedbackRecordActivity.this.getBinding().recyclerView.setVisibility(View.VISIBLE);
                            FeedbackRecordActivity.this.getBinding().noDataView.setVisibility(View.GONE);
                            // A non-empty result gets a fresh adapter, the 14 dp spacing
                            // decoration and a vertical linear layout.
                            FeedbackRecordActivity.this.recordAdapter = new TicketAdapter(FeedbackRecordActivity.this);
                            TicketAdapter ticketAdapter = FeedbackRecordActivity.this.recordAdapter;
                            if (ticketAdapter != null) {
                                ticketAdapter.setItems(it);
                            }
                            FeedbackRecordActivity.this.getBinding().recyclerView.setHasFixedSize(true);
                            FeedbackRecordActivity.this.getBinding().recyclerView.addItemDecoration(new RecordSpacingDecoration());
                            FeedbackRecordActivity.this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(FeedbackRecordActivity.this));
                            FeedbackRecordActivity.this.getBinding().recyclerView.setAdapter(FeedbackRecordActivity.this.recordAdapter);
                        }
                    }
                });
            }
        }
        // The observer is already in place when the search starts, so its result is handled by the
        // code above.
        showWaitingDialog();
        QiyuViewModel qiyuViewModel = this.viewModel;
        if (qiyuViewModel != null) {
            qiyuViewModel.search(50, 0);
        }
    }

    public final FeedbackRecordBinding getBinding() {
        FeedbackRecordBinding feedbackRecordBinding = this.binding;
        if (feedbackRecordBinding != null) {
            return feedbackRecordBinding;
        }
        // Throws while the binding is unset; onCreate sets it before the first read.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        return null;
    }

    @Override
    public void onTicketSelected(Ticket bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        Intent intent = new Intent(this, FeedbackDetailActivity.class);
        // The ticket's id is passed under the id extra.
        intent.putExtra("id", bean.id);
        ActivityStack.startSafely(this, intent);
    }

    public final void setBinding(FeedbackRecordBinding feedbackRecordBinding) {
        Intrinsics.checkNotNullParameter(feedbackRecordBinding, "<set-?>");
        this.binding = feedbackRecordBinding;
    }
}
