/*
 * Sends two tickets through QiyuViewModel, then opens the record screen from the idea form's link.
 * It checks the first two list rows and the intent that tapping a row starts. send waits for each
 * create result and requires code 200, so both tickets exist before the list loads. Rows are read
 * through their data bindings by position, with the newest at position 0.
 */
package com.fensalin.singlite.deprecate.ui.feedback;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;


import app.databinding.ItemTicketBinding;
import feedback.viewmodels.QiyuViewModel;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback record: from the idea form's "feedback record" link, the user's tickets are listed from the help desk,
 * newest first, and tapping one opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FeedbackRecordTest {

    @Test
    public void recordListsMyTicketsAndOpensOne() throws Exception {
        Application app = FeedbackStart.startSignedIn();
        // Two tickets this user sent earlier, through the app's own help-desk view model.
        send("Creation", "First: the mic is too quiet");
        // This ticket is sent second, so it is the newest and is expected at the top.
        send("Other", "Second: songs stop at the chorus");

        FeedbackIdeaActivity idea = Robolectric.buildActivity(FeedbackIdeaActivity.class).setup().get();
        FeedbackStart.pass(300);
        AppStart.tap(idea.findViewById(R.id.tv_feedback_record));
        // Robolectric only records the link tap's intent. That intent is then used to build the
        // record screen, so any extras it carries reach that screen.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedbackRecordActivity.class.getName(), open.getComponent().getClassName());

        FeedbackRecordActivity record = Robolectric.buildActivity(FeedbackRecordActivity.class, open).setup().get();
        RecyclerView list = record.getBinding().recyclerView;
        // The adapter is set once the list answer arrives. The 300 ms pass afterwards lets the
        // rows lay out, so getChildAt returns bound views.
        FeedbackStart.until(() -> list.getAdapter() != null, 10000);
        assertNotNull(server.AppServer.log().toString(), list.getAdapter());
        FeedbackStart.pass(300);
        // noDataView stays gone because at least the two tickets just sent are listed.
        assertEquals(View.GONE, record.getBinding().noDataView.getVisibility());
        // Newest first (earlier tests in this JVM may have sent tickets under the same device's account too).
        ItemTicketBinding newest = DataBindingUtil.getBinding(list.getChildAt(0));
        // Only the top two rows are compared, which still holds when older tickets follow further
        // down.
        ItemTicketBinding before = DataBindingUtil.getBinding(list.getChildAt(1));
        assertEquals("Second: songs stop at the chorus", AppStart.read(newest.firstText));
        // thirdText shows the ticket type.
        assertEquals("Other", AppStart.read(newest.thirdText));
        assertEquals("First: the mic is too quiet", AppStart.read(before.firstText));

        AppStart.tap(newest.constraintRoot);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedbackDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent must carry a positive id. A missing extra gives the default 0 and
        // fails the check.
        assertEquals(true, detail.getIntExtra("id", 0) > 0);
    }

    /**
     * Each call uses its own view model and waits until it has a result. Code 200 is asserted, so
     * a failed send stops the test here.
     */
    private static void send(String type, String text) throws Exception {
        QiyuViewModel desk = new QiyuViewModel();
        desk.createTicket(type, 0, text, "tester", new JSONArray());
        FeedbackStart.until(() -> desk.getCreateResult().getValue() != null, 10000);
        assertEquals(200, desk.getCreateResult().getValue().code);
    }
}
