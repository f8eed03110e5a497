/*
 * A tab item view that inflates its layout into itself and passes the active state and label text
 * to the single text view inside it.
 */
package com.fensalin.singlite.function.party.dialog.kara;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public class PartyTabView extends ConstraintLayout {
    private HSingTextXView optionsView;

    public PartyTabView(Context context) {
        super(context);
        // Using this as the root attaches the inflated children to this layout. The lookup below
        // depends on that.
        LayoutInflater.from(context).inflate(R.layout.item_party_tab,this);
        optionsView = findViewById(R.id.tvOptions);
    }

    public void setActive(boolean active) {
        // Sets the activated state, which state-based drawables or colors on the text view can use
        // to style the active tab.
        optionsView.setActivated(active);
    }

    public void setText(String text) {
        optionsView.setText(text);
    }


}
