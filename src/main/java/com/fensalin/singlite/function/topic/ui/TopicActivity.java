/*
 * Hosts a TopicHomeFragment for one topic. TopicLauncher.launch puts the topic string under the
 * "topic" extra and starts the activity from the application context. onCreate reads that extra,
 * builds the fragment from it and the topicId field, and places the fragment in a FrameLayout
 * created in code.
 */
package com.fensalin.singlite.function.topic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentTransaction;

import app.util.ActivityStack;

import com.fensalin.singlite.App;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TopicActivity extends Hilt_TopicActivity {
    /**
     * Shared entry point; the null marker only selects the constructor that delegates to the
     * private one.
     */
    public static final TopicLauncher launcher = new TopicLauncher(null);

    public static final class TopicLauncher {

        public TopicLauncher(DefaultConstructorMarker marker) {
            this();
        }

        private TopicLauncher() {
        }

        public void launch(String str) {
            Intent intent = new Intent(App.getInstance(), TopicActivity.class);
            intent.putExtra("topic", str);
            ActivityStack.startSafely(App.getInstance(), intent);
        }
    }

    private int topicId;
    private String topic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topic = getIntent().getStringExtra("topic");
        TopicHomeFragment topicHomeFragment = new TopicHomeFragment(this.topicId, this.topic);
        FrameLayout frameLayout = new FrameLayout(this);
        // The fragment transaction below targets this same id, so the two must match.
        frameLayout.setId(android.R.id.widget_frame);
        setContentView(frameLayout);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(android.R.id.widget_frame, topicHomeFragment);
        // commitAllowingStateLoss does not throw when the activity state is already saved; in that
        // case the replace can be lost on restore.
        beginTransaction.commitAllowingStateLoss();
        // Passing false asks for light status-bar icons.
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(false);

    }


    public static final int TAB_LIMIT = 8;
}
