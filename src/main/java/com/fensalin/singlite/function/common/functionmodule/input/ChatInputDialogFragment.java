/*
 * Shows a bottom-anchored chat input panel as a dialog and hands each sent message to a
 * caller-supplied callback. Factory.newInstance stores an optional hint in the arguments.
 * onCreateView reads that hint back, builds the panel in code, caps the text length and wires the
 * panel's callback so that bindUser forwards the text to onSend. onStart then stretches the window
 * across the screen, pins it to the bottom and clears its background. The remaining overrides call
 * super and report lifecycle events to FragmentTrackHelper.
 */
package com.fensalin.singlite.function.common.functionmodule.input;

import app.control.SessionControl;
import app.control.SessionControls;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import app.ext.ResourcesExtKt;
import app.util.EditTextUtils;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 输入弹层
 */
public final class ChatInputDialogFragment extends DialogFragment {
    /**
     * Static entry point for creating instances with a hint argument.
     */
    public static final Factory Companion = new Factory();

    /**
     * Set in onCreateView; null until the view has been created.
     */
    private IndicatorChatPanelLayout chatLayout;

    /**
     * Starts as a no-op, so a message sent before setOnSend is called is dropped instead of
     * failing.
     */
    private Function1<? super String, Unit> onSend = NoOpTextCallback.INSTANCE;

    /**
     * Null when no arguments were set or the bundle holds no hint, including when newInstance got
     * a null hint.
     */
    private String getHint() {
        Bundle arguments = getArguments();
        String hintDefaultText = arguments != null ? arguments.getString("hint") : null;
        return hintDefaultText;
    }

    @SuppressWarnings("unchecked")
    public final Function1<String, Unit> getOnSend() {
        // A callback declared for any supertype of String also accepts every String, so this cast
        // holds for all values setOnSend accepts.
        return (Function1<String, Unit>) this.onSend;
    }

    /**
     * Expects a non-null callback, since bindUser invokes it without a null check.
     */
    public final void setOnSend(Function1<? super String, Unit> function1) {
        this.onSend = function1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the no-title style and theme to
        // take effect.
        setStyle(STYLE_NO_TITLE, R.style.ChatInputStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IndicatorChatPanelLayout indicatorChatPanelLayout = new IndicatorChatPanelLayout(inflater.getContext());
        chatLayout = indicatorChatPanelLayout;
        String hintDefaultText = getHint();
        // Without a hint, the panel keeps whatever hint it starts with.
        if (hintDefaultText != null) {
            chatLayout.setHintText(hintDefaultText);
        }

        IndicatorChatPanelLayout it = chatLayout;

        Resources resources = getResources();
        it.setBackgroundColor(ResourcesExtKt.getColorCompat(resources, R.color.white, null, 2, null));

        it.setChatCallback(new SessionControl() {
            @Override
            public void bindUser(UserModel user, String text) {
                String msg = text;
                // Null text is dropped; any other text, even empty, goes to the current onSend.
                if (msg != null) {
                    getOnSend().invoke(msg);
                }

            }

            @Override
            public void setMuted(boolean isMuted) {
                SessionControls.setMuted(this, isMuted);
            }

            @Override
            public void setLocked(boolean z) {
                SessionControls.setLocked(this, z);
            }

            @Override
            public void setIndex(int i) {
                SessionControls.setIndex(this, i);
            }

            @Override
            public void reset() {
                SessionControls.reset(this);
            }
        });
        // 输入框字数
        EditText editText = it.editItem.getEditText();
        EditTextUtils.setMaxLength(editText, 100);

        return indicatorChatPanelLayout;
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and the content's
            // height; this is done in onStart because the dialog window exists by then.
            window.setLayout(-1, -2);
            // gravity 设置在底部
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.BOTTOM;
            window.setAttributes(attr);
            // 背景透明
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * 创建新实例
     */
    public static final class Factory {
        private Factory() {
        }

        public final ChatInputDialogFragment newInstance(String hint) {
            ChatInputDialogFragment chatInputDialogFragment = new ChatInputDialogFragment();
            // Keeping the hint in the arguments lets getHint read it again after the fragment is
            // recreated.
            chatInputDialogFragment.setArguments(BundleKt.bundleOf(
                    TuplesKt.to("hint", hint)
            ));
            return chatInputDialogFragment;
        }

        // 第 1 位掩码置位时 hint 取默认值 null
        public static ChatInputDialogFragment newInstanceDefault(Factory factory, String hint, int i, Object obj) {
            // For example, i = 1 sends null whatever hint was passed, while i = 0 keeps the given
            // hint.
            if ((i & 1) != 0) {
                hint = (String) null;
            }
            return factory.newInstance(hint);
        }
    }


    //----- AutoTrack 埋点

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each tracked override calls super first, then reports the same event to
        // FragmentTrackHelper.
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }
}
