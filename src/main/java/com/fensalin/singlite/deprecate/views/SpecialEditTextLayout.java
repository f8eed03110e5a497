/*
 * Wraps a search-style text field inflated from a data-binding layout and passes its events to
 * optional callbacks that callers set. Typing updates the cached keyword, shows or hides the clear
 * icon and forwards the keyword to the change callback. A keyboard action or an Enter press
 * reports confirmation or focus loss. Focus changes swap the placeholder view for the search icon
 * and report the focus state to the focused callback. Taps on the placeholder or the clear icon go
 * through onClick, and any callback left null is skipped.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.EditSearchBinding;

import app.util.EditTextUtils;

import kotlin.Unit;

import com.fensalin.joyparty.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.callback.ValueListener;

public final class SpecialEditTextLayout extends ConstraintLayout implements View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Receives the current keyword when the keyboard's search, send, next or done action fires.
     */
    private ValueListener confirmCallback;
    /**
     * Receives the raw KeyEvent, not a string, when Enter is pressed down in the field.
     */
    private ValueListener focusLossCallback;
    /**
     * Invoked with true when the field gains focus or the placeholder is tapped, and with false
     * when focus is lost.
     */
    private Function1<? super Boolean, Unit> focusedCallback;
    private Function0<Unit> onClickDel;
    private final EditSearchBinding binding;
    /**
     * Applied as the field's own hint only while it has focus; the separate hintText view shows it
     * otherwise.
     */
    private String hint = "";
    /**
     * Mirrors the field's text and is updated on every text change; it stays empty until the user
     * types.
     */
    private String keyword = "";
    private ValueListener onChangeCallback;

    public SpecialEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewDataBinding inflated = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_special_edit_text,
                this,
                true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f\u2026al_edit_text, this, true)");
        this.binding = (EditSearchBinding) inflated;
        // Listeners are attached only after the binding is assigned, because each of them reads
        // views from the binding.
        initListeners();
    }

    /**
     * Handles both keyboard actions and key events. Returning false leaves the platform's default
     * handling in place, so the action still proceeds after the callbacks run.
     */
    private static final boolean onEditorAction(SpecialEditTextLayout specialEditTextLayout, TextView textView, int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(specialEditTextLayout, "this$0");
        // Action ids 3 to 6 are the platform's search, send, next and done actions; any other id
        // skips the confirm callback.
        if (i == 3 || i == 4 || i == 5 || i == 6) {
            ValueListener valueListener = specialEditTextLayout.confirmCallback;
            if (valueListener != null) {
                valueListener.onValueChanged(specialEditTextLayout.keyword);
            }
        }
        // Key code 66 with action 0 is Enter going down, so the focus-loss callback fires once per
        // press and not again on key up. The cursor is hidden afterwards.
        if (keyEvent != null && 66 == keyEvent.getKeyCode() && keyEvent.getAction() == 0) {
            ValueListener valueListener2 = specialEditTextLayout.focusLossCallback;
            if (valueListener2 != null) {
                valueListener2.onValueChanged(keyEvent);
            }
            specialEditTextLayout.binding.inputField.setCursorVisible(false);
        }
        return false;
    }

    private final void initListeners() {
        this.binding.inputField.setOnEditorActionListener((view, actionId, event) -> onEditorAction(this, view, actionId, event));
        this.binding.inputField.setOnFocusChangeListener(this);
        // Only onTextChanged does any work; the other two watcher hooks just check their argument.
        this.binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
                // The keyword is stored before the change callback runs, so a getKeyword() call
                // inside the callback already sees the new text.
                setKeyword(s.toString());
                View deleteView = binding.clearIcon;
                Intrinsics.checkNotNullExpressionValue(deleteView, "binding.clearIcon");
                // The delete icon is shown only while the field holds text
                deleteView.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                ValueListener changeCallback = getOnChangeCallback();
                if (changeCallback != null) {
                    changeCallback.onValueChanged(getKeyword());
                }
            }
        });
        // Both views share this class's onClick, which tells them apart by view id.
        this.binding.clearIcon.setOnClickListener(this);
        this.binding.hintText.setOnClickListener(this);
    }

    /**
     * Hides the keyboard, then empties the text, which through the watcher resets the keyword and
     * hides the clear icon. Dropping focus last lets onFocusChange restore the placeholder.
     */
    public final void clearInput() {
        EditTextUtils.hideKeyboard(this.binding.inputField);
        this.binding.inputField.setText("");
        this.binding.inputField.clearFocus();
    }

    /**
     * Shows the keyboard before requesting focus; if focus actually changes, onFocusChange also
     * runs.
     */
    public final void focusAndShowKeyboard() {
        EditTextUtils.showKeyboard(this.binding.inputField);
        this.binding.inputField.requestFocus();
    }

    public final ValueListener getConfirmCallback() {
        return this.confirmCallback;
    }

    public final ValueListener getFocusLossCallback() {
        return this.focusLossCallback;
    }

    public final Function1<Boolean, Unit> getFocusedCallback() {
        return (Function1<Boolean, Unit>) this.focusedCallback;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final ValueListener getOnChangeCallback() {
        return this.onChangeCallback;
    }

    public final Function0<Unit> getOnClickDel() {
        return this.onClickDel;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A null view gives id 0, which matches neither branch, so only the tracking call runs.
        int id = view != null ? view.getId() : 0;
        // Tapping the placeholder hides it, reports focus as true and focuses the field with a
        // visible cursor. The focused callback may therefore run twice, once here and once from
        // onFocusChange.
        if (id == this.binding.hintText.getId()) {
            EditTextUtils.showKeyboard(this.binding.inputField);
            View view2 = this.binding.hintText;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.hintText");
            view2.setVisibility(View.GONE);
            Function1<? super Boolean, Unit> function1 = this.focusedCallback;
            if (function1 != null) {
                function1.invoke(true);
            }
            this.binding.inputField.requestFocus();
            this.binding.inputField.setCursorVisible(true);
        } else if (id == this.binding.clearIcon.getId()) {
            // Setting null text goes through the watcher, which clears the keyword and hides the
            // icon before onClickDel runs.
            this.binding.inputField.setText((CharSequence) null);
            Function0<Unit> function0 = this.onClickDel;
            if (function0 != null) {
                function0.invoke();
            }
        }

        // Tracking runs for every click, including ids that match neither view.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Keeps the placeholder and the search icon mutually exclusive. With focus, the placeholder
     * hides, the icon shows and the stored hint moves into the field. Without focus, the field's
     * hint is cleared so only the placeholder shows it.
     */
    @Override
    public void onFocusChange(View view, boolean z) {
        Intrinsics.checkNotNullParameter(view, "v");
        View view2 = this.binding.hintText;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.hintText");
        view2.setVisibility(z ? View.GONE : View.VISIBLE);
        View view3 = this.binding.searchIcon;
        Intrinsics.checkNotNullExpressionValue(view3, "binding.searchIcon");
        view3.setVisibility(z ? View.VISIBLE : View.GONE);
        if (z) {
            this.binding.inputField.setHint(this.hint);
            EditTextUtils.showKeyboard(this.binding.inputField);
            Function1<? super Boolean, Unit> function1 = this.focusedCallback;
            if (function1 != null) {
                function1.invoke(true);
            }
        } else {
            Function1<? super Boolean, Unit> function12 = this.focusedCallback;
            if (function12 != null) {
                function12.invoke(false);
            }
            this.binding.inputField.setHint("");
        }
    }

    public final void setConfirmCallback(ValueListener valueListener) {
        this.confirmCallback = valueListener;
    }

    public final void setFocusLossCallback(ValueListener valueListener) {
        this.focusLossCallback = valueListener;
    }

    public final void setFocusedCallback(Function1<? super Boolean, Unit> function1) {
        this.focusedCallback = function1;
    }

    /**
     * Updates the stored hint, which is applied to the field on the next focus gain, and the
     * placeholder view at once.
     */
    public final void setHint(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.hint = str;
        this.binding.hintText.setText(str);
    }

    public final void setKeyword(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.keyword = str;
    }

    public final void setOnChangeCallback(ValueListener valueListener) {
        this.onChangeCallback = valueListener;
    }

    public final void setOnClickDel(Function0<Unit> function0) {
        this.onClickDel = function0;
    }

    /**
     * Replacing the text fires the watcher, so the keyword, the clear icon and the change callback
     * all update before focus is requested.
     */
    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.binding.inputField.setText(str);
        this.binding.inputField.requestFocus();
    }


}
