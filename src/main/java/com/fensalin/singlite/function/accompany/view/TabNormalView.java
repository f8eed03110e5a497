/*
 * Tab label that inflates tab_normal_view into itself and, on selection, changes only its inner
 * text view's selected state, weight and size.
 */
package com.fensalin.singlite.function.accompany.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class TabNormalView extends ConstraintLayout {
    private HSingTextXView textView;

    public TabNormalView(Context context) {
        super(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.tab_normal_view, this);
        textView = findViewById(R.id.tvOptions);
    }


    /**
     * super.setSelected is not called, so only the text view's selected state changes and this
     * container's stays as it was. Selected text is semibold at 17dp; unselected text is regular
     * at 16dp.
     */
    @Override
    public void setSelected(boolean selected) {
        textView.setSelected(selected);
        if (selected) {
            textView.setTextWight(HSingTextXView.TextWeight.SEMIBOLD);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
        } else {
            textView.setTextWight(HSingTextXView.TextWeight.REGULAR);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
