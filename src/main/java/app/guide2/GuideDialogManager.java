/*
 * Runs guide and share dialogs as tasks in one TaskQueue singleton, created lazily with
 * double-checked locking on a volatile field. Each show method first removes any task already
 * queued at a fixed priority, then enqueues a newly built dialog. While the suppressed flag is
 * set, scheduleNext does nothing, and both setGiftPanelShowing(false) and setSharingEnabled call
 * the base resume(). releaseAll also drops the shared GuideState.
 */
package app.guide2;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.queue.Task;
import app.queue.TaskQueue;

import com.fensalin.singlite.function.party.dialog.guide.MiroNexIconDialog;
import com.fensalin.singlite.function.party.dialog.guide.MiroNexSendDialog;
import com.fensalin.singlite.function.party.dialog.share.SharePasswordRoomDialog;

import java.util.ArrayList;

/**
 * 引导弹窗调度中心
 * 继承 TaskQueue 基类，添加引导弹窗特有逻辑
 */
public class GuideDialogManager extends TaskQueue {


    /**
     * Read only by scheduleNext. It is false after construction, so a new manager schedules
     * normally.
     */
    private boolean suppressed;

    protected GuideDialogManager() {
        // tasks is the base queue's list and must exist before findByPriority or enqueue runs.
        tasks = new ArrayList<>();
        suppressed = false;
    }
    private static volatile GuideDialogManager instance3;
    public static GuideDialogManager getInstance() {
        if (instance3 == null) {
            synchronized (GuideDialogManager.class) {
                if (instance3 == null) {
                    instance3 = new GuideDialogManager();
                }
            }
        }
        return instance3;
    }

    @Override
    public void onTaskDone(Task doneTask) {
        super.onTaskDone(doneTask);
    }

    @Override
    public void releaseAll(){
        super.releaseAll();
        // Nulls the GuideState singleton, so the next getInstance builds a fresh one with enabled
        // false.
        GuideState.getInstance().clearInstance();
    }

    @Override
    protected void scheduleNext() {
        // Returning early skips the base scheduling step entirely while the gift panel is flagged
        // as showing.
        if (suppressed) return;
        super.scheduleNext();
    }

    /**
     * 礼物引导弹窗显示
     */
    public void showGiftGuideDialogs(FragmentManager fragmentManager) {
        // 清理已存在的同优先级任务
        Task existingIcon = findByPriority(7.0F);
        // A task already queued at priority 7 is dropped before the new icon dialog is added.
        if (existingIcon != null) remove(existingIcon);

        MiroNexIconDialog iconDialog = new MiroNexIconDialog();
        iconDialog.setFragmentManager(fragmentManager);
        enqueue(iconDialog);

        // 7f + 3f is priority 10, the slot cleared before the send dialog is added.
        Task existingGiftSend = findByPriority(7f + 3f);
        if (existingGiftSend != null) remove(existingGiftSend);

        MiroNexSendDialog dialog2 = new MiroNexSendDialog();
        dialog2.setFragmentManager(fragmentManager);
        enqueue(dialog2);
    }

    /**
     * 密码分享弹窗
     */
    public void showPasswordShareDialog(String password) {
        // Priority 1 is cleared first. The password reaches the dialog as the "password" string
        // argument.
        Task existing = findByPriority(1.0F);
        if (existing != null) remove(existing);

        SharePasswordRoomDialog dialog = new SharePasswordRoomDialog();
        Bundle args = new Bundle();
        args.putString("password", password);
        dialog.setArguments(args);
        enqueue(dialog);
    }

    /**
     * While the gift panel shows, no guide dialog starts; closing it resumes the queue.
     */
    public void setGiftPanelShowing(boolean showing) {
        suppressed = showing;
        if (!showing) resume();
    }

    /**
     * 更新状态后恢复弹窗调度
     */
    public void setSharingEnabled(boolean enabled) {
        GuideState.getInstance().setEnabled(enabled);
        resume();
    }
}
