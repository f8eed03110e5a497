/*
 * Shows a full-screen dimmed dialog that lists first-recharge reward items, and runs as a Task in
 * a priority queue. execute shows nothing until setFragmentManager has supplied a manager. cancel
 * reports completion through the callback stored by setCallback, then dismisses. Once the view
 * exists, the award list read from the "data" arguments fills a three-column grid. The dialog's
 * guide entry and the room's stored award are then cleared. Tapping the title or bottom view ends
 * the task.
 */
package com.fensalin.singlite.function.party.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.queue.Task;
import app.queue.TaskCallback;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.fensalin.singlite.function.party.models.Recharge1stAward;
import com.fensalin.singlite.function.party.models.Recharge1stAwardBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import launch.guide.LaunchGuideManager;

import app.databinding.FirstRechargeAwardDialogBinding;
import app.databinding.DualTextBinding;

import java.util.ArrayList;
import java.util.List;

import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import app.list.BindingAdapter;
import app.list.FastViewHolder;

import app.image2.ImageLoader;
import app.network.main.MainRepository;
import app.analytics.PartyRoomManager;
import party.basics.PartyBasicsRepo;

public final class FirstRechargeAwardDialog extends BasicFragment implements
		View.OnClickListener,
		Task {
	private final RechargeAwardAdapter adapter = new RechargeAwardAdapter();
	private FragmentManager fragmentManager;
	/**
	 * Filled only by setArguments from the Parcelable under "data". It stays null when no
	 * arguments arrive, and the grid then shows an empty list.
	 */
	private Recharge1stAwardBean awardBean;
	private FirstRechargeAwardDialogBinding binding;
	/**
	 * Set by setCallback and cleared by release. While it is null, cancel only dismisses and does
	 * not report the task done.
	 */
	private TaskCallback callback;

	/**
	 * A null bundle leaves awardBean unchanged, so an earlier bean survives a later call with
	 * null.
	 */
	@Override
	public void setArguments(@Nullable Bundle args) {
		super.setArguments(args);
		if (args != null) {
			awardBean = args.getParcelable("data");
		}
	}

	/**
	 * The same value, 81, is passed to dismissGuideAt in dismissFromQueue, so the two numbers must
	 * change together.
	 */
	@Override
	public float getPriority() {
		return 81.0F;
	}

	@Override
	public boolean isReady() {
		// Ready only when the main repository's tab-click value equals 3; a value of 2 or 4 keeps
		// the dialog waiting.
		return ((Number) MainRepository.Companion.getInstance().getTabClicks().getValue()).intValue() == 3;
	}

	@Override
	public void setCallback(TaskCallback callback) {
		this.callback = callback;
	}

	@Override
	public void cancel() {
		// The callback is told the task is done before the dialog dismisses.
		if (callback != null) {
			callback.onTaskDone(this);
		}
		dismiss();
	}

	@Override
	public void execute() {
		// Does nothing if setFragmentManager was never called or release has already cleared the
		// manager.
		if (fragmentManager != null) {
			show(fragmentManager, "recharge1stAwardDialog");
		}
	}

	public final void setFragmentManager(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	@Override
	public void release() {
			callback = null;
			fragmentManager = null;
	}

	/**
	 * Called on each view creation. It clears the guide entry at priority 81 and, when a room
	 * repository exists, that room's stored first-recharge award.
	 */
	private void dismissFromQueue() {
		LaunchGuideManager.getInstance().dismissGuideAt(81.0F);
		PartyRoomManager partyRoomManager = PartyRoomManager.INSTANCE;
		PartyBasicsRepo repo = partyRoomManager.getRoomCall();
		if (repo != null) {
			repo.setRecharge1stAward(null);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.FadeDialog);
	}

	@Nullable
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState
	) {
		binding = FirstRechargeAwardDialogBinding.inflate(inflater, container, false);
		binding.setClickListener(this);
		BackgroundBuilder.Companion
				.create(binding.titleView)
				.withRadius(20.0F);
		return binding.getRoot();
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
		// Dims what lies behind to 60% and sizes the window to full width and the full screen
		// height.
		WindowManager.LayoutParams p = window.getAttributes();
		p.dimAmount = 0.6f;
		p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		p.height = ScreenUtil.getScreenHeight();
		window.setAttributes(p);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Span 3 lays items out in rows of three; for example, 7 awards fill three rows holding 3,
		// 3 and 1.
		LinearLayoutManager linearLayoutManager =
				new GridLayoutManager(requireContext(), 3);
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		binding.recyclerView.setLayoutManager(linearLayoutManager);
		binding.recyclerView.setAdapter(adapter);
		// A missing bean and a missing list both fall back to an empty list, so the adapter never
		// receives null.
		List<Recharge1stAward> awardItems = awardBean == null ? null : awardBean.getAward_items();
		adapter.setItems(
				awardItems == null ?
						new ArrayList<>() :
						awardItems
		);
		dismissFromQueue();
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Clicks on other views, or a null view, skip cancel but still reach the click tracker
		// below.
		Integer id = v == null ? null : v.getId();
		if (id != null && (id == binding.titleView.getId() ||
				id == binding.bottomView.getId())
		) {
			cancel();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	public static final class RechargeAwardAdapter extends BindingAdapter<Recharge1stAward> {
		public RechargeAwardAdapter() {
			super(R.layout.item_recharge_1st_award);
		}

		@Override
		protected void onPreBind(@NonNull Recharge1stAward item, @NonNull FastViewHolder holder) {
			// Expects the item layout's binding to be a DualTextBinding. The type label is hidden
			// when its text is null or empty, and the icon loads from the item's image URL.
			DualTextBinding d = (DualTextBinding) holder.getBinding();
			d.leftText.setText(item.getName());
			d.rightText.setText(item.getType_name());
			d.rightText.setVisibility(
					TextUtils.isEmpty(item.getType_name()) ? View.GONE : View.VISIBLE
			);
			ImageLoader.getInstance().displayUrl(
					d.rightIcon,
					item.getImg()
			);
		}
	}
}
