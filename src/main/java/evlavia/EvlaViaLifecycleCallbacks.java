package evlavia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import app.analytics.PartyRoomManager;
import com.fensalin.singlite.function.evlavia.ui.EvlaViaMaskView;

/**
 * Registered by App in the main and ":game" processes: each resumed screen (with a lifecycle) carries the boss mask
 * (EvlaViaMaskView, over its content), told whether the user is in a party room; a destroyed
 * screen drops it.
 */
public final class EvlaViaLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The mask's Compose content lives by its screen's lifecycle: screens without one (plain Activity) get none.
        if (!(activity instanceof ComponentActivity)) {
            return;
        }
        EvlaViaMaskView mask = findMask(activity);
        if (mask == null) {
            mask = new EvlaViaMaskView(activity, null);
            activity.addContentView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mask.setInRoom(PartyRoomManager.INSTANCE.isInRoom());
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        EvlaViaMaskView mask = findMask(activity);
        if (mask != null) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
    }

    private static EvlaViaMaskView findMask(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; content != null && i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof EvlaViaMaskView) {
                return (EvlaViaMaskView) child;
            }
        }
        return null;
    }
}
