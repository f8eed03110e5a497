package com.fensalin.singlite.function.props.ui

import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.answered
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.billing.UserInfoManager
import com.fensalin.joyparty.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Personality props: a bought frame tapped on the props page opens its wear dialog; "use" wears it (the user's avatar frame) and the list shows it worn. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PropWearTest {

    @Test
    fun boughtFrameIsWorn() {
        val app = ProfileStart.startSignedIn("fb-prop-wearer")
        ProfileStart.buyForSelf(2)

        val intent = Intent(app, PersonalityPropActivity::class.java).putExtra("prop_type", MyPropsTest.AVATAR_FRAME)
        val page = Robolectric.buildActivity(PersonalityPropActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_prop)!!
        waitFor { list.childCount > 0 }
        assertFalse("not worn yet", list.getChildAt(0).isSelected)

        list.getChildAt(0).performClick()
        waitFor { page.supportFragmentManager.fragments.any { f -> f.childFragmentManager.findFragmentByTag("propWear")?.isResumed == true } }
        val dialog = page.supportFragmentManager.fragments.firstNotNullOf { f -> f.childFragmentManager.findFragmentByTag("propWear") as PropWearDialog? }
        val worn = ProfileStart.mark()
        dialog.requireView().findViewById<android.view.View>(R.id.tvUse)!!.performClick()
        waitFor { answered(worn, "store.useItem") && list.childCount > 0 && list.getChildAt(0).isSelected }

        assertTrue("worn in the list " + ProfileStart.since(worn), list.getChildAt(0).isSelected)
        assertTrue("frame on the user", !UserInfoManager.getInstance().selfUser.avatarFrame.isNullOrEmpty())
        assertEquals(UserInfoManager.getInstance().selfUser.avatarFrame, dialogProp(dialog))
    }

    private fun dialogProp(dialog: PropWearDialog) =
        (dialog.requireArguments().getSerializable("data") as com.fensalin.singlite.function.props.model.MallProp).resource_url
}
