/*
 * An edit text whose paste action inserts clipboard text with smiley codes turned into spans by
 * EmojiHelper. Every other menu action, and a paste when the clipboard holds no text, goes to the
 * parent class.
 */
package com.fensalin.singlite.deprecate.views.emoji;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.Editable;
import android.util.AttributeSet;

import com.fensalin.singlite.deprecate.views.SpanDeleteEditText;

public class EmojiEditText extends SpanDeleteEditText {

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // A paste runs the clipboard text through EmojiHelper.replaceSmiles at size 24 and inserts
        // the result in place of the current selection.
        if (id == android.R.id.paste) {
            ClipboardManager manager =
                    (ClipboardManager) getContext().
                            getSystemService(Context.CLIPBOARD_SERVICE);
            CharSequence text = manager.getText();
            if (text != null) {
                CharSequence span = EmojiHelper.replaceSmiles(
                        getContext(), text.toString(), 24
                );

                // Selection start can lie after the end when the user selected backwards, so the
                // two are ordered before replacing; with no selection, both equal the cursor and
                // the span is simply inserted.
                int start = Math.min(getSelectionStart(), getSelectionEnd());
                int end = Math.max(getSelectionStart(), getSelectionEnd());
                Editable editable = getEditableText();
                try {
                    editable.replace(start, end, span);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // True is returned even if the replace failed, so the default paste does not also
                // run.
                return true;
            }

        }
        return super.onTextContextMenuItem(id);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
