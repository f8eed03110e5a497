package app.util;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers for input fields.
 */
public class EditTextUtils {

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * True when the keyboard was showing and is now hidden.
     */
    public static boolean hideKeyboard(View view) {
        if (view == null) {
            return false;
        }
        InputMethodManager imm = imm(view);
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focuses the view and asks for the keyboard.
     */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = imm(view);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Same as showKeyboard(view), after delayMillis, so a view that is still being laid out gets
     * its window first.
     */
    public static void showKeyboard(View view, long delayMillis) {
        if (view == null) {
            return;
        }
        view.postDelayed(() -> showKeyboard(view), delayMillis);
    }

    public static void showKeyboardDelayed(EditText editText, long delayMillis) {
        showKeyboard(editText, delayMillis);
    }

    public static void showSoftInput(EditText editText) {
        showKeyboard(editText);
    }

    /**
     * Shows the keyboard even where the system would not show it on its own.
     */
    public static void showKeyboardForced(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = imm(editText);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /** Caps the text at maxLength characters; replaces the field's other input filters. */
    public static void setMaxLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
