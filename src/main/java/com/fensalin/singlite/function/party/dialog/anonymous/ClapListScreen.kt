/*
 * Shows a fixed-height bottom sheet of users who clapped, with pull-to-refresh and paging.
 * ClapListScreen collects the view model's uiState and passes it to ClapListContent, routing
 * refresh to viewModel.refresh and load-more to viewModel.loadMore. ClapListContent keeps its own
 * list and refresh-indicator state. It keeps the indicator in step with state.isRefreshing and
 * renders either one empty-message item or one ClapUserCard per user. Each card uses user.isClap
 * == 1 to pick real or substitute identity, icons, labels and button styling, and sends taps to
 * the three click callbacks unchanged.
 */
package com.fensalin.singlite.function.party.dialog.anonymous

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.fensalin.singlite.function.party.models.ClapUser
import com.fensalin.singlite.function.party.room.anonymous.ClapListViewModel
import com.fensalin.joyparty.R
import app.compose.onBottomReached
import images.defaultAvatarPainter
import refresh.RefreshHeader
import refreshindicator.RefreshAndLoadMoreIndicator
import refreshindicator.RefreshStatus
import refreshindicator.rememberRefreshAndLoadMoreState
import theme.AccentColor
import theme.AppTheme
import theme.GradientEnd
import theme.GradientStart
import theme.SheetBackground
import theme.TagBackground
import theme.TagTextColor
import app.party.state.ClapListUiState
import wrapper.ContentWrapper as FixedFontScale
import common.applyDefaults

/**
 * 已经鼓掌(非匿名显示呢称、头像), 非鼓掌(匿名)
 * 每用户视图包含:
 * – Follow/Friends 按钮 <-- 非匿名
 * – Chat 按钮 <-- 非匿名
 * – Clap 标识
 * */
@Composable
fun ClapListContent(
    state: ClapListUiState,
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onAvatarClick: (ClapUser) -> Unit = {},
    onMessageClick: (ClapUser) -> Unit = {},
    onFriendClick: (ClapUser) -> Unit = {}
) {
    // The same list state goes to onBottomReached and to the LazyColumn, so bottom detection
    // watches the scroll position the list actually uses.
    val listState = rememberLazyListState()
    // A single remembered instance is shared by the effect below, the indicator and RefreshHeader,
    // so status changes made here show in the header.
    val refreshState = rememberRefreshAndLoadMoreState()
    val list = state.list

    // 监听是否到底部
    listState.onBottomReached { onLoadMore() }

    // Keyed on isRefreshing, so it runs on first composition and then only when the flag flips.
    // true sets REFRESHING; false sets IDLE and animates the offset back to 0.dp, so a pulled
    // header collapses once the view model reports that refreshing ended.
    LaunchedEffect(state.isRefreshing) {
        if (state.isRefreshing) {
            refreshState.status = RefreshStatus.REFRESHING
        } else {
            refreshState.status = RefreshStatus.IDLE
            refreshState.animateOffset(0.dp)
        }
    }

    AppTheme {
        // The sheet height is fixed at 480.dp, and only the top corners are rounded (20.dp) so it
        // sits flush against the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(480.dp)
                .background(
                    SheetBackground,
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            FixedFontScale {
                Text(
                    stringResource(R.string.clap_list_title),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            FixedFontScale {
                Text(
                    stringResource(R.string.clap_list_tips),
                    fontSize = 12.sp
                )
            }
            Spacer(modifier = Modifier.height(17.dp))
            // Load-more is switched off here (enableLoadMore false, null callback, empty footer).
            // Paging comes only from onBottomReached above, so this indicator handles
            // pull-to-refresh alone.
            RefreshAndLoadMoreIndicator(
                modifier = Modifier.fillMaxSize(),
                onRefresh = { onRefresh() },
                onLoadMore = null,
                state = refreshState,
                enableLoadMore = false,
                header = { RefreshHeader(refreshState) },
                footer = {}
            ) {
                // Inside the Column, fillMaxSize takes only the height left of the 480.dp after
                // the title, tips and spacers.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 20.dp),
                    state = listState
                ) {
                    // An empty list still renders a single text item in place of any cards.
                    if (list.isEmpty()) {
                        item {
                            Text(
                                stringResource(R.string.clap_list_empty),
                                fontSize = 14.sp
                            )
                        }
                    } else {
                        // The index is unused and no key is given, so items are matched by
                        // position when the list changes. Padding comes before height, so each row
                        // takes 80.dp of card plus a 10.dp gap, 90.dp in all.
                        itemsIndexed(list) { _, user ->
                            ClapUserCard(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 10.dp)
                                    .height(80.dp),
                                user = user,
                                onAvatarClick = onAvatarClick,
                                onMessageClick = onMessageClick,
                                onFriendClick = onFriendClick
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Connects the view model to the stateless content. collectAsState recomposes the sheet on every
 * new uiState emission, and the three click callbacks pass straight through.
 */
@Composable
fun ClapListScreen(
    viewModel: ClapListViewModel,
    onAvatarClick: (ClapUser) -> Unit = {},
    onMessageClick: (ClapUser) -> Unit = {},
    onFriendClick: (ClapUser) -> Unit = {}
) {
    val state by viewModel.uiState.collectAsState()
    ClapListContent(
        state = state,
        onRefresh = { viewModel.refresh() },
        onLoadMore = { viewModel.loadMore() },
        onAvatarClick = onAvatarClick,
        onMessageClick = onMessageClick,
        onFriendClick = onFriendClick
    )
}

/**
 * Draws one user row in a ConstraintLayout. Almost every visual choice branches on user.isClap ==
 * 1; any other value gets the substitute identity and the clap-back styling.
 */
@Composable
fun ClapUserCard(
    modifier: Modifier,
    user: ClapUser,
    onAvatarClick: (ClapUser) -> Unit = {},
    onMessageClick: (ClapUser) -> Unit = {},
    onFriendClick: (ClapUser) -> Unit = {}
) {
    ConstraintLayout(
        modifier = modifier.background(Color.White, RoundedCornerShape(15.dp))
    ) {
        // A clapped user shows the real nick and headImg; anyone else shows fakeNick and
        // fakeHeadImg. A null nickname becomes an empty string, while headImg may stay null and is
        // handled by the image fallback below.
        val nick = (if (user.isClap == 1) user.nick else user.fakeNick) ?: ""
        val headImg = if (user.isClap == 1) user.headImg else user.fakeHeadImg
        // Six refs are created up front so the constraints below can refer to each other in any
        // order.
        val (avatar, nickname, clapIcon, clapText, addFriend, action) = createRefs()

        // Nickname and clap tag stacked and centred against the avatar
        val chain = createVerticalChain(nickname, clapText, chainStyle = ChainStyle.Packed)
        constrain(chain) {
            top.linkTo(avatar.top)
            bottom.linkTo(avatar.bottom)
        }

        // Avatar
        val avatarModifier = Modifier
            .size(50.dp)
            .constrainAs(avatar) {
                // The 50.dp avatar is centred vertically in the card, 15.dp from its start.
                // Clipping comes before clickable, so the click ripple is drawn inside the circle.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start, 15.dp)
            }
            .clip(CircleShape)
            .clickable { onAvatarClick(user) }
        // In previews the network load is replaced by a bundled drawable.
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(R.drawable.comm_default_avatar_001),
                contentDescription = null,
                modifier = avatarModifier,
                contentScale = ContentScale.Crop
            )
        } else {
            // Placeholder, error and fallback all use the default avatar, so loading, failed and
            // null headImg all look the same.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(headImg)
                    .applyDefaults()
                    .build(),
                contentDescription = null,
                modifier = avatarModifier,
                error = defaultAvatarPainter(),
                fallback = defaultAvatarPainter(),
                placeholder = defaultAvatarPainter(),
                contentScale = ContentScale.Crop
            )
        }

        // Nickname
        FixedFontScale {
            Text(
                nick,
                modifier = Modifier
                    .wrapContentSize()
                    .sizeIn(maxWidth = 100.dp)
                    .constrainAs(nickname) {
                        // preferredWrapContent lets the text keep its natural width but shrink to
                        // fit between avatar and addFriend. bias 0f pins it 12.dp after the
                        // avatar, and longer names ellipsize, with sizeIn capping them at 100.dp
                        // as well.
                        width = Dimension.preferredWrapContent
                        linkTo(top = avatar.top, bottom = clapText.top)
                        linkTo(start = avatar.end, end = addFriend.start, startMargin = 12.dp, bias = 0f)
                    },
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis
            )
        }

        // Clap tag icon
        Image(
            painter = painterResource(
                if (user.isClap == 1) R.drawable.room_masked_icon_clap_eachother_s
                else R.drawable.room_masked_icon_clap_other
            ),
            contentDescription = null,
            modifier = Modifier
                .background(TagBackground.copy(alpha = 0.6f), RoundedCornerShape(7.5.dp))
                .width(22.dp)
                .height(15.dp)
                .padding(horizontal = 3.5.dp)
                .constrainAs(clapIcon) {
                    // The icon is centred vertically on the tag text and lines up with the
                    // nickname's start. The text itself starts 4.dp after the icon.
                    linkTo(top = clapText.top, bottom = clapText.bottom)
                    start.linkTo(nickname.start)
                }
        )

        // Clap tag text
        FixedFontScale {
            Text(
                stringResource(if (user.isClap == 1) R.string.clap_each_other else R.string.clap_me),
                modifier = Modifier
                    .wrapContentSize()
                    .sizeIn(maxWidth = 100.dp)
                    .constrainAs(clapText) {
                        width = Dimension.preferredWrapContent
                        // The 7.dp top margin is the gap between nickname and tag inside the
                        // packed chain.
                        linkTo(top = nickname.bottom, bottom = avatar.bottom, topMargin = 7.dp)
                        linkTo(start = clapIcon.end, end = addFriend.start, startMargin = 4.dp, bias = 0f)
                    },
                color = TagTextColor,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis
            )
        }

        // Add Friend Button
        Image(
            painter = painterResource(R.drawable.room_icon_addfriends_color),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .clickable { onFriendClick(user) }
                .border(1.dp, AccentColor, CircleShape)
                .padding(8.dp)
                .constrainAs(addFriend) {
                    // Modifier order matters here: a 28.dp box with a 1.dp circular border, whose
                    // 8.dp padding leaves 28 - 16 = 12.dp for the icon. The whole 28.dp box is
                    // clickable.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(action.start, 10.dp)
                    // The button shows only for a clapped user not yet followed. When Gone,
                    // ConstraintLayout still resolves the text rows' end links to its collapsed
                    // position, so they may extend toward the action button.
                    visibility = if (user.isClap == 1 && !user.isFocused) Visibility.Visible else Visibility.Gone
                }
        )

        // Message / clap back button
        Row(
            modifier = (if (user.isClap == 1) {
                Modifier.border(1.dp, AccentColor, RoundedCornerShape(20.dp))
            } else {
                Modifier.background(
                    Brush.linearGradient(listOf(GradientStart, GradientEnd)),
                    RoundedCornerShape(20.dp)
                )
            })
                .sizeIn(minWidth = 80.dp)
                .wrapContentWidth()
                .height(28.dp)
                .clickable { onMessageClick(user) }
                .constrainAs(action) {
                    // minWidth 80.dp keeps short labels at 80.dp, while longer labels widen the
                    // pill. It sits 15.dp from the end and is centred vertically.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, 15.dp)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The message icon is 16.dp and the clap-back icon 18.dp.
            Image(
                painter = painterResource(
                    if (user.isClap == 1) R.drawable.room_icon_message_color
                    else R.drawable.room_masked_icon_clap_me_s
                ),
                contentDescription = null,
                modifier = Modifier.size((if (user.isClap == 1) 16 else 18).dp),
                contentScale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.width(4.dp))

            FixedFontScale {
                // An accent label on the outlined pill, white on the gradient, so the text
                // contrasts with each background.
                Text(
                    stringResource(if (user.isClap == 1) R.string.private_message else R.string.clap_back),
                    color = if (user.isClap == 1) AccentColor else Color.White,
                    fontSize = 13.sp
                )
            }
        }
    }
}
