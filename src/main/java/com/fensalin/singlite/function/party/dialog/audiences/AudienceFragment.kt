/*
 * Shows a paged list of room audience members inside a parent dialog, where tapping a row opens
 * that user's card and the invite button asks the user onto a seat. When the view is created, the
 * fragment subscribes to party events and room data and then requests the first page of 20 through
 * component.setSongState. The adapter's load-more presenter requests later pages from the same
 * offset. Each SeatRange event whose first value matches currentPage adds users not already listed
 * and moves currentPage forward, so late or repeated pages are dropped. Changes to seats or to
 * liveSeatIds trigger a full rebind, which recomputes each row's invite button from room data.
 */
package com.fensalin.singlite.function.party.dialog.audiences

import app.analytics.collectEvent
import app.analytics.collectRoomData
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.base.BasicFragment
import com.fensalin.singlite.deprecate.bean.user.UserModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AudienceListDialogBinding
import app.databinding.OnlineAudienceItemBinding
import app.party.event.PartyAction
import app.ext.colorOf
import app.ext.dpToPxFloat
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadii
import app.ext.setShapeFillColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.base.BaseListAdapter
import app.analytics.PartyRoomActions
import app.list.FastViewHolder

@AndroidEntryPoint
class AudienceFragment : Hilt_AudienceFragment() {

    /**
     * Not assigned in this class; it must be set before onViewCreated runs, or the lateinit access
     * there throws.
     */
    lateinit var component: PartyRoomActions

    private lateinit var binding: AudienceListDialogBinding

    /**
     * Created with the fragment, so it outlives each view; setupViews empties it every time a view
     * is built.
     */
    private val adapter: AudienceAdapter = AudienceAdapter()

    // Offset of the next page to load
    var currentPage: Int = 0
        /**
         * Moved forward only by a SeatRange reply whose offset matches it.
         */
        private set

    init {
        adapter.setLoadingText(" ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off showsDialog makes the fragment show its view as ordinary content instead of
        // opening a dialog of its own.
        showsDialog = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AudienceListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        collect()
        // Reset so that the reply for the first page (first == 0) passes the offset check in
        // collect, because setupViews has just emptied the adapter.
        currentPage = 0
        component.setSongState(currentPage, 20)
    }

    private fun setupViews() {
        // Only the top two corners are rounded, by 15dp each, and the bottom corners stay square.
        binding.root
            .newShapeBackground()
            .setShapeFillColor(Color.WHITE)
            .setShapeCornerRadii(15.dpToPxFloat(), 15.dpToPxFloat(), 0f, 0f)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.emptyView.setNoDataText(R.string.audience_empty_text)
        binding.emptyView.setNoDataImage(R.drawable.comm_none_default_img_attention)
        adapter.setItems(arrayListOf())
        // If load-more fires twice before a reply, both calls request the same offset; the first
        // reply moves currentPage on, and the second reply is then ignored.
        adapter.setPresenter { component.setSongState(currentPage, 20) }
        binding.recyclerView.adapter = adapter
        adapter.setItemClickListener { user, _ ->
            component.showUserCard(user)
        }
        adapter.setInviteClickListener { user, _ ->
            component.collectRoomData {
                // No invite is sent while isSeatMuted is true or the uid is in liveSeatIds, which
                // match the greyed button states in onBindHolder; -1 is passed as the seat index.
                if (component.isSeatMuted(user.uid)) return@collectRoomData
                if (liveSeatIds.value?.contains(user.uid) == true) return@collectRoomData
                component.inviteSeat(-1, user.uid)
            }
        }
    }

    private fun collect() {
        component.collectEvent {
            // Tied to the view lifecycle, so collection stops when the view is destroyed and
            // starts again with the next view.
            viewLifecycleOwner.lifecycleScope.launch {
                profile.collect { range ->
                    if (range !is PartyAction.SeatRange) return@collect
                    // Example: after the first page of 20, currentPage is 0 + 20 = 20, so a late
                    // reply that still has first == 0 is dropped here.
                    if (currentPage != range.first) return@collect
                    val users = range.users
                    // An empty page ends paging but still moves the offset forward.
                    if (users.isNullOrEmpty()) {
                        adapter.setHasMore(false)
                        adapter.notifyDataSetChanged()
                        currentPage = range.first + range.second
                    } else {
                        // Skip users that are already shown in the list
                        val realUsers = withContext(Dispatchers.Default) { range.users.filter { user -> adapter.data.none { it.uid == user.uid } } }
                        // A page that holds only duplicates also ends paging.
                        if (realUsers.isEmpty()) {
                            adapter.setHasMore(false)
                        } else {
                            adapter.addData(realUsers)
                        }
                        adapter.notifyDataSetChanged()
                        // The offset grows by range.second; for example, first 20 and second 20
                        // give 40.
                        currentPage = range.first + range.second
                    }
                }
            }
        }
        component.collectRoomData {
            viewLifecycleOwner.lifecycleScope.launch {
                launch {
                    // The predicate treats two emissions as equal unless isAnonymousChanged
                    // reports a change for the uids now listed, so only those changes rebind the
                    // rows.
                    micSeatIndexes
                        .distinctUntilChanged { old, new ->
                            !component.isAnonymousChanged(old, new, adapter.data.map { it.uid })
                        }
                        .collectLatest {
                            adapter.notifyDataSetChanged()
                        }
                }
            }
            // Any change to liveSeatIds rebinds all rows, so the invite labels stay current.
            liveSeatIds.observe(viewLifecycleOwner) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    inner class AudienceAdapter : BaseListAdapter<UserModel>() {

        private var itemClickListener: ((UserModel, Int) -> Unit)? = null

        private var inviteClickListener: ((UserModel, Int) -> Unit)? = null

        /**
         * Every row uses the same layout.
         */
        override fun getItemType(position: Int) = 0

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = OnlineAudienceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = FastViewHolder(binding)
            binding.root.setOnClickListener {
                // Clicks that arrive while a row has no adapter position, such as during removal,
                // are ignored.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // After the listener runs, the parent fragment's dialog is dismissed.
                    itemClickListener?.invoke(getItem(position), position)
                    (parentFragment as BasicFragment?)?.dialog?.dismiss()
                }
            }
            binding.btnInvite.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    inviteClickListener?.invoke(getItem(position), position)
                }
            }
            return holder
        }

        override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            val binding = (holder as FastViewHolder).getBinding<OnlineAudienceItemBinding>()
            binding.avatar.setUser(item)
            binding.statusText.text = item.getDisplayName()
            binding.nameText.text = item.properties.count.toString()
            var isShowFollowButton = true
            component.collectRoomData {
                // The branches are checked in order and the first match wins: the login user, a
                // reserved seat, or a role that cannot take the mic hides the button.
                if (item.uid == component.loginUid || component.isSeatReserved(item.uid) || !component.canTakeMic(item.role)) {
                    isShowFollowButton = false
                } else if (component.isSeatMuted(item.uid)) {
                    binding.btnInvite.setTextColor(colorOf(R.color.color_9E90A5_80))
                    binding.btnInvite.setStrokeColor(ColorStateList.valueOf(colorOf(R.color.color_ABA4B7_20)))
                    binding.btnInvite.setText(R.string.already_on_seat)
                } else if (liveSeatIds.value?.contains(item.uid) == true) {
                    binding.btnInvite.setTextColor(colorOf(R.color.color_9E90A5_80))
                    binding.btnInvite.setStrokeColor(ColorStateList.valueOf(colorOf(R.color.color_ABA4B7_20)))
                    binding.btnInvite.setText(R.string.oblerex_radio_up_seat_invited)
                } else {
                    binding.btnInvite.setStrokeColor(ColorStateList.valueOf(colorOf(R.color.primary_color_20)))
                    binding.btnInvite.setTextColor(colorOf(R.color.primary_color))
                    binding.btnInvite.setText(R.string.oblerex_radio_hold_up_seat)
                }
            }
            // The button stays visible unless the first branch cleared the flag.
            binding.btnInvite.isVisible = isShowFollowButton
        }

        fun setItemClickListener(listener: ((UserModel, Int) -> Unit)?) {
            itemClickListener = listener
        }

        fun setInviteClickListener(listener: ((UserModel, Int) -> Unit)?) {
            inviteClickListener = listener
        }
    }
}
