/*
 * Keeps an EditText under a length limit and can strip spaces, by editing the Editable in
 * afterTextChanged. Each deletion triggers afterTextChanged again. An over-limit edit is therefore
 * trimmed one character at a time just before the cursor until the length fits.
 */
package com.fensalin.singlite.deprecate.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.StringHelper;

public class LengthLimitWatcher implements TextWatcher {

    private EditText editText;
    private int maxLength;
    private boolean blockSpaces;

    public LengthLimitWatcher(EditText editText, int maxLength,boolean blockSpaces) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.blockSpaces = blockSpaces;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String content = s.toString();
        // Length is measured with StringHelper.getGbkByteLength rather than the char count, and
        // maxLength is compared against that value.
        int length = StringHelper.getGbkByteLength(content);

        int selectStart = editText.getSelectionStart();
        int selectEnd = editText.getSelectionEnd();

        if (length > maxLength) {
            if (selectStart >= 1) {
                // This removes the character before the cursor together with any selected range.
                s.delete(selectStart - 1, selectEnd);
            }else {
                // With the cursor at 0 there is nothing before it, so the first character is
                // removed instead.
                s.delete(0,1);
            }
            return;
        }

        // Removes the first space in the text. The deletion fires afterTextChanged again, so this
        // repeats until no space remains.
        if (blockSpaces && content.contains(" ")){
            int delStart = content.indexOf(' ');
            if (delStart < 0){
                s.delete(0,selectEnd);
                return;
            }
            s.delete(delStart, delStart + 1);
        }
    }
}
