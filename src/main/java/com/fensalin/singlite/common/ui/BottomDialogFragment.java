package com.fensalin.singlite.common.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Base for dialog fragments shown as a sheet along the bottom edge: full width, content height,
 * no window background.
 */
public abstract class BottomDialogFragment extends DialogFragment {

    /**
     * The dialog's window exists once onStart runs, so it is moved to the bottom here. getDialog
     * returns null when the fragment is not showing as a dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        Window w = d != null ? d.getWindow() : null;
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
