/*
 * Shows a full-screen guide image as a Task. setup stores the FragmentManager that execute later
 * needs. isReady is true only while the tab click count is 0, and getPriority is fixed at 7.
 * execute clears the guide preference flag and shows the dialog. However it closes, whether by
 * click, back or outside touch, the TaskCallback gets onTaskDone once and the manager and listener
 * are dropped, so a later execute shows nothing.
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

import app.queue.TaskCallback;
import app.queue.Task;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.network.main.MainRepository;

import app.util.ScreenUtil;
import app.util.PreferenceStore;

import app.databinding.GameCenterGuideDialogBinding;

public final class GameCenterGuideDialog extends BasicFragment implements Task, View.OnClickListener {
    private int requestCode;
    private FragmentManager fragmentManager;
    private GameCenterGuideDialogBinding binding;
    private TaskCallback listener;

    public final void setup(FragmentManager manager, int requestCode) {
        this.fragmentManager = manager;
        this.requestCode = requestCode;
    }

    @Override
    public void release() {
        this.listener = null;
        this.fragmentManager = null;
    }

    @Override
    public boolean isReady() {
        return ((Number) MainRepository.Companion.getInstance().getTabClicks().getValue()).intValue() == 0;
    }

    @Override
    public float getPriority() {
        return 7.0F;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style and theme have to be set here, before the dialog itself is created.
        this.setStyle(STYLE_NO_TITLE, R.style.FadeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.binding= GameCenterGuideDialogBinding.inflate(inflater, container, false);
        GameCenterGuideDialogBinding binding=this.binding;
        if(binding!=null){
            binding.setClickListener(this);
        }
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GameCenterGuideDialogBinding binding=this.binding;
        if(binding!=null){
            View guideImage=binding.ivGuide;
            if(guideImage!=null){
                guideImage.setBackgroundResource(R.drawable.guide_01);
            }
        }
    }

    @Override
    public void setCallback(TaskCallback listener) {
        this.listener = listener;
    }

    @Override
    public void execute(){
        FragmentManager fragmentManager=this.fragmentManager;
        // Before setup or after release, nothing is shown and no callback fires.
        if(fragmentManager==null){
            return;
        }
        // The flag is written before show is called.
        PreferenceStore.getInstance().putBoolean("key_show_app_guide", false);
        show(fragmentManager,"homeCenterGuide");
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every close path ends here. release runs after the callback and nulls the manager, so
        // any later execute returns early.
        super.onDismiss(dialog);
        TaskCallback listener=this.listener;
        if(listener!=null){
            listener.onTaskDone(this);
        }
        this.release();
    }

    @Override
    public void cancel() {
        // The listener is cleared before reporting. The onDismiss that dismiss() triggers then
        // finds it null and does not report the task a second time.
        TaskCallback listener=this.listener;
        if(listener!=null){
            this.listener = null;
            listener.onTaskDone(this);
        }
        this.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if(dialog==null){
            return;
        }

        // Back and outside touch both close the dialog and lead to onDismiss.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        if(dialogWindow==null){

            return;
        }
        // These attributes are applied in onStart, once the dialog exists: 80% dim behind, full
        // width, a height equal to the screen height, anchored to the bottom.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount=0.8F;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.width=ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height=ScreenUtil.getScreenHeight();
        lp.gravity=Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Any view bound to this listener closes the dialog through cancel.
        this.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
