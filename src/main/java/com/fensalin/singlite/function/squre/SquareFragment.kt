/*
 * Hosts a two-page ViewPager (Recommend at 0, Focus at 1) kept in step with a TabLayout whose tabs
 * use custom TextViews, plus a floating publish icon and a Compose banner that briefly shows a
 * moment summary. Every method reads binding, which onCreateView sets, so loadData must run after
 * it: it wires the views, adds a resume observer and starts the flow collectors. MainViewModel is
 * shared with the activity and drives page jumps and the swipe lock. SquareViewModel is owned by
 * this fragment and supplies the unread count and the summary shown in the banner.
 */
package com.fensalin.singlite.function.squre

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import coil.compose.AsyncImage
import coil.request.ImageRequest
import colors.TextHint
import colors.TextPrimary
import colors.TextSecondary
import com.google.android.material.tabs.TabLayout
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.launch.viewmodel.MainViewModel
import com.fensalin.singlite.function.squre.behavior.FloatingIconBehavior
import com.fensalin.singlite.function.squre.comm.FeedFragment
import com.fensalin.singlite.function.squre.focus.FocusFragment
import com.fensalin.singlite.function.squre.recommend.RecommendFragment
import theme.AppTheme
import common.applyDefaults
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SquareFragmentBinding as FragmentSquareBinding
import app.ext.dp2px
import app.ext.toColor
import app.ext.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.common.runIfLogin
import app.navigation.NavUiHelper
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import placeholder.placeholderPainter
import widget.softShadow

@AndroidEntryPoint
class SquareFragment : Hilt_SquareFragment() {

    /**
     * Runs three steps in order: views and pager first, then the resume observer, then the
     * collectors. The collectors write to pagerFixed and viewDivider, so initViews must have set
     * up the adapter before they run.
     */
    override fun loadData() {
        initViews(binding)
        // The observer is added to the fragment's own lifecycle, so resetAddIcon runs on every
        // resume. This restores the publish icon's position and visibility whatever state the
        // floating behavior left it in.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                resetAddIcon()
            }
        })
        collectFlows()
    }

    /**
     * Inflates without attaching to container, as the fragment contract requires, and stores the
     * binding before returning its root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSquareBinding.inflate(inflater, container, false).also { binding = it }.root

    /**
     * Reading this before onCreateView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSquareBinding

    /**
     * Scoped to the host activity, so this fragment sees the same instance, and therefore the same
     * page-jump and scroll-lock state, as the other screens of that activity.
     */
    private val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })
    private val squareViewModel by viewModels<SquareViewModel>()

    /**
     * Each collector runs in its own child coroutine, so one endless collect does not block the
     * others. All three are cancelled with the view lifecycle scope when the view is destroyed.
     */
    private fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                mainViewModel.pageJumpEvent
                    .collect {
                        // "communityFocus" selects page 1 and "communityHot" selects page 0,
                        // without animation. The value is then reset to "" and marked handled so
                        // the same jump is not applied again. Any other value is ignored and left
                        // as it is.
                        val isToFocus = it == "communityFocus"
                        val isToHot = it == "communityHot"
                        if (isToFocus || isToHot) {
                            binding.pagerFixed.setCurrentItem(if (isToFocus) 1 else 0, false)
                            mainViewModel.setPageJump("")
                            mainViewModel.onPageJumpHandled()
                        }
                    }
            }

            launch {
                // When the value is false, the pager is forced back to page 0 and both swiping and
                // tab taps are locked. When it is true, both are unlocked but the current page is
                // left unchanged.
                mainViewModel.squareScrollEnable
                    .collectLatest {
                        if (it) {
                            binding.pagerFixed.setScrollEnable(true)
                            setTabsClickable(true)
                        } else {
                            binding.pagerFixed.setCurrentItem(0)
                            binding.pagerFixed.setScrollEnable(false)
                            setTabsClickable(false)
                        }
                    }
            }

            launch {
                // Uses viewDivider as an unread marker: for example, unread 2 makes it VISIBLE and
                // unread 0 makes it GONE. onPageSelected reads this visibility to decide whether
                // to mark the item read.
                squareViewModel.observeMoments(103).collectLatest { momentRedRes ->
                    val momentRed = momentRedRes.unread
                    binding.viewDivider.visibility = if (momentRed > 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun initViews(binding: FragmentSquareBinding) {
        // Gives the marker a filled background with rounded corners; 3.5dp is converted to pixels
        // for the corner radius.
        binding.viewDivider.newShapeBackground().setShapeFillColor("#FF3A3A".toColor()).setShapeCornerRadius(3.5.dp2px().toFloat())
        binding.imageBanner.setOnClickListener(::onRecommendClick)
        (binding.imageBanner.layoutParams as CoordinatorLayout.LayoutParams).behavior = FloatingIconBehavior()

        binding.pagerFixed.let {
            // With only two pages, a limit of 2 keeps both feed fragments alive.
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED.
            it.offscreenPageLimit = 2
            it.adapter = object : FragmentStatePagerAdapter(
                childFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int = 2
                // Returns a new instance for each position the adapter asks for. Any position
                // other than 0 or 1 throws, which keeps this in step with getCount.
                override fun getItem(position: Int): FeedFragment {
                    return when (position) {
                        0 -> RecommendFragment.newInstance()
                        1 -> FocusFragment.newInstance()
                        else -> throw IllegalStateException(
                            "找不到position为${position}的Fragment，请检查你的getItemCount()"
                        )
                    }
                }
            }

            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Also resets the icon on every page change. Opening Focus while the unread marker
                // is shown calls markRedPointRead(1).
                override fun onPageSelected(position: Int) {
                    resetAddIcon()

                    if (position == 1 && binding.viewDivider.isVisible) {
                        mainViewModel.markRedPointRead(1)
                    }
                }
            })

            // Keeps the tab selection in step with swipes. That selection then reaches
            // onTabSelected below, whose setCurrentItem targets the page already showing.
            it.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        }

        binding.tabLayout.let {
            val textcolorSecondary = Color.parseColor("#8E8593")
            // Tab 0 starts styled as selected (bold, black) and tab 1 as unselected (normal,
            // grey), which matches the pager's initial page 0.
            it.getTabAt(0)?.apply {
                customView = TextView(requireContext()).apply {
                    text = getText(R.string.recommend)
                    setTypeface(null, Typeface.BOLD)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
                    setTextColor(Color.BLACK)
                }
            }

            it.getTabAt(1)?.apply {
                customView = TextView(requireContext()).apply {
                    text = getText(R.string.tab_focus)
                    setTypeface(null, Typeface.NORMAL)
                    setTextColor(textcolorSecondary)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
                    // Because the label has its own click listener, taps on the Focus text go to
                    // onFocusTabClick, which adds the guard and runIfLogin.
                    setOnClickListener(::onFocusTabClick)
                }
            }

            // Tabs start out clickable; squareScrollEnable can change this later through the
            // collector.
            setTabsClickable(true)

            it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                // Fires for both taps and swipes. It restyles the new tab and then moves the pager
                // to the tab's position.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.customView as TextView).let { tv ->
                        tv.setTextColor(Color.BLACK)
                        tv.setTypeface(null, Typeface.BOLD)
                        tv.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP, 20.0f
                        )
                    }
                    binding.pagerFixed.let { viewPager ->
                        viewPager.setCurrentItem(tab!!.position)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    (tab?.customView as TextView).let { tv ->
                        tv.setTextColor(textcolorSecondary)
                        tv.setTypeface(null, Typeface.NORMAL)
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
                    }
                }
            })
        }

        binding.composeView.setContent {
            val uiState by squareViewModel.uiState.collectAsState()
            // Derived from null versus non-null only, so AnimatedVisibility reacts when a summary
            // appears or is cleared, not on every other uiState change.
            val showSummary by remember { derivedStateOf { uiState.momentSummary != null } }
            val offsetX = with(LocalDensity.current) { 22.dp.roundToPx() }

            AnimatedVisibility(
                visible = showSummary,
                enter = fadeIn(animationSpec = tween(durationMillis = 300, easing = LinearEasing)),
                exit = slideOut(
                    animationSpec = tween(durationMillis = 1000, easing = FastOutSlowInEasing)
                ) {
                    // On exit the card slides 22dp to the right and up by half of layoutRelative's
                    // height, reading the height when the offset is computed. At the same time it
                    // shrinks toward the top center, and both parts take 1000 ms.
                    IntOffset(offsetX, -binding.layoutRelative.height / 2)
                } + shrinkOut(
                    animationSpec = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
                    shrinkTowards = Alignment.TopCenter
                )
            ) {
                // Remembered inside the animated content, so a new card starts at 3.
                var countdown by remember { mutableIntStateOf(3) }

                // Counts down once per second and dismisses the summary when it reaches zero
                LaunchedEffect(uiState.momentSummary) {
                    // Keyed on momentSummary, so a new summary restarts the countdown at 3.
                    // Clearing the summary sets it to null, which restarts the effect, and this
                    // line then exits at once. The sequence is 3 to 2 after one second, 2 to 1
                    // after two, and 1 to 0 after three, when the summary is cleared.
                    if (uiState.momentSummary == null) return@LaunchedEffect
                    countdown = 3
                    while (isActive && countdown > 0) {
                        delay(1000)
                        countdown--
                        if (countdown <= 0) {
                            squareViewModel.clearMomentSummary()
                        }
                    }
                }

                Box(
                    modifier = Modifier
                        .softShadow(alpha = 0.1f, borderRadius = 10.dp, shadowRadius = 10.dp)
                        .background(ComposeColor.White, RoundedCornerShape(10.dp))
                        .height(60.dp)
                        .clickable {
                            // A tap dismisses the card without waiting for the countdown and jumps
                            // to the Focus page with the default animation.
                            squareViewModel.clearMomentSummary()
                            binding.pagerFixed.currentItem = 1
                        }
                ) {
                    AppTheme {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 12.dp)
                                .align(Alignment.Center),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.moment_summary),
                                color = TextPrimary,
                                fontSize = 15.sp
                            )

                            // Only the first photo is shown. When there is no photo, both the
                            // thumbnail and its spacer are left out, so the text moves left.
                            val photo = uiState.momentSummary?.photos?.firstOrNull()
                            if (photo != null) {
                                AsyncImage(
                                    modifier = Modifier
                                        .size(30.dp)
                                        .clip(RoundedCornerShape(6.dp)),
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(photo.uri)
                                        .applyDefaults()
                                        .build(),
                                    error = placeholderPainter(),
                                    placeholder = placeholderPainter(),
                                    fallback = placeholderPainter(),
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop
                                )
                                Spacer(modifier = Modifier.width(10.dp))
                            }

                            val content = uiState.momentSummary?.content ?: ""
                            // A weight of 1f gives the content whatever width is left, cut with an
                            // ellipsis on one line, so the trailing icon and status text keep
                            // their room.
                            Text(
                                text = content,
                                modifier = Modifier.weight(1f),
                                color = TextPrimary,
                                fontSize = 15.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Spacer(modifier = Modifier.width(25.dp))
                            Image(
                                painter = painterResource(R.drawable.comm_icon_select2),
                                contentDescription = null,
                                modifier = Modifier.size(12.dp)
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = stringResource(R.string.present_success),
                                color = TextSecondary,
                                fontSize = 13.sp,
                                maxLines = 1
                            )
                        }

                        // Shows the seconds left in the card's top-end corner and recomposes on
                        // each decrement.
                        Text(
                            text = countdown.toString(),
                            modifier = Modifier
                                .padding(top = 3.dp, end = 3.dp)
                                .align(Alignment.TopEnd),
                            color = TextHint,
                            fontSize = 12.sp,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the publish screen only through runIfLogin.
     */
    private fun onRecommendClick(view: View) {
        runIfLogin {
            NavUiHelper.navigator.openCirclePublish(requireContext())
        }
    }

    private fun onFocusTabClick(view: View) {
        // setTabsClickable changes only the tab views, not this label's own listener, so this
        // check is what makes taps on the Focus label respect the swipe lock.
        if (binding.tabLayout.getTabAt(1)?.view?.isClickable != true) return
        runIfLogin {
            binding.pagerFixed.setCurrentItem(1)
        }
    }

    /**
     * Changes only the tab views; the custom label in tab 1 still gets its own clicks, which is
     * why onFocusTabClick checks this flag.
     */
    private fun setTabsClickable(clickable: Boolean) {
        binding.tabLayout.getTabAt(0)?.view?.isClickable = clickable
        binding.tabLayout.getTabAt(1)?.view?.isClickable = clickable
    }

    /**
     * Undoes any translation set while scrolling and makes the publish icon visible again; it is
     * called on resume and on every page change.
     */
    private fun resetAddIcon() {
        binding.imageBanner.translationY = 0f
        binding.imageBanner.visible()
    }

    companion object {
        fun newInstance(): SquareFragment = SquareFragment()
    }
}
