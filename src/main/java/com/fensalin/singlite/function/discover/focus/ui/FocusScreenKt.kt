/*
 * Builds the follow feed in Compose: a pull-to-refresh list of followed users' feed items, a tip
 * when there are none, and recommended users, each with a row of work cards. FocusScreen collects
 * the view model's UI state and publish events, copies its refreshing and loading-more flags into
 * the refresh layout state, and passes callbacks down to the item composables. A lifecycle
 * observer tracks whether the screen is resumed. That flag, combined with the collected
 * subscription flag, reaches feed items through a composition local. WorkCard stacks a cover, a
 * scrim and labels inside each card.
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.fensalin.singlite.function.discover.focus.FocusViewModel
import android.widget.ImageView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import avatar.AvatarContainer
import coil.compose.AsyncImage
import coil.load
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fensalin.joyparty.R
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.datacenter.bean.age
import com.fensalin.singlite.function.discover.focus.repo.FocusService
import com.fensalin.singlite.function.work.PlayWorkDialogFragment
import focus2.FocusButton
import placeholder.workCoverPainter
import app.ui.loading.LoadingDialog
import refresh.RefreshFooter
import refresh.RefreshHeader
import refresh.RefreshLayout
import refresh.rememberRefreshLayoutState
import work.isMv

/**
 * Holds stateless function objects for clicks and ConstraintLayout constraints. Each invoke only
 * delegates to its named method, so an instance can go wherever a plain lambda of that type is
 * expected.
 */
object FocusScreenKt {
    /**
     * Accepts a user id and does nothing with it.
     */
    object IgnoreLongEvent : (Long) -> Unit {
        fun onEvent(uid: Long) {
        }

        override fun invoke(p1: Long) {
            onEvent(p1)
        }
    }

    /**
     * Pins all four edges to the parent's edges with no margins. No width or height is set, so the
     * size stays at the layout's default.
     */
    object LinkToParentEdges : (ConstrainScope) -> Unit {
        fun constrainEdges(constrainAs: ConstrainScope) {
            constrainAs.start.linkTo(constrainAs.parent.start)
            val top = constrainAs.top
            val parent = constrainAs.parent
            run {
                top.linkTo(parent.top)
                val bottom = constrainAs.bottom
                val parent3 = constrainAs.parent
                run {
                    bottom.linkTo(parent3.bottom)
                    val end = constrainAs.end
                    val parent5 = constrainAs.parent
                    run {
                        end.linkTo(parent5.end)
                    }
                }
            }
        }

        override fun invoke(p1: ConstrainScope) {
            constrainEdges(p1)
        }
    }

    /**
     * Centers on the parent and sets both dimensions to fillToConstraints, so the element
     * stretches to the parent on both axes.
     */
    object CenterInParent : (ConstrainScope) -> Unit {
        fun constrainCenter(constrainAs: ConstrainScope) {
            constrainAs.centerTo(constrainAs.parent)
            val dimension = Dimension.Companion
            constrainAs.width = dimension.fillToConstraints
            constrainAs.height = dimension.fillToConstraints
        }

        override fun invoke(p1: ConstrainScope) {
            constrainCenter(p1)
        }
    }

    /**
     * Places the element 8dp in from the parent's end and 8.5dp down from its top. Start and
     * bottom stay free, so it sits in the top-end corner.
     */
    object TopEndOffset : (ConstrainScope) -> Unit {
        fun constrainOffset(constrainAs: ConstrainScope) {
            val end = constrainAs.end
            val parent = constrainAs.parent
            run {
                val dp = 8.dp
                end.linkTo(parent.end, dp)
                val top = constrainAs.top
                val parent2 = constrainAs.parent
                run {
                    val f = (8.5f).dp
                    top.linkTo(parent2.top, f)
                }
            }
        }

        override fun invoke(p1: ConstrainScope) {
            constrainOffset(p1)
        }
    }

    /**
     * Ignores the uid it is invoked with and reports the captured item's user uid with the
     * captured index. For example, invoke(0L) on an item with uid 42 at index 3 calls
     * onUserClick(42, 3).
     */
    class UserClickAction(
        private val onUserClick: (Int, Int) -> Unit,
        private val item: FocusViewModel.RecommendUserBean,
        private val index: Int
    ) : (Long) -> Unit {
        fun onClick(uid: Long) {
            onUserClick(item.userBeanWithFocus.userBean.uid, index)
        }

        override fun invoke(p1: Long) {
            onClick(p1)
        }
    }
}

/**
 * Tells feed items whether to treat themselves as visible. It reads false outside any provider;
 * FocusScreen provides resumed-and-not-subscribed.
 */
private val LocalFocusVisible = compositionLocalOf { false }

// Dark scrim laid over work covers so the white texts on them stay readable.
private val gradientBackground = Brush.verticalGradient(
    listOf(
        Color.Black.copy(alpha = 0.1f),
        Color.Black.copy(alpha = 0.1f),
        Color.Black.copy(alpha = 0.66f)
    )
)

/**
 * Shows a placeholder icon and a one-line message. isLoggedIn only selects which string resource
 * appears, and the caller sets width and padding through modifier.
 */
@Composable
internal fun EmptyTip(
    modifier: Modifier = Modifier,
    isLoggedIn: Boolean = false
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(R.drawable.comm_none_default_img_people_black),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = stringResource(
                if (isLoggedIn) R.string.no_focused_dynamic_yet else R.string.login_make_friends
            ),
            color = Color(0xFF272133),
            style = TextStyle(fontSize = 14.sp)
        )
    }
}

/**
 * Refresh, load more and following a recommended user go straight to the view model. Every other
 * interaction is forwarded to the caller's callbacks through the list items.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FocusScreen(
    modifier: Modifier = Modifier,
    model: FocusViewModel = viewModel(),
    onTabSelected: (Int) -> Unit = {},
    onServiceSelected: (FocusService.UserWithFeedState) -> Unit = {},
    onToggle: (Long, Boolean) -> Unit = { _, _ -> },
    onSizeChanged: (Int, Int) -> Unit = { _, _ -> },
    onRefresh: () -> Unit = {},
    onIdChanged: (Long) -> Unit = {},
    onWorkClick: (WorkBean) -> Unit = {},
    onWorkLongClick: (WorkBean) -> Unit = {}
) {
    val viewState by model.uiState.collectAsState()
    val publishState by model.publishEvents.collectAsState()
    // True only between ON_RESUME and ON_PAUSE of the hosting lifecycle, and false until the first
    // resume event arrives.
    var hasFocus by remember { mutableStateOf(false) }
    val isLoggedIn by PlayWorkDialogFragment.subscribedFlow.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner gets a new observer and onDispose removes the old one.
    // Adding an observer to an already resumed lifecycle replays the events up to ON_RESUME, so
    // hasFocus turns true at once.
    DisposableEffect(lifecycleOwner) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> hasFocus = true
                Lifecycle.Event.ON_PAUSE -> hasFocus = false
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        onDispose { lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver) }
    }
    // Back press and outside taps cannot dismiss the dialog, so it stays up exactly while
    // isLoading is true.
    if (viewState.isLoading) {
        LoadingDialog(
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }
    // Providing a null overscroll factory turns off overscroll effects for everything inside.
    // Visibility example: resumed with the subscription flag false gives true; paused, or the flag
    // true, gives false.
    CompositionLocalProvider(
        LocalFocusVisible provides (hasFocus && !isLoggedIn),
        LocalOverscrollFactory provides null
    ) {
        val refreshState = rememberRefreshLayoutState()
        // Runs once each time this enters composition. An empty feed list at that moment triggers
        // the header's automatic refresh, while a list the view model already holds is shown
        // without reloading. It reads viewState as of launch, so a list that empties later does
        // not trigger it again.
        LaunchedEffect(Unit) {
            if (viewState.userBeanWithFeedStateList.isEmpty()) {
                refreshState.autoRefresh()
            }
        }
        // This effect and the next copy the view model's flags into the layout state. The header
        // and footer animations therefore end when loading finishes, not when the gesture ends.
        LaunchedEffect(viewState.isRefreshing) {
            refreshState.refreshFlag = viewState.isRefreshing
        }
        LaunchedEffect(viewState.isLoadingMore) {
            refreshState.loadMoreFlag = viewState.isLoadingMore
        }
        // Both gestures call the view model. When canLoadMore is false, the footer's load-more is
        // turned off.
        RefreshLayout(
            modifier = modifier,
            onRefresh = model::loadData,
            onLoadMore = model::loadMoreData,
            state = refreshState,
            loadMoreEnabled = viewState.canLoadMore,
            header = { RefreshHeader(refreshState) },
            footer = { RefreshFooter(refreshState) }
        ) {
            // Read here, inside the provider, so every feed item gets the same visibility value.
            val visible = LocalFocusVisible.current
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // No key is given, so items are keyed by position and per-item state follows the
                // index when the list changes.
                items(viewState.userBeanWithFeedStateList) { feed ->
                    FocusFeedItem(
                        feed = feed,
                        publishState = publishState,
                        visible = visible,
                        onClick = { onServiceSelected(feed) },
                        onRetryPublish = onRefresh,
                        onFollowChanged = onToggle,
                        onUserClick = onIdChanged,
                        onWorkClick = onWorkClick,
                        onWorkLongClick = onWorkLongClick
                    )
                }
                // The tip is added only when there are no feed items. The recommended users below
                // are still listed. The tip's wording follows viewState.isLogin, not the flag
                // collected above.
                if (viewState.userBeanWithFeedStateList.isEmpty()) {
                    item {
                        EmptyTip(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 60.dp),
                            isLoggedIn = viewState.isLogin
                        )
                    }
                }
                // Recommended users follow the feed items. Their follow toggles go to the view
                // model, while card and avatar clicks leave through onSizeChanged and
                // onTabSelected as they stand.
                items(viewState.recommendUserBeanList) { user ->
                    RecommendUserRow(
                        modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
                        user = user,
                        onFollowToggle = { uid, followed -> model.setUserFollowed(uid, followed) },
                        onWorkClick = onSizeChanged,
                        onUserClick = onTabSelected
                    )
                }
            }
        }
    }
}

/**
 * Lays out a header row of avatar, nickname, sex and age badge and follow button, with the user's
 * works as square cards below. Clicks report the user's uid, plus the work's index for cards.
 */
@Composable
internal fun RecommendUserRow(
    modifier: Modifier = Modifier,
    user: FocusViewModel.RecommendUserBean,
    onFollowToggle: (Int, Boolean) -> Unit = { _, _ -> },
    onWorkClick: (Int, Int) -> Unit = { _, _ -> },
    onUserClick: (Int) -> Unit = {}
) {
    // In previews and inspection mode the avatar is not loaded, which leaves the ImageView empty.
    val inEditMode = LocalInspectionMode.current
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.height(42.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AvatarContainer {
                // Supplying onReset lets Compose reuse the ImageView inside the lazy list. update
                // runs after creation and again when the row recomposes with new data, so a reused
                // view loads the current user's headImg.
                AndroidView(
                    factory = { context -> ImageView(context) },
                    modifier = Modifier
                        .size(36.dp)
                        .clickable { onUserClick(user.userBeanWithFocus.userBean.uid) },
                    onReset = {},
                    update = { view ->
                        if (!inEditMode) {
                            view.load(user.userBeanWithFocus.userBean.headImg)
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Column {
                // A null nick shows as an empty string, and a long name ends in an ellipsis on one
                // line.
                Text(
                    text = user.userBeanWithFocus.userBean.nick ?: "",
                    color = Color(0xFF272133),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
                )
                Spacer(Modifier.height(5.dp))
                Row(
                    modifier = Modifier
                        .height(13.dp)
                        .background(Color(0xFF91C8FF), RoundedCornerShape(8.dp))
                        .padding(start = 3.dp, end = 3.dp)
                ) {
                    // A sex of 0 picks the boy icon; any other value picks the girl icon.
                    Image(
                        painter = painterResource(
                            if (user.userBeanWithFocus.userBean.sex == 0) R.drawable.ic_sex_boy
                            else R.drawable.ic_sex_girl
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(10.dp)
                            .align(Alignment.CenterVertically)
                    )
                    // Recomputed only when birthday changes. When age() returns null, the number
                    // and its spacer are left out and the badge shows only the icon.
                    val age = remember(user.userBeanWithFocus.userBean.birthday) {
                        user.userBeanWithFocus.userBean.age()
                    }
                    if (age != null) {
                        Spacer(modifier = Modifier.width(1.dp))
                        Text(
                            text = age.toString(),
                            modifier = Modifier.padding(end = 2.dp),
                            color = Color.White,
                            style = TextStyle(fontSize = 9.sp, fontWeight = FontWeight.Bold)
                        )
                    }
                }
            }
            // The weighted spacer is measured after the unweighted children and fills whatever
            // width is left, pushing the follow button to the row's end. A wide name leaves
            // nothing, and the spacer collapses to zero.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
            )
            // The button reports the new followed state, which is paired with this user's uid and
            // sent up.
            FocusButton(
                focused = user.userBeanWithFocus.isFocus,
                onClick = { followed ->
                    onFollowToggle(user.userBeanWithFocus.userBean.uid, followed)
                }
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            // Sized so three cards and two 10dp gaps span the width. With maxWidth 335dp, each
            // card is (335 - 20) / 3 = 105dp.
            val itemWidth = (maxWidth - 20.dp) / 3

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // index is the work's position in workList, reported with the uid so the receiver
                // can find the work.
                user.workList.forEachIndexed { index, work ->
                    WorkCard(
                        modifier = Modifier
                            .width(itemWidth)
                            .aspectRatio(1f),
                        bean = work,
                        onClick = { onWorkClick(user.userBeanWithFocus.userBean.uid, index) }
                    )
                }
            }
        }
    }
}

/**
 * Draws children in declaration order: cover, then scrim, then the listen badge, name and play
 * icon. This keeps the labels above the darkened image.
 */
@Composable
private fun WorkCard(
    modifier: Modifier = Modifier,
    bean: WorkBean,
    onClick: (Long) -> Unit = {}
) {
    // Clip comes before clickable so the ripple stays inside the rounded corners. The click passes
    // bean.id, which RecommendUserRow's lambda ignores.
    ConstraintLayout(
        modifier = modifier
            .clip(RoundedCornerShape(15.dp))
            .clickable { onClick(bean.id) }
    ) {
        val coverRef = createRef()
        // MV works use mvCover and others use songCover. The shared placeholder painter shows
        // while loading, on error and when the URL is null.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(if (bean.isMv()) bean.mvCover else bean.songCover)
                .crossfade(true)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .build(),
            contentDescription = null,
            modifier = Modifier.constrainAs(coverRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            contentScale = ContentScale.Crop,
            error = workCoverPainter(),
            fallback = workCoverPainter(),
            placeholder = workCoverPainter()
        )

        val gradientRef = createRef()
        // Fills the whole card between the image and the labels.
        Box(
            modifier = Modifier
                .background(gradientBackground)
                .constrainAs(gradientRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
        )

        val listenRef = createRef()
        // The pill is 15dp tall with 7.5dp corners, so its ends are full half-circles.
        Row(
            modifier = Modifier
                .background(remember { Color(0x33FFFFFF) }, RoundedCornerShape(7.5.dp))
                .padding(start = 5.dp, end = 5.dp)
                .height(15.dp)
                .constrainAs(listenRef) {
                    top.linkTo(parent.top, 8.dp)
                    start.linkTo(parent.start, 8.dp)
                }
        ) {
            Image(
                painter = painterResource(R.drawable.ic_listeners),
                contentDescription = null,
                modifier = Modifier
                    .size(10.dp)
                    .align(Alignment.CenterVertically)
            )
            Spacer(modifier = Modifier.width(2.dp))
            Text(
                text = bean.listenCount.toString(),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = Color.White,
                style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold)
            )
        }

        val nameRef = createRef()
        // Aligned with the listen badge's start and capped at 90dp wide; longer names are cut with
        // an ellipsis.
        Text(
            text = bean.name ?: "",
            modifier = Modifier
                .widthIn(max = 90.dp)
                .constrainAs(nameRef) {
                    start.linkTo(listenRef.start)
                    bottom.linkTo(parent.bottom, 8.dp)
                },
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold)
        )

        val playRef = createRef()
        // Carries no click handler of its own, so taps on it reach the card's clickable.
        Image(
            painter = painterResource(R.drawable.ic_logout_play),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(playRef) {
                    end.linkTo(parent.end, 8.dp)
                    bottom.linkTo(parent.bottom, 8.dp)
                }
        )
    }
}
