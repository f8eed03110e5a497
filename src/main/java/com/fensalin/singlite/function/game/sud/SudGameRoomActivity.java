/*
 * Activity that sets the ac_sud_game layout through data binding, keeps the binding in a field,
 * and passes it to bindLayout.
 */
package com.fensalin.singlite.function.game.sud;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicActivity;

import app.databinding.BaseFrameBinding;

public final class SudGameRoomActivity extends BasicActivity {

    public static final Companion Companion = new Companion();

    private BaseFrameBinding binding;

    public static final class Companion {
        private Companion() {
        }

    }

    private final void bindLayout(BaseFrameBinding baseFrameBinding) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.ac_sud_game);
        // The cast requires the layout's generated binding to be a BaseFrameBinding; any other
        // type throws ClassCastException here.
        BaseFrameBinding baseFrameBinding = (BaseFrameBinding) binding;
        this.binding = baseFrameBinding;

        bindLayout(baseFrameBinding);
    }
}
