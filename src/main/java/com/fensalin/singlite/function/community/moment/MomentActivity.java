package com.fensalin.singlite.function.community.moment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.util.ActivityStack;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Shows one moment (MomentFragment) by its id; "from" says where the moment was opened from. */
public final class MomentActivity extends Hilt_MomentActivity {
    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public void start(Context context, long momentId, int from) {
            Intent intent = new Intent(context, MomentActivity.class);
            // The extras are read back under the same keys in onCreate.
            intent.putExtra("id", momentId);
            intent.putExtra("from", from);
            ActivityStack.startSafely(context, intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(android.R.id.widget_frame);
        setContentView(frameLayout);
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.widget_frame, MomentFragment.Companion.newInstance(
                            getIntent().getLongExtra("id", 0L), getIntent().getIntExtra("from", 0)))
                    .commit();
        }
    }
}
