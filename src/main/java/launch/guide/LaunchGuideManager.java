/*
 * Queues the launch-time guide and reward dialogs as tasks on one shared TaskQueue and controls
 * when they may run. Each show method first removes any task queued at a given priority, then
 * enqueues a freshly configured dialog that carries the passed FragmentManager. Advancing to the
 * next task goes through scheduleNext, which does nothing while suspended. setSuspended and
 * scheduleGuideCheck restart the queue through resume. releaseAll clears the queue and also resets
 * MainRepository.
 */
package launch.guide;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.billing.UserInfoManager;
import app.network.main.MainRepository;
import app.queue.Task;
import app.queue.TaskQueue;
import app.util.LoginPrefs;
import app.util.ThreadPools;

import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.function.launch.dialog.GameCenterGuideDialog;
import com.fensalin.singlite.function.launch.dialog.HomeRoomGuideDialog;
import com.fensalin.singlite.function.launch.dialog.ResidentCardDialog;
import com.fensalin.singlite.function.launch.dialog.SignInH5Dialog;
import com.fensalin.singlite.function.launch.dialog.ToBeFishmanGuideDialog;
import com.fensalin.singlite.function.launch.dialog.UserLevelGuideDialog;
import com.fensalin.singlite.function.party.dialog.FirstRechargeAwardDialog;
import com.fensalin.singlite.function.party.models.Recharge1stAwardBean;

import guide.GuideData;

import home.HomeViewState;

import java.util.ArrayList;

/**
 * 该类担任流程的控制
 */
public class LaunchGuideManager extends TaskQueue {

    /**
     * Lazily created singleton. volatile makes the double-checked locking in getInstance publish a
     * fully built instance.
     */
    private static volatile LaunchGuideManager instance;

    /**
     * The field initializer runs before this body, so a new manager ends up not suspended.
     */
    protected LaunchGuideManager() {
        tasks = new ArrayList<>();
        suspended = false;
    }

    public static LaunchGuideManager getInstance() {
        if (instance == null) {
            synchronized (LaunchGuideManager.class) {
                if (instance == null) {
                    instance = new LaunchGuideManager();
                }
            }
        }
        return instance;
    }

    private boolean suspended = true;

    @Override
    public void onTaskDone(Task task) {
        super.onTaskDone(task);
    }

    @Override
    public void releaseAll() {
        super.releaseAll();
        MainRepository.getInstance().reset();
    }

    @Override
    protected void scheduleNext() {
        // While suspended, queued dialogs stay pending and the next one is not started.
        if (!suspended) {
            super.scheduleNext();
        }
    }

    public void scheduleGuideCheck() {
        // Resumes through a post to the ThreadPools handler instead of calling resume directly, so
        // it runs in a later message on that handler's thread.
        ThreadPools.getInstance().getHandler().post(this::resume);
    }

    public void showToBeFishmanGuide(FragmentManager manager, GuideData guideData) {
        Task current = findByPriority(87.0F);
        if (current != null) {
            remove(current);
        }

        ToBeFishmanGuideDialog dialog = new ToBeFishmanGuideDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", guideData);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(manager);
        enqueue(dialog);
    }

    public void showResidentCardGuide(FragmentManager manager) {
        // The dialog is queued only when it has not been recorded as shown and the user's cardType
        // is 0. Otherwise, any task already queued at priority 70 is left in place.
        boolean hasShow = LoginPrefs.getInstance().getBoolean("key_resident_card_showed_dialog", false);
        UserInfo2 selfUser = UserInfoManager.getInstance().getSelfUser();
        if (!hasShow && selfUser.cardType == 0) {
            Task current = findByPriority(70.0F);
            if (current != null) {
                remove(current);
            }
            ResidentCardDialog dialog = new ResidentCardDialog();
            dialog.setCancelable(true);
            dialog.setFragmentManager(manager);
            enqueue(dialog);
        }
    }

    public void showGameCenterGuide(FragmentManager manager, HomeViewState state) {
        // Queues two dialogs, each after clearing its own slot. The game-center guide follows
        // removal at priority 7 and is positioned by gameLayoutY; the room guide follows removal
        // at priority 10 and is positioned by tabLayoutY.
        Task current = findByPriority(7.0F);
        if (current != null) {
            remove(current);
        }
        GameCenterGuideDialog gameGuideDialog = new GameCenterGuideDialog();
        gameGuideDialog.setup(manager, state.getGameLayoutY());
        enqueue(gameGuideDialog);

        Task currentTab = findByPriority(10.0F);
        if (currentTab != null) {
            remove(currentTab);
        }
        HomeRoomGuideDialog roomGuideDialog = new HomeRoomGuideDialog();
        roomGuideDialog.setup(manager, state.getTabLayoutY());
        enqueue(roomGuideDialog);
    }

    public void showFirstRechargeAward(FragmentManager manager, Recharge1stAwardBean data) {
        Task awardTask = findByPriority(81.0F);
        if (awardTask != null) {
            remove(awardTask);
        }
        FirstRechargeAwardDialog fragment = new FirstRechargeAwardDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);
        fragment.setFragmentManager(manager);
        enqueue(fragment);
    }

    public void showSignInH5Guide(FragmentManager manager) {
        Task task = findByPriority(77.0F);
        if (task != null) {
            remove(task);
        }
        SignInH5Dialog dialog = new SignInH5Dialog();
        dialog.setFragmentManager(manager);
        enqueue(dialog);
    }

    public void showUserLevelGuide(FragmentManager manager) {
        Task task = findByPriority(15.0F);
        if (task != null) {
            remove(task);
        }
        UserLevelGuideDialog dialog = new UserLevelGuideDialog();
        dialog.setFragmentManager(manager);
        enqueue(dialog);
    }

    public void dismissGuideAt(float priority) {
        // Removes whatever task is queued at the given priority; nothing happens when there is
        // none.
        Task task = findByPriority(priority);
        if (task != null) {
            remove(task);
        }
    }

    public void setSuspended(boolean suspended) {
        // Only the change from suspended to not suspended calls resume. Any other call just stores
        // the flag without scheduling.
        if (!suspended && this.suspended) {
            this.suspended = false;
            resume();
        } else {
            this.suspended = suspended;
        }
    }
}
