/*
 * Holds dialogs, popup windows and dialog fragments tied to one LifecycleOwner and dismisses them
 * all when that owner is destroyed. observeLifecycle binds an owner and registers an observer. On
 * ON_DESTROY from the current owner, the observer clears the owner and dismisses everything.
 * Subclasses get onCleared after each dismissal pass and can read or set the observing flag.
 */
package com.fensalin.singlite.common.ui;

import android.app.Dialog;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fensalin.singlite.deprecate.base.BasicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个关联周期Owner的Dialog的持有类，用于管理，添加至此的DIalog会在周期结束时自动释放。
 */
public class DialogHolder {
    private final List<Object> dialogs = new ArrayList<>();

    private boolean observing;

    private LifecycleOwner owner;

    private static void dismissOnDestroy(DialogHolder holder) {
        holder.dismissAll();
    }

    /**
     * Clears each dismiss listener before dismissing, so dismissal here does not fire the items'
     * own dismiss callbacks. An unsupported type throws before the list is cleared.
     */
    private void dismissAll() {
        for (Object o : dialogs) {
            if (o instanceof Dialog) {
                ((Dialog) o).setOnDismissListener(null);
                ((Dialog) o).dismiss();
            } else if (o instanceof PopupWindow) {
                ((PopupWindow) o).setOnDismissListener(null);
                ((PopupWindow) o).dismiss();
            } else if (o instanceof DialogFragment) {
                if (o instanceof BasicFragment) {
                    ((BasicFragment) o).setOnDismissListener(null);
                }
                // Dismissing a fragment that is not attached would fail, so it is skipped.
                // dismissAllowingStateLoss also works after state has been saved.
                if (((DialogFragment) o).isAdded()) {
                    ((DialogFragment) o).dismissAllowingStateLoss();
                }
            } else {
                throw new IllegalStateException("please add this type");
            }
        }
        dialogs.clear();
        onCleared();
    }

    public final void observeLifecycle(LifecycleOwner lifecycleOwner) {

        // Rebinding first dismisses everything held for the previous owner.
        dismissAll();
        owner = lifecycleOwner;
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // Every state except DESTROYED is at least INITIALIZED, so only an already destroyed owner
        // is left unobserved.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            observing = true;
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    // Observers for earlier owners are never removed, so the source == owner check
                    // makes them ignore events once a new owner has replaced theirs.
                    if (event == Lifecycle.Event.ON_DESTROY && source == owner) {
                        owner = null;
                        observing = false;
                        dismissOnDestroy(DialogHolder.this);
                    }
                }
            });
        }
    }

    protected final boolean isObserving() {
        return observing;
    }

    /**
     * Hook that runs after every dismissAll, once the list has been emptied.
     */
    protected void onCleared() {
    }

    protected final void setObserving(boolean observing) {
        this.observing = observing;
    }

}
