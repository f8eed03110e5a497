/*
 * A linear layout that looks up its top and bottom divider lines by id. The lookup waits for
 * onFinishInflate because the child views do not yet exist when the constructor runs.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fensalin.joyparty.R;

public class DividerView extends LinearLayout {

    private View topLine;

    private View bottomLine;

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        topLine = findViewById(R.id.divider_top_line);
        bottomLine = findViewById(R.id.divider_bottom_line);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
}
