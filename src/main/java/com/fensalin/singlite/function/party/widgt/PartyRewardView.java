/*
 * Wraps an inflated reward layout in a vertical, horizontally centred LinearLayout holding a
 * horizontal RecyclerView and a title text that acts as the button. The constructor builds the
 * binding, wires the title click, styles the title and creates the adapter, in that order. Callers
 * register a click callback with setCallback and hand items to the adapter through setData. A
 * title click first invokes the callback, if one is set, and then reports the click to the
 * analytics helper.
 */
package com.fensalin.singlite.function.party.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.chat.ui.RewardItemAdapter;
import app.databinding.PartyRewardsBinding;
import app.util.BackgroundBuilder;

import com.fensalin.singlite.function.party.models.RewardItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows a horizontal list of reward items and a button.
 */
public final class PartyRewardView extends LinearLayout {

    private final PartyRewardsBinding binding;
    private RewardItemAdapter adapter;

    /**
     * Set through setCallback. While it is null, a title click is only tracked and nothing else
     * happens.
     */
    private Function0<Unit> callback;

    public PartyRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated content is always attached to this view, whether or not it comes from a
        // layout file.
        binding = PartyRewardsBinding.inflate(LayoutInflater.from(context), this, true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // The callback runs before the analytics call, so tracking still happens after the
        // callback returns normally.
        binding.titleText.setOnClickListener(v -> {
            if (callback != null) {
                callback.invoke();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        BackgroundBuilder.Companion.create(binding.titleText).applyStateColors(20F, true);

        setupRecycler();
    }

    /**
     * The horizontal layout manager and the adapter are both created here from the view's context.
     * The adapter field is assigned during construction, before any setData call can reach it.
     */
    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new RewardItemAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
    }

    public Function0<Unit> getCallback() {
        return callback;
    }

    public void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    /**
     * Items go to adapter.addItems as given. A null or empty list returns early, so it never
     * reaches the adapter.
     */
    public void setData(List<RewardItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        if (adapter != null) {
            adapter.addItems(items);
        }
    }
}
