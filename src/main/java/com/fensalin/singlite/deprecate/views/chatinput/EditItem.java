/*
 * Wraps an EditText, looked up by id once inflation finishes, and passes its three text-change
 * callbacks to one optional EditItemListener. getText and the hint, text, scale and size setters
 * all act on that EditText, so they need onFinishInflate to have run first; until then editText is
 * null.
 */
package com.fensalin.singlite.deprecate.views.chatinput;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.fensalin.joyparty.R;

import app.util.ResourceProvider;

public class EditItem extends RelativeLayout {
    public EditText editText;
    /**
     * Holds at most one listener, and setListener replaces the previous one. A null listener stops
     * forwarding, because each callback checks for it.
     */
    private EditItemListener listener;

    public EditItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EditItem(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    public void setListener(EditItemListener paramTextWatcher) {
        this.listener = paramTextWatcher;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated children must include edit_item_input, or the calls below fail on null.
        this.editText = findViewById(R.ViewIds.edit_item_input);
        this.editText.setFocusable(true);
        this.editText.setFocusableInTouchMode(true);
        // The watcher reads listener on every event, so setListener may be called before or after
        // inflation.
        this.editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable paramEditable) {
                if (listener != null) {
                    listener.afterTextChanged(paramEditable);
                }
            }

            public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
                if (listener != null) {
                    listener.beforeTextChanged(paramCharSequence, paramInt1, paramInt2, paramInt3);
                }
            }

            public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
                if (listener != null) {
                    listener.onTextChanged(paramCharSequence, paramInt1, paramInt2, paramInt3);
                }
            }
        });
    }

    public void setHint(int paramInt) {
        // Zero clears the hint through the CharSequence overload with null. Any other value is
        // looked up as a string resource.
        if (paramInt == 0) {
            setHint(null);
        } else {
            setHint(ResourceProvider.getInstance().getString(paramInt));
        }
    }

    public void setHint(CharSequence paramCharSequence) {
        this.editText.setHint(paramCharSequence);
    }

    /**
     * EditText treats the int as a string resource id, not as a number to display.
     */
    public void setText(int paramInt) {
        this.editText.setText(paramInt);
    }

    public void setText(CharSequence paramCharSequence) {
        this.editText.setText(paramCharSequence);
    }

    public void setTextScaleX(float paramFloat) {
        this.editText.setTextScaleX(paramFloat);
    }

    public void setTextSize(float paramFloat) {
        this.editText.setTextSize(paramFloat);
    }

    public interface EditItemListener {
        void afterTextChanged(Editable paramEditable);

        void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3);

        void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3);
    }
}
