/*
 * Text field that intercepts paste so clipboard text goes through EmojiHelper.replaceSmiles before
 * it is inserted, keeping emoji shown as spans; every other context-menu action, and a paste with
 * no clipboard text, uses the default behaviour.
 */
package com.fensalin.singlite.deprecate.emoji;

import android.content.Context;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.widget.EditText;

import com.fensalin.singlite.deprecate.views.emoji.EmojiHelper;

public class EmojiEditText extends EditText {

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //粘贴表情处理
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            CharSequence text = manager.getText();
            // With no clipboard text, falls through to the default handling at the end of the
            // method.
            if (text != null) {
                //将粘贴剪切板的内容将emoji转换成span对应的正常展示内容
                CharSequence replaceTxt = EmojiHelper.replaceSmiles(getContext(), text.toString(),
                        24);
                // Replaces the selected text, or inserts at the cursor when nothing is selected. Returning true
                // stops the default paste from adding the text again.
                int selection = Math.min(getSelectionStart(), getSelectionEnd());
                // Start and end can come in either order when text was selected backwards, hence
                // the min and max.
                getEditableText().replace(selection, Math.max(getSelectionStart(), getSelectionEnd()), replaceTxt);
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }

}
