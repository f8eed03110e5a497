/*
 * Shows a bottom sheet with its own title bar and puts a NewsFragment into the sheet's child
 * container. The sheet is set up across the lifecycle in four steps. onCreate picks the no-title
 * style. onCreateView inflates the frame, rounds its background and keeps the title view. onStart
 * sizes the window. onViewCreated sets the title and adds the fragment. Dependency injection is
 * inherited from the superclass and runs before any of these callbacks.
 */
package com.fensalin.singlite.function.im.ui.session;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.im.ui.ConversationSetting;

import app.ext.CommonExtensionsKt;

import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

public final class ConversationDialog extends Hilt_ConversationDialog {

    /**
     * Assigned in onCreateView and read in onViewCreated; the null check there covers a layout
     * that has no tvTitle view.
     */
    private HSingTextXView titleView;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it runs before the dialog is built, which is why it sits
        // in onCreate. STYLE_NO_TITLE removes the platform title because the inflated layout draws
        // its own title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ObleRexModeDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_titlebar_frame, container, false);
        // The radii passed are 15dp, 15dp, 0 and 0, so two corners of the sheet are rounded and
        // two are square.
        BackgroundBuilder.Companion.create(view).withColor(App.resolveColor(R.color.bg_color), ScreenUtil.dpToPx(15.0F))
                .setCornerRadii2(ScreenUtil.dpToPx(15.0F), ScreenUtil.dpToPx(15.0F), 0.0F, 0.0F);
        titleView = view.findViewById(R.id.tvTitle);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                // The window exists only once the dialog is created, so sizing happens in onStart.
                // The height is a fixed 500dp whatever the screen size, and the width spans the
                // screen. The setAttributes call at the end is what pushes the changed params to
                // the window.
                window.getAttributes().height = CommonExtensionsKt.dpToPx(500);
                window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
                window.getAttributes().gravity = Gravity.BOTTOM;
                window.setAttributes(window.getAttributes());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != titleView) {
            titleView.setText(CommonExtensionsKt.getStringRes(R.string.news));
        }
        // Runs only on a fresh creation. After recreation the child FragmentManager restores the
        // existing NewsFragment, so adding another would stack a second copy in mFrameLayout.
        if (null == savedInstanceState) {
            showNewsFragment();
        }
    }


    private void showNewsFragment() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        NewsFragment fragment = new NewsFragment();
        // The fragment receives a ConversationSetting with flags false, false, false, true under
        // "data", and true under "showDialog".
        Bundle bundle = BundleKt.bundleOf(
                new kotlin.Pair<>("data", new ConversationSetting(false, false, false, true)),
                new kotlin.Pair<>("showDialog", Boolean.TRUE)
        );
        fragment.setArguments(bundle);
        transaction.add(R.id.mFrameLayout, fragment);
        transaction.commit();
    }
}
