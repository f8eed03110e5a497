/*
 * Renders the detail screen for one community moment. It has a top bar for the author, a scrolling
 * list that holds the moment body followed by its comments, a bottom bar for commenting and
 * liking, and a popup menu. MomentPage owns only the popup's visibility; all other data comes from
 * MomentPageState, and user input leaves through callbacks, mostly as MomentAction values. The
 * viewer's own avatar URL is provided as a composition local at the page root and read by
 * MomentBottomBar, so that bar shows it only when composed beneath the provider. CommentItemNormal
 * calls itself to draw expanded sub-comments and routes their replies back with the top-level
 * comment as the prime comment.
 */
package com.fensalin.singlite.function.community.moment

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.common.NormalCircleHeadKt
import androidx.compose.runtime.currentComposer
import g0.ComposerShim
import avatar.defaultHeadPainter
import button.FollowButton
import coil.compose.rememberAsyncImagePainter
import com.fensalin.joyparty.R
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.datacenter.bean.toUserInfo
import com.fensalin.singlite.function.discover.focus.ui.FocusedUserWorkPlayingCardKt
import com.fensalin.singlite.function.discover.focus.ui.MoreMenuPopup
import com.fensalin.singlite.function.squre.model.Link
import com.fensalin.singlite.function.squre.model.MomentComment
import comment.authorTag
import comment.commentText
import compose.effect.NoIndication
import momentui.LikeButton
import moment.ui.MomentAction
import momentui.MomentContentText
import momentui.MomentImages
import momentui.MomentLink
import momentui.UserHead
import theme.BodyTextColor
import theme.TitleTextColor
import app.util.DateUtil
import wrapper.ContentWrapper

@Composable
fun MomentPage(
    modifier: Modifier,
    state: MomentPageState,
    onClickFocus: () -> Unit = {},
    onAction: (MomentAction) -> Unit = {},
    onNavClick: () -> Unit,
    onIntClick: (Int) -> Unit = {},
    onCommentClick: (MomentComment) -> Unit = {},
    onCommentTriple: (prime: MomentComment, parent: MomentComment?, reply: UserBean?) -> Unit = { _, _, _ -> },
    onIndex: (Int) -> Unit = {}
) {
    // The page's only local state. While true, MoreMenuPopup is shown, and each of the popup's
    // three callbacks sets it back to false, so delete, report and dismiss all close the menu.
    var showFloatTop by remember { mutableStateOf(false) }
    // Supplies the viewer's head image, or an empty string when myUserBean is null, to the local
    // that MomentBottomBar reads for its avatar.
    CompositionLocalProvider(FocusedUserWorkPlayingCardKt.getStateLocal() provides (state.myUserBean?.headImg ?: "")) {
        Column(modifier) {
            // The follow button is hidden for friends and also on the viewer's own moment, because
            // isSelf counts as following. The official badge appears only when official equals
            // exactly 1.
            MomentTopBar(
                Modifier,
                isOfficalUser = state.official == 1,
                user = state.foreignUserBean,
                isFollowing = state.isFriend || state.isSelf,
                onClickFocus = { onAction(MomentAction.Focus) },
                onClickMore = { showFloatTop = true },
                onNavClick = onNavClick,
                onClickHead = { onAction(MomentAction.Avatar) }
            )
            // weight(1f) gives the list all the height left between the top and bottom bars, so
            // the bottom bar stays pinned below the list.
            LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                item {
                    MomentDetail(Modifier.fillMaxWidth(), state, onAction = onAction, onItemClick = onIntClick)
                }
                // onCommentTriple takes a nullable parent, so it can be passed where
                // CommentItemNormal expects a non-null parent.
                items(state.comments) { comment ->
                    CommentItemNormal(
                        Modifier.padding(horizontal = 15.dp),
                        comment,
                        onReply = onCommentTriple,
                        onClickExpand = onCommentClick,
                        onClickHead = onIndex
                    )
                }
                // A lazy list composes this trailing item only when scrolling reaches the end. The
                // effect then calls onClickFocus, and it can fire again each time the item leaves
                // composition and comes back.
                item {
                    LaunchedEffect(Unit) { onClickFocus() }
                }
            }
            MomentBottomBar(
                Modifier,
                state.isLike,
                state.likeCount,
                { onAction(MomentAction.Like) },
                { onAction(MomentAction.Comment) }
            )
            if (showFloatTop) {
                // The popup offset is converted from dp to pixels with the current density. At
                // density 2.0, for example, the offset becomes (-30, 160) pixels.
                val offsetY = with(LocalDensity.current) { 80.dp.roundToPx() }
                MoreMenuPopup(
                    IntOffset(-with(LocalDensity.current) { 15.dp.roundToPx() }, offsetY),
                    state.isSelf,
                    {
                        // The action is dispatched before the menu is hidden, and the same order
                        // applies to Report.
                        onAction(MomentAction.Delete)
                        showFloatTop = false
                    },
                    {
                        onAction(MomentAction.Report)
                        showFloatTop = false
                    },
                    { showFloatTop = false }
                )
            }
        }
    }
}

@Composable
fun MomentDetail(
    modifier: Modifier,
    state: MomentPageState,
    onAction: (MomentAction) -> Unit = {},
    onItemClick: (Int) -> Unit = {}
) {
    ConstraintLayout(modifier) {
        val moment = state.momentBean
        // Five anchors order the column: content text, images, link, time and divider.
        val (contentRef, imagesRef, infoRef, dividerRef, linkRef) = createRefs()
        val isInspection = LocalInspectionMode.current
        MomentContentText(
            Modifier.constrainAs(contentRef) {
                top.linkTo(parent.top)
            },
            moment?.content ?: "",
            3,
            true
        )
        MomentImages(
            Modifier.constrainAs(imagesRef) {
                // The gap above the images drops to 0 when the text is null or empty, so pictures
                // start at the top when there is no text.
                top.linkTo(contentRef.bottom, if (moment?.content.isNullOrEmpty()) 0.dp else 10.dp)
                // The pictures take the page's width (a single one is capped by the width they are given).
                linkTo(parent.start, parent.end)
                width = Dimension.fillToConstraints
            },
            moment?.images ?: emptyList(),
            true,
            onItemClick
        )
        MomentLink(
            Modifier.constrainAs(linkRef) {
                // With no images, the link hangs directly from the text and skips the empty image
                // slot. When the moment has no extra or link, an empty Link() is passed in.
                top.linkTo(if (state.momentBean?.images.isNullOrEmpty()) contentRef.bottom else imagesRef.bottom, 10.dp)
            },
            state.momentBean?.extra?.link ?: Link()
        ) { onAction(MomentAction.Link) }
        ContentWrapper {
            // preview shows a fixed date
            val time = if (isInspection) {
                "2024-01-01"
            } else {
                // The stored time is multiplied by 1000 before formatting. It is not remembered
                // here, so it is reformatted on every recomposition.
                DateUtil.formatShortRelativeTime((state.createTime) * 1000)
            }
            Text(
                time,
                Modifier.constrainAs(infoRef) {
                    // The time sits 10dp below the link and is left-aligned with the content text.
                    top.linkTo(linkRef.bottom, 10.dp)
                    start.linkTo(contentRef.start)
                },
                color = BodyTextColor.copy(alpha = 0.7f),
                fontSize = 13.sp
            )
        }
        Spacer(
            Modifier
                .constrainAs(dividerRef) {
                    // The divider is a 0.5dp line placed 15dp below the time. It spans from the
                    // text's start edge to the parent's end.
                    top.linkTo(infoRef.bottom, 15.dp)
                    start.linkTo(contentRef.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .height(0.5.dp)
                .background(Color(0xFFABA4B7).copy(alpha = 0.1f))
        )
    }
}

@Composable
fun MomentTopBar(
    modifier: Modifier,
    user: UserBean?,
    isFollowing: Boolean,
    isOfficalUser: Boolean,
    onClickFocus: () -> Unit,
    onClickMore: () -> Unit,
    onNavClick: () -> Unit,
    onClickHead: () -> Unit
) {
    // This replaces the default indication, so clickables in this row that rely on
    // LocalIndication, such as the back and more icons, show no press effect.
    CompositionLocalProvider(LocalIndication provides NoIndication.INSTANCE) {
        Row(
            modifier.fillMaxWidth().statusBarsPadding().height(50.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clickable comes after padding and size, so only the 18dp icon reacts to taps and the
            // padding around it does not.
            Image(
                painterResource(R.drawable.btn_back_black_normal),
                null,
                Modifier.padding(start = 20.dp, end = 10.dp).size(18.dp).clickable(onClick = onNavClick)
            )
            Spacer(Modifier.width(3.dp))
            UserHead(Modifier.size(34.dp), user, onClickHead)
            Spacer(Modifier.width(8.dp))
            // The nickname is capped at 120dp on one ellipsized line, so a long name cannot push
            // the follow and more controls off the row.
            Text(
                user?.nick ?: "",
                Modifier.widthIn(max = 120.dp),
                color = TitleTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (isOfficalUser) {
                Spacer(Modifier.width(4.dp))
                Image(
                    painterResource(R.drawable.community_tag_user_official),
                    null,
                    Modifier.width(23.dp).height(13.dp)
                )
            }
            // The weighted spacer takes up all the free width and pushes the follow button and
            // more icon to the trailing edge. The fixed 8dp spacer after it keeps a minimum gap.
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.width(8.dp))
            if (!isFollowing) {
                FollowButton(Modifier.widthIn(min = 60.dp).height(28.dp), 14.sp, onClickFocus)
            }
            Image(
                painterResource(R.drawable.icon_more),
                null,
                Modifier.padding(start = 10.dp, end = 20.dp).size(17.dp).clickable { onClickMore() }
            )
        }
    }
}

@Composable
fun CommentItemNormal(
    modifier: Modifier = Modifier,
    commentBean: MomentComment,
    onReply: (prime: MomentComment, parent: MomentComment, replyTo: UserBean?) -> Unit = { _, _, _ -> },
    showBorder: Boolean = true,
    startPadding: Dp = 35.dp,
    onClickExpand: (MomentComment) -> Unit = {},
    onClickHead: (Int) -> Unit = {}
) {
    // Tapping anywhere on the row replies to this comment, passing the comment as both prime and
    // parent with no reply target. A fresh interaction source and a null indication mean there is
    // no press effect.
    Row(
        modifier
            .padding(top = 9.dp)
            .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                onReply(commentBean, commentBean, null)
            }
    ) {
        // The avatar size follows startPadding: 35dp for top-level comments and 25dp for nested
        // ones. In preview no user info is passed. A tap forwards the sender's uid, and nothing
        // happens when the sender is null.
        NormalCircleHeadKt.normalCircleHead(
            Modifier.padding(top = 1.dp).size(startPadding),
            commentBean.sender?.headImg,
            showBorder,
            if (!LocalInspectionMode.current) commentBean.sender?.toUserInfo() else null,
            { commentBean.sender?.let { onClickHead(it.uid) }; Unit },
            ComposerShim.of(currentComposer), 0, 0
        )
        Spacer(Modifier.size(9.dp))
        Column(Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    commentBean.sender?.nick ?: "",
                    Modifier.clickable { commentBean.sender?.let { onClickHead(it.uid) } },
                    color = TitleTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.width(5.dp))
                // The author tag is shown only for comments whose isOwner flag is set.
                if (commentBean.isOwner) authorTag()
            }
            Spacer(Modifier.height(3.dp))
            //评论
            commentText(
                text = commentBean.content ?: "",
                fontSize = 16f,
                receiver = commentBean.receiver,
                onClick = { onClickHead(it.uid) }
            )
            ContentWrapper {
                Row(
                    Modifier.padding(top = 4.dp, bottom = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // preview shows a fixed date
                    val time = if (LocalInspectionMode.current) {
                        "2024-01-01"
                    } else {
                        // The formatted time is remembered and keyed on the timestamp. The
                        // relative text therefore does not refresh while the item stays composed
                        // with the same time.
                        remember(commentBean.time) { DateUtil.formatShortRelativeTime(commentBean.time * 1000) }
                    }
                    Text(time, color = BodyTextColor.copy(alpha = 0.7f), fontSize = 13.sp)
                    Text("・", color = BodyTextColor.copy(alpha = 0.7f), fontSize = 13.sp)
                    Text(
                        stringResource(R.string.comment_reply),
                        color = BodyTextColor.copy(alpha = 0.7f),
                        fontSize = 13.sp
                    )
                }
            }
            // Sub-comments are drawn only while the comment is expanded. animateContentSize
            // animates the height change when they appear or disappear.
            if (commentBean.isExpandReplyComment) {
                Column(Modifier.animateContentSize()) {
                    // Each nested item ignores its own reply arguments and reports this comment as
                    // prime, the sub-comment as parent and its sender as the reply target. Nested
                    // items get no onClickExpand, so their own expand links do nothing.
                    commentBean.subComments?.forEach { subComment ->
                        CommentItemNormal(
                            Modifier.padding(top = 4.dp),
                            subComment,
                            onReply = { _, _, _ -> onReply(commentBean, subComment, subComment.sender) },
                            showBorder = false,
                            startPadding = 25.dp,
                            onClickHead = onClickHead
                        )
                    }
                }
            }
            // This is the number of replies not yet loaded. For example, replyNum 5 with 2 loaded
            // sub-comments gives restNum 3.
            val restNum = commentBean.replyNum - (commentBean.subComments?.size ?: 0)
            if (commentBean.replyNum > 0) {
                Spacer(Modifier.height(9.dp))
                ContentWrapper {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.height(0.5.dp).width(50.dp).background(replyLineColor))
                        Spacer(Modifier.width(7.dp))
                        // With replyNum 5: when collapsed, the link offers all 5 replies; when
                        // expanded with 2 loaded, it offers the other 3; when expanded with all 5
                        // loaded, restNum is 0 and it offers to hide them.
                        val text = if (commentBean.isExpandReplyComment && restNum == 0) {
                            stringResource(R.string.hide_desc)
                        } else if (!commentBean.isExpandReplyComment) {
                            stringResource(R.string.check_all_comments, commentBean.replyNum)
                        } else {
                            stringResource(R.string.check_other_comments, restNum)
                        }
                        // The tap only hands the comment to onClickExpand. The caller must flip
                        // isExpandReplyComment or load sub-comments for the display to change.
                        Text(
                            text,
                            Modifier.clickable { onClickExpand(commentBean) },
                            color = BodyTextColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                // Comments with replies get a larger bottom gap than those without (16dp versus
                // 7dp).
                Spacer(Modifier.height(16.dp))
            } else {
                Spacer(Modifier.height(7.dp))
            }
        }
    }
}

@Composable
fun MomentBottomBar(
    modifier: Modifier,
    isLiked: Boolean,
    likeCount: Int,
    onLike: () -> Unit = {},
    onComment: () -> Unit = {}
) {
    Row(
        modifier.fillMaxWidth().padding(horizontal = 15.dp).height(62.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip comes before clickable, so the press effect is clipped to the rounded pill shape.
        Row(
            Modifier
                .height(36.dp)
                .weight(1f)
                .clip(RoundedCornerShape(20.dp))
                .clickable { onComment() }
                .background(remember { Color(0xFF2F2231).copy(alpha = 0.04f) }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar URL comes from the local provided by MomentPage. The default head painter
            // is shown while loading, when there is no data and on error.
            Image(
                rememberAsyncImagePainter(
                    FocusedUserWorkPlayingCardKt.getStateLocal().current,
                    placeholder = defaultHeadPainter(),
                    fallback = defaultHeadPainter(),
                    error = defaultHeadPainter()
                ),
                null,
                Modifier.padding(horizontal = 7.dp).clip(CircleShape).size(23.dp)
            )
            Text(
                stringResource(R.string.post_comment),
                color = BodyTextColor.copy(alpha = 0.7f),
                fontSize = 15.sp
            )
        }
        Spacer(Modifier.width(15.dp))
        // The icon switches on isLiked, and the count is shown exactly as passed in.
        LikeButton(
            iconRes = if (isLiked) R.drawable.comm_icon_like_on else R.drawable.comm_icon_like,
            count = likeCount,
            hint = stringResource(R.string.moment_like_hint),
            onClick = onLike
        )
    }
}

private val separatorColor = Color(0xFFABA4B7)
/**
 * This color is used for the short 50dp rule drawn before the reply-count link.
 */
private val replyLineColor = Color(0xFF2F2231).copy(alpha = 0.15f)
