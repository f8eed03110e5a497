/*
 * Shows a medal screen with a header (the signed-in user's name and avatar, plus a styled count of
 * obtained medals) above a two-page pager of MedalsFragment instances switched by a TabLayout.
 * onCreate builds the pager before the tabs, because setupWithViewPager creates tabs from the
 * pager's adapter, and getTabAt would find none without it. Each tab shows a custom TextView that
 * the tab listener restyles as bold white or normal half-white, while selectedPosition follows the
 * pager page. The medal count arrives from BadgeViewModel's myBadgeFlow, collected in
 * lifecycleScope, and loadMyBadge is requested only after that collector is launched.
 */
package com.fensalin.singlite.function.user.medal.ui

import app.billing.UserInfoManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.databinding.ProfileHeaderBinding2
import com.google.android.material.tabs.TabLayout
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.user.medal.BadgeViewModel
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.newShapeBackground
import app.ext.parseColor
import app.ext.setShapeCornerRadii
import app.ext.setShapeFillColor
import app.ext.visible
import home.HomeTab
import kotlinx.coroutines.launch
import app.diagnostics.ReportUtil
import app.text.TypefaceSpanFactory
import app.util.BackgroundBuilder
import app.util.StringHelper

class MedalHomeActivity : Hilt_MedalHomeActivity(), View.OnClickListener{

    private var binding: ProfileHeaderBinding2? = null

    /**
     * Page index used for the pager's first item and for which tab starts styled as selected; 0 is
     * the first page, and onPageSelected keeps it current.
     */
    private var selectedPosition: Int = 0
    /**
     * Supplies only the titles for the custom tab views; its two entries line up with the
     * adapter's count of 2.
     */
    private val tabItems: MutableList<HomeTab> = mutableListOf()

    private val viewModel by viewModels<BadgeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_medal_home)
        binding?.setClickListener(this)
        initViews()
        setupViewPager()
        setupTabs()
        loadUserInfo()
    }

    private fun initViews() {
        binding?.tabs?.newShapeBackground()
            ?.setShapeFillColor("#161417".parseColor())
            ?.setShapeCornerRadii(topLeft = 20.dpToPxFloat(), topRight = 20.dpToPxFloat())

        // The non-null assertion holds because onCreate calls this right after setContentView has
        // assigned binding.
        BackgroundBuilder.create(binding!!.subtitleText)
            .withColorAndStroke(Color.TRANSPARENT, 16.dpToPxFloat(), 0.5.dpToPx(), "#F4C97B".parseColor())
    }

    private fun loadUserInfo() {
        // run makes the self user the receiver, so nick and this both refer to it.
        UserInfoManager.getInstance().getSelfUser().run {
            binding?.nameText?.text = nick
            binding?.avatar?.setUserInfo(this)
        }

        lifecycleScope.launch {
            launch {
                viewModel.myBadgeFlow.collect {
                    binding?.titleText?.visible()
                    val text = StringHelper.formatLocale(
                        R.string.num_medals_got.getStringRes(), it?.obtainedSum
                    )
                    // Finds the number inside the formatted text so that only it is styled; for
                    // example, with obtainedSum 12 and text "12 medals", indexStart is 0 and
                    // indexEnd is 2. When the value is null, indexOf("") gives 0 and the length is
                    // 0, so every span is empty.
                    val indexStart = text.indexOf(it?.obtainedSum?.toString() ?: "")
                    val indexEnd = indexStart + (it?.obtainedSum?.toString()?.length ?: 0)
                    val spannable = SpannableString(text).apply {
                        setSpan(
                            ForegroundColorSpan("#FFE286".parseColor()),
                            indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // The true flag makes 21 a dp size rather than pixels.
                        setSpan(
                            AbsoluteSizeSpan(21,true),
                            indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        // On API 28 and later the number uses the bundled font asset through a
                        // typeface span, loaded again on each emission; older versions fall back
                        // to a bold-italic style span.
                        setSpan(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                val typefaceSpan = TypefaceSpanFactory.create(
                                    Typeface.createFromAsset(assets, "fonts/DIN_BoldItalic.otf")
                                )
                                typefaceSpan
                            } else {
                                StyleSpan(Typeface.BOLD_ITALIC)
                            },
                            indexStart,  // 起始位置
                            indexEnd,    // 结束位置
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                    binding?.titleText?.text = spannable
                }
            }
        }

        viewModel.loadMyBadge()
    }

    private fun setupTabs() {
        tabItems.add(HomeTab(0, R.string.all_medal.getStringRes()))
        tabItems.add(HomeTab(1, R.string.my_medal.getStringRes()))

        // Replaces any existing tabs with one per adapter page, so the custom views must be set
        // after this call.
        binding?.tabs?.setupWithViewPager(binding?.pager)

        // Styles the starting tab as selected here, since the selection listener added below is
        // not called for the tab already selected.
        for (position in tabItems.indices) {
            binding?.tabs?.getTabAt(position)?.let { tab ->
                setupTabView(tab, selectedPosition == position, tabItems[position].tabName)
            }
        }

        binding?.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                this@MedalHomeActivity.selectedPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Keeps the custom views' styling in step with selection; reselecting a tab changes
        // nothing.
        binding?.tabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, true)
            }
        })
    }

    private fun setupTabView(tab: TabLayout.Tab?, isSelected: Boolean, text: CharSequence) {
        // A missing tab is skipped, and no custom view is created for it.
        if (tab == null) {
            return
        }
        val textView = TextView(this).apply {
            setText(text)
            gravity = Gravity.CENTER
        }

        applyTabTextStyle(textView, isSelected)
        tab.customView = textView
    }

    private fun setupViewPager() {
        binding?.pager?.adapter = MedalPagerAdapter(supportFragmentManager)
        binding?.pager?.setCurrentItem(selectedPosition, false)
    }

    /**
     * Both states use 16sp, so only weight and colour mark the selected tab.
     */
    private fun applyTabTextStyle(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.setTypeface(null, Typeface.BOLD)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.setTextColor(R.color.pure_white.colorOf())
        } else {
            textView.setTypeface(null, Typeface.NORMAL)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.setTextColor(R.color.pure_white_50.colorOf())
        }
    }

    /**
     * Tabs whose custom view is null are ignored by the safe cast and let.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (tab == null) return

        (tab.customView as TextView?)?.let { textView ->
            applyTabTextStyle(textView, isSelected)
        }
    }

    /**
     * Tapping backgroundImage closes the screen; tapping subtitleText logs the event and opens
     * MedalDressDialog under the tag "woreDialog".
     */
    override fun onClick(view: View?) {
        if (view == binding?.backgroundImage) {
            finish()
        } else if (view == binding?.subtitleText) {
            ReportUtil.trackName("medal_clickWear")
            MedalDressDialog().show(this.supportFragmentManager, "woreDialog")
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed. Both pages are
     * MedalsFragment instances that receive their own position, and any position outside 0 to 1
     * throws IllegalStateException.
     */
    class MedalPagerAdapter(
        fragmentManager: FragmentManager
    ) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount() = 2

        override fun getItem(position: Int) = when (position) {
            0 -> MedalsFragment.newInstance(position)
            1 -> MedalsFragment.newInstance(position)
            else -> throw IllegalStateException("找不到position为${position}的Fragment，请检查你的getItemCount()")
        }
    }

    companion object
}
