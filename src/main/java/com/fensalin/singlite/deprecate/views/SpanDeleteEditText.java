/*
 * Abstract EditText that turns delete requests arriving through the soft keyboard's input
 * connection into a synthetic DEL key press on the view itself, so deletions from both hardware
 * and soft keyboards pass through onKeyDown, where subclasses can handle them.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public abstract class SpanDeleteEditText extends AppCompatEditText {
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connect = super.onCreateInputConnection(outAttrs);
        // Every connection handed to the input method is wrapped, so the interception applies to
        // each keyboard session.
        return new DeleteInterceptConnection(connect, true);
    }

    public SpanDeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanDeleteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 拦截回退按键
     */
    private class DeleteInterceptConnection extends InputConnectionWrapper {
        public DeleteInterceptConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // The requested lengths are ignored, so each call becomes exactly one DEL key-down.
            // Returning false means the wrapped target never performs the deletion itself.
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            SpanDeleteEditText.this.onKeyDown(KeyEvent.KEYCODE_DEL, event);
            return false;
        }
    }

}
