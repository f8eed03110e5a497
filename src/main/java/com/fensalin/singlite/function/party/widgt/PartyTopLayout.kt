/*
 * Builds the top bar of a party room. The inflated binding holds a cover image, title, subtitle, a
 * horizontal avatar list and buttons, and every click on them goes through onClick to the injected
 * bridge. On attach the view looks up its view-tree lifecycle owner and launches coroutines over
 * flows that bridge.collectEvent and bridge.collectRoomData expose, writing results straight into
 * the binding; each top-level job is kept in attachJobs and cancelled on detach. Room-data
 * collectors run only while the owner is at least STARTED, while the cover-event collector is not
 * gated. The inner adapter turns user models into avatar rows and hands item clicks to a
 * PartyTopUserHandler built with this view.
 */
package com.fensalin.singlite.function.party.widgt

import app.analytics.collectEvent
import app.analytics.collectRoomData
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PartyRoomActions
import app.databinding.PartyRoomTopBinding
import app.party.event.PartyAction
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.ext.takeUpTo
import app.image2.ImageLoader
import app.image2.ImageRequest
import app.util.NumberFormatUtil
import app.util.StringHelper
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.user.UserModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * 派对房间头部视图，展示房间信息和在线用户
 *
 * 功能：
 * 1. 显示房间背景、名称和ID
 * 2. 展示在线用户列表
 * 3. 显示麦位座位数量
 * 4. 处理收藏按钮和邀请按钮点击
 *
 * 数据流：
 * - 使用 Flow 进行响应式数据绑定
 */
@AndroidEntryPoint
class PartyTopLayout(context: Context, attrs: AttributeSet?) : Hilt_PartyTopLayout(context, attrs), View.OnClickListener {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * during construction; init and every collector below rely on the binding being ready before
     * attach.
     */
    private val binding = PartyRoomTopBinding.inflate(LayoutInflater.from(context), this, true)

    // 用户列表适配器
    private val adapter = PartyTopAdapter()

    // 房间数据桥接层
    @Inject
    lateinit var bridge: PartyRoomActions

    // Collector jobs started while attached to the window
    private val attachJobs = mutableListOf<Job>()

    init {
        // Skipped in the layout editor's preview. The same black_40 fill with 23dp corners is what
        // the mode collector applies for any value other than 5, so the first look matches that
        // case.
        if (!isInEditMode) {
            binding.listLayout.newShapeBackground()
                .setShapeFillColor(colorOf(R.color.black_40))
                .setShapeCornerRadius(23.dpToPxFloat())
        }

        // 初始化视图组件
        binding.apply {
            // 设置点击监听器
            setClickListener(this@PartyTopLayout)

            // 初始化用户列表
            memberList.apply {
                // A horizontal, non-reversed manager lays avatars out in the order submitList
                // receives them.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The this@PartyTopLayout qualifier is needed because a bare adapter inside
                // memberList.apply would resolve to the RecyclerView's own adapter property.
                adapter = this@PartyTopLayout.adapter
                addItemDecoration(PartyHorizontalSpacingDecoration())
            }

            // 设置用户列表点击监听
            adapter.setOnItemClickListener(PartyTopUserHandler(this@PartyTopLayout))

            // 设置选中状态
            divider.isSelected = true;
        }
    }

    /**
     * 视图附加到窗口时设置数据观察
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Without a lifecycle owner in the view tree, no collector is started and attachJobs stays
        // empty, so the bar keeps its init-time state.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return

        // 收集房间事件，更新封面
        bridge.collectEvent {
            // Cover events are collected in lifecycleScope without repeatOnLifecycle, so this
            // keeps running while stopped, until the view is detached or the owner is destroyed.
            lifecycleOwner.lifecycleScope.launch {
                // Only SetCover events change anything, and every other PartyAction is ignored.
                // This job and the roomInfo collector both write avatarImage, so whichever emits
                // last decides the cover shown.
                profile.collect { event ->
                    if (event is PartyAction.SetCover) {
                        ImageLoader.getInstance().display(
                            binding.avatarImage,
                            ImageRequest.Builder()
                                .setUrl(event.cover)
                                .setFallbackId(R.drawable.comm_default_img_room)
                                .enableBorder()
                                .setThumbnailEnabled(true)
                                .build()
                        )
                    }
                }
            }.also { attachJobs.add(it) }
        }

        bridge.collectRoomData {
            // Only this outer job is stored in attachJobs. Cancelling it also cancels the nested
            // launch, the repeatOnLifecycle block and all five collectors inside, since they are
            // its children.
            lifecycleOwner.lifecycleScope.launch {
                launch {
                    // repeatOnLifecycle cancels the child collectors when the owner drops below
                    // STARTED and relaunches them on the next start, so each one resubscribes and
                    // redraws after the owner returns.
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // 根据锁定和私密状态切换模式入口与收藏按钮
                        launch {
                            // hostUser is deduplicated by role only, so a new host with the same
                            // role does not retrigger. The host value itself is ignored, and the
                            // lock state is read from bridge.isRoomLocked at that moment rather
                            // than observed, so a lock change alone redraws nothing.
                            hostUser.distinctUntilChanged { s1, s2 -> s1.role == s2.role }
                                .combine(isPrivate) { user, isPrivate -> user to isPrivate }
                                .collectLatest { (_, isPrivate) ->
                                    val isLocked = bridge.isRoomLocked
                                    binding.infoLayout.visibility = if (isLocked) View.VISIBLE else View.GONE
                                    // Lock takes precedence. For example, isPrivate false and
                                    // locked false gives infoLayout GONE and startButton VISIBLE,
                                    // while locked true gives infoLayout VISIBLE and startButton
                                    // GONE whatever isPrivate is.
                                    binding.startButton.visibility = if (!isPrivate && !isLocked) View.VISIBLE else View.GONE
                                }
                        }

                        // 监听房间模式
                        launch {
                            // Values other than 1, 2 and 5 leave the divider and levelImage as
                            // they were, but still reach the background branch below.
                            onlineTotal.collectLatest { onlineTotal ->
                                // 根据模式更新背景和图标
                                when (onlineTotal) {
                                    // 聊天模式
                                    1 -> {
                                        binding.divider.setBackgroundResource(R.drawable.bg_talk_mode)
                                        binding.levelImage.setImageResource(R.drawable.room_icon_type_chat)
                                    }
                                    // KTV模式
                                    2 -> {
                                        binding.divider.setBackgroundResource(R.drawable.bg_ktv_mode)
                                        binding.levelImage.setImageResource(R.drawable.room_icon_type_ktv)
                                    }
                                    // 匿名模式
                                    5 -> {
                                        binding.divider.setBackgroundResource(R.drawable.bg_anonymous_mode)
                                        binding.levelImage.setImageResource(R.drawable.room_icon_type_masked)
                                    }
                                }

                                // Only value 5 gets the lighter black_30 fill. Every other value,
                                // including those with no icon case above, restores the black_40
                                // fill set in init.
                                if (onlineTotal == 5) {
                                    binding.listLayout.newShapeBackground()
                                        .setShapeFillColor(colorOf(R.color.black_30))
                                        .setShapeCornerRadius(23.dpToPxFloat())
                                } else {
                                    binding.listLayout.newShapeBackground()
                                        .setShapeFillColor(colorOf(R.color.black_40))
                                        .setShapeCornerRadius(23.dpToPxFloat())
                                }
                            }
                        }

                        // 监听房间信息
                        launch {
                            // The combined result is discarded and only acts as a trigger once all
                            // four flows have emitted and on any later emission. The body then
                            // reads roomInfo and onlineTotal through .value, so anonymousTopics
                            // and roomSettings only force a redraw. collectLatest drops an
                            // unfinished pass when a newer trigger arrives.
                            combine(
                                anonymousTopics,
                                roomInfo,
                                onlineTotal,
                                roomSettings
                            ) { _, _, _, _ -> null }.collectLatest {
                                // Nothing is drawn while roomInfo is null, and the previous title,
                                // subtitle and cover stay in place.
                                val room = this@collectRoomData.roomInfo.value ?: return@collectLatest
                                val onlineTotal = this@collectRoomData.onlineTotal.value

                                ImageLoader.getInstance().display(
                                    binding.avatarImage,
                                    ImageRequest.Builder() // Set the URL using setUrl method
                                        .setUrl(room.picUrl)

                                        // Set the fallback drawable ID using setFallbackId
                                        .setFallbackId(R.drawable.comm_default_img_room)

                                        // Enable border
                                        .enableBorder()

                                        // Enable thumbnail downsampling
                                        .setThumbnailEnabled(true)

                                        // Build the ImageRequest object
                                        .build()
                                )

                                binding.titleText.text = room.roomName

                                // 更新ID显示，匿名模式下显示桥接层提供的文本
                                if (onlineTotal == 5) {
                                    // For value 5 the subtitle shows bridge.roomUrl as is. Any
                                    // other value formats room.roomId into the localized id
                                    // string.
                                    binding.subtitleText.text = bridge.roomUrl
                                } else {
                                    binding.subtitleText.text = StringHelper.formatLocale(getStringRes(R.string.id), room.roomId)
                                }
                            }
                        }

                        // 监听在线用户
                        launch {
                            // micSeatIndexes passes a new value only when
                            // bridge.isAnonymousChanged reports a change for the uids currently
                            // online, so other seat changes do not refresh the list. The combine
                            // always yields the latest onlineUsers; onlineTotal and the seat flow
                            // only retrigger it.
                            combine(
                                onlineUsers,
                                onlineTotal,
                                micSeatIndexes.distinctUntilChanged { s1, s2 ->
                                    val users = this@collectRoomData.onlineUsers.value.map { it.uid }
                                    !bridge.isAnonymousChanged(s1, s2, users)
                                }
                            ) { onlineUsers, _, _ ->
                                onlineUsers
                            }.collectLatest { users ->
                                // 更新用户列表
                                adapter.submitList(users.takeUpTo(3))
                            }
                        }

                        // 监听座位信息
                        launch {
                            // The seat count is formatted with NumberFormatUtil.compact and shown
                            // as the invite button's text.
                            seatCount.collectLatest { seatCount ->
                                binding.inviteButton.text = NumberFormatUtil.compact.formatInt(seatCount)
                            }
                        }
                    }
                }
            }.also { attachJobs.add(it) }
        }
    }

    override fun onDetachedFromWindow() {
        // Jobs are cancelled before super so that no collector writes to the binding after detach.
        // Clearing the list lets the next attach start with only its own jobs.
        attachJobs.forEach { it.cancel() }
        attachJobs.clear()
        super.onDetachedFromWindow()
    }

    /**
     * 视图点击事件处理
     */
    override fun onClick(v: View?) {
        // v is compared by reference with the binding's views, so any other view, or null, does
        // nothing.
        when (v) {
            binding.startButton -> { // 收藏按钮点击，收藏房间
                bridge.collectRoom(true)
            }
            binding.infoLayout ->{
                bridge.tryChangeMode()
            }
            binding.listLayout -> { // 点击房间名区域，显示对应用户资料卡
                // bridge.roomType is passed as getUserAt's argument. If no user comes back, the
                // click is dropped.
                val owner = bridge.getUserAt(bridge.roomType) ?: return
                bridge.showUserCard(owner)
            }
            binding.coverImage -> { // 点击封面，播放中则离开，否则显示弹窗
                // isPlaying decides between leaving the room and showing the mini-room dialog.
                if (bridge.isPlaying) {
                    bridge.leaveRoom()
                } else {
                    bridge.dialogHolder.showRoomMini()
                }
            }
            binding.inviteButton -> { // 邀请按钮点击，显示弹窗
                bridge.dialogHolder.showAudience()
            }

        }
    }

    /**
     * 用户列表适配器
     *
     * 功能：
     * 1. 管理房间内在线用户列表
     * 2. 加载用户头像
     * 3. 处理用户列表项点击事件
     */
    inner class PartyTopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // 用户数据列表
        private val items = mutableListOf<UserModel>()

        // 用户项点击回调
        private var onItemClickListener: ((UserModel, Int) -> Unit)? = null

        /**
         * 更新列表数据
         */
        fun submitList(data: List<UserModel>) {
            // The whole list is replaced and every row is redrawn without diffing, so each update
            // rebinds and reloads every avatar.
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        /**
         * 设置列表项点击监听器
         */
        fun setOnItemClickListener(listener: (UserModel, Int) -> Unit) {
            onItemClickListener = listener
        }

        override fun getItemCount(): Int = items.size

        /**
         * Each row's itemView is the bare ImageView created in onCreateViewHolder, which is why
         * the cast holds. The string from bridge.getUserName(user) is passed as the image URL,
         * with login_ic_hp_nor as the fallback.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // 绑定用户头像
            val user = items[position]

            ImageLoader.getInstance().display(
                holder.itemView as ImageView, // Set the target ImageView
                ImageRequest.Builder() // Set the URL using setUrl method
                    .setUrl(bridge.getUserName(user))

                    // Set the fallback drawable ID using setFallbackId
                    .setFallbackId(R.drawable.login_ic_hp_nor)

                    // Enable border
                    .enableBorder()

                    // Build the ImageRequest object
                    .build()
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 创建用户头像视图
            return with(parent) {
                ItemViewHolder(
                    ImageView(context).apply {
                        // Each avatar is a fixed 25dp square. Spacing between avatars comes from
                        // the PartyHorizontalSpacingDecoration added in init.
                        layoutParams = RecyclerView.LayoutParams(25.dpToPx(), 25.dpToPx())
                    }
                ).also { holder ->
                    holder.itemView.setOnClickListener { handleItemClick(holder, this@PartyTopAdapter, it) }
                }
            }
        }

        // 列表项点击处理
        private fun handleItemClick(holder: PartyTopLayout.PartyTopAdapter.ItemViewHolder, adapter: PartyTopAdapter, view: View) {
            // The position is read at click time rather than captured at bind, so it matches the
            // current items after a submitList. NO_POSITION, for example while a data change is
            // still pending layout, or an unset listener makes the click a no-op.
            val position = holder.bindingAdapterPosition
            val listener = adapter.onItemClickListener
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.invoke(adapter.items[position], position)
            }
        }
        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
