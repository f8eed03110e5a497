package com.fensalin.singlite.function.topic.ui

import android.content.Intent
import com.fensalin.singlite.function.squre.SquareStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A topic's page (TopicActivity, as TopicActivity.launcher opens it): its header takes the topic the server describes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TopicPageTest {

    @Test
    fun topicPageShowsTheTopicItWasOpenedFor() {
        SquareStart.startSignedIn("d4-topic")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, TopicActivity::class.java).putExtra("topic", "eveningsongs")
        val activity = Robolectric.buildActivity(TopicActivity::class.java, intent).setup().get()
        val home = activity.supportFragmentManager.findFragmentById(android.R.id.widget_frame) as TopicHomeFragment
        SquareStart.until({ TopicHomeFragment.topicOf(home) != null }, 5000)
        assertEquals("eveningsongs", TopicHomeFragment.topicOf(home)!!.topic)
        assertEquals("0", TopicHomeFragment.topicOf(home)!!.songNum)
    }
}
