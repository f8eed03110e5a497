/*
 * Shows a bottom-anchored guide dialog as one task in a TaskCallback-driven queue and, once its
 * view exists, asks HomeViewModel to scroll the home screen by a distance computed from screen and
 * layout sizes. A caller first passes the FragmentManager and an extra offset through setup and a
 * callback through setCallback; execute then shows the dialog only if a manager was set. A click
 * through the binding calls cancel, which reports completion and dismisses, and onDismiss then
 * releases both references. The view model is created on first use and kept in this dialog's own
 * ViewModelStore.
 */
package com.fensalin.singlite.function.launch.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.queue.Task;
import app.queue.TaskCallback;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.home.HomeViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dagger.hilt.android.AndroidEntryPoint;

import app.network.main.MainRepository;

import app.ext.CommonExtensionsKt;

import app.util.LogUtil;
import app.util.ScreenUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.databinding.HomeRoomGuideDialogBinding;

@AndroidEntryPoint
public final class HomeRoomGuideDialog extends Hilt_HomeRoomGuideDialog implements Task, View.OnClickListener {
    private FragmentManager fragmentManager;
    private HomeRoomGuideDialogBinding binding;
    private TaskCallback listener;
    private int extraOffset = 0;

    /**
     * Resolves HomeViewModel on the first getValue, not at construction.
     */
    private final Lazy viewModelDelegate;

    public HomeRoomGuideDialog() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // LazyThreadSafetyMode.NONE does no locking, so the owner should first be read on a single
        // thread. The owner here is this dialog itself.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(fragmentSupplier));

        // The store and factory suppliers share ownerLazy, so both resolve against the same owner;
        // the factory falls back to this fragment's default factory.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreSupplier(ownerLazy), new ViewModelFactorySupplier(this, ownerLazy));
    }

    private HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void cancel() {
        // The field is cleared before notifying, so the onDismiss that dismiss() triggers sees
        // null and does not call onTaskDone a second time.
        TaskCallback tmp = listener;
        listener = null;
        if (tmp != null) {
            tmp.onTaskDone(this);
        }
        this.dismiss();
    }

    @Override
    public void execute() {
        FragmentManager tmp = fragmentManager;
        if (tmp != null) {
            // Without a prior setup call the manager is null and nothing is shown.
            show(tmp, "homeRoomGuide");
        }
    }

    public final void setup(FragmentManager manager, int offset) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        this.fragmentManager = manager;
        LogUtil.debug("v1.5.1", "HomeRoomGuideDialog:"+offset);
        // This value is read later in onViewCreated, so setup must run before execute for the
        // offset to count.
        this.extraOffset = offset;
    }

    @Override
    public float getPriority() {
        // Fixed value. The other dialogs here return 15, 70 and 77.
        return 7f;
    }

    @Override
    public void setCallback(TaskCallback callback) {
        listener = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE , R.style.FadeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = HomeRoomGuideDialogBinding.create(inflater, container, false);

        if (binding != null) {
            // Routes bound click handlers to onClick, which closes the dialog.
            binding.setClickListener(this);
        }
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onTaskDone(this);
        }
        release();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) return;
        // Dims the background to 0.8 and pins a full-width, content-high window to the bottom
        // edge. A missing dialog or window leaves the defaults.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.8f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (binding != null && binding.image != null) {
            binding.image.setBackgroundResource(R.drawable.guide_03);
        }
        var context = getContext();
        // Each size comes from resources when a context is available; otherwise a dp fallback is
        // converted (title 70, room 150, spacing 13, nav 59).
        int homeTitleHeight = context != null && context.getResources() != null ? context.getResources().getDimensionPixelSize(R.dimen.home_title_bar) : CommonExtensionsKt.dpToPx(70);
        context = getContext();
        int homeRoomHeight = context != null && context.getResources() != null ? context.getResources().getDimensionPixelSize(R.dimen.home_room_height) : CommonExtensionsKt.dpToPx(150);
        context = getContext();
        int homeSpaceHeight = context != null && context.getResources() != null ? context.getResources().getDimensionPixelSize(R.dimen.home_room_vertical_space) : CommonExtensionsKt.dpToPx(13);
        // Spacing counts once above and once below the room.
        homeSpaceHeight *= 2;
        context = getContext();
        int navHeight = context != null && context.getResources() != null ? context.getResources().getDimensionPixelSize(R.dimen.main_nav_height) : CommonExtensionsKt.dpToPx(59);
        //额外偏移+房间高度+房间上下间距+底部导航栏+标题栏+21dp
        int moveHeight = extraOffset + homeRoomHeight + homeSpaceHeight + navHeight + homeTitleHeight + CommonExtensionsKt.dpToPx(21);
        // Example with assumed pixels: title 210, room 450, spacing 78, nav 177, 21dp as 63 and
        // offset 0 give a moveHeight of 978. A 2340 screen minus an 80 status bar gives 2260, so
        // 1282 goes to notifyHomeScrollByGuide.
        int disHeight = ScreenUtil.getScreenHeight() - ScreenUtil.getStatusBarHeight(this.getContext());
        getViewModel().notifyHomeScrollByGuide(disHeight - moveHeight);
    }

    @Override
    public void release() {
        listener = null;
        fragmentManager = null;
    }

    @Override
    public boolean isReady() {
        MainRepository.Companion companion = MainRepository.Companion;
        // Ready only while the repository's tab click count is 0; the value is unboxed through
        // Number.
        return ((Number) companion.getInstance().getTabClicks().getValue()).intValue() == 0;
    }
}
