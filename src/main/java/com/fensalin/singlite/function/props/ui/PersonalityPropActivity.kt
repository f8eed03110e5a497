package com.fensalin.singlite.function.props.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.databinding.PropPreviewBinding
import app.ui.PropViews
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.props.model.MallProp
import dagger.hilt.android.AndroidEntryPoint

/**
 * My props: the owned props of the type in the "prop_type" extra (0, the default, lists every
 * type), in one PropFragment; "rid" is handed on to it.
 */
@AndroidEntryPoint
class PersonalityPropActivity : Hilt_PersonalityPropActivity() {

    private lateinit var binding: PropPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personality_prop)
        val args = Bundle().apply {
            putInt("prop_type", intent.getIntExtra("prop_type", 0))
            putInt("rid", intent.getIntExtra("rid", 0))
        }
        binding.pagerView.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = PropFragment().apply { arguments = args }
            override fun getCount(): Int = 1
        }
    }

    /** Plays a prop just worn in the page's preview (its animation, or its picture). */
    fun playPreview(prop: MallProp) {
        PropViews.showPropPreview(prop, binding.svgImage)
    }
}
