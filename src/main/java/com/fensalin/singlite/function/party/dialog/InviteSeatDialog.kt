/*
 * Shows a bottom dialog listing users who can be invited to one seat, whose index comes from the
 * "position" argument, and sends the invite through the injected PartyRoomActions. Users are
 * requested in pages of 20 by offset with setSongState. The replies arrive as
 * PartyAction.SeatRange events on the profile flow; users already listed are dropped, the rest are
 * appended, and the shared offset field moves forward so that reload() asks for the next page.
 * Room data fills the seat-count header, and each change to liveSeatIds rebinds every row. Row
 * binding and the invite click check the same muted and already-invited cases.
 */
package com.fensalin.singlite.function.party.dialog

import app.analytics.collectEvent
import app.analytics.collectRoomData
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PartyRoomActions
import app.databinding.InviteSeatDialogBinding
import app.databinding.InviteSeatItemBinding
import app.ext.*
import app.list.FastViewHolder
import app.party.event.PartyAction
import app.util.StringHelper
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.user.UserModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import app.base.BaseListAdapter

/**
 * Hilt-injected dialog fragment; component must be injected before onViewCreated, which uses it
 * straight away.
 */
class InviteSeatDialog() : Hilt_InviteSeatDialog() {

    @Inject
    lateinit var component: PartyRoomActions
    private lateinit var binding: InviteSeatDialogBinding

    private val adapter = SeatAdapter()

    /**
     * Seat index every invite targets; set once from arguments and read by the invite handler, not
     * by row positions.
     */
    var position: Int = 0
        private set

    /**
     * Start index of the next page to request; reset to 0 on view creation and advanced by each
     * SeatRange reply.
     */
    private var offset: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.ObleRexModeDialog)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment attaches the returned root itself.
        binding = InviteSeatDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Reassigning attributes to itself calls Window.setAttributes, which applies the edited
        // width, height and gravity; changing the fields alone would not update the window.
        dialog?.window?.run {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = 500.dpToPx
            attributes.gravity = Gravity.BOTTOM
            attributes = attributes
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        position = arguments?.getInt("position") ?: 0
        setupList()

        collect()

        offset = 0
        component.setSongState(offset, 20)

    }

    private fun setupList() {

        binding.root.run {
            // Only the top corners are rounded by 15dp, so the sheet meets the bottom edge of the
            // screen with square corners.
            newShapeBackground()
                .setShapeFillColor(-0x1)
                .setShapeCornerRadii(
                    topLeft = 15.dpToPxFloat,
                    topRight = 15.dpToPxFloat,
                    bottomRight = 0f,
                    bottomLeft = 0f
                )
        }

        binding.recyclerList.layoutManager = LinearLayoutManager(requireActivity())
        adapter.setItems(mutableListOf())
        // Each call to the presenter callback asks for 20 more users starting at the current
        // offset.
        adapter.setPresenter { reload() }
        binding.recyclerList.adapter = adapter

        adapter.onItemClick = { _: UserModel, _: Int ->
        }

        // The int passed in is the dialog's seat position, not the row index (see
        // onInviteClicked).
        adapter.onInviteClick = { item: UserModel, _: Int ->
            component.collectRoomData {
                // Muted users are ignored. This matches the greyed button shown for them in
                // onBindHolder.
                if (component.isSeatMuted(item.uid)) return@collectRoomData
                val liveSeats = liveSeatIds.value
                // A null liveSeatIds counts as nobody invited yet, so the invite goes ahead.
                if (liveSeats != null && liveSeats.contains(item.uid)) return@collectRoomData
                component.inviteSeat(position, item.uid)
            }
        }
    }

    private fun reload() {
        component.setSongState(offset, 20)
    }

    private fun collect() {


        // The events and room data subscriptions are set up before the first page is requested.
        viewLifecycleOwner.lifecycleScope.launch {
            component.collectEvent {
                // Collecting in a child launch keeps this block from suspending on
                // profile.collect, so the room-data setup below still runs.
                launch {
                    profile.collect { action ->

                        when (action) {
                            is PartyAction.SeatRange -> {

                                // A null user list turns off load-more but still moves offset to
                                // first + second; for example, first 20 and second 20 give 40.
                                if (action.users == null) {
                                    adapter.setLoadMoreEnabled(false)
                                    adapter.notifyDataSetChanged()
                                    offset = action.first + action.second
                                } else {
                                    // Drop users that are already shown in the list
                                    val users = withContext(Dispatchers.Default) {
                                        // Keeps only users whose uid is not already in the
                                        // adapter. With A and B listed and a page of B and C, only
                                        // C is appended.
                                        action.users.filter { user ->
                                            var flag = true
                                            for (index in 0 until adapter.getData().size) {
                                                if (adapter.getData()[index].uid == user.uid)
                                                    flag = false
                                            }
                                            flag
                                        }
                                    }
                                    // A page made only of duplicates turns off load-more, just
                                    // like an empty reply.
                                    if (users.isEmpty())
                                        adapter.setLoadMoreEnabled(false)
                                    else adapter.addData(users)
                                    adapter.notifyDataSetChanged()
                                    offset = action.first + action.second
                                }

                            }

                            else -> {}
                        }
                    }
                }
            }
            component.collectRoomData {
                launch {
                    // Collection stops while the view is below STARTED and starts again on return.
                    // collectLatest drops an unfinished header update when a newer count arrives.
                    repeatOnLifecycle(Lifecycle.State.STARTED) {

                        seatCount.collectLatest { seatCount ->

                            binding.textFirst.text = StringHelper.formatLocale(
                                getStringRes(R.string.room_online_d),
                                seatCount
                            )

                        }
                    }
                }


                // Observing with viewLifecycleOwner removes the observer when the view is
                // destroyed. Every change rebinds all rows so their invite labels stay current.
                liveSeatIds.observe(viewLifecycleOwner) {
                    adapter.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * Inner class so rows can reach component and the dialog's seat position.
     */
    inner class SeatAdapter :
        BaseListAdapter<UserModel>() {
        /**
         * All rows share one view type.
         */
        override fun getItemType(position: Int): Int = 0

        var onInviteClick: ((UserModel, Int) -> Unit)? = null

        var onItemClick: ((UserModel, Int) -> Unit)? = null

        override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {

            val item = getItem(position)
            with((holder as FastViewHolder).getBinding<InviteSeatItemBinding>()) {

                component.collectRoomData {
                    avatar.setUser(item)
                    nameText.text = item.displayName

                    // The second button shows only when component.roomType equals this user's uid.
                    secondButton.isVisible = component.roomType == item.uid
                    val isMuted = component.isSeatMuted(item.uid)

                    // The invite button appears only for another user who passes canTakeMic for
                    // their role and has no reserved seat. Otherwise it is hidden.
                    if (item.uid != component.loginUid &&
                        component.canTakeMic(item.role) &&
                        !component.isSeatReserved(item.uid)
                    ) {
                        firstButton.visible()

                        when {
                            // Muted is checked before invited, so a muted user shows the
                            // already_on_seat label even if also invited.
                            isMuted -> {
                                firstButton.run {
                                    strokeColor = ColorStateList.valueOf(colorOf(R.color.color_ABA4B7_20))
                                    setTextColor(colorOf(R.color.color_9E90A5_80))
                                    setText(R.string.already_on_seat)
                                }

                            }

                            liveSeatIds.value?.contains(item.uid) == true -> {
                                firstButton.run {
                                    strokeColor = ColorStateList.valueOf(colorOf(R.color.color_ABA4B7_20))
                                    setTextColor(colorOf(R.color.color_9E90A5_80))
                                    setText(R.string.oblerex_radio_up_seat_invited)
                                }
                            }

                            else -> {

                                firstButton.run {
                                    strokeColor = ColorStateList.valueOf(colorOf(R.color.primary_color_20))
                                    setTextColor(colorOf(R.color.primary_color))
                                    setText(R.string.oblerex_radio_hold_up_seat)
                                }

                            }

                        }
                    } else {
                        firstButton.gone()
                    }

                }

            }

        }


        override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = InviteSeatItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            val holder = FastViewHolder(binding)
            // Listeners are attached once per holder and look up the row's position when clicked,
            // so recycled holders still act on their current item.
            binding.root.setOnClickListener { onItemClicked(holder) }
            binding.firstButton.setOnClickListener { onInviteClicked(holder) }
            return holder
        }

        private fun onItemClicked(holder: FastViewHolder) {
            val position = holder.bindingAdapterPosition
            // NO_POSITION, for example while a row is being removed, skips the callback.
            takeIf { position != RecyclerView.NO_POSITION }?.run {
                onItemClick?.invoke(getItem(position), position)
            }
        }

        private fun onInviteClicked(holder: FastViewHolder) {
            val position = holder.bindingAdapterPosition
            takeIf { position != RecyclerView.NO_POSITION }?.run {
                // The row's item is paired with the dialog's seat index, not with the row
                // position.
                onInviteClick?.invoke(getItem(position), this@InviteSeatDialog.position)
            }
        }
    }
}
